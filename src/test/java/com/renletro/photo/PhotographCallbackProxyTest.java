package com.renletro.photo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotographCallbackProxyTest {

    @Test
    public void resultArrivesAtTheStub() throws Exception {
        // A one-element array lets the anonymous callback hand its result back.
        final String[] received = new String[1];
        PhotographCallbackStub callback = new PhotographCallbackStub() {
            public void onResult(int resultCode, String filePath) {
                received[0] = resultCode + " " + filePath;
            }
        };

        // The proxy must forward both arguments unchanged.
        new PhotographCallbackProxy(callback).onResult(1, "/sdcard/photo.jpg");

        assertEquals("1 /sdcard/photo.jpg", received[0]);
    }
}
