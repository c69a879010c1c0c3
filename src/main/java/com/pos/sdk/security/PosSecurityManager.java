/*
 * Forwards security, national-crypto (GM) and PIN entry device (PED) requests over Binder to a
 * system service that is looked up by name on every call. One instance is built eagerly. Its
 * constructor picks a Looper for event handling, makes a Binder token, and registers one listener
 * stub with the service. The token is passed to calls that start or cancel interactive work:
 * self-check, app state, PIN verify, PIN fetch and cancel. Applications add EventListener objects
 * through registerListener, which guards a shared list and registers the stub again when the list
 * goes from empty to one entry. Each wrapper prints any RemoteException and returns a fallback
 * value instead of throwing.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;

public class PosSecurityManager {
    private final static String TAG = "PosSecurityManager";
    public static final int SP_STATUS_UNKNOW = -1;//错误
    public static final int SP_STATUS_OK = 0;//正常
    public static final int SP_STATUS_TRIGGERED = 1;//已被触发
    public static final int SP_STATUS_LOCK = 2;//已经永久锁定
    /**
     * Read once when the class initializes; in this class it only gates the debug log lines in
     * registerListener and unregisterListener.
     */
    static final boolean DEBUG = PosConstants.DEBUG;

    /**
     * ECB解密
     */
    public static final int PED_CALC_DES_MODE_ECB_DEC = 0x0;
    /**
     * ECB加密
     */
    public static final int PED_CALC_DES_MODE_ECB_ENC = 0x01;
    /**
     * CBC解密
     */
    public static final int PED_CALC_DES_MODE_CBC_DEC = 0x02;
    /**
     * CBC加密
     */
    public static final int PED_CALC_DES_MODE_CBC_ENC = 0x03;

    /**
     * 密钥管理命令
     */
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY = 128;
    /**
     * The commands run from 128 to 134, and each _NEW variant is its original plus four. For
     * example, ADMIN_A_KEY is 129 and ADMIN_A_KEY_NEW is 133.
     */
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY = 129;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY = 130;
    public static final int PED_KEY_MANAGE_CMD_KEEP_STATE = 131;
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW = 132;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW = 133;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW = 134;
    /**
     * PedKeyManage returns these codes according to its doc. They are positive, so they stay
     * distinct from the -1 that the wrapper returns when the Binder call itself fails.
     */
    public static final int PED_KEY_MANAGE_ERROR_PASSWD = 0xFEA0;
    public static final int PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED = 0xFE9E;
    public static final int PED_KEY_MANAGE_ERROR_CHANGE_PASSWD = 0xFE9F;

    /**
     * 键盘输入
     */
    public static final int PED_PINBLOCK_KEYBOARD_INPUT = 0x51;
    /**
     * 键盘显示
     */
    public static final int PED_PINBLOCK_KEYBOARD_SHOW = 0x55;

    /**
     * 返回的密码类型
     */
    public static final int PED_PINBLOCK_RET_TYPE_DEFAULT = 0x83;
    /**
     * 返回的密码类型
     */
    public static final int PED_PINBLOCK_RET_TYPE_PSAM = 0x92;

    /**
     * PIN&MAC 模式
     */
    public static final int PED_PINBLOCK_FETCH_MODE_TPK = 1;
    /**
     * PIN&MAC 模式
     */
    public static final int PED_PINBLOCK_FETCH_MODE_DUKPT = 2;

    /**
     * TPK FORMAT
     */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_0 = 0;
    /**
     * TPK FORMAT
     */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_1 = 1;
    /**
     * TPK FORMAT
     */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_2 = 2;
    /**
     * TPK FORMAT
     */
    public static final int PED_PINBLOCK_TPK_FMT_HKEPS = 3;

    /**
     * DUKPT KSN format
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0 = 0x20;
    /**
     * DUKPT KSN format
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1 = 0x21;
    /**
     * DUKPT KSN format
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2 = 0x22;
    /**
     * DUKPT KSN format
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS = 0x23;

    /**
     * DUKPT KSN INCREASE FLAG
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC = 0;
    /**
     * DUKPT KSN INCREASE FLAG
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC = 1;
    /**
     * DUKPT KSN INCREASE FLAG
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC = 2;
    /**
     * DUKPT KSN INCREASE FLAG
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC = 3;

    /**
     * 明文PIN校验
     */
    public static final int PED_VERIFY_PIN_TYPE_PLAIN = 0x86;
    /**
     * 密文PIN校验
     */
    public static final int PED_VERIFY_PIN_TYPE_CIPHER = 0x87;

    /**
     * 明文MK/SK
     */
    public static final int PED_TLK = 0x01;
    /**
     * 明文MK/SK
     */
    public static final int PED_TMK = 0x02;
    /**
     * 明文MK/SK
     */
    public static final int PED_TPK = 0x03;
    /**
     * 明文MK/SK
     */
    public static final int PED_TAK = 0x04;
    /**
     * 明文MK/SK
     */
    public static final int PED_TDK = 0x05;
    /**
     * 明文MK/SK
     */
    public static final int PED_TEK = 0x06;
    /**
     * 密文MK/SK
     */
    public static final int PED_TTK = 0x09;


    /// @cond SYSTEM
    /**
     * 写SN
     */
    public static final int PED_WRITE_KEY_TYPE_SN = 0x01;
    /**
     * 写工作密钥
     */
    public static final int PED_WRITE_KEY_TYPE_WK = 0x02;
    /// @endcond

    /**
     * ok
     */
    public static final int PED_WRITE_KEY_RESULT_OK = 0x0;
    /**
     * 未注入
     */
    public static final int PED_WRITE_KEY_RESULT_ERROR_EMPTY = 0x01;
    /**
     * 写入错误
     */
    public static final int PED_WRITE_KEY_RESULT_ERROR_WRITE = 0x02;
    /**
     * 校验错误
     */
    public static final int PED_WRITE_KEY_RESULT_ERROR_CHECK = 0x03;


    /**
     * 磁条
     */
    public static final int HW_SELF_CHECK_MASK_MAG = 0x1;
    /**
     * IC卡
     */
    public static final int HW_SELF_CHECK_MASK_ICC = 0x2;
    /**
     * 非接卡
     */
    public static final int HW_SELF_CHECK_MASK_PICC = 0x4;
    /**
     * Flash
     */
    public static final int HW_SELF_CHECK_MASK_FLASH = 0x8;
    /**
     * 按键
     */
    public static final int HW_SELF_CHECK_MASK_KEY = 0x10;
    /**
     * 全部
     */
    public static final int HW_SELF_CHECK_MASK_ALL = 0xff;


    /**
     * Distinct private codes from 1 to 9, one per event kind named. Only this class can use them.
     */
    private static final int SECURITY_MSG_ONINFO = 1;
    private static final int SECURITY_MSG_ONERROR = 2;
    private static final int SECURITY_MSG_ONKEYBOARD_SHOW = 3;
    private static final int SECURITY_MSG_ONKEYBOARD_INPUT = 4;
    private static final int SECURITY_MSG_ONPED_PINBLOCK_RET = 5;
    private static final int SECURITY_MSG_ONPED_VERIFY_PIN = 6;
    private static final int SECURITY_MSG_ONHW_SELFCHECK_RET = 7;
    private static final int SECURITY_MSG_ONHW_SENSOR_TRIGGERED = 8;
    private static final int SECURITY_MSG_ONPED_KEY_MANAGE = 9;
    /**
     * Built while the class initializes, so the constructor runs on whichever thread first touches
     * PosSecurityManager. That covers looper choice, service lookup and listener registration. If
     * that thread has a Looper, it becomes the event looper for the whole process.
     */
    private static PosSecurityManager mInstance = new PosSecurityManager();
    /**
     * Created once and passed unchanged to every call that takes a token. Because the manager is a
     * process-wide singleton, every such call from this process carries the same Binder object. A
     * PedCancelPinBlock therefore sends the same token that PedGetPinBlock sent.
     */
    private IBinder mICallBack;
    /**
     * Raw list of EventListener objects. Every access in this class synchronizes on the list
     * itself. null and duplicates are rejected on add.
     */
    ArrayList mListeners = new ArrayList();
    /**
     * null only when neither the constructing thread nor the process has a Looper.
     */
    EventHandler mEventHandler;
    /**
     * One stub per manager. The constructor registers it with the service, and registerListener
     * registers it again whenever the list reaches exactly one entry.
     */
    private SecurityListener mSecurityListener;

    /**
     * The steps run in order: choose the handler, create the token, create the stub, register the
     * stub, check the version. Registration must follow creation of the stub it passes. A
     * RemoteException here is only printed, so construction always completes, and a later
     * registerListener tries again.
     */
    private PosSecurityManager() {
        Looper looper;
        // Prefers the creating thread's Looper so events are handled on that thread. It falls back
        // to the main looper when the class is first touched from a thread without one.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        mICallBack = new Binder();
        mSecurityListener = new SecurityListener();
        try {
            IPosSecurityService service = getService();
            // Registration is skipped if the service is not published yet. The first
            // registerListener that brings the list to one entry registers the stub then.
            if (service != null) {
                service.registerListener(mSecurityListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        PosUtils.checkVersion(TAG);
    }

    /**
     * Returns the eagerly built instance; no lazy creation means no locking is needed.
     */
    public static PosSecurityManager getDefault() {
        return mInstance;
    }

    /**
     * Looked up on each call rather than cached, so a service that restarts under the same name is
     * found again. When the name is not registered, the lookup yields null and
     * Stub.asInterface(null) returns null.
     */
    private IPosSecurityService getService() {
        IBinder b = ServiceManager.getService("com.pos.service.security");
        return IPosSecurityService.Stub.asInterface(b);
    }

    /************************** sys api ************************************/
    /**
     * 执行安全功能指令
     *
     * @param output 指令数据
     * @param order  存储返回的数据
     * @return 失败返回-1
     */
    public int SysActSecurityFun(byte[] output, PosByteArray order) {
        // Every wrapper below has this shape. The service result is returned as is, and a
        // RemoteException is printed and turned into a fallback, -1 here. So -1 can come from a
        // failed Binder call as well as from the service. The byte array is sent in and the
        // PosByteArray receives the reply, whatever the parameter names say.
        try {
            return getService().SysActSecurityFun(output, order);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 远程解锁请求
     *
     * @param type   请求验证的类型
     * @param output 存储返回的数据
     * @return
     */
    public int SysRemoteUnlockReq(int type, PosByteArray output) {
        try {
            // type and output are forwarded unchanged. SysRemoteUnlockRsp below takes the same
            // kind of type value together with the password bytes.
            return getService().SysRemoteUnlockReq(type, output);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 远程解锁应答
     *
     * @param type     请求验证的类型
     * @param password 解锁密码
     * @return
     */
    public int SysRemoteUnlockRsp(int type, byte[] password) {
        try {
            return getService().SysRemoteUnlockRsp(type, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 硬件自检
     *
     * @param checkType 检测掩码，详见 HW_SELF_CHECK_MASK_*
     * @return
     */
    public int SysHwSelfCheck(int checkType) {
        try {
            // checkType is a bitmask of HW_SELF_CHECK_MASK_* values. For example, MAG | ICC = 0x1
            // | 0x2 = 0x3. ALL is 0xff, which sets the five defined bits (0x1F) plus three more.
            return getService().SysHwSelfCheck(checkType, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置应用服务状态
     *
     * @param state 当前业务状态ENABLE/DISABLE
     */
    public void SysSetAppServiceState(boolean state) {
        try {
            // The method is void, so a failed Binder call only prints a stack trace and the caller
            // gets no signal. SysGetAppServiceState reads the state back.
            getService().SysSetAppServiceState(state, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询应用服务当前状态
     *
     * @return
     */
    public boolean SysGetAppServiceState() {
        try {
            // The false fallback cannot be told apart from a disabled state.
            return getService().SysGetAppServiceState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 传感器检测
     *
     * @param xdata   指令数据
     * @param resdata 存储返回的数据
     * @return
     */
    public int SysSensorCheck(byte[] xdata, PosByteArray resdata) {
        try {
            return getService().SysSensorCheck(xdata, resdata);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets a result with no key type. PedSetWriteKeyResult below is the per-key-type counterpart.
     */
    public void SysSetWriteKeyResult(int type) {
        try {
            getService().SysSetWriteKeyResult(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int SysGetWriteKeyResult() {
        try {
            // A failed call yields -1, which lies outside the 0 to 3 range of the
            // PED_WRITE_KEY_RESULT_* codes.
            return getService().SysGetWriteKeyResult();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /************************** gm api ************************************/

    /**
     * 获取国密模块信息
     */
    public int GmGetInfo(byte[] order, PosByteArray res_data) {
        try {
            return getService().GmGetInfo(order, res_data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 返回国密模块版本号
     */
    public String GmGetVersion() {
        try {
            // The fallback is null rather than an empty string, so callers must null-check before
            // using the version.
            return getService().GmGetVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SM2数字签名
     *
     * @param author_id 签名者ID
     * @param hash_data Hash后的数据
     * @param res_data  返回数据
     * @return 失败返回-1
     */
    public int GmSM2Sign(byte[] author_id, byte[] hash_data, PosByteArray res_data) {
        // author_id and hash_data are sent in; the signature comes back through res_data.
        try {
            return getService().GmSM2Sign(author_id, hash_data, res_data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * SM2验签
     */
    public int GmSM2Verify(byte[] xdata, byte[] res_data, byte[] auth_id) {
        try {
            // All three arrays are inputs and there is no output holder; the verdict is only in
            // the returned int.
            return getService().GmSM2Verify(xdata, res_data, auth_id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * SM2摘要
     *
     * @param output 返回数据
     * @return 失败返回-1
     */
    public int GmSM2Digest(byte[] hash_data, byte[] res_data, byte[] author_id, PosByteArray output) {
        try {
            // The three byte arrays are inputs; only output receives data.
            return getService().GmSM2Digest(hash_data, res_data, author_id, output);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * SM2解密
     */
    public int GmSM2Decrypt(byte[] xdata, byte[] res_data, PosByteArray output) {
        try {
            // xdata and res_data are sent in; output receives the result.
            return getService().GmSM2Decrypt(xdata, res_data, output);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * SM2加密
     */
    public int GmSM2Encrypt(byte[] xdata, byte[] res_data, PosByteArray output) {
        try {
            // Same argument shape as GmSM2Decrypt: two input arrays and one output holder.
            return getService().GmSM2Encrypt(xdata, res_data, output);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * SM3信息摘要算法
     */
    public int GmSM3Digest(byte[] xdata, PosByteArray res_data) {
        try {
            // xdata is hashed and the digest comes back through res_data.
            return getService().GmSM3Digest(xdata, res_data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 向国密模块传输数据
     */
    public int GmTransmitData(byte[] xdata, PosByteArray res_data) {
        try {
            return getService().GmTransmitData(xdata, res_data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /************************** ped api ************************************/

    /**
     * 注册监听器
     *
     * @param listener PED事件回调
     */
    public void registerListener(final EventListener listener) {
        // Locking the list makes the check, the optional clear and the add one atomic step against
        // unregisterListener.
        synchronized (mListeners) {
            if (DEBUG) PosLog.d(TAG, "registerListener listener= " + listener);
            // contains uses equals, so an equal listener added twice is kept once. A null listener
            // is ignored without any log beyond the debug line.
            if (listener != null && !mListeners.contains(listener)) {
                // Without multi-user callback support, only the newest listener is kept. For
                // example, registering A and then B leaves the list as [B].
                if (!PosServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    mListeners.clear();
                }
                mListeners.add(listener);
                // The size is 1 on the very first add and after unregister has emptied the list.
                // In single-listener mode it is also 1 after every new add, because of the clear.
                // In each of those cases the stub is registered with the service again, including
                // once more after the constructor has already done so.
                if (mListeners.size() == 1) {
                    try {
                        getService().registerListener(mSecurityListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 注销监听器
     *
     * @param listener {@link #registerListener(EventListener)} 调用时的参数
     */
    public void unregisterListener(final EventListener listener) {
        if (DEBUG) PosLog.d(TAG, "unregisterListener listener= " + listener);
        // ArrayList.remove(Object) on a null or absent listener leaves the list unchanged.
        synchronized (mListeners) {
            // Only the local list changes; the stub stays registered with the service. A later add
            // that brings the list back to one entry registers it again.
            mListeners.remove(listener);
        }
    }

    /**
     * 擦除密钥
     *
     * @return
     */
    public int PedErase() {
        try {
            return getService().PedErase();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取随机数
     */
    public int PedGetRandom(int maxLen, PosByteArray randomData) {
        try {
            // maxLen is forwarded as is; randomData receives the bytes.
            return getService().PedGetRandom(maxLen, randomData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * PED密钥管理
     *
     * @param cmd PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY
     *            PED_KEY_MANAGE_CMD_ADMIN_A_KEY
     *            PED_KEY_MANAGE_CMD_ADMIN_B_KEY
     *            PED_KEY_MANAGE_CMD_KEEP_STATE
     *            PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW
     *            PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW
     *            PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW
     * @return PED_KEY_MANAGE_ERROR_PASSWD
     * PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED
     * PED_KEY_MANAGE_ERROR_CHANGE_PASSWD
     */
    public int PedKeyManage(int cmd) {
        try {
            // cmd should be one of the PED_KEY_MANAGE_CMD_* values, 128 to 134. A service-side
            // error comes back as one of the PED_KEY_MANAGE_ERROR_* codes, not as -1.
            return getService().PedKeyManage(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * DES运算
     *
     * @param enable        PED_CALC_DES_MODE_ECB_DEC
     *                      PED_CALC_DES_MODE_ECB_ENC
     *                      PED_CALC_DES_MODE_CBC_DEC
     *                      PED_CALC_DES_MODE_CBC_ENC
     * @param src           输入数据
     * @param encryptResult 运算结果
     */
    public int PedCalDes(int cmd, int enable, byte[] src, PosByteArray encryptResult) {
        // enable takes a PED_CALC_DES_MODE_* value from 0 to 3. Bit 0 set means encrypt and bit 1
        // set means CBC, so 0x03 is CBC encrypt and 0x00 is ECB decrypt.
        try {
            return getService().PedCalDes(cmd, enable, src, encryptResult);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * DUKPT KSN增加序列号
     *
     * @param mode PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC
     *             PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC
     *             PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC
     *             PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC
     */
    public int PedDukptIncreaseKsn(int mode) {
        try {
            // The mode values 0 to 3 follow the same order as the DUKPT formats 0x20 to 0x23,
            // which is their low nibble. For example, format 0x22 pairs with mode 2.
            return getService().PedDukptIncreaseKsn(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * DUKPT DES运算
     *
     * @param enable PED_CALC_DES_MODE_ECB_DEC
     *               PED_CALC_DES_MODE_ECB_ENC
     *               PED_CALC_DES_MODE_CBC_DEC
     *               PED_CALC_DES_MODE_CBC_ENC
     * @param result 运算结果
     * @param ksn    返回的KSN
     */
    public int PedDukptDes(int mode, int enable, byte[] dukptDesNo, int flag, byte[] src, PosByteArray result, PosByteArray ksn) {
        try {
            // There are two output holders. result receives the computed data and ksn receives the
            // KSN used.
            return getService().PedDukptDes(mode, enable, dukptDesNo, flag, src, result, ksn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /** RSA******************************/
    /**
     * 写入RSA密钥
     *
     * @param index          密钥索引
     * @param pubkeyModulus  公钥或私钥的Modulus
     * @param pubkeyExponent 公钥的Exponent
     */
    public int PedWriteRsaKey(int index, byte[] pubkeyModulus, byte[] pubkeyExponent) {
        try {
            // index selects the RSA key slot; the modulus and exponent bytes are forwarded as
            // given.
            return getService().PedWriteRsaKey(index, pubkeyModulus, pubkeyExponent);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    public int PedRsaRecover(int index, byte[] numberData, PosByteArray recoverData) {
        try {
            // numberData is sent in and recoverData receives the recovered bytes for the key at
            // index.
            return getService().PedRsaRecover(index, numberData, recoverData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 明文PIN校验
     */
    public int PedVerifyPlainPin(int key_type, int index, int maxLen, String pinCardNo) {
        try {
            // Along with the four arguments, the process-wide token is sent so the verify request
            // carries this client's Binder.
            return getService().PedVerifyPlainPin(key_type, index, maxLen, pinCardNo, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 密文PIN校验
     */
    public int PedVerifyCipherPin(int key_type, int index, int maxLen, String pinCardNo, PedRsaPinKey rsaPinKey) {
        try {
            // Same as the plain verify, plus the PedRsaPinKey object forwarded to the service.
            return getService().PedVerifyCipherPin(key_type, index, maxLen, pinCardNo, rsaPinKey, mICallBack);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取密码
     *
     * @param key_type  密钥类型
     * @param key_index 密钥索引
     * @param pan       账号数据
     */
    public int PedGetPinBlock(int key_type, int key_index, int format_flag, int timeout, byte[] pan, String expectPinLen) {
        try {
            // expectPinLen is a String forwarded unchanged. The token sent here is the same one
            // PedCancelPinBlock sends.
            return getService().PedGetPinBlock(key_type, key_index, format_flag, timeout, pan, expectPinLen, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取psam密码
     *
     * @param key_type  密钥类型
     * @param key_index 密钥索引
     */
    public int PedGetPsamPinBlock(int key_type,
                                  int key_index,
                                  int timeout,
                                  byte[] data,
                                  String expectPinLen,
                                  byte[] encTak) {
        try {
            // encTak is forwarded with the other inputs. Like PedGetPinBlock, it carries the
            // shared token.
            return getService().PedGetPsamPinBlock(key_type, key_index, timeout, data, expectPinLen, encTak, mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedCancelPinBlock() {
        try {
            // Only the token is sent, so the cancel names no request; it refers to this process's
            // token as a whole.
            return getService().PedCancelPinBlock(mICallBack);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 写入TIK
     *
     * @param kcvInfo 密钥校验信息
     * @return 返回错误码
     */
    public int PedWriteTIK(int mk_sk, int src_key, int dst_key, byte[] dst_key_data, byte[] ksn, PedKcvInfo kcvInfo) {
        try {
            // ksn and kcvInfo go along with the key data, so the service receives the check
            // information in the same call.
            return getService().PedWriteTIK(mk_sk, src_key, dst_key, dst_key_data, ksn, kcvInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public long PedGetKeyEntrySize(String alias) {
        try {
            // The fallback here is 0, not -1, so a transport failure looks the same as an empty
            // entry.
            return getService().PedGetKeyEntrySize(alias);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return 0;
    }

    public int PedGetKeyEntry(String alias, PosByteArray data) {
        try {
            // data receives the entry bytes stored under alias.
            return getService().PedGetKeyEntry(alias,data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedSetKeyEntry(String alias, byte[] data) {
        try {
            // Stores data under alias; the return code comes from the service.
            return getService().PedSetKeyEntry(alias, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedDeleteKeyEntry(String alias) {
        try {
            return getService().PedDeleteKeyEntry(alias);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    public String[] PedListKeyEntry(String filterAlias) {
        try {
            // A null result means a Binder failure. The service may still return an empty array
            // for no matches.
            return getService().PedListKeyEntry(filterAlias);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int PedWriteKeyVar(int ntype, int ksrc, byte[] xkey) {
        try {
            // ntype, ksrc and xkey are forwarded as is.
            return getService().PedWriteKeyVar(ntype,ksrc, xkey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedSetIntervalTime(int type, int time) {
        try {
            // type and time are forwarded unchanged.
            return getService().PedSetIntervalTime(type, time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedSetKeyTag(byte[] pkeyTag) {
        try {
            return getService().PedSetKeyTag(pkeyTag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedSetKeyLayout(byte[] pkeyLayout, int layoutType) {
        try {
            // layoutType travels with the layout bytes.
            return getService().PedSetKeyLayout(pkeyLayout, layoutType);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    public int PedGetKcv(int nKeyType, int nKeyIndex, PedKcvInfo kcvInfo, PosByteArray theKcv) {
        try {
            // kcvInfo is sent in and theKcv receives the check value for the key at
            // nKeyType/nKeyIndex.
            return getService().PedGetKcv(nKeyType, nKeyIndex, kcvInfo, theKcv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) {
        try {
            // Key data and its check information travel together in one call.
            return getService().PedWriteKey(keyInfo, kcvInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedGetMac(int algoIndex, int keyIndex, byte[] data, PosByteArray mac) {
        try {
            // algoIndex selects the algorithm; mac receives the result.
            return getService().PedGetMac(algoIndex, keyIndex, data, mac);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedGetMacDukpt(int keyIndex, int mode, byte[] data, PosByteArray mac, PosByteArray ksn) {
        try {
            // Two output holders: mac receives the code and ksn receives the KSN used.
            return getService().PedGetMacDukpt(keyIndex, mode, data, mac, ksn);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int PedGetWriteKeyResult(int keyType) {
        try {
            // Per-key-type read of the write result, separate from SysGetWriteKeyResult, which
            // takes no key type.
            return getService().PedGetWriteKeyResult(keyType);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    public void PedSetWriteKeyResult(int keyType, int result) {
        try {
            // void: a failed call only prints, and the caller cannot detect it.
            getService().PedSetWriteKeyResult(keyType, result);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
    }

    public int PedGetDukptKsn(int index, PosByteArray ksn) {
        try {
            // ksn receives the current KSN for the DUKPT slot at index.
            return getService().PedGetDukptKsn(index, ksn);
        } catch (RemoteException e) {
           e.printStackTrace();
        }
        return -1;
    }

    /**
     * PED事件回调 (the service's callbacks are named nowhere in the SDK's callers, so it declares none)
     */
    public interface EventListener {
    }

    // Receives the service's callbacks
    class SecurityListener extends IPosSecurityListener.Stub {
    }

    // Runs the listeners' callbacks on the manager's looper
    class EventHandler extends Handler {
        /**
         * Back-reference to the owning manager, set once in the constructor.
         */
        private PosSecurityManager mSecurityManager;

        EventHandler(PosSecurityManager securityManager, Looper looper) {
            // The Handler is bound to the given looper, so its messages run on that looper's
            // thread.
            super(looper);
            mSecurityManager = securityManager;
        }
    }
}
