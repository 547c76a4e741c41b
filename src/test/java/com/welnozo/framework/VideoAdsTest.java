/*
 * Checks the rewarded-video wrappers for AdColony, Vungle and Applifier Impact (the class named
 * Everyplay). Watching an available video records ShowInterstitial and CompleteInterstitial
 * events, calls willShowInterstitial and then the network's watch-completed native call, and uses
 * up the video. An app ID of "0" turns each wrapper off, and AdColony is also off with an empty
 * ID.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.calls;
import static com.welnozo.framework.NativeSide.launch;
import static com.welnozo.framework.NativeSide.launchWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applifier.impact.android.ApplifierImpact;
import com.flurry.android.FlurryAgent;
import com.jirbo.adcolony.AdColony;
import com.vungle.sdk.VunglePub;
import com.welnozo.configuration.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 2-4: the rewarded videos of AdColony, Vungle and Applifier Impact.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    @Test
    public void adColonyVideoIsWatchedToTheEnd() throws Exception {
        launch();
        AdcolonyWrapper.adColonyAdInitialize();
        // Initialising passes these client options to AdColony.
        assertEquals("version:1.0,store:google", AdColony.clientOptions);
        assertTrue(AdcolonyWrapper.adColonyAdAvailable());

        // Both events are logged, and the native calls run in order, with willShowInterstitial
        // before the completion call.
        AdcolonyWrapper.adColonyAdWatch();
        assertEquals(asList("ShowInterstitial {Network=Adcolony}", "CompleteInterstitial {Network=Adcolony}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial", "adColonyNativeWatchCompleted"), calls);
        assertFalse(AdcolonyWrapper.adColonyAdAvailable());
    }

    @Test
    public void adColonyIsOffWithoutAnAppId() throws Exception {
        // An ID of "0" and an empty ID both turn AdColony off, so nothing is available and
        // watching makes no native call.
        for (String off : asList("0", ""))
            launchWith("adColonyAppID", off, () -> {
                assertFalse(AdcolonyWrapper.adColonyAdAvailable());
                AdcolonyWrapper.adColonyAdWatch();
                assertEquals(asList(), calls);
            });
    }

    @Test
    public void vungleCompletesFromEightyPercentOfTheVideo() throws Exception {
        ActivityController<?> controller = launch();
        Vungle.vungleAdInitialize();
        assertEquals(AppConfig.vungleAppID, VunglePub.appId);
        // Vungle follows the Activity's pause and resume.
        controller.pause();
        assertTrue(VunglePub.paused);
        controller.resume();
        assertFalse(VunglePub.paused);
        assertTrue(Vungle.vungleAdAvailable());

        Vungle.vungleAdWatch();
        assertEquals(asList("ShowInterstitial {Network=Vungle}", "CompleteInterstitial {Network=Vungle}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial", "vungleNativeWatchCompleted"), calls);
        assertFalse(Vungle.vungleAdAvailable());

        calls.clear();
        // A view counts as complete from 80% of the video: 7.9 of 10 is 79% and reports nothing,
        // while 8 of 10 is exactly 80% and reports completion.
        VunglePub.listener.onVungleView(7.9, 10);
        assertEquals(asList(), calls);
        VunglePub.listener.onVungleView(8, 10);
        assertEquals(asList("vungleNativeWatchCompleted"), calls);
    }

    @Test
    public void vungleIsOffWithoutAnAppId() throws Exception {
        launchWith("vungleAppID", "0", () -> {
            assertFalse(Vungle.vungleAdAvailable());
            Vungle.vungleAdWatch();
            assertEquals(asList(), calls);
        });
    }

    @Test
    public void applifierVideoCompletesOnlyWithoutItemsToCompensate() throws Exception {
        launch();
        Everyplay.everyplayAdInitialize();
        assertTrue(Everyplay.everyplayAdAvailable());

        Everyplay.everyplayAdWatch();
        assertEquals(asList("ShowInterstitial {Network=Everyplay}", "CompleteInterstitial {Network=Everyplay}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial", "everyplayNativeWatchCompleted"), calls);
        assertFalse(Everyplay.everyplayAdAvailable());

        calls.clear();
        // This callback with its flag set to true makes no native call, while the ordinary watch
        // above did report completion.
        ApplifierImpact.instance.listener.onVideoCompleted("default", true);
        assertEquals(asList(), calls);
    }

    @Test
    public void applifierIsOffWithoutAnAppId() throws Exception {
        launchWith("everyplayAppID", "0", () -> {
            assertFalse(Everyplay.everyplayAdAvailable());
            // With the ID off, everyplayAdWatch still returns true but makes no native call.
            assertTrue(Everyplay.everyplayAdWatch());
            assertEquals(asList(), calls);
        });
    }
}
