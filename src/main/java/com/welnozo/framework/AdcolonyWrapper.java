/*
 * Wraps the AdColony video SDK for a Cocos2d-x game. init stores the activity and GL view and
 * decides from AppConfig whether the network is enabled. initialize then configures the SDK once
 * and builds one video ad for the configured zone. The adColony* entry points post work to the UI
 * thread to initialize lazily, check readiness or show the ad, and a watched ad is reported back
 * to native code on the GL thread.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welnozo.configuration.AppConfig;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdcolonyWrapper 
{
    private static Context mContext = 	    null;
    private static Cocos2dxGLSurfaceView mGLView;

    public static void init(Context context, Cocos2dxGLSurfaceView glView)
    {
		mContext =  context;
		mGLView =   glView;

		// An app ID of null, "0" or the empty string disables the network; any other value enables
		// it.
		if ( AppConfig.adColonyAppID == null || AppConfig.adColonyAppID.equals( "0" ) || AppConfig.adColonyAppID.equals( "" ) )
		    enabled = false;
		else
		    enabled = true;
    }

    private static AdColonyVideoAd ad;
    private static boolean enabled = false;
    private static boolean initialized = false;

    public static void initialize()
    {
		// The flag is set before configuring, so any later call from any entry point skips setup.
		if ( enabled && initialized == false )
		{
		    Log.d( "ADCOLONY", "initialize()" );
		    initialized = true;

		    // The client options string carries the bundle version and the store, e.g.
		    // "version:1.2,store:google" for a bundle version of 1.2.
		    AdColony.configure( (Activity) mContext, "version:" + AppServices.getBundleVersion() + ",store:google", AppConfig.adColonyAppID, AppConfig.adColonyZoneID );
		    ad = new AdColonyVideoAd( AppConfig.adColonyZoneID ).withListener(new AdColonyAdListener() {
			    @Override public void onAdColonyAdStarted(AdColonyAd ad) { 
				FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Adcolony");
				AppServices.willShowInterstitial();
			    }
			    
			    @Override public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
				// Only an ad that was actually shown counts as watched; an attempt that ends
				// without playing reports nothing to the game.
				if (ad.shown()) { 
				    FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Adcolony");
				    // The native callback is queued onto the GL thread so native code is entered
				    // on the thread the game renders on.
				    mGLView.queueEvent(new Runnable() {
					    public void run() {
						adColonyNativeWatchCompleted();
					    }
					});
				}
			    }
			});
		    
		}
    }
    
    public static void onPause()
    {
		if ( enabled && initialized )
		    AdColony.pause();
    }

    public static void onResume()
    {
		if ( enabled && initialized )
		    AdColony.resume( (Activity) mContext );
    }

    public static void adColonyAdInitialize()
    {
		((Activity)mContext).runOnUiThread(new Runnable() {
			public void run()
			{
			    Log.d( "ADCOLONY", "adColonyAdInitialize()" );
			    AdcolonyWrapper.initialize();
			}
		    });
    }

    public static boolean adColonyAdAvailable()
    {
		Log.d( "ADCOLONY", "adColonyAdAvailable()" );
		
		((Activity)mContext).runOnUiThread(new Runnable() {
			public void run()
			{
			    AdcolonyWrapper.initialize();
			}
		    });

		// The flags are read at once, so a call made off the UI thread before the posted
		// initialize has run returns false.
		Log.d( "ADCOLONY", "adColonyAdAvailable() check 1" );
		
		boolean available = false;
		
		if ( enabled && initialized )
		{
		    Log.d( "ADCOLONY", "adColonyAdAvailable() check 2" );

		    if ( ad == null )
		    {
				available = false;
		    }
		    else
		    {
				Log.d( "ADCOLONY", "adColonyAdAvailable() check 3" );

				if ( ad.isReady() == false )
				{
				    available = false;
				}
				else
				{
				    Log.d( "ADCOLONY", "adColonyAdAvailable() available" );

				    available = true;
				}
		    }
		}

		return available;
    }

    public static boolean adColonyAdWatch()
    {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run()
			{
			    AdcolonyWrapper.initialize();
	
			    Log.d( "ADCOLONY", "adColonyAdWatch() check available" );
	
			    if ( AdcolonyWrapper.adColonyAdAvailable() )
			    {
					Log.d( "ADCOLONY", "adColonyAdWatch() show" );
					ad.show();
			    }
			    else
			    {
					Log.d( "ADCOLONY", "adColonyAdWatch() no show" );
			    }
			}
		    });

		// Returns true at once in every case; whether the ad played is learned only through
		// adColonyNativeWatchCompleted.
		return true;
    }

    public static native void adColonyNativeWatchCompleted();

    
}
