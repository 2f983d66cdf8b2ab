// Stand-in for the vivo ad SDK (not served anywhere): a splash whose placeholder, an orange block
// with a skip mark, is handed to onAdReady and ends by itself DISPLAY_MILLIS after it is shown.
// It bids BID in the price auction; win and loss notifications are logged.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    public static final long DISPLAY_MILLIS = 5000;
    private static final int BID = 3;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        FrameLayout view = new FrameLayout(activity);
        placeholder(view, 0xFFFB8C00, 0, () -> {
            listener.onAdShow();
            whileShownFor(view, DISPLAY_MILLIS, listener::onAdTimeOver);
        }, listener::onAdClick);
        mark(view, "跳过", listener::onAdSkip);
        listener.onAdReady(view);
    }

    public int getPrice() {
        return BID;
    }

    public void sendWinNotification(int price) {
        Log.i("UnifiedVivoSplashAd", "win at " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i("UnifiedVivoSplashAd", "loss, reason " + reason + ", winning price " + winPrice);
    }
}
