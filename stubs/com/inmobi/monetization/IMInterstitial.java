// Stand-in for the InMobi ad service: loading makes the interstitial READY; show presents a READY
// one, which is then used up (INIT again). Dismissal and interaction are the user's, delivered by
// a test through the listener kept here.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {
    public enum State { UNKNOWN, INIT, LOADING, READY, ACTIVE }

    public IMInterstitialListener listener;
    private State state = State.INIT;
    public int loads = 0;

    public IMInterstitial(Activity activity, String propertyId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void loadInterstitial() {
        loads++;
        state = State.READY;
        // Reported before loadInterstitial returns, unlike InMobi's network load.
        listener.onInterstitialLoaded(this);
    }

    public void show() {
        if (state == State.READY) {
            state = State.INIT;
            listener.onShowInterstitialScreen(this);
        }
    }
}
