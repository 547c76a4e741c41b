// Stand-in for the InMobi ad service: told of an interstitial's loading, showing and dismissal.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial ad);

    void onInterstitialFailed(IMInterstitial ad, IMErrorCode status);

    void onShowInterstitialScreen(IMInterstitial ad);

    void onDismissInterstitialScreen(IMInterstitial ad);

    void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params);

    void onLeaveApplication(IMInterstitial ad);
}
