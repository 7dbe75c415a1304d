// Stand-in for the crash-reporting service, which no registry here serves: messages and non-fatal
// exceptions are written to the Android log under the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String message) {
        // This only writes to the Android log; the real library also keeps the line for the next
        // crash report.
        Log.println(priority, TAG, tag == null ? message : tag + ": " + message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
