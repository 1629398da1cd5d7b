/*
 * Wraps a single MaxInterstitialAd that starts loading as soon as the manager is built. Failed
 * loads are retried through a Handler with growing delays. After the ad is hidden or fails to
 * display, the next ad is loaded again. showAd displays the ad only when one is ready. A single
 * registered AdListener hears when the ad is closed.
 */
package com.elnovik.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.elnovik.extras.ElnoVikApplication;

import java.util.concurrent.TimeUnit;

public class ApplovinInterstitialAdManager implements MaxAdListener {

    /**
     * Called after the interstitial is dismissed, before the next load is requested.
     */
    public interface AdListener {
        void onAdHidden();
    }

    /** Inform or register an ad listener */
    public void setAdListener(AdListener adListener) {
        // Only one listener is held, so a new call replaces the previous one. Passing null stops
        // notifications, because onAdHidden checks for null.
        this.adListener = adListener;
    }


    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures; onAdLoaded resets it to zero, and it sets the retry delay.
     */
    private int retryAttempt;
    private static ApplovinInterstitialAdManager instance;
    private Activity activity;
    private Context context;
    private AdListener adListener;


    /**
     * Keeps the application context but passes the caller's context to the ad object. Loading
     * starts during construction.
     */
    public ApplovinInterstitialAdManager(Context activity) {
        this.context = activity.getApplicationContext();
        createInterstitialAd(ElnoVikApplication.getappLovinAdUnitID(), activity);
    }
    /**
     * Lazy and unsynchronized, so only the first caller's context is used.
     */
    public static ApplovinInterstitialAdManager getInstance(Context activity) {
        if (instance == null) {
            instance = new ApplovinInterstitialAdManager(activity);
        }

        return instance;
    }

    public void createInterstitialAd(String ad_id, Context activity)
    {
        // The unit id always comes from ElnoVikApplication at creation time.
        interstitialAd = new MaxInterstitialAd(ElnoVikApplication.getappLovinAdUnitID(), activity );
        interstitialAd.setListener(this);
        // Loading is asynchronous. Because setListener(this) ran first, the outcome arrives in
        // onAdLoaded or onAdLoadFailed.
        interstitialAd.loadAd();
    }

    public void showAd()
    {
        Log.e(" showAd", " showAd");
        Log.e(" ApplovinInt showAd for non purchase user", " ApplovinInt showAd for non purchase user");

        // If no ad is ready, nothing is shown and the caller isn't told. Reloading is left to the
        // listener callbacks.
        if (interstitialAd.isReady())
        {
            Log.e("ApplovinInt showAd is ready", " ApplovinInt showAd is ready");
            interstitialAd.showAd();
        }
        else
        {
            Log.e("ApplovinInt showAd is not ready", " ApplovinInt showAd is not ready");
        }

    }




    @Override
    public void onAdLoaded(MaxAd ad) {

        // Reset retry attempt
        retryAttempt = 0;
        Log.e("ApplovinInt onAdLoaded", " ApplovinInt onAdLoaded");

    }

    @Override
    public void onAdHidden(MaxAd ad) {

        Log.e("ApplovinInt onAdHidden", " ApplovinInt onAdLoaded");

        if (adListener != null) {
            adListener.onAdHidden();
        }

        // Starts loading the next ad so one can be ready for a later showAd.
        interstitialAd.loadAd();

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // The exponent is capped at 6. Attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or
        // any later attempt waits 2^6 = 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // A no-argument Handler binds to the looper of the thread running this callback, so the
        // delayed reload runs on that thread.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reloads at once with no backoff and leaves retryAttempt unchanged.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {



    }

    @Override
    public void onAdClicked(MaxAd ad) {


    }

    private void showAlertDialog(final String aTitle, final String aMessage)
    {
        new AlertDialog.Builder( context )
                .setTitle( aTitle )
                .setMessage( aMessage )
                .setPositiveButton( "OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                } )
                .show();

    }
}
