/*
 * Builds a new ad request with two devices registered as test devices. HomeActivity uses it for
 * both its banner and its interstitial loads.
 */
package com.cyremex.startext.helpers;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("CB482D62D6EC830FAA6E2B0FCB1FD6E0")
                .build();
    }
}
