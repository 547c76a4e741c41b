// Stand-in for the AdMob ad service: loading makes the interstitial ready; show presents it once,
// and the listener kept here hears of it. The dismissal is the user's, delivered by a test.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    public final String adUnitId;
    public AdListener listener;
    private boolean ready = false;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) {
            // Reported before loadAd returns, unlike AdMob's network load.
            listener.onReceiveAd(this);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onPresentScreen(this);
        }
    }
}
