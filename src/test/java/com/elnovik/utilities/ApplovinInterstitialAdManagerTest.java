/*
 * Drives ApplovinInterstitialAdManager through its interstitial's callbacks on a Robolectric
 * activity. The MaxInterstitialAd used here records each instance in CREATED and counts loadAd and
 * showAd calls; an ad becomes ready only when a test calls deliverAd, which also fires the
 * listener's onAdLoaded. Tests call the manager's listener methods directly to simulate hidden,
 * failed-display and failed-load events, and advance the main looper to fire delayed retries.
 */
package com.elnovik.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApplovinInterstitialAdManagerTest {

    /**
     * Any non-null MaxAd works, since MaxInterstitialAd treats an ad as ready whenever readyAd is
     * non-null.
     */
    private final MaxAd loadedAd = new MaxAd() { };
    private Activity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Singletons.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * idleFor runs only main-looper tasks due within the given time, which lets a test check one
     * millisecond before and exactly at a retry.
     */
    private static void advanceMainLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void getInstanceCreatesAndLoadsOneAdForThisAppsUnit() {
        ApplovinInterstitialAdManager manager = ApplovinInterstitialAdManager.getInstance(activity);

        assertSame(manager, ApplovinInterstitialAdManager.getInstance(activity));
        assertEquals(1, MaxInterstitialAd.CREATED.size());
        MaxInterstitialAd ad = MaxInterstitialAd.CREATED.get(0);
        // ID_7 is the default interstitial unit that ApplovinIntAndNativeTest expects for the test
        // application's package, so the manager takes its unit from those settings.
        assertEquals("APPLOVIN_INTERSTITIAL_AD_UNIT_ID_7", ad.getAdUnitId());
        assertEquals(1, ad.getLoadCount());
    }

    @Test
    public void showAdShowsOnlyAReadyAdAndOnlyOnce() {
        ApplovinInterstitialAdManager manager = ApplovinInterstitialAdManager.getInstance(activity);
        MaxInterstitialAd ad = MaxInterstitialAd.CREATED.get(0);

        // Nothing has been delivered yet, so showAd must skip showing and log under the tag
        // "ApplovinInt showAd is not ready".
        manager.showAd();
        assertEquals(0, ad.getShowCount());
        assertEquals(1, ShadowLog.getLogsForTag("ApplovinInt showAd is not ready").size());

        ad.deliverAd(loadedAd);
        manager.showAd();
        // Showing clears readyAd, so this second call finds nothing ready and the count stays at
        // 1.
        manager.showAd();
        assertEquals(1, ad.getShowCount());
    }

    @Test
    public void hiddenAdTellsTheAppThenLoadsAgain() {
        ApplovinInterstitialAdManager manager = ApplovinInterstitialAdManager.getInstance(activity);
        MaxInterstitialAd ad = MaxInterstitialAd.CREATED.get(0);
        // An array lets the lambda record the load count; -1 stays only if the listener is never
        // called.
        int[] loadsWhenAppHeard = {-1};
        manager.setAdListener(() -> loadsWhenAppHeard[0] = ad.getLoadCount());

        manager.onAdHidden(loadedAd);

        // A value of 1 shows the app's listener ran before the reload, when only the first load
        // had happened.
        assertEquals(1, loadsWhenAppHeard[0]);
        assertEquals(2, ad.getLoadCount());
    }

    @Test
    public void displayFailureLoadsAgainAtOnce() {
        ApplovinInterstitialAdManager manager = ApplovinInterstitialAdManager.getInstance(activity);

        manager.onAdDisplayFailed(loadedAd, null);

        assertEquals(2, MaxInterstitialAd.CREATED.get(0).getLoadCount());
    }

    @Test
    public void loadFailureRetriesWithDoublingDelayCappedAndResetOnLoad() {
        ApplovinInterstitialAdManager manager = ApplovinInterstitialAdManager.getInstance(activity);
        MaxInterstitialAd ad = MaxInterstitialAd.CREATED.get(0);
        String unit = ad.getAdUnitId();

        // Expected retry delays: 2 s, doubling after each consecutive failure (2, 4, 8, 16, 32, 64
        // s), then held at 64 s from the seventh failure on.
        long[] delays = {2_000, 4_000, 8_000, 16_000, 32_000, 64_000, 64_000};
        for (int i = 0; i < delays.length; i++) {
            manager.onAdLoadFailed(unit, null);
            // One millisecond short of the delay the retry must not have run; the final
            // millisecond brings it.
            advanceMainLooper(delays[i] - 1);
            assertEquals("before retry " + (i + 1), i + 1, ad.getLoadCount());
            advanceMainLooper(1);
            assertEquals("after retry " + (i + 1), i + 2, ad.getLoadCount());
        }

        // A successful load resets the backoff, so the next failure retries after 2 s; total loads
        // are the first one, seven retries and this one: 9.
        ad.deliverAd(loadedAd);
        manager.onAdLoadFailed(unit, null);
        advanceMainLooper(2_000);
        assertEquals(delays.length + 2, ad.getLoadCount());
    }
}
