/*
 * Stand-in for the ad service's AdView (Google Mobile Ads), which no package registry here
 * serves. A plain View that a layout can hold; loading an ad shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Here AdView extends View, while the real AdView is a ViewGroup holding its ad.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and loads nothing: there is no ad service to ask. */
    public void loadAd(AdRequest adRequest) {
    }
}
