package com.welnozo.framework;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's native side: each shadow records the native calls that reach it.
 */
public class NativeSide {
    public static final List<String> calls = new ArrayList<String>();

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
            calls.add("androidBillingNotifyPurchase " + itemId + " " + bought + " " + refunded);
        }
    }
}
