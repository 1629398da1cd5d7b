package com.elnovik.utilities;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.reflect.Field;

/** Both singletons keep their first caller for the process; tests that need fresh ones reset them. */
final class Singletons {

    static void reset() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[] {ApplovinIntAndNative.class, ApplovinInterstitialAdManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null target sets the static field, so the next getInstance builds a fresh one.
            instance.set(null, null);
        }
        // Emptying this list makes CREATED.get(0) the current test's ad.
        MaxInterstitialAd.CREATED.clear();
    }
}
