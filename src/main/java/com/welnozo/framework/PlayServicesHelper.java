/*
 * Wraps a GamesClient for one Activity and reports each connection outcome to a
 * GameHelperListener. setup must be called before onStart, because it creates the client and sets
 * the listener that the callbacks use. onStart connects silently, and a failure then only calls
 * onSignInFailed. A connection begun by beginUserInitiatedSignIn that fails with a resolution
 * instead opens the sign-in screen under RC_SIGN_IN, and onActivityResult reconnects when that
 * screen returns RESULT_OK. mUserInitiatedSignIn is the state that joins these paths.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

/**
 * Keeps the Play Games client connected for one Activity; only a sign-in the user asked for may
 * start the sign-in screen, whose result comes back through onActivityResult.
 */
public class PlayServicesHelper implements GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	/**
	 * onActivityResult ignores any other request code, so results from other screens the Activity
	 * starts pass through unchanged.
	 */
	static final int RC_SIGN_IN = 9001;

	private Activity mActivity;
	private GameHelperListener mListener;
	private GamesClient mGamesClient;
	/**
	 * beginUserInitiatedSignIn is the only place that sets it, and onStart and the first
	 * resolvable failure clear it, so one user request opens the sign-in screen at most once.
	 */
	private boolean mUserInitiatedSignIn = false;
	private boolean mDebugLog = false;
	private String mDebugTag = "PlayServicesHelper";

	public PlayServicesHelper(Activity activity) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		// The helper serves as both the connection callback and the failure callback of the
		// client.
		mGamesClient = new GamesClient(mActivity, this, this);
	}

	public void enableDebugLog(boolean enabled, String tag) {
		mDebugLog = enabled;
		mDebugTag = tag;
	}

	private void debugLog(String message) {
		if (mDebugLog) {
			Log.d(mDebugTag, message);
		}
	}

	// Connects without asking the user; a failure only reports onSignInFailed
	public void onStart(Activity activity) {
		// The Activity is replaced here so that startResolutionForResult launches the screen from
		// the current one.
		mActivity = activity;
		debugLog("onStart: connecting");
		// The flag is cleared so that a failure of this automatic connect never opens the sign-in
		// screen.
		mUserInitiatedSignIn = false;
		mGamesClient.connect();
	}

	public void onStop() {
		debugLog("onStop: disconnecting");
		mGamesClient.disconnect();
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		debugLog("beginUserInitiatedSignIn: connecting");
		mUserInitiatedSignIn = true;
		mGamesClient.connect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request != RC_SIGN_IN) {
			return;
		}
		debugLog("onActivityResult: sign-in result " + response);
		// On RESULT_OK the client connects again and onConnected or onConnectionFailed reports the
		// outcome; a cancel or any other result code reports failure at once.
		if (response == Activity.RESULT_OK) {
			mGamesClient.connect();
		} else {
			mListener.onSignInFailed();
		}
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("onConnected: signed in");
		// This fires on every successful connect, whether silent, started by the user or following
		// the sign-in screen.
		mListener.onSignInSucceeded();
	}

	@Override
	public void onDisconnected() {
		debugLog("onDisconnected");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("onConnectionFailed: " + result.getErrorCode());
		// Example: the user taps sign-in and the connect fails with a resolvable result; the flag
		// is true, so it is cleared and the screen opens. If the reconnect after that screen fails
		// again, the flag is now false, so onSignInFailed is called and the screen does not open
		// again.
		if (mUserInitiatedSignIn && result.hasResolution()) {
			mUserInitiatedSignIn = false;
			debugLog("onConnectionFailed: starting the sign-in screen");
			result.startResolutionForResult(mActivity, RC_SIGN_IN);
		} else {
			mListener.onSignInFailed();
		}
	}
}
