package com.welnozo.framework;

import static java.util.Arrays.asList;

import android.content.Intent;

import com.applifier.impact.android.ApplifierImpact;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.games.GamesClient;
import com.welnozo.StickmanImpossibleRun.AppActivity;
import com.welnozo.configuration.AppConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.BillingController;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's native side: each shadow records the native calls that reach it.
 */
public class NativeSide {
    /**
     * Shared by every test; launch clears it, and other tests clear it before a step.
     */
    public static final List<String> calls = new ArrayList<String>();

    // Launches the app's Activity through create, start and resume, as in a new process: the
    // wrappers and services keep nothing from an earlier launch, and no calls or events are seen yet
    public static ActivityController<AppActivity> launch() throws Exception {
        return launch(null);
    }

    public static ActivityController<AppActivity> launch(Intent intent) throws Exception {
        // Each name must match a private static field of the wrapper, or getDeclaredField throws
        // NoSuchFieldException.
        for (Class<?> wrapper : asList(AdcolonyWrapper.class, Everyplay.class, Inmobi.class, NativeX.class, Vungle.class))
            field(wrapper, "initialized").set(null, false);
        field(NativeX.class, "sessionReady").set(null, false);
        NativeX.cache.clear();
        field(AdmobInterstitial.class, "interstitial").set(null, null);
        field(MopubBanner.class, "adView").set(null, null);
        ApplifierImpact.instance = null;
        BillingController.observers.clear();
        BillingController.transactions.clear();
        GamesClient.signedInAccount = null;
        FlurryAgent.sessionId = null;
        // setup drives the Activity through create, start and resume.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        // Cleared after setup, so calls made during the launch itself are not seen.
        calls.clear();
        FlurryAgent.events.clear();
        return controller;
    }

    // Launches the app with one of AppConfig's IDs set to a value, then runs the check; the ID is
    // put back afterwards
    public static void launchWith(String id, String value, Runnable check) throws Exception {
        Field field = AppConfig.class.getField(id);
        // The old value is put back in the finally block even when the check fails.
        Object kept = field.get(null);
        try {
            field.set(null, value);
            launch();
            check.run();
        } finally {
            field.set(null, kept);
        }
    }

    // A wrapper's private static field, such as the ad it holds
    public static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        // Needed because the wrappers' fields are private.
        field.setAccessible(true);
        return field;
    }

    /**
     * The native methods have no library loaded in the test JVM and would throw
     * UnsatisfiedLinkError; these shadows replace them.
     */
    @Implements(AppServices.class)
    public static class ShadowAppServices {
        @Implementation
        public static void appServicesNativeWillShowInterstitial() {
            calls.add("willShowInterstitial");
        }
    }

    @Implements(AdcolonyWrapper.class)
    public static class ShadowAdcolonyWrapper {
        @Implementation
        public static void adColonyNativeWatchCompleted() {
            calls.add("adColonyNativeWatchCompleted");
        }
    }

    @Implements(Vungle.class)
    public static class ShadowVungle {
        @Implementation
        public static void vungleNativeWatchCompleted() {
            calls.add("vungleNativeWatchCompleted");
        }
    }

    @Implements(Everyplay.class)
    public static class ShadowEveryplay {
        @Implementation
        public static void everyplayNativeWatchCompleted() {
            calls.add("everyplayNativeWatchCompleted");
        }
    }

    @Implements(Billing.class)
    public static class ShadowBilling {
        @Implementation
        public static void androidBillingNotifyPurchase(String itemId, int bought, int refunded) {
            // Recorded as item, bought and refunded, for example "androidBillingNotifyPurchase
            // coins 1 0".
            calls.add("androidBillingNotifyPurchase " + itemId + " " + bought + " " + refunded);
        }
    }
}
