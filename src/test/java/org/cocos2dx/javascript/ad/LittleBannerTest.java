/*
 * Checks LittleBanner's show and hide against the fl_container that AppActivity's start fills. A
 * show leaves one ad and a hide leaves none. This holds even when the load answers after hideAd,
 * and when a second show comes before the first load answers.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

public class LittleBannerTest extends AppTest {

    @Test
    public void showAddsTheAdToTheAppsContainerAndHideRemovesIt() {
        startAgreed();
        ViewGroup container = activity.findViewById(R.id.fl_container);
        LittleBanner.showAd();
        idle();
        assertEquals(1, container.getChildCount());
        LittleBanner.hideAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anAdReadyAfterHideIsNotAdded() {
        startAgreed();
        // There is no idle between show and hide, so the ad only becomes ready after hideAd.
        LittleBanner.showAd();
        LittleBanner.hideAd();
        idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void showingAgainDropsTheEarlierAdSoTheContainerHoldsOne() {
        startAgreed();
        LittleBanner.showAd();
        LittleBanner.hideAd();
        // Both loads answer in the one idle, and only the latest ad is added.
        LittleBanner.showAd();
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildCount());
    }
}
