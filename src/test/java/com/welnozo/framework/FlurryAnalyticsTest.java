/*
 * Checks that FlurryAnalytics opens a session with AppConfig.flurryID on start, logs plain and
 * one-parameter events, and closes the session on stop. It also checks that nothing is logged when
 * the ID is "0" or empty, or when the static analytics field is null.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.launch;
import static com.welnozo.framework.NativeSide.launchWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;
import com.welnozo.configuration.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 12: Flurry sessions and events.
 */
@RunWith(RobolectricTestRunner.class)
public class FlurryAnalyticsTest {
    @Test
    public void sessionRunsFromStartToStopAndEventsAreLogged() throws Exception {
        ActivityController<?> controller = launch();
        assertEquals(AppConfig.flurryID, FlurryAgent.sessionId);
        FlurryAnalytics.LogEvent("LevelStart");
        // An event with one parameter is recorded together with its parameter map, here Level=3.
        FlurryAnalytics.LogEvent("LevelEnd", "Level", "3");
        assertEquals(asList("LevelStart", "LevelEnd {Level=3}"), FlurryAgent.events);
        controller.pause().stop();
        assertNull(FlurryAgent.sessionId);
    }

    @Test
    public void nothingIsLoggedWhenOffOrBeforeAnalyticsExists() throws Exception {
        // Both off values are tried, and logging is turned off before each launch, so the check
        // shows that launching turns Flurry's log on even when the ID is off.
        for (String off : asList("0", "")) {
            FlurryAgent.setLogEnabled(false);
            launchWith("flurryID", off, () -> {
                assertNull(FlurryAgent.sessionId);
                assertTrue(FlurryAgent.logEnabled);
                FlurryAnalytics.LogEvent("LevelStart");
                FlurryAnalytics.LogEvent("LevelEnd", "Level", "3");
                assertEquals(asList(), FlurryAgent.events);
            });
        }
        // With the static instance cleared, both LogEvent forms must record nothing rather than
        // fail.
        FlurryAnalytics.analytics = null;
        FlurryAnalytics.LogEvent("LevelStart");
        FlurryAnalytics.LogEvent("LevelEnd", "Level", "3");
        assertEquals(asList(), FlurryAgent.events);
    }
}
