package com.dralero.mid.inf;

import com.dralero.mid.bean.HSMObjectProperty;
import com.dralero.mid.exception.DraleroApiException$DevOperateException;

import java.util.List;

/**
 * ALGORITHM_* values feed the algorithm argument of generateKeyPair, and HSM_OBJECT_DATA_TYPE_*
 * values feed the type argument of saveObject. loadObject's type is a different code (0 for a
 * public key, 1 for a private key). saveObject alone returns int and declares no checked
 * exception, so callers can check only its result.
 */
public interface HsmDevInf {


    /**
     * Values 0..3 match the algorithm list of generateKeyPair.
     */
    int ALGORITHM_RSA       = 0;//使用rsa 算法生成密钥
    int ALGORITHM_DSA       = 1;//使用dsa 算法
    int ALGORITHM_ECKEY     = 2;//使用ECKEY 算法
    int ALGORITHM_DH        = 3;//使用dh 算法

    /**
     * Values 0..3 match the type list of saveObject.
     */
    int HSM_OBJECT_DATA_TYPE_pem = 0;//pem 类型		长数据必须储存成此类型
    int HSM_OBJECT_DATA_TYPE_der = 1;//der 类型
    int HSM_OBJECT_DATA_TYPE_p7b = 2;//p7b 类型
    int HSM_OBJECT_DATA_TYPE_pfx = 3;//pfx 类型

    /**
     * 用户打开设备
     */
    void open() throws DraleroApiException$DevOperateException;

    /**
     * 关闭设备会话
     */
    void close() throws DraleroApiException$DevOperateException;

    /**
     * 建议,在使用加解密功能前,判断该功能是否已经被篡改
     * @return 当功能被篡改时,返回true
     */
    boolean isTampered() throws DraleroApiException$DevOperateException;

    /**
     * 获取保存在HSM中的程序列表
     * @return 程序列表
     */
    List getLabels() throws DraleroApiException$DevOperateException;

    /**
     * 程序擦除,  HSM 最多只能保存16个程序,请注意可用空间
     */
    void deleteObject(HSMObjectProperty object) throws DraleroApiException$DevOperateException;
    
    /**
     * 程序保存
     *
     * @param object
     * @param type  数据类型 : [0] pem 类型     [1] der 类型   	 [2] p7p 类型     [3] pfx 类型
     * @return
     */
    int saveObject(HSMObjectProperty object, int type, byte[] data);
    /**
     * 删除所有程序
     */
    void deleteAll() throws DraleroApiException$DevOperateException;

    /**
     * 程序加载与加载指定程序
     * @param type: 0 -- 公钥(证书) 1 -- 私钥
     * @return 返回object
     */
    byte[] loadObject(HSMObjectProperty object, int type) throws DraleroApiException$DevOperateException;

    /**
     * 获得HSM中剩余可用空间
     * @return 剩余空间大小
     */
    long getFreeSpace() throws DraleroApiException$DevOperateException;

    /**
     * 生成密钥
     * @param label 密钥名称,必须唯一
     * @param algorithm  ----> 密钥算法 0 -- rsa, 1 -- dsa, 2 -- eckey, 3 -- dh
     * @param keysize ----> 密钥长度,  若algorthm Value 为eckey 类型, 请将该值设为0
     */
    void generateKeyPair(HSMObjectProperty label, int algorithm, int keysize) throws DraleroApiException$DevOperateException;

    /**
     * 使用密钥（私钥）加密
     * @param label 密钥名称
     * @param indata  源数据
     * @param mechine  算法选择   ----> 0 -- sha256 , 1 -- sha256/rsa , 2 -- pkcsPad
     * @return 加密后的数据
     */
    byte[] encrypt(int mechine, HSMObjectProperty label, byte[] indata) throws DraleroApiException$DevOperateException;

    /**
     * 使用密钥（私钥）解密
     * @param label 密钥名称
     * @param indata  加密后的数据
     * @param mechine  算法选择   ----> 0 -- sha256 , 1 -- sha256/rsa , 2 -- pkcsPad
     * @return 解密后的数据
     */
    byte[] decrypt(int mechine, HSMObjectProperty label, byte[] indata) throws DraleroApiException$DevOperateException;

    /**
     * 产生随机数
     * @param length 随机数长度
     * @return 随机数
     */
    byte[] generateRandom(int length) throws DraleroApiException$DevOperateException;

    /**
     * 根据公钥(证书)和私钥(密钥)产生PKCS12(.pfx)文件
     *
     * @param certificate
     * @param key
     */
    void certToPfx(HSMObjectProperty certificate, HSMObjectProperty key) throws DraleroApiException$DevOperateException;


    /**
     * The CSR is passed as a String, unlike the byte[] inputs elsewhere in this interface.
     */
    byte[] generateCSR(HSMObjectProperty label, String CSR) throws DraleroApiException$DevOperateException;
}
