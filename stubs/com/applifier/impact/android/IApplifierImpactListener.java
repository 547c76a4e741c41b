// Stand-in for the Applifier Impact ad service: told of the campaigns and of each video.
package com.applifier.impact.android;

public interface IApplifierImpactListener {
    void onImpactOpen();

    void onImpactClose();

    void onVideoStarted();

    void onVideoCompleted(String zoneId, boolean rewardItemsToCompensate);

    void onCampaignsAvailable();

    void onCampaignsFetchFailed();
}
