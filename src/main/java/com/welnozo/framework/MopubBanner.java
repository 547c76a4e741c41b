/*
 * Manages one MoPub banner inside the activity's RelativeLayout with id relative. The public
 * static methods only record settings such as the ad unit ID, visibility and position, then post a
 * command to the Handler, which does the view work on its own thread. createAdView replaces any
 * existing banner and applies the stored position and visibility, and it builds nothing until
 * configureAds has set an ID. init must store the activity before any command runs.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnozo.StickmanImpossibleRun.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MopubBanner
{

    private static Activity 	mContext = null;
    private static MoPubView 	adView   = null;
    private static String       mopubID = null;
    
    /**
     * A value of 1 puts the banner at the bottom; positionView places it at the top for 0 or any
     * other value.
     */
    private static int adPosition = 0;
    private static final int adPositionTop = 0;
    private static final int adPositionBottom = 1;
    
    private static boolean showAds = false;
    
    // Handler for commands from the game thread
    private static final int HANDLER_SHOW_ADVIEW   = 1;
    private static final int HANDLER_HIDE_ADVIEW   = 2;
	private static final int HANDLER_RELOAD_ADVIEW = 3;
	private static final int HANDLER_CONFIGURE_ADVIEW = 4;
	private static final int HANDLER_REPOSITION = 5;
	
    public static Handler handler = new Handler() {
    @Override
	    public void handleMessage( Message msg )
	    {
		switch ( msg.what )
		{
		case HANDLER_SHOW_ADVIEW:
		    if ( adView != null )
			adView.setVisibility( View.VISIBLE );
		    break;
		case HANDLER_RELOAD_ADVIEW:
		    if ( adView != null )
			adView.loadAd();
		    break;
		case HANDLER_HIDE_ADVIEW:
		    if ( adView != null )
			adView.setVisibility( View.GONE );
		    break;
		case HANDLER_CONFIGURE_ADVIEW:
			createAdView();
			break;
		case HANDLER_REPOSITION:
			positionView();
			break;
		}
	    }
	};
    
    public static void init(Activity context )
    {
		mContext =  context;
    }

    /**
     * Casts the layout params to RelativeLayout.LayoutParams, which holds once createAdView has
     * added the banner to the RelativeLayout.
     */
    public static void positionView()
    {

		if ( adView != null )
		{
		    RelativeLayout.LayoutParams adViewLayout = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		    
		    adViewLayout.addRule( RelativeLayout.CENTER_HORIZONTAL );
		    
		    // An anchor of 0 clears any earlier alignment, so after a position switch only one of
		    // the top and bottom rules is set.
		    adViewLayout.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, 0 );
		    adViewLayout.addRule( RelativeLayout.ALIGN_PARENT_TOP, 0 );
		
		    if ( adPosition == adPositionBottom )
				adViewLayout.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
			else
		    	adViewLayout.addRule( RelativeLayout.ALIGN_PARENT_TOP );
		    
		    adView.setLayoutParams( adViewLayout );
		}
    }

    public static void createAdView()
    {
		Display display = mContext.getWindowManager().getDefaultDisplay();
		
		int screenWidth  = display.getWidth();
		int screenHeight = display.getHeight();

		RelativeLayout layout =            (RelativeLayout) mContext.findViewById( R.id.relative );

		// Any existing banner is removed and destroyed before a new one is made, so the layout
		// holds at most one.
		if ( adView != null )
		{
			layout.removeView( adView );
			adView.destroy();
		}

		if( mopubID != null )
		{
	    	adView = new MoPubView( mContext );
	    	adView.setAdUnitId(mopubID);
	    	adView.loadAd();
	    		
	    	adView.setBannerAdListener( new MoPubView.BannerAdListener() {

				@Override
				public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
				}

				@Override
				public void onBannerClicked(MoPubView view) {
				}

				@Override
				public void onBannerCollapsed(MoPubView view) {
				}

				@Override
				public void onBannerExpanded(MoPubView view) {
				}

				@Override
				public void onBannerLoaded(MoPubView view) {
				}

	    	});
	    	
	    	layout.addView( adView );
			
			positionView();
	    	
	    	adView.loadAd();
	    					
			// Visibility follows the last showAds call, so a banner rebuilt by configureAds or
			// onResume stays shown or hidden as before.
			if ( showAds )
		    	adView.setVisibility( View.VISIBLE );
			else
		    	adView.setVisibility( View.GONE );
		}
    }

    public static void showAds( boolean show )
    {
		// The flag is stored even when no banner exists yet, so createAdView applies it once the
		// banner is built.
		showAds = show;
		
		if ( adView != null )
		{
		    if ( show )
			handler.sendEmptyMessage( HANDLER_SHOW_ADVIEW );
		    else
			handler.sendEmptyMessage( HANDLER_HIDE_ADVIEW );
		}
    }

    public static void reloadAds()
    {
		if ( adView != null )
		    handler.sendEmptyMessage( HANDLER_RELOAD_ADVIEW );
    }

    public static void configureAds( String appID )
    {
		mopubID = appID;
		handler.sendEmptyMessage( HANDLER_CONFIGURE_ADVIEW );
    }
    
    public static void setAdPosition( int position )
    {
		adPosition = position;
		handler.sendEmptyMessage( HANDLER_REPOSITION );
    }

    /**
     * Rebuilds the banner on resume, but only when one already exists, reusing the stored ID,
     * position and visibility.
     */
    public static void onResume()
    {
		if ( adView != null )
		    handler.sendEmptyMessage( HANDLER_CONFIGURE_ADVIEW );
	}

}
