// Stand-in for the Vungle ad service: init makes a video available; displayAdvert plays it through
// (start, the whole video viewed, end), and it is used up. A partial view is delivered by a test
// through the listener kept here.
package com.vungle.sdk;

import android.content.Context;

public class VunglePub {
    public interface EventListener {
        void onVungleAdStart();

        void onVungleView(double watchedSeconds, double totalSeconds);

        void onVungleAdEnd();
    }

    public static String appId;
    public static EventListener listener;
    public static boolean paused = false;
    private static boolean videoAvailable = false;

    public static void init(Context context, String appId) {
        VunglePub.appId = appId;
        videoAvailable = true;
    }

    public static void setEventListener(EventListener eventListener) {
        listener = eventListener;
    }

    public static void onPause() {
        paused = true;
    }

    public static void onResume() {
        paused = false;
    }

    public static boolean isVideoAvailable(boolean debug) {
        return videoAvailable;
    }

    public static void displayAdvert() {
        if (!videoAvailable) {
            return;
        }
        videoAvailable = false;
        // All three events arrive before displayAdvert returns, unlike the real SDK.
        listener.onVungleAdStart();
        listener.onVungleView(30, 30);
        listener.onVungleAdEnd();
    }
}
