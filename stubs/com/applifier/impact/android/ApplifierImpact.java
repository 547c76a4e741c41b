// Stand-in for the Applifier Impact ad service: creating it fetches a campaign; showImpact plays
// it through (open, started, completed with nothing to compensate, close), and it is used up.
package com.applifier.impact.android;

import android.app.Activity;

import java.util.HashMap;

public class ApplifierImpact {
    public static ApplifierImpact instance;
    public IApplifierImpactListener listener;
    public Activity activity;
    private boolean campaigns = true;
    private boolean showing = false;

    public ApplifierImpact(Activity activity, String gameId, IApplifierImpactListener listener) {
        this.activity = activity;
        this.listener = listener;
        instance = this;
        // Reported inside the constructor; the real service fetches campaigns over the network
        // first.
        listener.onCampaignsAvailable();
    }

    public void changeActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean canShowImpact() {
        return !showing;
    }

    public boolean canShowCampaigns() {
        return campaigns;
    }

    public boolean showImpact(HashMap<String, Object> options) {
        if (showing || !campaigns) {
            return false;
        }
        showing = true;
        campaigns = false;
        listener.onImpactOpen();
        listener.onVideoStarted();
        listener.onVideoCompleted("default", false);
        showing = false;
        listener.onImpactClose();
        return true;
    }
}
