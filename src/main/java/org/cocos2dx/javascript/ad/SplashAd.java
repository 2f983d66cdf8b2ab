/*
 * Shows a splash ad over the current activity, with all state held in static fields. InitAd stores
 * the placement id. loadAd records the activity and, on the UI thread, adds a full-screen layout
 * holding the ad container and builds the ad params from that id. showAd creates a fresh ad object
 * and starts loading it. When the SDK reports the view ready, the listener stores it and puts it
 * in the container; skip or time-over removes it and hides the container, while show and click
 * call the script's JumpAd. InitAd must come before loadAd, and loadAd's posted runnable must have
 * run before showAd reads flContainer and adParams.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SplashAd {


    /**
     * View handed over by onAdReady; it is set back to null once the ad is skipped or its time
     * runs out.
     */
    private static View adView;
    private static String posId;
    private static final String TAG = "SplashAd";
    public static Activity activity;
    private static FrameLayout flContainer;
    private static boolean inHide;
    private static UnifiedVivoSplashAd vivoSplashAd;
    private static AdParams adParams;


    /**
     * The bid outcome depends on the loaded ad's price. Any price of 1 or more wins, and the
     * reported bid is capped at 2, so a price of 1 sends 1 and a price of 5 sends 2; the stored
     * view is then shown. A price below 1 reports a loss. Nothing happens when no ad object exists
     * yet.
     */
    public static void handlerBidding() {
        if (vivoSplashAd != null) {
            Log.d(TAG, "vivo ad price:" + vivoSplashAd.getPrice());
            if (vivoSplashAd.getPrice() >= 1) {
                int realBidding = 2;
                if (2 > vivoSplashAd.getPrice()) {
                    realBidding = vivoSplashAd.getPrice();
                }
                vivoSplashAd.sendWinNotification(realBidding);
                showSplashAd();
            } else {
                // 竞价失败
                vivoSplashAd.sendLossNotification(1, 1);
            }
        }


    }

    protected static void initAdParams() {
        // 初始化广告位参数
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Fetch timeout is in milliseconds, five seconds here.
        builder.setFetchTimeout(5000);
        // 横屏或者竖屏
        builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        // showAd reads this field, so it relies on loadAd's UI-thread runnable having already run.
        adParams = builder.build();
    }

    /**
     * Only starts a load; the ad appears later, when onAdReady receives the view. Clearing the
     * container drops any view from an earlier ad.
     */
    public  static void showAd(){
        // Each call destroys the previous ad object, then builds a new one.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        vivoSplashAd = new UnifiedVivoSplashAd(activity,splashAdListener,adParams);
        flContainer.removeAllViews();
        vivoSplashAd.loadAd();
    }

    /**
     * Does nothing until a view has arrived. removeAllViews keeps the container at one child even
     * when both onAdReady and handlerBidding show the same view.
     */
    public static void showSplashAd() {
        if (adView != null) {
            // 展示控件
            flContainer.setVisibility(View.VISIBLE);
            flContainer.removeAllViews();
            flContainer.addView(adView);
        }

    }


    /**
     * Instance method, but it writes the shared static id that initAdParams reads, so it must run
     * before loadAd.
     */
    public void InitAd(String posId) {
        SplashAd.posId = posId;

    }

    public void loadAd(Activity activity) {
        SplashAd.activity = activity;
        if(vivoSplashAd!=null){
            vivoSplashAd.destroy();
        }
        // View work is posted to the UI thread, so flContainer and adParams are set when this
        // runnable runs, not when loadAd returns.
        SplashAd.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater layout = SplashAd.activity.getLayoutInflater();
                View view =layout.inflate(R.layout.activity_splash, null);
                flContainer = view.findViewById(R.id.sp_container);
                // addContentView layers the splash layout over the existing content, filling the
                // parent in both directions.
                SplashAd.activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                initAdParams();
            }
        });

    }

    /**
     * One listener is shared by every splash ad object that showAd creates.
     */
    private static UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener(){
        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed=" + vivoAdError.getMsg());
        }

        /**
         * 广告素材加载完成
         * @param view 成功拉取的开屏广告view
         */
        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            showSplashAd();
        }
        /**
         * 广告曝光
         */
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // Calls into the script are posted to the GL thread, where the Cocos JavaScript
            // runtime runs; show and click both trigger JumpAd.
            AdConfig.mAppActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.JumpAd()");
                }
            });
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            AdConfig.mAppActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.JumpAd()");
                }
            });
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // The null check turns a repeated dismissal into a no-op, and clearing adView stops
            // showSplashAd from adding the dismissed view back.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                flContainer.setVisibility(View.GONE);
                adView = null;
            }

        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            // Same teardown as onAdSkip.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                flContainer.setVisibility(View.GONE);
                adView = null;
            }

        }
    };

}
