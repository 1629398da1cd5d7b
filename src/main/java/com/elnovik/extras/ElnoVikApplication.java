package com.elnovik.extras;

import android.app.Application;

import com.elnovik.utilities.ApplovinIntAndNative;

/**
 * The Application of an app that uses the library; the library's manifest names it.
 */
public class ElnoVikApplication extends Application {

    private static ElnoVikApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getappLovinAdUnitID reads this field, so it can give this app's unit only once onCreate
        // has run.
        instance = this;
    }

    /** The running app's interstitial unit. */
    public static String getappLovinAdUnitID() {
        return ApplovinIntAndNative.getInstance(instance).appsApplovinIntAdUnitId();
    }
}
