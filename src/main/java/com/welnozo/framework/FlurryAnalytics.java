/*
 * Keeps one Flurry session helper, which the constructor publishes in the static analytics field
 * so the ad wrappers' static LogEvent calls can reach it. Sessions start and end with the
 * activity's onStart and onStop, and session and event calls do nothing while the Flurry ID is
 * null, "0" or empty.
 */
package com.welnozo.framework;

import android.content.Context;

import com.welnozo.configuration.AppConfig;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FlurryAnalytics 
{
    private Cocos2dxGLSurfaceView mGLView;
        
    private Context mContext;
    private boolean enabled = false;
    
    public static FlurryAnalytics analytics = null;
    
    // Constructor
    public FlurryAnalytics(Context context, Cocos2dxGLSurfaceView glView)
    {
		// The most recently constructed instance wins; LogEvent drops events while this field is
		// still null.
		analytics = this;
		
		mGLView =   glView;
        mContext =  context;		
    
		if ( AppConfig.flurryID == null || AppConfig.flurryID.equals( "0" ) || AppConfig.flurryID.equals( "" ) )
		    enabled = false;
		else
		    enabled = true;
    }
	    
	// Starts the Flurry session when enabled
    public void onStart()
    {
		if ( enabled )
			FlurryAgent.onStartSession(mContext, AppConfig.flurryID);
    
    	// This runs even when disabled, so SDK logging is switched on whatever the ID.
    	FlurryAgent.setLogEnabled( true );	
    }
   	
    // Ends the Flurry session when enabled
    public void onStop()
    {
		if ( enabled )
			FlurryAgent.onEndSession(mContext);
    }

    // Record a simple event in Flurry
    public static void LogEvent( String eventName )
    {
	if ( analytics != null && analytics.enabled )
		FlurryAgent.logEvent( eventName );
    }

    // Record an actual event with 1 parameter
    public static void LogEvent( String eventName, String paramName, String paramValue )
    {
	if ( analytics != null && analytics.enabled )
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put( paramName, paramValue );
	
		FlurryAgent.logEvent( eventName, params );
	}
    }
}
