// Stand-in for the vivo ad SDK (not served anywhere): a native express ad whose placeholder, a
// green block with a close mark, is handed to onAdReady.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        placeholder(view, 0xFF43A047, 250, () -> listener.onAdShow(view), () -> listener.onAdClick(view));
        mark(view, "关闭", () -> listener.onAdClose(view));
        listener.onAdReady(view);
    }
}
