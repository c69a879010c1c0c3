package com.renletro.crypto;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleDesCipherTest {
    private static final String KEY = "0123456789ABCDEFFEDCBA98765432100123456789ABCDEF";

    @Test
    public void zeroPaddedCipherTextDecryptsToThePlainText() throws Exception {
        String plain = "身份证123";
        String encrypted = TripleDesCipher.encrypt(plain, KEY);
        // The text is longer than one 8-byte block, so it is zero-padded to two blocks, 16 bytes,
        // and decryption strips the padding again.
        assertEquals(16, Base64.decode(encrypted, 0).length);
        assertEquals(plain, TripleDesCipher.decrypt(encrypted, KEY));
    }
}
