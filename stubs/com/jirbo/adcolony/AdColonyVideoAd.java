// Stand-in for the AdColony ad service: a video of one zone, ready once the zone is configured.
// show plays it through: started, then the finished attempt, after which it is no longer ready.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
    private final String zoneId;
    public AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return AdColony.zones.contains(zoneId) && !shown;
    }

    public void show() {
        if (!isReady()) {
            return;
        }
        listener.onAdColonyAdStarted(this);
        shown = true;
        listener.onAdColonyAdAttemptFinished(this);
    }
}
