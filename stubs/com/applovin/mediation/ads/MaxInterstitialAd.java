// Stand-in for the AppLovin MAX SDK (an ad network client, not available here): one interstitial.
// There is no ad network: loadAd only counts the request and no ad becomes ready by itself.
// Only a test's own call to deliverAd hands it an ad.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.util.ArrayList;
import java.util.List;

public class MaxInterstitialAd {

    /** Every interstitial made in this process, oldest first. */
    public static final List<MaxInterstitialAd> CREATED = new ArrayList<>();

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd readyAd;
    private int loadCount;
    private int showCount;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        CREATED.add(this);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadCount++;
    }

    public boolean isReady() {
        return readyAd != null;
    }

    /** Shows the ready ad once; with none ready it does nothing. */
    public void showAd() {
        // Unlike the SDK, showing calls no listener method, so onAdDisplayed and onAdHidden never
        // fire here.
        if (readyAd != null) {
            readyAd = null;
            showCount++;
        }
    }

    /** Test-only: the network answers the last load with this ad. */
    public void deliverAd(MaxAd ad) {
        readyAd = ad;
        listener.onAdLoaded(ad);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getShowCount() {
        return showCount;
    }
}
