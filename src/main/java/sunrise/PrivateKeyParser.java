/*
 * Builds an RSA PrivateKey from a Base64 string of PKCS#8 key bytes. It rethrows an unknown
 * algorithm, an invalid key spec or a NullPointerException as a plain Exception with a fixed
 * message. Other runtime exceptions, such as malformed Base64, propagate unchanged.
 */
package sunrise;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 私钥解析
 *
 */
public final class PrivateKeyParser {

    private static String algorithm = "RSA";

    public static PrivateKey parsePrivateKey(String privateKeyString) throws Exception {
        try {
            byte[] keyBytes = Base64.decode(privateKeyString, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            // The RSAPrivateKey cast requires the factory to produce an RSA key, which holds
            // because the factory uses RSA.
            PrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }
}
