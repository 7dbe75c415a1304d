// Replacement for the pre-androidx support library's ContextCompat, which no registry here serves:
// LeakCanary 1.6.3 is compiled against it. The one member it calls hands on to androidx's.
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

public class ContextCompat {

    public static void startForegroundService(Context context, Intent intent) {
        androidx.core.content.ContextCompat.startForegroundService(context, intent);
    }
}
