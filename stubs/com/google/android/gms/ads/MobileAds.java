/*
 * Stand-in for the ad service's MobileAds (Google Mobile Ads), which no package registry here
 * serves. It holds only the member the app calls and starts no ad service.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Takes the app id and does nothing: there is no ad service to start. */
    public static void initialize(Context context, String applicationCode) {
    }
}
