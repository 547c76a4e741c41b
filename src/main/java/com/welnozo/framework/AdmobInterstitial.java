/*
 * Loads and shows AdMob interstitials through the legacy Google Ads SDK. fetch creates a fresh
 * interstitial for the given unit ID and starts loading it, and show displays it only once it is
 * ready. Each dismissal triggers a new fetch with the stored ID, so another interstitial starts
 * loading after every display. init must supply the activity first, because fetch casts the stored
 * context to Activity.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdmobInterstitial
{
    private static Context mContext;
    private static Cocos2dxGLSurfaceView mGLView;
    private static String admobID;
    private static InterstitialAd interstitial = null;


	public static void init(Context context, 
							Cocos2dxGLSurfaceView glView)
	{		
		mContext =  context;
		mGLView =   glView;
	}

	public static void initialize()
	{	
	}
	
    public static void onPause()
    {
    }

    public static void onResume()
    {
    }

    public static void fetch(String admobID)
    {
		AdmobInterstitial.admobID = admobID;
		interstitial = new InterstitialAd((Activity) mContext, AdmobInterstitial.admobID);
		
		AdRequest adRequest = new AdRequest();
		// The listener is attached after loading starts; its dismissal hook re-fetches with the ID
		// saved above.
		interstitial.loadAd(adRequest);
	
		interstitial.setAdListener( new AdListener() {
				@Override public void onDismissScreen(Ad ad) {
					AdmobInterstitial.fetch(AdmobInterstitial.admobID);
				}
				@Override public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode code) { }
				@Override public void onLeaveApplication(Ad ad) {}
				@Override public void onPresentScreen(Ad ad) { 
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Admob");
					AppServices.willShowInterstitial();
				}
				@Override public void onReceiveAd(Ad ad) { }
			}
			);
	}

    public static void show(String placementId)
    {
		if(interstitial != null && admobID != null)
			if (interstitial.isReady())
				interstitial.show();
    }

    public static native void vungleNativeWatchCompleted();

}
