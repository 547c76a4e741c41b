package com.welnozo.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * App-wide services the wrappers share; init must run before any other call.
 */
public class AppServices
{
    private static Context mContext =   null;
    private static Cocos2dxGLSurfaceView mGLView;

    public static void init(Context context, Cocos2dxGLSurfaceView glView)
    {
		mContext =  context;
		mGLView =   glView;
    }

    // The versionName from the app's manifest
    public static String getBundleVersion()
    {
		try
		{
		    // Throws NullPointerException if init has not run; a package that cannot be found
		    // gives an empty version instead of an exception.
		    return mContext.getPackageManager().getPackageInfo( mContext.getPackageName(), 0 ).versionName;
		}
		catch ( PackageManager.NameNotFoundException e )
		{
		    return "";
		}
    }

    // Tells the game, on the GL thread, that an ad is about to cover it
    public static void willShowInterstitial()
    {
		// queueEvent runs the native call later on the GL thread, so the game learns of the ad
		// after this method returns.
		mGLView.queueEvent(new Runnable() {
			public void run() {
			    appServicesNativeWillShowInterstitial();
			}
		    });
    }

    /**
     * Implemented by the game's native library; the tests shadow it.
     */
    public static native void appServicesNativeWillShowInterstitial();
}
