// Stand-in for the mobile ads service, which no registry here serves: nothing is initialised and no
// ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
