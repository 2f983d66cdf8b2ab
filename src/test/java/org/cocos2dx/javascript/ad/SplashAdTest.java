/*
 * Checks SplashAd. A shown splash sits in sp_container, and both its show and a tap run
 * window.JumpAd(). A second show replaces the first. Skip and the display timeout tear the splash
 * down for good. The bidding test swaps in an ad with a fixed price and records its win and loss
 * reports.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SplashAdTest extends AppTest {

    @Test
    public void showPutsTheSplashOverTheGameAndShowAndClickJump() {
        startAgreed();
        SplashAd.showAd();
        idle();
        ViewGroup container = activity.findViewById(R.id.sp_container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        idle();
        // One JumpAd comes from the show and one from the tap.
        assertEquals(List.of("window.JumpAd()", "window.JumpAd()"), scripts());
    }

    @Test
    public void showingAgainDropsTheEarlierSplash() {
        startAgreed();
        SplashAd.showAd();
        // Two shows before the loads answer leave one splash and one JumpAd.
        SplashAd.showAd();
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.sp_container)).getChildCount());
        assertEquals(List.of("window.JumpAd()"), scripts());
    }

    @Test
    public void skipAndTimeOverTearTheSplashDownOnce() {
        startAgreed();
        ViewGroup container = activity.findViewById(R.id.sp_container);
        SplashAd.showAd();
        idle();
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the splash is the skip mark, and a tap on it tears the splash down.
        assertTornDown(container);

        SplashAd.showAd();
        idle();
        assertEquals(1, container.getChildCount());
        // Letting DISPLAY_MILLIS pass ends the splash as time over.
        idleFor(UnifiedVivoSplashAd.DISPLAY_MILLIS);
        assertTornDown(container);
    }

    private static void assertTornDown(ViewGroup container) {
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        // The torn down view is gone for good: showing again adds nothing.
        SplashAd.showSplashAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void biddingBelowOneLosesAndAWinReportsThePriceCappedAtTwoAndShowsTheAd() throws Exception {
        startAgreed();
        ViewGroup container = activity.findViewById(R.id.sp_container);
        SplashAd.showAd();
        idle();
        Field listenerField = SplashAd.class.getDeclaredField("splashAdListener");
        listenerField.setAccessible(true);
        // This is the listener SplashAd registered; it is reused so the swapped ad reports to the
        // same code.
        UnifiedVivoSplashAdListener listener = (UnifiedVivoSplashAdListener) listenerField.get(null);
        List<String> reports = new ArrayList<>();
        for (int price : new int[]{0, 1, 3}) {
            // Cleared each round so the count shows only this price's outcome.
            container.removeAllViews();
            // The swapped ad's price drives handlerBidding, and its win and loss reports are
            // recorded instead of sent.
            setStatic(SplashAd.class, "vivoSplashAd", new UnifiedVivoSplashAd(activity, listener, null) {
                @Override
                public int getPrice() {
                    return price;
                }

                @Override
                public void sendWinNotification(int price) {
                    reports.add("win " + price);
                }

                @Override
                public void sendLossNotification(int reason, int winPrice) {
                    reports.add("loss");
                }
            });
            SplashAd.handlerBidding();
            assertEquals(price < 1 ? 0 : 1, container.getChildCount());
        }
        // Price 0 is below 1, so it loses and adds no view. Price 1 wins and reports 1. Price 3
        // wins but reports 2, the cap.
        assertEquals(List.of("loss", "win 1", "win 2"), reports);
    }
}
