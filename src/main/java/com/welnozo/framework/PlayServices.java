/*
 * Wraps PlayServicesHelper for one activity, forwarding its lifecycle and activity results and
 * exposing sign-in, achievement, leaderboard and score calls. The constructor sets the helper up
 * with this object as its listener, and its sign-in callbacks do nothing. Each public action is
 * posted to the UI thread and checks isSignedIn there. The achievement and leaderboard screens
 * start a user sign-in when the player is signed out, while submitScore and unlockAchievement are
 * silently dropped.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PlayServices implements PlayServicesHelper.GameHelperListener {

	private Context mContext;
	public PlayServicesHelper playServicesHelper;

	/**
	 * The context is cast to Activity here and in every action, so passing any other Context fails
	 * with ClassCastException.
	 */
	public PlayServices( Context context) {
		mContext = context;
        playServicesHelper = new PlayServicesHelper((Activity)mContext);
        playServicesHelper.setup(this);
        playServicesHelper.enableDebugLog(true,"PLAY");
	}

	public void onStart() {
        playServicesHelper.onStart((Activity)mContext);
	}

	public void onStop() {
		playServicesHelper.onStop();
	}
	
	public void onResume() {  
	}

	/**
	 * Every result is passed through unfiltered, including those of the screens started below with
	 * request code 0.
	 */
	public void onActivityResult(int request, int response, Intent data) {
	    playServicesHelper.onActivityResult(request, response, data);
	}
	
	@Override
	public void onSignInFailed() {
	}
	@Override
	public void onSignInSucceeded() {
	}

	public void signIn() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!playServicesHelper.isSignedIn()) {
					playServicesHelper.beginUserInitiatedSignIn();
				}
			}
		});
	}

	public void showAchievements() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!playServicesHelper.isSignedIn()) {
					playServicesHelper.beginUserInitiatedSignIn();
				} else {
					((Activity)mContext).startActivityForResult(playServicesHelper.getGamesClient().getAchievementsIntent(), 0);
				}
			}
		});
	}

	public void showLeaderboards() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!playServicesHelper.isSignedIn()) {
					playServicesHelper.beginUserInitiatedSignIn();
				} else {
					((Activity)mContext).startActivityForResult(playServicesHelper.getGamesClient().getAllLeaderboardsIntent(), 0);
				}
			}
		});
	}

	public void showLeaderboardWithID(final String leaderboardID) {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!playServicesHelper.isSignedIn()) {
					playServicesHelper.beginUserInitiatedSignIn();
				} else {
					((Activity)mContext).startActivityForResult(playServicesHelper.getGamesClient().getLeaderboardIntent(leaderboardID), 0);
				}
			}
		});
	}

	/**
	 * A score given while signed out is discarded; it is not queued and does not prompt a sign-in.
	 */
	public void submitScore( final String leaderboardId, final int score) {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (playServicesHelper.isSignedIn()) {
					playServicesHelper.getGamesClient().submitScore(leaderboardId, score);
				}
			}
		});
	}

	/**
	 * Like submitScore, this only takes effect if the player is already signed in when the UI
	 * thread runs it.
	 */
	public void unlockAchievement( final String achievementId) {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (playServicesHelper.isSignedIn()) {
					playServicesHelper.getGamesClient().unlockAchievement(achievementId);
				}
			}
		});
	}

}
