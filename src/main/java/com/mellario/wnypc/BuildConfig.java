package com.mellario.wnypc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
