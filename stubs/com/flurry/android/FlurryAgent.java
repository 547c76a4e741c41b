// Stand-in for the Flurry analytics service: keeps the open session's ID (null when none is open),
// whether logging is on, and the events logged, each as its name and parameters.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
    public static String sessionId = null;
    public static boolean logEnabled = false;
    public static final List<String> events = new ArrayList<String>();

    public static void onStartSession(Context context, String apiKey) {
        sessionId = apiKey;
    }

    public static void onEndSession(Context context) {
        sessionId = null;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void logEvent(String eventName) {
        events.add(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        events.add(eventName + " " + parameters);
    }
}
