// Stand-in for the Play Games client. Nobody is signed in until a test's own call to signIn signs
// an account in; until then a connection fails with SIGN_IN_REQUIRED, resolved by the sign-in
// screen. Its screens are Intents for the Activity to start; scores and unlocked achievements are
// kept.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    public static String signedInAccount = null;
    public static final Map<String, Long> scores = new HashMap<String, Long>();
    public static final Set<String> unlockedAchievements = new HashSet<String>();

    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
    private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;
    private boolean connected = false;

    public GamesClient(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
            GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    // The account the user picks on the sign-in screen
    public static void signIn(String account) {
        signedInAccount = account;
    }

    public void connect() {
        if (signedInAccount == null) {
            // The result arrives before connect returns; the real client connects asynchronously
            // and calls back later.
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                    new Intent(ACTION_SIGN_IN)));
        } else {
            connected = true;
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            callbacks.onDisconnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public Intent getAchievementsIntent() {
        return new Intent(ACTION_ACHIEVEMENTS);
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent(ACTION_LEADERBOARDS);
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public void submitScore(String leaderboardId, long score) {
        // The last score submitted replaces any earlier one, unlike the service, which keeps the
        // player's best.
        scores.put(leaderboardId, score);
    }

    public void unlockAchievement(String achievementId) {
        unlockedAchievements.add(achievementId);
    }
}
