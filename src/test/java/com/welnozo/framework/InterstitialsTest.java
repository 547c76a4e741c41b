/*
 * Checks four interstitial wrappers: each showing records a ShowInterstitial event with the
 * network's name and makes a willShowInterstitial native call. Each wrapper also has its own rules
 * for fetching and availability. AdMob replaces its ad on dismissal, InMobi loads only once until
 * it shows, NativeX keeps a cache of fetched locations and refetches any that end, and StartApp
 * needs both a fetch and an app ID.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.calls;
import static com.welnozo.framework.NativeSide.field;
import static com.welnozo.framework.NativeSide.launch;
import static com.welnozo.framework.NativeSide.launchWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;
import com.google.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.startapp.android.publish.StartAppAd;
import com.welnozo.configuration.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 5-8: the interstitials of AdMob, InMobi, NativeX and StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialsTest {
    @Test
    public void admobShowsAFetchedInterstitialAndFetchesAnotherOnDismissal() throws Exception {
        launch();
        // Showing before any fetch does nothing, so no native call is made.
        AdmobInterstitial.show("menu");
        assertEquals(asList(), calls);

        AdmobInterstitial.fetch("admob-id");
        AdmobInterstitial.show("menu");
        assertEquals(asList("ShowInterstitial {Network=Admob}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial"), calls);

        // The private interstitial field is read by reflection so the shown ad can be compared
        // with its replacement.
        InterstitialAd shown = (InterstitialAd) field(AdmobInterstitial.class, "interstitial").get(null);
        assertFalse(shown.isReady());
        // Dismissal builds a new ad with the same unit id and loads it, so the next show has a
        // ready ad.
        shown.listener.onDismissScreen(shown);
        InterstitialAd next = (InterstitialAd) field(AdmobInterstitial.class, "interstitial").get(null);
        assertNotSame(shown, next);
        assertEquals("admob-id", next.adUnitId);
        assertTrue(next.isReady());
    }

    @Test
    public void inmobiLoadsOnlyWhenNeededAndAgainAfterDismissal() throws Exception {
        launch();
        assertFalse(Inmobi.isAvailable());
        Inmobi.initialize("property");
        assertEquals("property", InMobi.propertyId);
        IMInterstitial ad = (IMInterstitial) field(Inmobi.class, "interstitial").get(null);
        assertFalse(Inmobi.isAvailable());

        // Two calls in a row load only once, because the second call finds the ad already loaded.
        Inmobi.fetchIfRequired();
        Inmobi.fetchIfRequired();
        assertEquals(1, ad.loads);
        assertTrue(Inmobi.isAvailable());

        Inmobi.show();
        assertEquals(asList("ShowInterstitial {Network=Inmobi}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial"), calls);
        assertFalse(Inmobi.isAvailable());

        // Dismissal loads the same ad object again, so loads goes from 1 to 2.
        ad.listener.onDismissInterstitialScreen(ad);
        assertEquals(2, ad.loads);
        // An interaction is logged as CompleteInterstitial, after the earlier ShowInterstitial.
        ad.listener.onInterstitialInteraction(ad, null);
        assertEquals("CompleteInterstitial {Network=Inmobi}", FlurryAgent.events.get(1));
    }

    @Test
    public void nativeXShowsOnlyCachedLocationsAndRefetchesEndedOnes() throws Exception {
        ActivityController<?> controller = launch();
        MonetizationManager.fetches.clear();
        // The locations string is split at the comma and trimmed, so "a, b" fetches a and b.
        NativeX.initialize("app", "a, b");
        assertEquals(asList("a", "b"), MonetizationManager.fetches);
        // fetch returns true for a cached location without fetching it again; it returns false for
        // a new location, which it still fetches.
        assertTrue(NativeX.fetch("a"));
        assertFalse(NativeX.fetch("c"));
        assertEquals(asList("a", "b", "c"), MonetizationManager.fetches);

        // d was never fetched, so nothing is shown.
        NativeX.show("d");
        assertEquals(asList(), calls);
        NativeX.show("a");
        assertEquals(asList("ShowInterstitial {Network=NativeX}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial"), calls);

        // A dismissed, expired or errored ad each causes its location to be fetched again.
        for (AdEvent ending : asList(AdEvent.DISMISSED, AdEvent.EXPIRED, AdEvent.ERROR)) {
            MonetizationManager.fetches.clear();
            new NativeX.OnAdEventListener("a").onEvent(ending, "");
            assertEquals(asList("a"), MonetizationManager.fetches);
        }

        // Destroying the Activity ends the NativeX session through onDestroy.
        controller.pause().stop().destroy();
        assertNull(MonetizationManager.session);
    }

    @Test
    public void startAppShowsALoadedInterstitial() throws Exception {
        launch();
        assertEquals(AppConfig.startAppID, StartAppAd.appId);
        assertEquals(AppConfig.startAppDeveloperID, StartAppAd.developerId);
        // The launch resumed the StartApp ad once, through onResume.
        assertEquals(1, ((StartAppAd) field(StartApp.class, "startAppAd").get(null)).resumes);
        assertFalse(StartApp.isInterstitialAvailable());

        StartApp.fetchInterstitial();
        assertTrue(StartApp.isInterstitialAvailable());
        StartApp.showInterstitial();
        assertEquals(asList("ShowInterstitial {Network=StartApp}"), FlurryAgent.events);
        assertEquals(asList("willShowInterstitial"), calls);
        // Showing uses up the loaded ad.
        assertFalse(StartApp.isInterstitialAvailable());
    }

    @Test
    public void startAppIsOffWithoutAnAppId() throws Exception {
        // An app ID of "0" turns StartApp off: a fetch leaves nothing available, and a show makes
        // no native call.
        launchWith("startAppID", "0", () -> {
            StartApp.fetchInterstitial();
            assertFalse(StartApp.isInterstitialAvailable());
            StartApp.showInterstitial();
            assertEquals(asList(), calls);
        });
    }
}
