package com.pos.sdk.servicemanager;

// Stand-in for the POS firmware's service manager (com.pos.sdk.servicemanager), which is part of the device image.
// Only what the managers call: whether the services keep a callback per user; the stand-in answers no, so a
// manager keeps a single listener.
public class PosServiceManager {
    private static final PosServiceManager sDefault = new PosServiceManager();

    public static PosServiceManager getDefault() {
        return sDefault;
    }

    public boolean isSupportMultiUsersCallback() {
        return false;
    }
}
