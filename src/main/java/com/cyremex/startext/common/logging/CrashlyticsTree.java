/*
 * Forwards Timber logs to Crashlytics, dropping VERBOSE and DEBUG. Messages of higher priority are
 * logged with their tag and priority, and any attached Throwable is also reported as a non-fatal
 * exception.
 */
package com.cyremex.startext.common.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        Crashlytics.log(priority, tag, message);
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
