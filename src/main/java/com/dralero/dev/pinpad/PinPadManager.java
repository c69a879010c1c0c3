/*
 * Client-side wrapper that sends PIN pad and key-management requests to a remote IPinPad binder
 * service and turns its replies into Java return values. A single lazily created instance holds
 * the service proxy in mService, which is assigned in onServiceStart; every public operation
 * dereferences it, so none should be called before that override has run. Most calls follow one
 * pattern: forward the arguments, hand the returned status code to
 * DeviceErrorHandler.throwException, then return the payload. A RemoteException is printed and
 * turned into null, -1 or a silent return. Asynchronous PIN entry and production test replies come
 * back through binder callback stubs that forward to the caller's listener interfaces.
 */
package com.dralero.dev.pinpad;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceArgsException;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

import java.io.ByteArrayOutputStream;

/**
 * 密码键盘操作类，集成密码键盘所有功能
 */
@DeviceName(bName = "dralero_device_pinpad", sName = "DevicePinPadService")
public class PinPadManager extends AbstractDeviceManager {
    /**
     * Working-key type codes: 1 to 3 are the inclusive range loadWorkKey accepts, and 9 to 11 the
     * range loadSm4WorkKey accepts.
     */
    public static final int WKEY_TYPE_PIK = 1;
    public static final int WKEY_TYPE_MAK = 2;
    public static final int WKEY_TYPE_TDK = 3;
    public static final int WKEY_TYPE_SM4_PIK = 9;
    public static final int WKEY_TYPE_SM4_MAK = 10;
    public static final int WKEY_TYPE_SM4_TDK = 11;


    /**
     * SM4 main-key types; loadSm4Mainkey accepts only 6 to 8 inclusive.
     */
    public static final int MAINKEY_TYPE_SM4_PIK = 6;
    public static final int MAINKEY_TYPE_SM4_MAK = 7;
    public static final int MAINKEY_TYPE_SM4_TDK = 8;

    /**
     * Mode codes where the low bit selects decrypt and bit 1 selects CBC, e.g. 0x03 is CBC
     * decrypt.
     */
    public static final int TSK_ENCRYPT_ECB=0x00;
    public static final int TSK_DECRYPT_ECB=0x01;
    public static final int TSK_ENCRYPT_CBC=0x02;
    public static final int TSK_DECRYPT_CBC=0x03;


    /**
     * Shared instance handed out by getManager; it stays null if construction failed.
     */
    private static PinPadManager mInstance;
    /**
     * Service proxy, null until onServiceStart assigns it; every wrapper below dereferences it
     * without a null check.
     */
    private IPinPad mService;

