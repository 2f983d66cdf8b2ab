// Stand-in for the vivo ad SDK (not served anywhere): a banner whose placeholder, a blue block
// with a close mark, is handed to onAdReady.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        FrameLayout view = new FrameLayout(activity);
        placeholder(view, 0xFF1E88E5, 60, listener::onAdShow, listener::onAdClick);
        mark(view, "关闭", listener::onAdClose);
        listener.onAdReady(view);
    }
}
