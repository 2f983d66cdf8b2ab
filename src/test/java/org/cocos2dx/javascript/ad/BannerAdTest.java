/*
 * Checks BannerAd through its static showAd and hideAd. The banner view sits at the bottom, a tap
 * runs window.JumpAd() and the ad's close hides the view. It also checks that hideAd and a failed
 * load drop the ad object, read from mBannerAd by reflection, so the next show builds a new one.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

import java.util.List;

public class BannerAdTest extends AppTest {

    @Test
    public void showPutsTheAdAtTheBottomAndItsClickAndCloseReachTheGame() {
        startAgreed();
        BannerAd.showAd();
        idle();
        ViewGroup banner = activity.findViewById(R.id.banner_view);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Child 0 is the ad view handed to onAdReady; that view's child 1 is the close mark.
        ViewGroup ad = (ViewGroup) banner.getChildAt(0);
        ad.performClick();
        idle();
        assertEquals(List.of("window.JumpAd()"), scripts());

        ad.getChildAt(1).performClick();
        // The close hides the banner view instead of removing it.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void hideAndAFailedLoadDropTheAdSoTheNextShowMakesANewOne() throws Exception {
        startAgreed();
        BannerAd.showAd();
        idle();
        Object first = field(BannerAd.ins(), "mBannerAd");
        BannerAd.hideAd();
        assertNull(field(BannerAd.ins(), "mBannerAd"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banner_view).getVisibility());

        BannerAd.showAd();
        idle();
        assertNotSame(first, field(BannerAd.ins(), "mBannerAd"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());

        String bannerId = AdConfig.bannerId;
        // An empty bannerId makes the load fail. bannerId is put back before asserting so later
        // tests keep the real id.
        AdConfig.bannerId = "";
        BannerAd.hideAd();
        BannerAd.showAd();
        idle();
        AdConfig.bannerId = bannerId;
        // The failed load left no ad. The next show, with the id restored, builds one and shows
        // the view again.
        assertNull(field(BannerAd.ins(), "mBannerAd"));
        BannerAd.showAd();
        idle();
        assertNotNull(field(BannerAd.ins(), "mBannerAd"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());
    }
}
