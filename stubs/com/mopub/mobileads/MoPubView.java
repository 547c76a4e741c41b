// Stand-in for the MoPub ad service: a banner view of one ad unit, drawn as a plain 320x50 dp grey
// bar; each load counts, and the listener kept here hears that the banner loaded, until the banner
// is destroyed.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MoPubView extends View {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView view);

        void onBannerFailed(MoPubView view, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView view);

        void onBannerExpanded(MoPubView view);

        void onBannerCollapsed(MoPubView view);
    }

    public String adUnitId;
    public BannerAdListener listener;
    public int loads = 0;
    public boolean destroyed = false;

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        loads++;
        if (listener != null) {
            // Reported before loadAd returns; the real view loads over the network first.
            listener.onBannerLoaded(this);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
