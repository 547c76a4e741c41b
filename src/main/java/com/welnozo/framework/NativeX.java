/*
 * Bridges a game running on a Cocos2d-x surface to the MonetizationManager interstitial SDK
 * through static state. init stores the activity context, and initialize then creates a session on
 * the UI thread; once the session succeeds, each comma-separated pre-cache location is fetched.
 * fetch and show post their SDK calls to the UI thread, and each passes an OnAdEventListener bound
 * to its location. That listener keeps the shared cache set in step with ad events: a fetched ad
 * is added, and an error, dismissal or expiry removes it and fetches again. init must run before
 * initialize, fetch or show, since they cast the stored context to Activity.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.ApplicationInputs;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemCurrencyData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.CurrencyListenerV2;
import com.nativex.monetization.listeners.OnAdEvent;
import com.nativex.monetization.listeners.SessionListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class NativeX {
	
	private static boolean enabled = false;
	private static boolean initialized = false;
	private static boolean sessionReady = false;
	
	// Context
	private static Context mContext;
	private static Cocos2dxGLSurfaceView mGLView;
	
	public static void init(Context context, Cocos2dxGLSurfaceView glView) {
	    mContext = context;
	    mGLView = glView;
	}

	/**
	 * Holds the locations whose ad has been fetched and not yet shown, dismissed, expired or
	 * failed; show refuses any location not in this set. The game thread reads it while ad events
	 * on the UI thread change it.
	 */
	public static Set<String> cache = Collections.synchronizedSet(new HashSet<String>());
	/**
	 * Comma-separated location list kept by initialize and read only when the session callback
	 * reports success.
	 */
	private static String preCacheLocations = null;
	
	/**
	 * The initialized flag is set inside the posted runnable, so it stays false until the UI
	 * thread has run it.
	 */
	public static void initialize(final String appID, final String pcl) {
		if (!initialized) {
			preCacheLocations = pcl;
			((Activity) mContext).runOnUiThread(new Runnable(){
				@Override
				public void run() {
					initialized = true;
					// Application inputs for the session
					ApplicationInputs input = new ApplicationInputs();
					input.setAppId(appID);
					// Turn on Debug Messages
					MonetizationManager.enableLogging(true);
					// Create Session
					MonetizationManager.createSession(mContext, input, new SessionListener(){
						@Override
						public void createSessionCompleted(boolean success, boolean networkAvailable, String message) {
							if (success) {
								sessionReady = true;
								if (preCacheLocations != null) {
									// Spaces are stripped before splitting, so "a, b" yields the
									// locations a and b.
									String[] locations = preCacheLocations.replaceAll(" ", "").split(",");
									for (final String location : locations) {
										fetch(location);
									}
								}
							}
						}
					});
					// Create Currency Listener
			        CurrencyListenerV2 currencyListener = new CurrencyListenerV2(){
						@Override
						public void onRedeem(RedeemCurrencyData data) {
						}
			        };
			        MonetizationManager.setCurrencyListener(currencyListener);
				}
			});			
		}
	}

	public static void onDestroy() {
		MonetizationManager.release();
	}
	public static void onPause() {

	}
	public static void onResume() {

	}
	
	/**
	 * Returns true only when the location is already cached. A newly started fetch and a call made
	 * before the session is ready both return false, and the fetch's outcome arrives later through
	 * OnAdEventListener.
	 */
	public static boolean fetch( final String location) {
		if (initialized && sessionReady) {
			if (!cache.contains(location)) {
				((Activity) mContext).runOnUiThread(new Runnable(){
					@Override
					public void run() {
						MonetizationManager.fetchAd((Activity) mContext, location, new NativeX.OnAdEventListener(location));
					}
				});
			} else {
				// Already cached
				return true;
			}
		} 
		return false;
	}
	
	public static void show(final String location) {
		// Each show gets its own listener bound to the location, so dismissing this ad removes the
		// location and starts a refetch.
		if (initialized && sessionReady && cache.contains(location)) {
			((Activity) mContext).runOnUiThread(new Runnable(){
				@Override
				public void run() {
					MonetizationManager.showAd((Activity) mContext, location, new NativeX.OnAdEventListener(location));
				}
			});
		} 
	}
	
	
	
	
	static public class OnAdEventListener implements OnAdEvent {

		private String location = null;
		
		public OnAdEventListener(String location) {
			this.location = location;
		}
		
		@Override
		public void onEvent(AdEvent event, String message) {
			// ERROR, DISMISSED and EXPIRED all drop the location before calling fetch, so fetch's
			// cache check passes and a new request starts, keeping each location refilled after
			// use.
			switch (event) {
				case ERROR:
					cache.remove(location);
					fetch(location);
					break;
				case FETCHED:
					cache.add(location);
					break;
				// DISPLAYED leaves the location in the cache; it is removed only by a later
				// DISMISSED, ERROR or EXPIRED event.
				case DISPLAYED:
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "NativeX");
					AppServices.willShowInterstitial();
					break;
				case DISMISSED:
					cache.remove(location);
					fetch(location);
					break;
				case EXPIRED:
					cache.remove(location);
					fetch(location);
					break;
				case USER_NAVIGATES_OUT_OF_APP:
					FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "NativeX");
					break;
				default:
					break;
			}
		}
		
	}


}
