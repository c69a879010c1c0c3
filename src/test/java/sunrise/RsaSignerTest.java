package sunrise;

import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Robolectric supplies a working android.util.Base64, which the plain android.jar only throws
 * from.
 */
@RunWith(RobolectricTestRunner.class)
public class RsaSignerTest {

    @Test
    public void signsTheGbkTextWithMd5WithRsaBehindAVersionPrefix() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Base64.DEFAULT breaks lines, so the signer has to accept a key containing line breaks.
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);

        String signed = new RsaSigner().sign(privateKey, "身份证号码");
        assertTrue(signed.startsWith("0101"));

        Signature verifier = Signature.getInstance("MD5withRSA");
        verifier.initVerify(pair.getPublic());
        // The text is verified as GBK bytes; its UTF-8 bytes differ and would fail verification.
        verifier.update("身份证号码".getBytes("GBK"));
        // The four-character prefix is cut off, and the rest must decode as base64.
        assertTrue(verifier.verify(Base64.decode(signed.substring(4), Base64.DEFAULT)));
    }
}
