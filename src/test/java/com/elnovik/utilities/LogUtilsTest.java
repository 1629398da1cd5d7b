/*
 * Pins LogUtils' output as Robolectric's ShadowLog records it: monetization lines at debug level
 * under tag MONETIZATION, debug and verbose lines under the given tag or DEBUG_ELNOVIK when none
 * is given, and nothing at all for the error, info and warning calls.
 */
package com.elnovik.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void monetizationLineNamesCategoryAndFormattedAction() {
        // The arguments fill the %s and %d in the action, and the category is bracketed in front:
        // "[purchase] - bought coins x3".
        LogUtils.LOG_MONETIZATION("purchase", "bought %s x%d", "coins", 3);

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("MONETIZATION").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("[purchase] - bought coins x3", item.msg);
    }

    @Test
    public void debugAndVerboseLogs() {
        LogUtils.LOGD("loaded %d of %d", 2, 5);
        // With no format arguments the message is logged as given, so a lone % sign survives
        // unchanged.
        LogUtils.LOGD("ADS", "100% plain");
        LogUtils.LOGV("ADS", "verbose");

        assertEquals("loaded 2 of 5", ShadowLog.getLogsForTag("DEBUG_ELNOVIK").get(0).msg);
        assertEquals("100% plain", ShadowLog.getLogsForTag("ADS").get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("ADS").get(0).type);
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("ADS").get(1).type);
    }

    @Test
    public void errorInfoAndWarningAreDiscarded() {
        LogUtils.LOGE("ADS", "error");
        LogUtils.LOGE("ADS", "error", new Exception("boom"));
        LogUtils.LOGI("ADS", "info");
        LogUtils.LOGW("ADS", "warning");

        // Even the overload taking a Throwable writes nothing under the tag.
        assertTrue(ShadowLog.getLogsForTag("ADS").isEmpty());
    }
}
