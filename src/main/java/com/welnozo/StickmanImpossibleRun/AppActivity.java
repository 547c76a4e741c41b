/*
 * Hosts the game: onCreate puts a Cocos2dxGLSurfaceView into the layout's relative container and
 * hands it, with the Activity, to AppServices and to the ad, analytics, Play Games and billing
 * classes. The other lifecycle callbacks then forward to those same classes. The three parts built
 * as objects live in public static fields, so other code can reach them without the Activity, and
 * each onCreate replaces them. onCreate must run first, because onStart, onStop, onResume and
 * onActivityResult use flurryAnalytics and playServices.
 */
package com.welnozo.StickmanImpossibleRun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.welnozo.framework.AdcolonyWrapper;
import com.welnozo.framework.AdmobInterstitial;
import com.welnozo.framework.AppServices;
import com.welnozo.framework.Billing;
import com.welnozo.framework.Everyplay;
import com.welnozo.framework.FlurryAnalytics;
import com.welnozo.framework.Inmobi;
import com.welnozo.framework.MopubBanner;
import com.welnozo.framework.NativeX;
import com.welnozo.framework.PlayServices;
import com.welnozo.framework.StartApp;
import com.welnozo.framework.Vungle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's Activity: holds the game view, creates the framework's parts and forwards its
 * lifecycle to them. The parts are kept in static fields, where the game's native code reaches
 * them.
 */
public class AppActivity extends Activity
{
    public static FlurryAnalytics flurryAnalytics;
    public static PlayServices playServices;
    public static Billing billing;

    /**
     * The same view goes to AppServices and to most of the ad classes, and AppServices uses it to
     * queue native calls onto the GL thread.
     */
    private Cocos2dxGLSurfaceView mGLView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mGLView = new Cocos2dxGLSurfaceView(this);
		((RelativeLayout) findViewById(R.id.relative)).addView(mGLView);

		// AppServices stores the context and the view that its getBundleVersion and
		// willShowInterstitial read, so it has to be set up before any part that calls it.
		AppServices.init(this, mGLView);
		flurryAnalytics = new FlurryAnalytics(this, mGLView);
		playServices = new PlayServices(this);
		billing = new Billing(this);

		// The ad networks are set up through static init calls; MopubBanner and StartApp take only
		// the Activity, not the view.
		AdcolonyWrapper.init(this, mGLView);
		AdmobInterstitial.init(this, mGLView);
		Everyplay.init(this, mGLView);
		Inmobi.init(this, mGLView);
		MopubBanner.init(this);
		NativeX.init(this, mGLView);
		StartApp.init(this);
		Vungle.init(this, mGLView);
    }

    @Override
    protected void onStart()
    {
		super.onStart();
		flurryAnalytics.onStart();
		playServices.onStart();
    }

    @Override
    protected void onStop()
    {
		// The parts stop before super.onStop, which reverses onStart, where super runs first.
		flurryAnalytics.onStop();
		playServices.onStop();
		super.onStop();
    }

    @Override
    protected void onPause()
    {
		// Each ad network is paused before the Activity itself pauses.
		AdcolonyWrapper.onPause();
		AdmobInterstitial.onPause();
		Everyplay.onPause();
		Inmobi.onPause();
		NativeX.onPause();
		StartApp.onPause();
		Vungle.onPause();
		super.onPause();
    }

    @Override
    protected void onResume()
    {
		// super.onResume runs first, and then each part is resumed.
		super.onResume();
		AdcolonyWrapper.onResume();
		AdmobInterstitial.onResume();
		Everyplay.onResume();
		Inmobi.onResume();
		NativeX.onResume();
		StartApp.onResume();
		Vungle.onResume();
		playServices.onResume();
		MopubBanner.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
		// playServices receives every result, whatever its request code, and does its own
		// filtering.
		playServices.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
		// NativeX is the only part told of destruction, and it is told before super.onDestroy.
		NativeX.onDestroy();
		super.onDestroy();
    }
}
