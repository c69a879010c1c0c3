/*
 * Signs the GBK bytes of a string with MD5withRSA and returns "0101" followed by the single-line
 * Base64 signature. Any failure returns the fixed text 签名失败 instead of throwing, so callers must
 * check the returned string.
 */
package sunrise;

import android.util.Base64;

import java.security.PrivateKey;
import java.security.Signature;

public class RsaSigner {
    public String sign(String privateKey, String sourceString) {
        try {
            PrivateKey key = PrivateKeyParser.parsePrivateKey(privateKey);
            Signature signer = Signature.getInstance("MD5withRSA");
            signer.initSign(key);
            signer.update(sourceString.getBytes("GBK"));
            return "0101" + Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
         return "签名失败";
    }

}
