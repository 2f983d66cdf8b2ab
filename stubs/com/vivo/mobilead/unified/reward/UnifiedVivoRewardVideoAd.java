// Stand-in for the vivo ad SDK (not served anywhere): a rewarded video that is a purple
// placeholder over the activity; after PLAY_MILLIS on screen it rewards, its close mark removes it.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    public static final long PLAY_MILLIS = 15000;
    private final UnifiedVivoRewardVideoAdListener listener;
    private boolean ready;
    private FrameLayout overlay;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        ready = true;
        listener.onAdReady();
    }

    /** Shows a loaded video once; before its load has answered this does nothing. */
    public void showAd(Activity activity) {
        if (!ready || overlay != null) {
            return;
        }
        FrameLayout view = new FrameLayout(activity);
        overlay = view;
        placeholder(view, 0xFF8E24AA, 0, () -> {
            listener.onAdShow();
            whileShownFor(view, PLAY_MILLIS, listener::onRewardVerify);
        }, listener::onAdClick);
        mark(view, "关闭", () -> {
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClose();
        });
        activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
