/*
 * Checks ViedoAd. A shown video is added to the content root, rewards once PLAY_MILLIS have
 * passed, and its close removes it. A failed load runs the error callback. A video that becomes
 * ready waits for showAd.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.cocos2dx.javascript.AppTest;
import org.junit.Test;

import java.util.List;

public class ViedoAdTest extends AppTest {

    @Test
    public void aShownVideoRewardsAndItsCloseTellsTheGame() {
        startAgreed();
        int before = content().getChildCount();
        ViedoAd.showAd();
        idle();
        assertEquals(before + 1, content().getChildCount());
        // Playing PLAY_MILLIS through gives VideoSuccessCallBack. The tap on child 1, the close
        // mark, then removes the video and gives VideoFailCallBack.
        idleFor(UnifiedVivoRewardVideoAd.PLAY_MILLIS);
        ((ViewGroup) content().getChildAt(before)).getChildAt(1).performClick();
        idle();
        assertEquals(before, content().getChildCount());
        assertEquals(List.of("window.VideoSuccessCallBack()", "window.VideoFailCallBack()"), scripts());
    }

    @Test
    public void aFailedLoadTellsTheGame() {
        startAgreed();
        String viedoId = AdConfig.viedoId;
        // An empty viedoId makes the load fail; the id is put back before asserting.
        AdConfig.viedoId = "";
        ViedoAd.showAd();
        idle();
        AdConfig.viedoId = viedoId;
        assertEquals(List.of("window.VideoErrorCallBack()"), scripts());
    }

    @Test
    public void aReadyVideoShowsOnlyOnceShowAdAskedForIt() {
        startAgreed();
        int before = content().getChildCount();
        // With isShow false nothing has asked for a video, so the one onCreateViedoAd readies is
        // held until showAd.
        ViedoAd.isShow = false;
        ViedoAd.ins().onCreateViedoAd();
        idle();
        assertEquals(before, content().getChildCount());
        ViedoAd.showAd();
        idle();
        assertEquals(before + 1, content().getChildCount());
    }
}