    /**
     * Bound to the main looper so getPin callbacks reach the listener on the UI thread whatever
     * binder thread delivered them.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    private PinPadManager(Context context) throws Exception {
        super(context);
    }

    /**
     * Lazily creates the single instance with the first caller's context; later calls ignore their
     * context. If the constructor throws, the stack trace is printed, null is returned and the
     * next call tries again.
     */
    public static PinPadManager getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new PinPadManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    /**
     * Asks the service to abort a PIN entry started by getPin; a RemoteException is only logged.
     */
    public void cancelGetPin() {
        try {
            mService.cancelGetPin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the service to finish a PIN entry started by getPin; a RemoteException is only logged.
     */
    public void confirmGetPin() {
        try {
            mService.confirmGetPin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-byte key index followed by the data and sends it through the service's encrypt
     * call; ByteArrayOutputStream.write(int) keeps only the low 8 bits, so keyIndex 0x105 is sent
     * as 0x05.
     */
    public byte[] decryptByTsk(int keyIndex,byte[] data) throws DeviceBaseException {
        try {
            ByteArrayOutputStream stream=new ByteArrayOutputStream();
            stream.write(keyIndex);
            // The inherited write(byte[]) declares IOException, hence the broad catch below; a
            // null data array also ends up there and the method returns null.
            stream.write(data);

            BinderRet ret = mService.encrypt(stream.toByteArray());
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (DeviceBaseException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请用encryptAndDecryptAndStorage代替
     * @param data
     * @return
     * @throws DeviceBaseException
     */
    @Deprecated
    public byte[] encrypt(byte[] data) throws DeviceBaseException {
        // Sends the caller's buffer as is; its layout is entirely up to the caller.
        try {
            BinderRet ret = mService.encrypt(data);
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the command object straight to the service; the returned status is checked before the
     * payload is returned.
     */
    public byte[] encryptAndDecryptAndStorage(EDSCmd command) throws DeviceBaseException {
        try {
            BinderRet ret = mService.encryptAndDecryptAndStorage(command);
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 使用RSA算法对数据进行加密/解密,密钥存放区域(RSA_KEY_AREA_A,RSA_KEY_AREA_B)
     * @param rsaCmd 算法模式、密钥区域等信息参数
     * @return 加密或解密结果
     * @throws DeviceBaseException
     */
    public byte[] encryptAndDecryptRSA(EDRSACmd rsaCmd ) throws DeviceBaseException {
        // Same status-then-data pattern as the other wrappers; null is returned only when the
        // binder call itself fails.
        try {
            BinderRet ret = mService.encryptAndDecryptRSA(rsaCmd);
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 采用tsk作为工作密钥加密数据
     * @param keyIndex
     * @param data
     * @return
     * @throws DeviceBaseException
     */
    public byte[] encryptByTsk(int keyIndex,byte[] data) throws DeviceBaseException {
        // Packs the request exactly as decryptByTsk does: the low byte of keyIndex, then the data.
        // For keyIndex 3 and 16 data bytes the service receives 17 bytes starting with 0x03.
        try {
            ByteArrayOutputStream stream=new ByteArrayOutputStream();
            stream.write(keyIndex);
            stream.write(data);

            BinderRet ret = mService.encrypt(stream.toByteArray());
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (DeviceBaseException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 使用 DES 或三 DES 算法对数据进行加密/解密
     * @param desFlag
     *                包括下列预定义的配置标志组合
     *                DES_ENC               数据加密
     *                DES_DEC               数据解密
     *                TRIPLE_DES_ENC        三DES数据加密
     *                TRIPLE_DES_DEC        三DES数据解密
     *                DES_ECB               ECB模式
     *                DES_CBC               CBC模式
     *                 DES_CKEY_TMK          使用存储的主密钥作为key
     *                 DES_CKEY_TDK          使用存储的工作密钥作为key
     *                 DES_CKEY_DKEY         使用传递的明文密钥值作为key
     *                 DES_CDATA_TRAN        待加密或解密数据由传递参数设置
     *                 DES_CDATA_PIKEY       待加密或解密数据是传递的密钥值，此密钥值由系统PIK加密
     *                 DES_CDATA_MBUF_0A     待加密或解密数据是pinpadManager缓冲区数据
     * @param des_crypt_key   所使用的密钥KEY值,根据desFlag的值确定KEY值的加密情况
     *                        DES算法密钥长度为8个字节,三DES算法密钥长度为16个字节
     * @param trans_crypt_data 待加密或解密的数据,根据desFlag的值确定是否加密传输
     * @return 加密或解密后的数据
     * @throws DeviceBaseException
     */
    public byte[] encryptData(byte desFlag, byte mbufIn, byte[] des_crypt_key, byte[] trans_crypt_data )
            throws DeviceBaseException {

        try {
            // Request layout is desFlag, mbufIn, then the key bytes and the data bytes, each
            // appended only when non-null. An 8-byte key and 16 bytes of data give a 26-byte
            // buffer; with a null key the data follows the two flag bytes directly.
            ByteArrayOutputStream stream=new ByteArrayOutputStream();
            stream.write(desFlag);
            stream.write(mbufIn);
            if (des_crypt_key != null)
                stream.write(des_crypt_key, 0, des_crypt_key.length);
            if (trans_crypt_data != null)
                stream.write(trans_crypt_data, 0, trans_crypt_data.length);
            BinderRet ret = mService.encryptData(stream.toByteArray());
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 使用 SM4 算法对数据进行加密/解密
     * @param des_crypt_flag 包括将下列预定义的配置标志组合
     *                       DES_ENC               数据加密
     *                       DES_DEC               数据解密
     *                       DES_ECB               ECB模式
     *                       DES_CBC               CBC模式
     *                       DES_CKEY_TMK          使用存储的主密钥作为key
     *                       DES_CKEY_TDK          使用存储的工作密钥作为key
     *                       DES_CKEY_DKEY         使用传递的明文密钥值作为key
     *                       DES_CDATA_TRAN        待加密或解密数据由传递参数设置
     *                       DES_CDATA_PIKEY       待加密或解密数据是传递的密钥值，此密钥值由系统PIK加密
     *                       DES_CDATA_MBUF_0A     待加密或解密数据是pinpadManager缓冲区数据
     * @param trans_crypt_data 待加密或解密的数据,根据desFlag的值确定是否加密传输
     * @return 加密或解密后的数据
     * @throws DeviceBaseException
     */
    public byte[] encryptDataUseSM4(byte des_crypt_flag, byte[] trans_crypt_data)
            throws DeviceBaseException {

        // Routes SM4 through encryptData with 0x80 in the first byte and the caller's flag in the
        // second byte, and no key, so the request is the two flag bytes followed by the data.
        return encryptData((byte) 0x80, des_crypt_flag, null, trans_crypt_data);
    }

    /**
    * 获取授权码
    * @param ID 机器唯一标识
    * @return 授权码
    * @throws DeviceBaseException
    */
    public byte[] getAuthCode(byte[] ID)throws Exception{
    // Unlike the other wrappers, a RemoteException here is neither printed nor rethrown; the
    // caller simply gets null.
    try {
        BinderRet ret = mService.getAuthCode(ID);
        DeviceErrorHandler.throwException(ret.getRet());
        return ret.getData();
    }catch(RemoteException e){
        return null;
    }
}
    /**
     * 对数据进行不同类型的Mac计算，可支持数据分次输入和一次性输入
     * @return 返回计算后的数值
     * @throws DeviceBaseException
     */
    public byte[] getMac(GetMacCmd cmd) throws DeviceBaseException {
        // The command object carries the MAC type and input, so split or single-shot input is
        // decided by what the caller puts in it.
        try {
            BinderRet ret = mService.getMac(cmd);
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取PIN操作接口接口，调用后安卓密码键盘界面开始显示密码键盘界面，用户输入后，返回PUBlock明文密码块
     * 调用此接口，安卓密码键盘界面自己显示，不用自己处理UI界面
     * 执行此函数后，会根据传入goline参数是否为TRUE(通讯后台执行),若为TRUE,则会马上返回成功，若为FALSE,则回阻塞等待
     * 直到生成PUBlock明文密码块,或返回密码取消，或时间超时
     * 回调均切换到主线程执行
     */
    public void getPin( GetPinCmd cmd,final GetPinListener listener) {

        // Returns as soon as the service call returns; results arrive later through the stub
        // below, and a RemoteException here means no listener method will ever be called.
        try {
            // Each stub method copies its arguments into final locals captured by a Runnable and
            // posts it to mHandler, so the listener always runs on the main thread.
            mService.getPin(cmd, new IGetPinListener.Stub() {
                @Override
                public void onCancel() throws RemoteException {
                    // Posted rather than called directly so listener code can touch UI objects.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel();
                        }
                    });
                }

                @Override
                public void onFailed(final int errcode, final String errmsg) throws RemoteException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(errcode, errmsg);
                        }
                    });
                }

                @Override
                public void onInputChanged(final int len) throws RemoteException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInputChanged(len);
                        }
                    });
                }

                @Override
                public void onSuccess(final byte[] pinBlock) throws RemoteException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //这里如果pinBlock为null要转换为空数组
                            if (pinBlock == null) {
                                // A null PIN block from the service is replaced by an empty array,
                                // so onSuccess never receives null.
                                listener.onSuccess(new byte[]{});
                            } else {
                                listener.onSuccess(pinBlock);
                            }
                        }
                    });
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取密码键盘固件版本号等基本信息
     * @return 密码键盘固件版本信息
     * @throws DeviceBaseException
     */
    public PINPadVersion getPinVersion() throws DeviceBaseException {
        try {
            BinderRet ret = mService.getPinVersion();
            DeviceErrorHandler.throwException(ret.getRet());
            // The version is carried in the object slot of BinderRet rather than the byte payload;
            // the cast fails if the service puts anything else there.
            return (PINPadVersion) ret.getObj();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取真时钟时间
     *
     * @return 真时钟所存储的时钟数据，远程调用失败时返回-1
     * @throws DeviceBaseException
     */
    public long getRTCTime() throws DeviceBaseException {
        try {
            long ret = mService.getRTCTime();
            // 负值为错误码
            if (ret < 0) {
                // Negative values are treated as error codes and narrowed to int for the handler;
                // non-negative values are the clock data itself.
                DeviceErrorHandler.throwException((int)ret);
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 产生随机数
     *
     * @return 8 字节随机数数据
     * @throws DeviceBaseException
     */
    public byte[] getRandom() throws DeviceBaseException {
        try {
            // The service result is returned as delivered; this wrapper does not check its length.
            BinderRet ret = mService.getRandom();
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密主密钥导入方法，必须明文导入明文或只能密文导入密文
     * @param desFlag  密钥类型,可配置的标志包括:
     *                 DES_NORMAL     							=0x80				普通模式
     *                 DES_FORCE      							=0x40				强制模式
     *                 DES_SM4        							=0x20				SM4算法
     *                 DES_LMK_EnSymmetric_Key 					=0x08				类型为EnSymmetric_Key
     *                 DES_LMK_EnAsymmetric_PrivateKey 			=0x04				类型为EnAsymmetric_PrivateKey
     *                 DES_LMK_EnAsymmetric_PublicKey 			=0x02				类型为EnAsymmetric_PublicKey
     *                 DES_LMK_Device_Key 						=0x01				类型为DeviceKey
     *                 密钥索引
     *                  mainkey_eff_pwk 							=0x00            PWK
     *                  mainkey_eff_tmk 							=0x00            TMK
     *                  mainkey_eff_tdk 							=0x00            TDK
     *                  mainkey_eff_mak 							=0x00            MAK
     *                  mainkey_eff_mms_key 						=0xF8            MMS_KEY
     *                  mainkey_eff_boot_rsa 						=0xF7            boot_rsa
     *                  mainkey_eff_boot_tmk 						=0xF6            boot_tmk
     *                  mainkey_eff_rksn 							=0xF5            RKSN
     *                  mainkey_eff_app_key 						=0xF4            APP_KEY
     *                  mainkey_eff_app_api_key 					=0xF3       	 APP_API_KEY
     *                  mainkey_eff_prod_key1 						=0xF2         	 PROD_KEY1
     *                  mainkey_eff_prod_key2 						=0xF1         	 PROD_KEY2
     *                  mainkey_eff_desc 							=0xF0           DESC
     * -----将desFlag和mkeyindex拼接成一个字节来表示最后的密钥类型----------
     *                 存储msk主密钥
     *                 序列号：0xfb
     *                 算法类型：0xff
     *                 密钥类型：0x00
     *                 描述：0x00
     *
     *
     * @param mkeyData  加密后的主密钥密文
     * @param mkeyCheck 主密钥校验值，密钥全零加密后的值 （使用当前加密数据对应的密钥对密钥全零进行加密，密钥类型必须要与当前的类型一致）
     * @throws          DeviceBaseException
     */
    public void loadEncryptedMainkey(int desFlag, byte[] mkeyData, byte[] mkeyCheck) throws DeviceBaseException {
        try {
            // The service's int result is the status code itself; there is no payload to return.
            DeviceErrorHandler.throwException(mService.loadEncryptedMainkey( desFlag, mkeyData, mkeyCheck));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     *  明文方式下载KEK
     * @throws   DeviceBaseException
     */
    public void loadKekEncryptedMainkey(byte groupIndex, byte keyIndex, byte keyUsage, byte[] keyData ,byte[] checkData )
            throws DeviceBaseException {

        try {
            // Forwards all five arguments unchanged and checks only the returned status.
            DeviceErrorHandler.throwException(
                    mService.loadKekEncryptedMainKey(groupIndex, keyIndex, keyUsage, keyData, checkData));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 明文导入密钥方法
     * @param mkeyIndex 密钥索引,对应手册，密钥索引分配
     *                  索引索引，默认主密钥索引为 0X00
     * @param mkeyData  主密钥密文
     * @param mkeyCheck 主密钥校验值（密钥全零加密后取前 8 个字节）
     * @throws DeviceBaseException
     */
    public void loadMainkey(int mkeyIndex, byte[] mkeyData, byte[] mkeyCheck) throws DeviceBaseException {
        try {
            // Index, key bytes and check value go to the service as given; validation is left to
            // the service.
            DeviceErrorHandler.throwException(mService.loadMainkey(mkeyIndex, mkeyData, mkeyCheck));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 此函数用在SM4加密算法下载主密钥
     *
     * @param desFlag 		密钥类型,可配置的标志包括:
                          DES_NORMAL		=0x80						普通模式
                          DES_FORCE 		=0x40						强制模式
                          DES_SM4 		=0x20						SM4算法
                          明文导入密钥请用0x60（DES_SM4|DES_FORCE）类型导入
                          存储msk主密钥
                          序列号：0xfb
                          算法类型：0xff
                          密钥类型：0x00
                          描述：0x00
     *
     * @param mkeyindex 密钥索引,目前SM4密钥有定义PIK和MAK密钥，索引分别为：
     *                  MAINKEY_TYPE_SM4_PIK    的PIK索引
     *                  MAINKEY_TYPE_SM4_MAK    的MAK索引
     * @param SM4_MKEY  主密钥密文
     * @param mkeyCheck 主密钥校验值（密钥全零加密后取前 8 个字节）
     * @throws DeviceBaseException
     */
    public void loadSm4Mainkey(int desFlag, int mkeyindex, byte[] SM4_MKEY, byte[] mkeyCheck) throws DeviceBaseException {
        try {
            // Only MAINKEY_TYPE_SM4_PIK to MAINKEY_TYPE_SM4_TDK (6 to 8) pass; an index of 9 or 5
            // throws DeviceArgsException before any remote call. The catch below handles only
            // RemoteException, so the argument exception reaches the caller.
            if (mkeyindex < MAINKEY_TYPE_SM4_PIK || mkeyindex > MAINKEY_TYPE_SM4_TDK) {
                throw new DeviceArgsException("SM4 MainKey type must be MAINKEY_TYPE_SM4_MAK,MAINKEY_TYPE_SM4_TDK or MAINKEY_TYPE_SM4_PIK");
            }
            DeviceErrorHandler.throwException(mService.loadSm4Mainkey(desFlag, mkeyindex, SM4_MKEY, mkeyCheck));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 此函数用在SM4加密算法下导入工作密钥
     * @param desFlag   密钥类型,可配置的标志包括:
     *                  DES_NORMAL   =0x80   普通模式
     *                  DES_FORCE    =0x40   强制模式
     *                  DES_SM4      =0x20   SM4算法
     *                  明文导入不同于普通方式工作密钥，密钥类型为TMK,索引定为1，可用DES_NORMAL和DES_FORCE
     *                  存储msk主密钥
     *                  序列号：0xfb
     *                  算法类型：0xff
     *                  密钥类型：0x00
     *                  描述：0x00
     * @param mkeyindex 密钥索引(目前SM4密钥有定义PIK和MAK密钥，索引分别为)
     *  *               MAINKEY_TYPE_SM4_PIK  的PIK索引
     *  *               MAINKEY_TYPE_SM4_MAK  的MAK索引
     * @param desUsage  密钥用途
     * @param SM4_WKEY  加密后的工作密钥密文（用500001号工作密钥加密）
     * @param mkeyCheck 主密钥校验值（使用当前加密数据对应的密钥对
     *                  密钥全零进行加密，密钥类型必须要与当前的类型一致）
     * @throws DeviceBaseException
     */
    public void loadSm4WorkKey(int desFlag, int mkeyindex, int desUsage, byte[] SM4_WKEY, byte[] mkeyCheck) throws DeviceBaseException {
        // Here the range check applies to desFlag, not mkeyindex: only 9 to 11 pass, so a value of
        // 1 is rejected before the service is contacted.
        if (desFlag < WKEY_TYPE_SM4_PIK || desFlag > WKEY_TYPE_SM4_TDK) {
            throw new DeviceArgsException("SM4 MainKey type must be MAINKEY_TYPE_SM4_MAK,MAINKEY_TYPE_SM4_TDK or MAINKEY_TYPE_SM4_PIK");
        }
        try {
            DeviceErrorHandler.throwException(mService.loadSm4WorkKey(desFlag, mkeyindex, desUsage, SM4_WKEY, mkeyCheck));
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * 主密钥下载下载指定密钥类型的工作密钥
     *
     * @param desFlag   密钥类型
     * @param mkeyindex 密钥索引
     * @param desUsage  密钥用途
     * @param mkKeySCmd 加密后的工作密钥密文（用500001号工作密钥加密）
     * @param mkKeyCheck 工作密钥校验值
     * @throws DeviceBaseException
     */
    public void loadWorkKey(int desFlag, int mkeyindex, int desUsage, byte[] mkKeySCmd,
                            byte[] mkKeyCheck) throws DeviceBaseException {
        // desFlag must lie between WKEY_TYPE_PIK and WKEY_TYPE_TDK (1 to 3); SM4 types such as 9
        // must go through loadSm4WorkKey instead.
        if (desFlag < WKEY_TYPE_PIK || desFlag > WKEY_TYPE_TDK) {
            throw new DeviceArgsException();
        }
        try {
            DeviceErrorHandler.throwException(mService.loadWorkKey(desFlag, mkeyindex, desUsage, mkKeySCmd, mkKeyCheck));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onServiceStart(IBinder service) {
        // Wraps the raw binder in the IPinPad proxy; from here on the wrappers have a service to
        // call.
        mService = IPinPad.Stub.asInterface(service);
    }

    /**
     * Unlike getPin, the stub forwards each callback directly without posting to mHandler, so
     * callBack runs on whichever thread delivers the binder call.
     */
    public void produceTest(byte testType,final ProduceTestCallBack callBack) {
        try {
            mService.produceTest(testType, new IProduceTestCallBack.Stub() {
                @Override
                public void excute(String cmd) throws RemoteException {
                    callBack.excute(cmd);
                }

                @Override
                public void onFailed(int errcode, String errmsg) throws RemoteException {
                    callBack.onFailed(errcode,errmsg);
                }

                @Override
                public void onSuccess() throws RemoteException {
                    callBack.onSuccess();
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给安全模块发送命令
     *
     * @param cmd
     * @return
     * @throws DeviceBaseException
     */
    public byte[] sendCmd(byte[] cmd) throws DeviceBaseException {
        try {
            // Raw pass-through: the command bytes go to the security module unchanged and the
            // response payload comes back after the status check.
            BinderRet ret = mService.sendCmd(cmd);
            DeviceErrorHandler.throwException(ret.getRet());
            return ret.getData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 安卓PIN输入键盘窗口可以显示20到240像素高之间，默认为112像素
     * @param height 建议设置其高度为前台UI布局高度的研究
     * @throws DeviceBaseException
     */
    public void setPinpadHeight(int height) throws DeviceBaseException {
        try {
            // Only the returned status is checked here; the 20 to 240 pixel range described above
            // is not enforced on the client side.
            DeviceErrorHandler.throwException(mService.setSoftPinPadHeight(height));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写真时钟时间
     * @param dataTime 真时钟所存储的时钟数据
     * @throws DeviceBaseException
     */
    public void setRTCTime(long dataTime) throws DeviceBaseException {
        try {
            // The long value is passed through unchanged; a nonzero status from the service is
            // handed to the error handler.
            DeviceErrorHandler.throwException(mService.setRTCTime(dataTime));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 此函数用对通讯后台的固件进行签名认证管理
     * @param cmd   必须为PINPadDefine.FIRMWARE_SIGNED_IDs 及 PINPadDefine.FIRMWARE_SIGN_CHECK_IDs 定义的类型
     * @throws DeviceBaseException
     */
    public void signed(PINSignCmd cmd) throws DeviceBaseException {
        try {
            // The command object goes to the service's firmware sign-auth call, and only its
            // status code comes back.
            DeviceErrorHandler.throwException(mService.firmwareSignAuth(cmd));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 此函数用于QT白名单的下载，基本流程为
     * 1.技术人员对机器ID进行签名（得到签名数据sign）
     * 2.通过giveMachineAuthorization发送到server，server验证签名后再绑定key进行加密得到白名单数据（假设为data）
     * 3.调用tekDownload函数，将sign和data传入从而下载白名单
     * @param cmdGroup 必须为PINPadDefine.FIRMWARE_SIGNED_IDs所规定的
     * @param keyCombine 必须为0x10XX9001~0x20XXA001
            修改部件 密钥组 密钥索引 密钥算法 密钥用途
            实际: 1 56 50XX9001~5000A001 // 10XX = 09,22XX = 2A
            实际: 4 56 60XX9001~5000A001
            实际: 6 56 60XX9001~5000A001
            实际: 8 56 60XX9001~5000A001
            实际: 9 56 10XX 9001 ~ 5000 A001 // 8XXX = 10,9XXX = 20 (密钥索引的第2位)
     * @param data  data
     * @param sign   sign+length(4byte)+IMEI
     * @throws DeviceBaseException
     */
    public void tekDownload(byte cmdGroup, byte keyCombine, byte[] data, byte[] sign) throws DeviceBaseException {
        try {
            // All four arguments go to the service untouched; keyCombine is a single byte here, so
            // the caller must pack the combination into it.
            DeviceErrorHandler.throwException(mService.tekDownload(cmdGroup, keyCombine, data, sign));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiver for getPin results; every method is invoked on the main thread through mHandler,
     * and onSuccess never gets a null block.
     */
    public interface GetPinListener {
        void onCancel();

        void onFailed(int errcode, String errmsg);

        void onInputChanged(int len);

        void onSuccess(byte[] pinBlock);
    }

    /**
     * Receiver for produceTest progress and results; its methods are called on the binder callback
     * thread, not posted to the main thread.
     */
    public interface ProduceTestCallBack{
        void excute(String cmd);

        void onFailed(int errcode, String errmsg);

        void onSuccess();
    }

}
