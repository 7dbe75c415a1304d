// Stand-in for the crash-reporting service's loader, which no registry here serves: the kits it is
// given need no start, since they write to the Android log.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * This returns nothing, while the real call returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
