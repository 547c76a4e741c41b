/*
 * Wraps InMobi interstitials. initialize sets up the SDK and one interstitial for a property ID on
 * the UI thread. fetchIfRequired loads that interstitial when it is not yet loaded, show displays
 * it once ready, and isAvailable reports readiness. After each dismissal the listener calls
 * fetchIfRequired, so a new ad starts loading. init must supply the activity first, since all of
 * this work runs through it.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.inmobi.commons.InMobi;
import com.inmobi.commons.internal.IMCommonUtil;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Inmobi
{
    private static Context mContext =   null;
    private static Cocos2dxGLSurfaceView mGLView;

    public static void init(Context context , Cocos2dxGLSurfaceView glView)
    {
		mContext =  context;
		mGLView =   glView;
    }

    private static IMInterstitial interstitial = null;
    private static boolean enabled = false;
    /**
     * Volatile because the posted setup sets it on the UI thread, while fetchIfRequired, show and
     * isAvailable read it on the caller's thread.
     */
    private static volatile boolean initialized = false;

    public static void initialize( final String propertyID )
    {
		if ( initialized == false )
		{
		    ( (Activity) mContext ).runOnUiThread(new Runnable() {
		    public void run()
		    {
			InMobi.initialize( (Activity) mContext, propertyID );
			IMCommonUtil.setLogLevel( InMobi.LOG_LEVEL.DEBUG );
	
			interstitial = new IMInterstitial( (Activity) mContext, propertyID );

			interstitial.setIMInterstitialListener( new IMInterstitialListener()
			{
				@Override public void onInterstitialLoaded( IMInterstitial ad )
				{
				}

				@Override public void onInterstitialFailed( IMInterstitial ad, IMErrorCode status )
				{
				}
	
				@Override public void onDismissInterstitialScreen( IMInterstitial ad )
				{
					fetchIfRequired();
				}
	
				@Override public void onInterstitialInteraction( IMInterstitial ignore, Map<String, String> map )
				{
                    // Any interaction with the ad is logged as a completed interstitial; no native
                    // callback is made.
                    FlurryAnalytics.LogEvent( "CompleteInterstitial", "Network", "Inmobi" );
				}
	
				@Override public void onLeaveApplication( IMInterstitial ignore )
				{
				}
	
				@Override public void onShowInterstitialScreen( IMInterstitial ignore )
				{							
                    FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Inmobi");
                    AppServices.willShowInterstitial();
				}

			});
			// Set last, so methods that check the flag before touching interstitial never see true
			// while interstitial is still null.
			initialized = true;
		    }});
		}
    }
    
    public static void onPause()
    {
    }

    public static void onResume()
    {
    }

    public static void fetchIfRequired()
    {
		if ( initialized )
		    ( (Activity) mContext ).runOnUiThread(new Runnable() {
		    public void run()
		    {
			// Loads only from UNKNOWN or INIT; in any other state, such as READY, the call does
			// nothing.
			if ( interstitial.getState() == IMInterstitial.State.UNKNOWN || 
			    interstitial.getState() == IMInterstitial.State.INIT )
			{
			    interstitial.loadInterstitial();
			}
		    }});
    }

    public static void show()
    {
		if ( initialized )
		{
		    ( (Activity) mContext ).runOnUiThread(new Runnable() {
		    public void run()
		    {
			if ( interstitial.getState() == IMInterstitial.State.READY ) 
			    interstitial.show();
		    }});
		}
    }

    public static boolean isAvailable()
    {
		boolean avail = false;
		
		if ( initialized )
		{
		    // Reads the state on the caller's thread, whereas show checks it again on the UI
		    // thread just before displaying.
		    avail = interstitial.getState() == IMInterstitial.State.READY;
		}
		
		return avail;
    }
    
    public static native void everyplayNativeWatchCompleted();

}
