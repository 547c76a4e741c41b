/*
 * Checks that MopubBanner adds a MoPubView to the Activity's relative layout and places it at the
 * bottom or top according to a position code. It also hides the banner, reloads it, rebuilds it on
 * resume and removes it when the unit ID is null. The helpers read the layout only after the main
 * looper has run its queued work, which the banner's changes need before they show.
 */
package com.welnozo.framework;

import static com.welnozo.framework.NativeSide.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;
import com.welnozo.StickmanImpossibleRun.AppActivity;
import com.welnozo.StickmanImpossibleRun.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 9: the MoPub banner in the Activity's relative layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MopubBannerTest {
    /**
     * Running the main looper first applies any queued layout changes; the tests then use the
     * returned count to check for exactly one banner or none.
     */
    private static List<MoPubView> banners(AppActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout layout = activity.findViewById(R.id.relative);
        List<MoPubView> banners = new ArrayList<MoPubView>();
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof MoPubView)
                banners.add((MoPubView) layout.getChildAt(i));
        return banners;
    }

    /**
     * A result of 0 means the rule is not set, and RelativeLayout.TRUE means it is.
     */
    private static int rule(MoPubView banner, int verb) {
        return ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(verb);
    }

    @Test
    public void bannerIsPlacedShownAndReloaded() throws Exception {
        ActivityController<AppActivity> controller = launch();
        // Visibility is set before the banner exists, and configureAds applies it, so the new
        // banner is visible.
        MopubBanner.showAds(true);
        MopubBanner.configureAds("unit");
        List<MoPubView> banners = banners(controller.get());
        assertEquals(1, banners.size());
        MoPubView banner = banners.get(0);
        assertEquals("unit", banner.adUnitId);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Position 1 aligns the banner to the parent's bottom and 2 to its top, and each call
        // clears the other rule.
        MopubBanner.setAdPosition(1);
        banners(controller.get());
        assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
        MopubBanner.setAdPosition(2);
        banners(controller.get());
        assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));

        MopubBanner.showAds(false);
        banners(controller.get());
        assertEquals(View.GONE, banner.getVisibility());

        // reloadAds loads the same banner object once more.
        int loads = banner.loads;
        MopubBanner.reloadAds();
        banners(controller.get());
        assertEquals(loads + 1, banner.loads);
    }

    @Test
    public void bannerIsRebuiltOnResumeAndDroppedWithoutAnId() throws Exception {
        ActivityController<AppActivity> controller = launch();
        // Because ads are hidden first, the banner is created GONE.
        MopubBanner.showAds(false);
        MopubBanner.configureAds("unit");
        MoPubView banner = banners(controller.get()).get(0);
        assertEquals(View.GONE, banner.getVisibility());

        // A pause followed by a resume replaces the banner: the old one is destroyed and a new one
        // takes its place.
        controller.pause().resume();
        List<MoPubView> banners = banners(controller.get());
        assertEquals(1, banners.size());
        assertNotSame(banner, banners.get(0));
        assertTrue(banner.destroyed);

        // A null unit ID destroys the current banner and leaves no MoPubView in the layout.
        MopubBanner.configureAds(null);
        assertEquals(0, banners(controller.get()).size());
        assertTrue(banners.get(0).destroyed);
    }
}
