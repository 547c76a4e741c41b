/*
 * Manages one StartAppAd interstitial behind static state, and turns it on only when AppConfig
 * carries a usable app id. init decides whether the ad is enabled and creates the ad object, and
 * every other method returns early or reports false while disabled. showInterstitial starts a load
 * when no ad is ready, then shows an ad only if one is ready at once. When an ad is displayed, it
 * logs an analytics event and notifies AppServices.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welnozo.configuration.AppConfig;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class StartApp {

	private static boolean enabled = false;
	private static boolean initialized = false;

	// Context
	private static Context mContext;
	public static Cocos2dxGLSurfaceView mGLView;
	
	private static StartAppAd startAppAd = null; 

	public static void init(Context context) {
	    mContext = context;
	    
	    // Check AppConfigs before init
	    if ((AppConfig.startAppID != null) && !AppConfig.startAppID.equals("0") && !AppConfig.startAppID.equals("")) {
	    	// A null, empty or "0" startAppID leaves enabled false, so startAppAd stays null and
	    	// the early returns in the other methods keep it from being used.
	    	enabled = true;
	    	StartAppAd.init((Activity)mContext, AppConfig.startAppDeveloperID , AppConfig.startAppID);
	    	startAppAd = new StartAppAd((Activity) mContext);
	    } else {
	    	enabled = false;
	    	return;
	    }
	}
	public static void onPause() {
	    if (!enabled) return;
	}

	public static void onResume() {
	    if (!enabled) return;
 		startAppAd.onResume();
	}
	
	public static void showInterstitial() {
	    if (!enabled) return;
	    Log.d("STARTAPP", "Showing...");
	    if (!isInterstitialAvailable()) {
	    	fetchInterstitial();
	    }
	    // Checked again after fetchInterstitial, whose load reports through a callback; if the ad
	    // is not ready yet, nothing is shown on this call.
	    if (isInterstitialAvailable()) {
	    	Log.d("STARTAPP", "Showing, is ready");
	    	startAppAd.showAd(new AdDisplayListener() {
	           @Override
	           public void adHidden(Ad ad) {
	           }
	           @Override
	           public void adDisplayed(Ad ad) {
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "StartApp");
					AppServices.willShowInterstitial();
	           }
	    	});
	    }
	}
	
	public static void fetchInterstitial() {
	    if (!enabled) return;
	    // Returns without loading when an ad is already ready, so a ready ad is not loaded again.
	    if (isInterstitialAvailable()) {
	    	return;
	    }
	    Log.d("STARTAPP", "Fetching...");
	    startAppAd.loadAd(new AdEventListener() {
	        @Override
	        public void onReceiveAd(Ad ad) {
	        	Log.d("STARTAPP", "Got Ad");
	        }

	        @Override
	        public void onFailedToReceiveAd(Ad ad) {
	        	Log.d("STARTAPP", "Failed Ad");
	        }
	     });
	}

	public static boolean isInterstitialAvailable() {
	    if (!enabled) {
	    	return false;
	    }
	    else {
	    	Log.d("STARTAPP", "Checking ready " + startAppAd.isReady());
	    	return startAppAd.isReady();
	    }
	}

	
}
