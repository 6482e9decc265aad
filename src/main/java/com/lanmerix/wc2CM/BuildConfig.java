package com.lanmerix.wc2CM;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
