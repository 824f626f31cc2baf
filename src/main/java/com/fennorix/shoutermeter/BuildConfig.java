package com.fennorix.shoutermeter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
