// Stand-in for the InMobi ad service: its setup with the app's property ID.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {
    public enum LOG_LEVEL { NONE, DEBUG, VERBOSE }

    public static String propertyId;

    public static void initialize(Activity activity, String propertyId) {
        InMobi.propertyId = propertyId;
    }
}
