// Stand-in for the StartApp ad service: init keeps the IDs; loading makes the interstitial ready
// and showing uses it up. The hiding is the user's, delivered by a test through the listener kept
// here.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppAd extends Ad {
    public static String developerId;
    public static String appId;
    public AdDisplayListener displayListener;
    public int resumes = 0;
    private boolean ready = false;

    public static void init(Activity activity, String developerId, String appId) {
        StartAppAd.developerId = developerId;
        StartAppAd.appId = appId;
    }

    public StartAppAd(Activity activity) {
    }

    public void onResume() {
        resumes++;
    }

    public void loadAd(AdEventListener listener) {
        ready = true;
        // Reported before loadAd returns, unlike the real network load.
        listener.onReceiveAd(this);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        displayListener = listener;
        listener.adDisplayed(this);
        return true;
    }
}
