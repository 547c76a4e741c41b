// Stand-in for the AdColony ad service: configuring it makes the given zones' videos ready.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    static final Set<String> zones = new HashSet<String>();
    public static String clientOptions;
    public static boolean paused = false;

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        AdColony.clientOptions = clientOptions;
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void pause() {
        paused = true;
    }

    public static void resume(Activity activity) {
        paused = false;
    }
}
