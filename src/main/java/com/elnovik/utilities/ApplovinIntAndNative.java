/*
 * Maps the running app's own package name to AppLovin feature flags and ad unit id strings. Every
 * query method fetches the PackageInfo for the context's package, stores it in the shared pInfo
 * field, then compares packageName against a fixed list and returns a boolean or a string. The
 * methods don't depend on each other, so they can be called in any order. getInstance lazily
 * creates one shared instance that keeps the context from its first call. The two boolean fields
 * are written only through setters that also log the new value.
 */
package com.elnovik.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplovinIntAndNative {
    /**
     * Shared by all query methods. Each one overwrites it with a fresh lookup, so it only holds
     * the result of the most recent call.
     */
    PackageInfo pInfo;
    private final Context context;
    /**
     * Created by the first getInstance call and kept for the process; it holds whichever context
     * was passed at that moment.
     */
    private static ApplovinIntAndNative instance;

    private boolean isApplovinMREC;
    private boolean isApplovinInt;

    /**
     * The constructor is public, so callers can also build separate instances next to the
     * singleton, each with its own context.
     */
    public ApplovinIntAndNative(Context context) {
        this.context = context;
    }

    /**
     * Lazy creation without synchronization. Later calls return the same object and ignore their
     * context argument.
     */
    public static ApplovinIntAndNative getInstance(Context context) {
        if (instance == null) {
            instance = new ApplovinIntAndNative(context);
        }

        return instance;
    }

    /**
     * Returns true for exactly three listed packages and false for every other package.
     */
    public boolean getTabHeaderChangeApps() {

        try {
            // Flag 0 requests no optional package data; only packageName is read. The lookup is
            // for the app's own package, and a NameNotFoundException is rethrown as an unchecked
            // RuntimeException, so callers need no try/catch.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        // String.equals is an exact, case-sensitive match, so a variant package suffix falls
        // through to false.
        if (pInfo.packageName.equals("com.sportfusion.loyal.usrugby") ||
                pInfo.packageName.equals("com.sportfusion.asports.redsox") ||
                pInfo.packageName.equals("com.sportfusion.asports.mlbtrades")
        )
            return true;
        else
            return false;
    }

    /**
     * Six packages get their own interstitial unit and any other package gets ID_7. For example,
     * the tech app matches the fourth branch and gets ID_4.
     */
    public String appsApplovinIntAdUnitId() {
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_1";
        else if (pInfo.packageName.equals("com.briox.riversip.android.general.finance"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_2";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.realmadrid_ar"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_3";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews.tech"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_4";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_5";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.sports"))
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_6";
        else
            return "APPLOVIN_INTERSTITIAL_AD_UNIT_ID_7";
    }

    /**
     * Three packages have their own native unit. Any other package, including the tech app, takes
     * the else branch and gets ID_4.
     */
    public String getHebApplovinNativeAdUnitID() {

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.briox.riversip.israelNews"))
            return "APPLOVIN_NATIVE_AD_UNIT_ID_1";
        else if (pInfo.packageName.equals("com.briox.riversip.android.general.finance"))
            return "APPLOVIN_NATIVE_AD_UNIT_ID_2";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.sports"))
            return "APPLOVIN_NATIVE_AD_UNIT_ID_3";
        else
            // tech app and every other package share this unit
            return "APPLOVIN_NATIVE_AD_UNIT_ID_4";
    }

    /**
     * Lists exactly the six packages that have a dedicated branch in appsApplovinIntAdUnitId.
     * Whenever this returns true, the interstitial id is therefore never the ID_7 fallback; the
     * two lists must be edited together.
     */
    public boolean isApplovinIntAdsEnabled() {
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar") ||
                pInfo.packageName.equals("com.briox.riversip.android.general.finance") ||
                pInfo.packageName.equals("com.sportfusion.arabsport.realmadrid_ar") ||
                pInfo.packageName.equals("com.briox.riversip.israelNews.tech") ||
                pInfo.packageName.equals("com.briox.riversip.israelNews") ||
                pInfo.packageName.equals("com.briox.riversip.android.tapuz.sports"))
            return true;
        else
            return false;
    }

    /**
     * Eleven packages are enabled. Ten of them have their own branch in applovinAppOpenAdUnitId,
     * and the sports app is served by that method's ID_11 fallback.
     */
    public boolean isApplovinAppOpenAdsEnabled() {
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.entertainment") ||
                pInfo.packageName.equals("com.briox.riversip.android.tapuz.elections") ||
                pInfo.packageName.equals("com.sportfusion.arabsport.realmadrid_ar") ||
                pInfo.packageName.equals("com.briox.riversip.israelNews.tech") ||
                pInfo.packageName.equals("com.briox.riversip.israelNews") ||
                pInfo.packageName.equals("com.briox.riversip.android.general.finance") ||
                pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar") ||
                pInfo.packageName.equals("com.briox.riversip.android.tapuz_news.religious") ||
                pInfo.packageName.equals("com.briox.riversip.android.arabsport.mena") ||
                pInfo.packageName.equals("com.sportfusion.arabsport.football_ar") ||
                pInfo.packageName.equals("com.briox.riversip.android.tapuz.sports"))

            return true;
        else
            return false;
    }

    /**
     * The first matching branch wins. The names are all distinct, so reordering the branches does
     * not change any result.
     */
    public String applovinAppOpenAdUnitId() {
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.entertainment"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_1";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_2";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.realmadrid_ar"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_3";
        else if (pInfo.packageName.equals("com.briox.riversip.android.general.finance"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_4";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews.tech"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_5";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_6";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.football_ar"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_7";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.elections"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_8";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz_news.religious"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_9";
        else if (pInfo.packageName.equals("com.briox.riversip.android.arabsport.mena"))
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_10";
        else
            // sports app and every other package share this unit
            return "APPLOVIN_APP_OPEN_AD_UNIT_ID_11";
    }

    /**
     * Ten packages are named but map to nine ids, because two packages share ID_3 through one OR
     * branch.
     */
    public String applovinMRECAdUnitID() {
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.entertainment"))
            return "APPLOVIN_MREC_AD_UNIT_ID_1";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar"))
            return "APPLOVIN_MREC_AD_UNIT_ID_2";
        else if (pInfo.packageName.equals("com.sportfusion.arabsport.realmadrid_ar") ||
                pInfo.packageName.equals("com.sportfusion.arabsport.football_ar"))
            return "APPLOVIN_MREC_AD_UNIT_ID_3";
        else if (pInfo.packageName.equals("com.briox.riversip.android.general.finance"))
            return "APPLOVIN_MREC_AD_UNIT_ID_4";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews.tech"))
            return "APPLOVIN_MREC_AD_UNIT_ID_5";
        else if (pInfo.packageName.equals("com.briox.riversip.israelNews"))
            return "APPLOVIN_MREC_AD_UNIT_ID_6";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz.elections"))
            return "APPLOVIN_MREC_AD_UNIT_ID_7";
        else if (pInfo.packageName.equals("com.briox.riversip.android.tapuz_news.religious"))
            return "APPLOVIN_MREC_AD_UNIT_ID_8";
        else if (pInfo.packageName.equals("com.briox.riversip.android.arabsport.mena"))
            return "APPLOVIN_MREC_AD_UNIT_ID_9";
        else
            // sports app and every other package share this unit
            return "APPLOVIN_MREC_AD_UNIT_ID_10";
    }

    /**
     * True for a single package only.
     */
    public boolean hideCommunityTab() {

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.sportfusion.arabsport.barca_ar"))
            return true;
        else
            return false;
    }

    /**
     * Returns true for four packages: the three with named native units in
     * getHebApplovinNativeAdUnitID, plus the tech app, which reaches that method's ID_4 fallback.
     */
    public boolean getApplovinNativeApps() {

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }

        if (pInfo.packageName.equals("com.briox.riversip.israelNews")
                || pInfo.packageName.equals("com.briox.riversip.android.general.finance")
                || pInfo.packageName.equals("com.briox.riversip.android.tapuz.sports")
                || pInfo.packageName.equals("com.briox.riversip.israelNews.tech"))
            return true;
        else
            return false;
    }

    /**
     * Both arguments to LOGD are Strings, so the call resolves to LogUtils.LOGD(String, String).
     * The text is logged under tag VALUE without formatting.
     */
    public void setIsApplovinMREC(boolean isApplovinMREC) {
        LogUtils.LOGD("VALUE", "Setting isApplovinMREC =" + isApplovinMREC);
        this.isApplovinMREC = isApplovinMREC;
    }

    /**
     * Logs like setIsApplovinMREC, then stores the flag. Nothing here reads it back.
     */
    public void setIsApplovinInt(boolean isApplovinInt) {
        LogUtils.LOGD("VALUE", "Setting isApplovinInt =" + isApplovinInt);
        this.isApplovinInt = isApplovinInt;
    }

}
