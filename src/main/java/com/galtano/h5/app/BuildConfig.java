package com.galtano.h5.app;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
