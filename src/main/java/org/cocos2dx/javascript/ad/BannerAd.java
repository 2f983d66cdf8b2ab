/*
 * Lazily created singleton that shows a bottom-docked banner ad and forwards its events. showAd
 * and hideAd post to the UI thread of AdConfig.mCocosActicity. showAd reloads the kept ad or
 * creates one. onAdReady then hands the view to onShowBanner, which inflates a container once,
 * docks it at the bottom of the activity and puts the ad view inside it. hideAd, onAdFailed and
 * onAdClose destroy the ad and null it, so the next showAd builds a fresh one. Clicks reach the
 * script layer as window.JumpAd() on the GL thread.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class BannerAd implements UnifiedVivoBannerAdListener {
    /**
     * Declared volatile so that the double-checked locking in ins() publishes a fully built
     * instance to other threads.
     */
    private static volatile BannerAd instance ;
    AdParams adParams;
    private UnifiedVivoBannerAd mBannerAd;
    private View mBannerContainerView; // 二次封装的view
    private View adView ; // 广告的view

    public BannerAd() {
    }

    public static BannerAd ins() {
        if (instance == null) {
            synchronized (BannerAd.class) {
                if (instance == null) {
                    instance = new BannerAd();
                }
            }
        }
        return instance;
    }


    public static void showAd(){
        Log.e("showAd","banner");
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A kept ad object is reloaded rather than rebuilt. It is null at first and again
                // after a hide, a failure or a close.
                if (null != ins().mBannerAd){
                    ins().mBannerAd.loadAd();
                }else {
                    ins().createBannerAd();
                }
            }
        });

    }
    public static void hideAd(){
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("hideAdBanner","关闭显示Banner" + ins().mBannerContainerView + "banenr" + ins().mBannerAd);
                if (null != ins().mBannerAd){
                    ins().mBannerAd.destroy();
                    ins().mBannerAd = null ;
                }
                // The container is only made invisible, not removed, so onShowBanner can reuse it
                // on the next showing.
                if (null != ins().mBannerContainerView){
                    ins().mBannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    // 创建广告
    public void createBannerAd(){
        System.out.println("创建banner广告");
        AdParams.Builder builder = new AdParams.Builder(AdConfig.bannerId);
        // Asks the SDK for a 30-second refresh interval for this banner.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        // This singleton is the listener, so onAdReady and the other callbacks update the same
        // shared fields that showAd and hideAd use.
        mBannerAd = new UnifiedVivoBannerAd(AdConfig.mCocosActicity, adParams, this);
        mBannerAd.loadAd();
    }

    @Override
    public void onAdReady(View view) {
        System.out.println("========Java banner广告加载成功=======");
        // The view is kept on the instance because onShowBanner reads it later, from inside a
        // UI-thread runnable.
        adView = view ;
        onShowBanner();
    }

    @Override
    public void onAdShow() {
        System.out.println("========Java banner广告显示=======");
    }

    @Override
    public void onAdClick() {
        System.out.println("========Java banner广告点击=======");
        // The script call is posted to the GL thread, where the Cocos script engine runs, rather
        // than being evaluated on the callback's thread.
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.JumpAd()");
            }
        });
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // Destroying and dropping the failed ad makes the next showAd create a new one instead of
        // reloading it.
        if (null != mBannerAd){
            mBannerAd.destroy();
        }
        mBannerAd = null ;
        System.out.println("========Java banner广告加载失败=======" + error);
    }

    @Override
    public void onAdClose() {
        if (null != mBannerAd){
            mBannerAd.destroy();
        }
        mBannerAd = null ;
        mBannerContainerView.setVisibility(View.INVISIBLE);
        System.out.println("========Java banner广告关闭=======");
    }

    void onShowBanner(){
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                View view = ins().adView ;
                Log.e("showAdBanner","adView " + view + " parent " + view.getParent());

                // A view that already has a parent is already placed; adding it again would throw,
                // so placement is skipped.
                if (null == view.getParent()){
                    // The container is inflated only once and kept for every later showing.
                    if (mBannerContainerView == null){
                        mBannerContainerView = AdConfig.mCocosActicity.getLayoutInflater().inflate(R.layout.banner, null);
                    }
                    // The container is attached to the activity only the first time; later
                    // showings just make it visible again.
                    if (ins().mBannerContainerView != null && ins().mBannerContainerView.getParent() == null){
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.BOTTOM;
                        AdConfig.mCocosActicity.addContentView(ins().mBannerContainerView, params);
                    }
                    FrameLayout bannerLayout = null ;
                    if (ins().mBannerContainerView != null) {
                        bannerLayout = ins().mBannerContainerView.findViewById(R.id.banner_view);
                        mBannerContainerView.setVisibility(View.VISIBLE);
                    }

                    if (bannerLayout != null)
                    {
                        Log.e("showAdBanner","bannerLayout " + bannerLayout);
                        // Clearing the layout first leaves only the new ad view in it, so a view
                        // from an earlier load does not stay stacked underneath.
                        bannerLayout.removeAllViews();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bannerLayout.addView(view, params);
                    }
                }
            }
        });
    }


}
