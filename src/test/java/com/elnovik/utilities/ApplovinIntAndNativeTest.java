/*
 * Checks how ApplovinIntAndNative picks ad unit IDs and on/off flags from the running app's
 * package name, under Robolectric. Each test clears the stored singleton first, because
 * getInstance hands back an instance built from an earlier context otherwise. settingsFor wraps
 * the application so it reports a chosen package name and, when asked, registers that name with
 * the shadow PackageManager. The tests cover a listed package, the defaults for the test
 * application's own package, exact rather than prefix matching, the failure for a name the
 * PackageManager does not know, and the log lines written by two ad-type setters.
 */
package com.elnovik.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplovinIntAndNativeTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Clears both stored instances and the list of created interstitials, so no context from
        // an earlier test is reused.
        Singletons.reset();
    }

    /** The settings as an app of that package gets them; installed marks it known to the PackageManager. */
    private static ApplovinIntAndNative settingsFor(String packageName, boolean installed)
            throws ReflectiveOperationException {
        // Resetting here as well lets one test call settingsFor several times and get settings
        // built for each new package name, not the first one again.
        Singletons.reset();
        Context app = RuntimeEnvironment.getApplication();
        // Without installPackage the shadow PackageManager has no entry for the name, which is the
        // case packageUnknownToPackageManagerThrows needs.
        if (installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Only getPackageName is overridden; every other call reaches the real application
        // context.
        return ApplovinIntAndNative.getInstance(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        });
    }

    @Test
    public void listedAppGetsItsOwnUnitsAndFlags() throws ReflectiveOperationException {
        ApplovinIntAndNative settings = settingsFor("com.sportfusion.arabsport.barca_ar", true);

        assertEquals("APPLOVIN_INTERSTITIAL_AD_UNIT_ID_1", settings.appsApplovinIntAdUnitId());
        assertTrue(settings.isApplovinIntAdsEnabled());
        assertEquals("APPLOVIN_NATIVE_AD_UNIT_ID_4", settings.getHebApplovinNativeAdUnitID());
        assertFalse(settings.getApplovinNativeApps());
        assertEquals("APPLOVIN_APP_OPEN_AD_UNIT_ID_2", settings.applovinAppOpenAdUnitId());
        assertTrue(settings.isApplovinAppOpenAdsEnabled());
        assertEquals("APPLOVIN_MREC_AD_UNIT_ID_2", settings.applovinMRECAdUnitID());
        assertFalse(settings.getTabHeaderChangeApps());
        assertTrue(settings.hideCommunityTab());
    }

    @Test
    public void unlistedAppGetsDefaultUnitsWithAdsOff() {
        // Uses the test application's own package unchanged, which these expectations treat as
        // unlisted: default units, with interstitial and app-open ads off.
        ApplovinIntAndNative settings = ApplovinIntAndNative.getInstance(RuntimeEnvironment.getApplication());

        assertEquals("APPLOVIN_INTERSTITIAL_AD_UNIT_ID_7", settings.appsApplovinIntAdUnitId());
        assertFalse(settings.isApplovinIntAdsEnabled());
        assertEquals("APPLOVIN_NATIVE_AD_UNIT_ID_4", settings.getHebApplovinNativeAdUnitID());
        assertFalse(settings.getApplovinNativeApps());
        assertEquals("APPLOVIN_APP_OPEN_AD_UNIT_ID_11", settings.applovinAppOpenAdUnitId());
        assertFalse(settings.isApplovinAppOpenAdsEnabled());
        assertEquals("APPLOVIN_MREC_AD_UNIT_ID_10", settings.applovinMRECAdUnitID());
        assertFalse(settings.getTabHeaderChangeApps());
        assertFalse(settings.hideCommunityTab());
    }

    @Test
    public void packageNamesMatchWholeNotByPrefix() throws ReflectiveOperationException {
        // The second package extends this one by ".tech" yet gets a different interstitial unit,
        // native unit and native flag, so a name must match whole, not as a prefix.
        ApplovinIntAndNative news = settingsFor("com.briox.riversip.israelNews", true);
        assertEquals("APPLOVIN_INTERSTITIAL_AD_UNIT_ID_5", news.appsApplovinIntAdUnitId());
        assertEquals("APPLOVIN_NATIVE_AD_UNIT_ID_1", news.getHebApplovinNativeAdUnitID());

        ApplovinIntAndNative tech = settingsFor("com.briox.riversip.israelNews.tech", true);
        assertEquals("APPLOVIN_INTERSTITIAL_AD_UNIT_ID_4", tech.appsApplovinIntAdUnitId());
        assertEquals("APPLOVIN_NATIVE_AD_UNIT_ID_4", tech.getHebApplovinNativeAdUnitID());
        assertTrue(tech.getApplovinNativeApps());

        assertTrue(settingsFor("com.sportfusion.loyal.usrugby", true).getTabHeaderChangeApps());
    }

    @Test
    public void packageUnknownToPackageManagerThrows() throws ReflectiveOperationException {
        // getInstance succeeds for the unknown package; the failure only appears when a getter
        // runs.
        ApplovinIntAndNative settings = settingsFor("com.example.unknown", false);
        try {
            settings.appsApplovinIntAdUnitId();
            fail("expected RuntimeException");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Could not get package name"));
        }
    }

    @Test
    public void adTypeFlagsAreLoggedUnderTagValue() {
        ApplovinIntAndNative settings = ApplovinIntAndNative.getInstance(RuntimeEnvironment.getApplication());
        // Each setter logs one line under tag VALUE as "Setting <name> =<value>", in call order;
        // the count of 2 also requires that getInstance writes nothing under that tag.
        settings.setIsApplovinMREC(true);
        settings.setIsApplovinInt(false);

        assertEquals(2, ShadowLog.getLogsForTag("VALUE").size());
        assertEquals("Setting isApplovinMREC =true", ShadowLog.getLogsForTag("VALUE").get(0).msg);
        assertEquals("Setting isApplovinInt =false", ShadowLog.getLogsForTag("VALUE").get(1).msg);
    }
}
