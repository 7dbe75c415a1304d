/*
 * Checks that Timber output reaches the crash-reporting log tag with verbose and debug dropped.
 * The info line arrives as one INFO item, and the error arrives as an ERROR message followed by a
 * third item that carries the same exception object.
 */
package com.cyremex.startext.common;

import android.util.Log;

import com.cyremex.startext.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class LoggingTest extends AppTestBase {

    @Test
    public void timberReachesCrashReportingWithoutVerboseAndDebug() {
        RuntimeException failure = new RuntimeException("boom");
        Timber.v("verbose");
        Timber.d("debug");
        Timber.i("info");
        Timber.e(failure, "failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Crashlytics");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("info", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals(true, logs.get(1).msg.startsWith("failed"));
        // assertSame, rather than equals, proves that the very instance thrown was passed on.
        assertSame(failure, logs.get(2).throwable);
    }
}
