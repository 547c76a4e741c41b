package com.welnozo.configuration;

/**
 * The app's ad and analytics network IDs; "0" or "" turns a network off.
 */
public class AppConfig
{
    /**
     * The tests' launchWith overwrites these fields by name through reflection, so renaming one
     * breaks those tests.
     */
    public static String adColonyAppID =        "YOUR_ADCOLONY_APP_ID";
    public static String adColonyZoneID =       "YOUR_ADCOLONY_ZONE_ID";
    public static String everyplayAppID =       "YOUR_APPLIFIER_GAME_ID";
    public static String flurryID =             "YOUR_FLURRY_ID";
    public static String startAppID =           "YOUR_STARTAPP_APP_ID";
    public static String startAppDeveloperID =  "YOUR_STARTAPP_DEVELOPER_ID";
    public static String vungleAppID =          "YOUR_VUNGLE_APP_ID";
}
