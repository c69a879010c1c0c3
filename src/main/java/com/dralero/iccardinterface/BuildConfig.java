package com.dralero.iccardinterface;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
