/*
 * Checks NativeAd. It checks the scripts the ad runs in the game (showAdView on show, JumpAd on a
 * tap, hideAdView on close). It checks how showNativeNumber counts new ads as their position ids
 * alternate. It also checks when the top close icon shows, driven by AdConfig.lastBtnClose and
 * showBtnRandom.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

import java.util.List;

public class NativeAdTest extends AppTest {

    @Test
    public void showTellsTheGameAndClickAndCloseReachIt() {
        startAgreed();
        NativeAd.showAd();
        idle();
        // native_view's child 0 is the ad, and the ad's child 1 is its close mark.
        ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_view)).getChildAt(0);
        ad.performClick();
        ad.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("window.showAdView()", "window.JumpAd()", "window.hideAdView()"), scripts());
        // The close hides native_view's parent.
        assertEquals(View.INVISIBLE, ((View) activity.findViewById(R.id.native_view).getParent()).getVisibility());
    }

    @Test
    public void positionIdsAlternateBetweenNewAdsButNotOnReloads() {
        startAgreed();
        String nativeId2 = AdConfig.NativeId2;
        AdConfig.NativeId2 = "";
        // For example, the first show makes a new ad and showNativeNumber becomes 1. The second
        // show reuses that ad, so the count stays 1 and only showAdView repeats.
        AdConfig.showNativeNumber = 0;
        NativeAd.showAd();
        idle();
        NativeAd.showAd();
        idle();
        assertEquals(1, AdConfig.showNativeNumber);
        assertEquals(List.of("window.showAdView()", "window.showAdView()"), scripts());

        // A close drops the ad: the next one is made with NativeId2, empty here, and fails.
        ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_view)).getChildAt(0);
        ad.getChildAt(1).performClick();
        NativeAd.showAd();
        idle();
        NativeAd.showAd();
        idle();
        AdConfig.NativeId2 = nativeId2;
        // The close added hideAdView. The new ad made with the empty NativeId2 failed, added no
        // script and set the count to 2. The next show made a third ad, count 3.
        assertEquals(3, AdConfig.showNativeNumber);
        assertEquals(List.of("window.showAdView()", "window.showAdView()", "window.hideAdView()", "window.showAdView()"), scripts());
    }

    @Test
    public void theTopCloseIconShowsOnlyFromLastBtnCloseOnAndThenByShowBtnRandom() {
        startAgreed();
        AdConfig.showNativeNum = 0;
        AdConfig.lastBtnClose = 2;
        AdConfig.showBtnRandom = 1.1f;
        // With showNativeNum at 0 and lastBtnClose at 2, shows 1 and 2 hide the icon and show 3
        // shows it, because showBtnRandom 1.1 is above 1.
        int[] expected = {View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int visibility : expected) {
            NativeAd.showAd();
            idle();
            assertEquals(visibility, activity.findViewById(R.id.native_top_close).getVisibility());
        }
        // With showBtnRandom at 0 the icon stays hidden on show 4, even though it is past
        // lastBtnClose.
        AdConfig.showBtnRandom = 0;
        NativeAd.showAd();
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.native_top_close).getVisibility());
        assertEquals(4, AdConfig.showNativeNum);
        // AppTest's reset does not cover lastBtnClose, so it is put back here.
        AdConfig.lastBtnClose = 0;
    }
}
