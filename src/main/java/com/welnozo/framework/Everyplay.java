/*
 * Wraps the Applifier Impact video SDK, keyed by AppConfig.everyplayAppID, for a Cocos2d-x game.
 * init stores the activity and GL view and enables the network only for a usable ID. initialize
 * creates the SDK instance once, with a listener that logs starts and completions to Flurry and
 * reports completed videos to native code on the GL thread. The everyplay* entry points post
 * initialize to the UI thread before they check or show, and a video counts as available only when
 * both canShowImpact and canShowCampaigns are true.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applifier.impact.android.ApplifierImpact;
import com.applifier.impact.android.IApplifierImpactListener;
import com.welnozo.configuration.AppConfig;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Everyplay
{
    private static Context mContext =   null;
    private static Cocos2dxGLSurfaceView mGLView;

    public static void init(Context context, Cocos2dxGLSurfaceView glView)
    {
		mContext =  context;
		mGLView =   glView;
	
	if ( AppConfig.everyplayAppID == null || AppConfig.everyplayAppID.equals( "0" ) || AppConfig.everyplayAppID.equals( "" ) )
		    enabled = false;
		else
		    enabled = true;
    }

    private static boolean enabled = false;
    /**
     * Volatile because initialize sets it on the UI thread, while everyplayAdAvailable reads it on
     * the caller's thread.
     */
    private static volatile boolean initialized = false;
    private static ApplifierImpact impact;

    public static void initialize()
    {
		if ( enabled && initialized == false )
		{
		    impact = new ApplifierImpact( (Activity) mContext, AppConfig.everyplayAppID, new
						  IApplifierImpactListener() {

					public void onVideoCompleted( String zoneId, boolean rewardItemsToCompensate )
					{
					    // Completion is reported only when rewardItemsToCompensate is false; a
					    // true value logs nothing and skips the native callback.
					    if ( rewardItemsToCompensate == false )
					    {
						FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Everyplay");
				    	    	mGLView.queueEvent(new Runnable() {
					    		public void run() {
									everyplayNativeWatchCompleted();
				    			}
					    	});
				    		
					    }
					}
					
					public void onVideoStarted()
					{
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Everyplay");
					AppServices.willShowInterstitial();
					}
					
					public void onImpactOpen() {}
					public void onImpactClose() {}
					public void onCampaignsFetchFailed() {}
					public void onCampaignsAvailable() {}
				}
					);
		    initialized = true;
		}
    }
    
    public static void onPause()
    {
    }

    public static void onResume()
    {
		if ( enabled && initialized )
		    ApplifierImpact.instance.changeActivity( (Activity) mContext );
    }

    public static void everyplayAdInitialize()
    {
		((Activity)mContext).runOnUiThread(new Runnable() {
				public void run()
				{
					Everyplay.initialize();
				}
			});
    }

    public static boolean everyplayAdAvailable()
    {
		((Activity)mContext).runOnUiThread(new Runnable() {
				public void run()
				{				
					Everyplay.initialize();
				}
			});

		// The flags are read at once, so a first call made off the UI thread can return false
		// before the posted initialize has run.
		boolean available = false;
		
		if ( enabled && initialized )
		{

		    available = ApplifierImpact.instance.canShowImpact() &&
				ApplifierImpact.instance.canShowCampaigns();
		    
		    if ( available == false )
			Log.d( "Ads", "No everyplay campaign available" );
		}

		return available;
	}

    public static boolean everyplayAdWatch()
    {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run()
			{
			    Everyplay.initialize();
	
			    // As in the availability check, nothing is shown while disabled: initialize then
			    // never creates the instance.
			    if ( enabled && initialized && ApplifierImpact.instance.canShowImpact() &&
				 ApplifierImpact.instance.canShowCampaigns() )
			    {
					HashMap<String, Object> options = new HashMap<String, Object>();
					options.put( "noOfferScreen", true );
					options.put( "openAnimated", false );

					ApplifierImpact.instance.showImpact( options );
				
					// Show video!
				}
				}
			});
    
		// Returns true at once; a finished video arrives later through
		// everyplayNativeWatchCompleted.
		return true;
    }

    public static native void everyplayNativeWatchCompleted();
}
