/*
 * Static logging helpers over android.util.Log. LOG_MONETIZATION and the varargs LOGD run their
 * text through String.format, while LOGV and the two-String LOGD pass the message straight
 * through. LOGE, LOGI and LOGW have empty bodies, so calls to them print nothing.
 */
package com.elnovik.utilities;

import android.util.Log;

public class LogUtils {

    public static String TAG_MONETIZATION 	= "MONETIZATION";
    public static String TAG_UPDATE_PROMPT 	= "UPDATE PROMPT";
    public static final String TAG_ADAPTER = "Adapter";

    public static void LOG_MONETIZATION(String category, String action, Object ... args) {

    	// Example: category "ads", action "shown %d" and arg 3 log "[ads] - shown 3" under tag
    	// MONETIZATION.
    	Log.d(TAG_MONETIZATION, String.format("[%s] - %s", category, String.format(action, args)));
    }

    public static void LOGD(String action, Object ... args) {

    	// action is used as the format string, so a literal % in it is read as a format specifier.
    	Log.d("DEBUG_ELNOVIK", String.format(action, args));
    }

    public static void LOGV(String s, String message)
    {
		Log.v( s, message );
    }

    public static void LOGE(String s, String message)
    {
    }

	public static void LOGE(String s, String message, Exception e)
	{
	}

	public static void LOGI(String s, String message)
	{
	}

	public static void LOGW(String s, String message)
	{
	}

	/**
	 * For two String arguments, Java picks this fixed-arity overload over the varargs LOGD, so the
	 * first String becomes the tag.
	 */
	public static void LOGD(String s, String message)
	{
		Log.d( s, message );
	}
}
