/*
 * Takes one AppActivity through create, start, resume, pause, resume, stop and destroy under
 * Robolectric. Creation must put the game view first in the relative layout and fill the three
 * static parts. Start and stop must open and close the Flurry session, and pause and resume must
 * reach AdColony.
 */
package com.welnozo.StickmanImpossibleRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.jirbo.adcolony.AdColony;
import com.welnozo.configuration.AppConfig;
import com.welnozo.framework.AdcolonyWrapper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1, and the app's start: the Activity is taken through its whole lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startsEveryPartAndForwardsItsLifecycle() {
        // Only create has run at this point, so the checks below see the state that onCreate alone
        // leaves.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();

        RelativeLayout layout = activity.findViewById(R.id.relative);
        assertTrue(layout.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertNotNull(AppActivity.flurryAnalytics);
        assertNotNull(AppActivity.playServices);
        assertNotNull(AppActivity.billing);

        controller.start();
        assertEquals(AppConfig.flurryID, FlurryAgent.sessionId);

        controller.resume();
        // The test sets up AdColony itself before pausing, then reads AdColony's paused flag after
        // each lifecycle call the Activity forwards.
        AdcolonyWrapper.adColonyAdInitialize();
        controller.pause();
        assertTrue(AdColony.paused);
        controller.resume();
        assertFalse(AdColony.paused);

        // The controller follows the lifecycle order, so pause comes before stop; after stop the
        // Flurry session id is null.
        controller.pause().stop();
        assertEquals(null, FlurryAgent.sessionId);
        controller.destroy();
    }
}
