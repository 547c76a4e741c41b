/*
 * Controls video ads through VunglePub, and enables them only when AppConfig holds a usable vungle
 * app id. init records the context and GL view and decides whether ads are enabled. The SDK itself
 * is set up lazily by initialize, which each public entry point posts to the UI thread. The event
 * listener logs analytics and notifies AppServices when an ad starts. Once enough of a video has
 * been watched, it reports completion to native code through the GL view.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welnozo.configuration.AppConfig;
import com.vungle.sdk.VunglePub;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Vungle {
	
	private static boolean enabled = false;
	private static boolean initialized = false;
	
	// Context
	private static Context mContext;
	private static Cocos2dxGLSurfaceView mGLView;
	
	public static void init(Context context, Cocos2dxGLSurfaceView glView) {
	    mContext = context;
	    mGLView = glView;
	    
	    // Check AppConfigs before init
	    if ((AppConfig.vungleAppID != null) && !AppConfig.vungleAppID.equals("0") && !AppConfig.vungleAppID.equals("")) {
	    	enabled = true;
	    } else {
	    	enabled = false;
	    	return;
	    }


	    
	}

	public static void initialize() {
		// Guarded by initialized, so the repeated calls posted by vungleAdAvailable and
		// vungleAdWatch set up the SDK and its listener only once.
		if (enabled && !initialized) {
		    initialized = true;
		    VunglePub.init((Activity)mContext, AppConfig.vungleAppID);
		    VunglePub.setEventListener(new VunglePub.EventListener() {
		        @Override
		        public void onVungleAdStart() {
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Vungle");
					AppServices.willShowInterstitial();
		        }
		        
		        @Override
		        public void onVungleView(double watchedTime, double totalTime) {
		        	// Counts as completed once 80% of the video was watched
		        	if ((watchedTime / totalTime) >= 0.8) {
		        		// For example, 24 of 30 seconds gives 0.8 and counts; 23 seconds gives
		        		// about 0.77 and does not.
		        		FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Vungle");
						// queueEvent hands the native callback to the GL view's render thread.
						mGLView.queueEvent(new Runnable() { @Override public void run() { vungleNativeWatchCompleted(); } });
		        	}
		        }
		        
		        @Override
		        public void onVungleAdEnd() {

		        }
		      });
		}
	}
	public static void onPause() {
		if (enabled && initialized) {
			VunglePub.onPause();
		}
	}

	public static void onResume() {
		if (enabled && initialized) {
			VunglePub.onResume();
		}
	}
	
	public static void vungleAdInitialize() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initialize();
			}
		});
	}
	
	public static boolean vungleAdAvailable() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initialize();
			}
		});
		// Stays false while ads are disabled or until the posted initialize has run on the UI
		// thread.
		boolean ready = false;
		if (enabled && initialized) {
			ready = VunglePub.isVideoAvailable(true);
			if (!ready) {
				Log.d("Ads", "No vungle available");
			}
		}
		return ready;
	}
	
	public static boolean vungleAdWatch() {
		((Activity)mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initialize();
				if (vungleAdAvailable()) {
					VunglePub.displayAdvert();
				}
			}
		});
		// Returns true whether or not an ad is displayed; availability is checked later, on the UI
		// thread.
		return true;
	}
	
	public static native void vungleNativeWatchCompleted();

}
