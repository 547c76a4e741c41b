/*
 * Checks PlayServices and its helper through the Activity. The launch connects without showing any
 * screen, while an explicit signIn, or any Play Games screen requested while signed out, starts
 * the sign-in screen. A RESULT_OK from that screen signs the player in, and achievement,
 * leaderboard and score calls then reach GamesClient. Scores and unlocks sent while signed out are
 * dropped, and a cancelled sign-in leaves the player signed out.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;
import com.welnozo.StickmanImpossibleRun.AppActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 11: Play Games sign-in, achievements, leaderboards and scores.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * Takes the next Activity the game started, checks that it is the sign-in screen, and returns
     * it so its result can be fed back.
     */
    private static Intent signInScreen(ShadowActivity activity) {
        Intent screen = activity.getNextStartedActivity();
        assertEquals(GamesClient.ACTION_SIGN_IN, screen.getAction());
        return screen;
    }

    @Test
    public void playerSignsInAndUsesAchievementsLeaderboardsAndScores() throws Exception {
        ActivityController<AppActivity> controller = launch();
        ShadowActivity activity = shadowOf(controller.get());
        PlayServices playServices = AppActivity.playServices;
        assertFalse(playServices.playServicesHelper.isSignedIn());
        // The silent connect from onStart does not sign in a player who has no account, and it
        // starts no screen.
        assertNull(activity.getNextStartedActivity());

        playServices.signIn();
        Intent screen = signInScreen(activity);
        // The player is signed into GamesClient before the screen's result arrives, so the
        // reconnect on RESULT_OK succeeds.
        GamesClient.signIn("player");
        activity.receiveResult(screen, Activity.RESULT_OK, null);
        assertTrue(playServices.playServicesHelper.isSignedIn());
        // The onConnected message appears under the PLAY tag, so the helper's debug log must be on
        // with that tag.
        assertTrue(ShadowLog.getLogsForTag("PLAY").stream().anyMatch(log -> log.msg.equals("onConnected: signed in")));

        // Once the player is signed in, signIn starts no further screen.
        playServices.signIn();
        assertNull(activity.getNextStartedActivity());
        playServices.showAchievements();
        assertEquals(GamesClient.ACTION_ACHIEVEMENTS, activity.getNextStartedActivity().getAction());
        playServices.showLeaderboards();
        assertEquals(GamesClient.ACTION_LEADERBOARDS, activity.getNextStartedActivity().getAction());
        playServices.showLeaderboardWithID("best");
        assertEquals("best", activity.getNextStartedActivity().getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));

        playServices.submitScore("best", 42);
        playServices.unlockAchievement("first");
        // The score and the achievement reach GamesClient because the player is now signed in.
        assertEquals(Long.valueOf(42), GamesClient.scores.get("best"));
        assertTrue(GamesClient.unlockedAchievements.contains("first"));

        controller.pause().stop();
        // onStop disconnects, so the player counts as signed out again.
        assertFalse(playServices.playServicesHelper.isSignedIn());
    }

    @Test
    public void signedOutPlayerIsAskedToSignInAndMayCancel() throws Exception {
        ShadowActivity activity = shadowOf(launch().get());
        PlayServices playServices = AppActivity.playServices;
        // GamesClient's score and achievement records are static, so they are cleared before
        // checking that nothing is added to them.
        GamesClient.scores.clear();
        GamesClient.unlockedAchievements.clear();

        // While signed out, each of the three screens asks for sign-in instead.
        playServices.showAchievements();
        signInScreen(activity);
        playServices.showLeaderboards();
        signInScreen(activity);
        playServices.showLeaderboardWithID("best");
        Intent screen = signInScreen(activity);

        playServices.submitScore("best", 42);
        playServices.unlockAchievement("first");
        assertEquals(Collections.emptyMap(), GamesClient.scores);
        assertEquals(Collections.emptySet(), GamesClient.unlockedAchievements);

        GamesClient.signIn("player");
        // A cancelled result makes the helper report failure without reconnecting, so the player
        // stays signed out even though GamesClient has an account.
        activity.receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertFalse(playServices.playServicesHelper.isSignedIn());
    }
}
