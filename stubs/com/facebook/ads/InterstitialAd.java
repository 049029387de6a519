// Stand-in for the Audience Network ad SDK.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Nothing ever loads, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
