package com.renletro.sonar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Robolectric runner is needed because android.os classes from the plain android.jar throw
 * instead of running in a JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class SonarServiceProxyTest {

    @Test
    public void proxyCallsArriveAtTheStubWithTheirArguments() throws Exception {
        // Declared final so that the anonymous stub below can capture it and record each call in
        // arrival order.
        final List<String> calls = new ArrayList<String>();
        SonarServiceStub service = new SonarServiceStub() {
            public void start() { calls.add("start"); }
            public void stop() { calls.add("stop"); }
            public void registerCallback(ISonarCallback stub) { calls.add("registerCallback " + (stub != null)); }
            public void reset() { calls.add("reset"); }
            public void setMode(int mode) { calls.add("setMode " + mode); }
            public void sendCommand(byte[] cmd) { calls.add("sendCommand " + Arrays.toString(cmd)); }
            // asBinder answers the stub itself, so asInterface is handed this object as its
            // binder.
            public android.os.IBinder asBinder() { return this; }
        };
        ISonarService proxy = SonarServiceStub.asInterface(service);

        proxy.setMode(3);
        proxy.sendCommand(new byte[]{0x10, 0x20});
        proxy.start();
        proxy.reset();
        proxy.stop();

        // The list must match the call order above, not the declaration order; registerCallback is
        // never called, so it must not appear. Arrays.toString prints the bytes 0x10 and 0x20 as
        // 16 and 32.
        assertEquals(Arrays.asList("setMode 3", "sendCommand [16, 32]", "start", "reset", "stop"), calls);
    }
}
