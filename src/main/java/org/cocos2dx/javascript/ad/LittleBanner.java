/*
 * Static holder for a second bottom banner slot, set up in order. InitAd stores the position ID.
 * loadAd then adds a bottom container to the given activity and builds the ad params on its UI
 * thread. showAd builds and loads a new banner. The shared listener adds the ready view to the
 * container unless hideAd ran after showAd. Every field is static, so all instances share one
 * slot.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class LittleBanner {
    private static AdParams adParams;

    private static UnifiedVivoBannerAd vivoBannerAd;

    private static Activity activity;

    private static String posId;

    private static FrameLayout flContainer;

    // 广告的view
    private static View adView ;

    /**
     * hideAd sets this flag and showAd clears it. An ad that becomes ready while the flag is true
     * is dropped rather than shown.
     */
    private static boolean inHide = false ;

    /**
     * 初始化广告参数
     */
    protected static void initAdParams() {
        // 初始化广告参数
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    /**
     * Only the container is emptied; the ad object stays until the next showAd destroys it.
     */
    public static void hideAd(){
        inHide = true ;
        flContainer.removeAllViews();
    }

    /**
     * Needs loadAd's runnable to have run first, because flContainer and adParams are set there.
     */
    public static void showAd(){

        inHide = false ;
        // Emptying the container first keeps a view from the previous ad from staying next to the
        // new one.
        flContainer.removeAllViews();
        // Each call destroys the previous ad object, then builds a new one and loads it with the
        // current adParams.
        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, LittleBanner.bannerAdListener);
        vivoBannerAd.loadAd();
    }
    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            if (!inHide) {
                Log.d("SDKInit", "onAdReady");
                // 广告加载成功，才允许渲染
                adView = view;
                flContainer.addView(adView);
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError adError) {
            Log.d("onAdFailed", adError.toString());
        }

        @Override
        public void onAdShow() {
            Log.d("Banner", "onAdShow");
        }

        @Override
        public void onAdClick() {
            Log.d("Banner", "onAdClick");
            AdConfig.mAppActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.JumpAd()");
                }
            });
        }

        @Override
        public void onAdClose() {
            Log.d("Banner", "onAdClose");
        }
    };

    public void InitAd(String posId) {
        LittleBanner.posId = posId;
    }

    public void loadAd(Activity activity) {
        LittleBanner.activity = activity;

        // 如果没有为空，则要重新加载，
        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
        }

        LittleBanner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 把广告显示在主线程，原生广告必须在主线程显示
                View container = LittleBanner.activity.getLayoutInflater().inflate(R.layout.activity_banner, null);
                flContainer = container.findViewById(R.id.fl_container);
                // 放在最底部
                LittleBanner.activity.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT ,Gravity.BOTTOM));
                // The params are built here from posId, so InitAd must be called before loadAd.
                initAdParams();
            }
        });

    }

}
