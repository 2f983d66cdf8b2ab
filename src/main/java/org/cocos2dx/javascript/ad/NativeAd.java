/*
 * Lazily created singleton that shows a centred, full-screen native express ad and reports it to
 * the script layer. showAd reloads the kept ad or creates one, alternating between two position
 * IDs. onAdReady stores the rendered view. onShowNativeAd places it in a container inflated once,
 * decides whether the top close icon is visible and calls window.showAdView(). onAdFailed and
 * onAdClose drop the ad; a close also hides the container and calls window.hideAdView().
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeAd implements UnifiedVivoNativeExpressAdListener {
    /**
     * Declared volatile for the double-checked locking in ins().
     */
    private static volatile NativeAd instance;
    private UnifiedVivoNativeExpressAd mNativeAd;
    private View mContainerView; // 二次封装的view
    private View adView ; // 广告的view
    private ImageView topBtnClose ; // 顶部显示的关闭icon

    public static NativeAd ins() {
        if (instance == null) {
            synchronized (NativeAd.class) {
                if (instance == null) {
                    instance = new NativeAd();
                }
            }
        }
        return instance;
    }

    public static void showAd(){
        Log.e("showAd","Native" + ins().mNativeAd);
        if (null != ins().mNativeAd){
            ins().mNativeAd.loadAd();
        }else {
            ins().createNativeAd();
        }
    }
    public static void hideAd(){

    }

    // 创建广告
    public void createNativeAd(){
        System.out.println("创建Native广告");
        String posId = AdConfig.NativeId;
        // The counter's parity picks the slot: 0 uses NativeId, 1 uses NativeId2, 2 uses NativeId
        // again. It grows only when a new ad is created, not when a kept ad is reloaded.
        if (AdConfig.showNativeNumber % 2 == 0){
            posId = AdConfig.NativeId ;
        }else {
            posId = AdConfig.NativeId2;
        }
        AdConfig.showNativeNumber++ ;
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setVideoPolicy(0);
        mNativeAd = new UnifiedVivoNativeExpressAd(AdConfig.mCocosActicity, builder.build(), this);
        //加载广告并渲染
        mNativeAd.loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView adView) {
        System.out.println("========Java Native广告加载、渲染成功=======");
        this.adView = adView ;
        onShowNativeAd();
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        // Dropping the reference makes the next showAd create a new ad, which also advances the
        // slot alternation.
        mNativeAd = null ;
        System.out.println("========Java Native广告加载、渲染失败=======" + adError);
    }

    @Override
    public void onAdShow(VivoNativeExpressView adView) {
        System.out.println("========Java Native广告显示=======");
    }

    @Override
    public void onAdClose(VivoNativeExpressView adView) {
        mNativeAd = null ;
        if (null != mContainerView){
            mContainerView.setVisibility(View.INVISIBLE);
        }
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.hideAdView()");
            }
        });
        System.out.println("========Java Native广告关闭=======");
    }

    @Override
    public void onAdClick(VivoNativeExpressView adView) {
        System.out.println("========Java Native广告被点击=======");
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.JumpAd()");
            }
        });
    }

    void onShowNativeAd()
    {
        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = ins().adView ;
                Log.d("showAd","Native adView " + view + " parent " + view.getParent());

                // A view that already has a parent is already on screen, and adding it again would
                // throw. Placement is skipped, but the close-icon roll and the showAdView call
                // below still run.
                if (null == view.getParent()){
                    if (mContainerView == null){
                        mContainerView = AdConfig.mCocosActicity.getLayoutInflater().inflate(R.layout.vivo_native, null);
                        topBtnClose = mContainerView.findViewById(R.id.native_top_close);
                    }

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // The height is overridden to MATCH_PARENT, so the container covers the whole
                    // screen.
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT ;
                    // The first showing adds the container to the activity; later showings reapply
                    // the params to the container already attached.
                    if (mContainerView.getParent() == null){
                        AdConfig.mCocosActicity.addContentView(mContainerView, params);
                    }else {
                        mContainerView.setLayoutParams(params);
                    }

                    FrameLayout nativeLayout = null ;
                    if (ins().mContainerView != null) {
                        nativeLayout = ins().mContainerView.findViewById(R.id.native_view);
                        ins().mContainerView.setVisibility(View.VISIBLE);
                    }

                    if ( nativeLayout != null)
                    {
                        Log.d("showAd","Native " + nativeLayout);
                        // The layout is cleared first so the container holds only the new ad view.
                        nativeLayout.removeAllViews();
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        nativeLayout.addView(view,params2);
                    }
                }

                // 配置广告关闭按钮显示
                float va = (float) Math.random();
                if (AdConfig.showNativeNum < AdConfig.lastBtnClose){ // 不显示
                    topBtnClose.setVisibility(View.INVISIBLE);
                }else if (va < AdConfig.showBtnRandom ){
                    topBtnClose.setVisibility(View.VISIBLE);
                }else {
                    topBtnClose.setVisibility(View.INVISIBLE);
                }
                // The counter grows on every call, including calls whose view was already placed,
                // so it counts showings rather than distinct ads.
                AdConfig.showNativeNum++;

                // 通知脚本层广告已显示
                AdConfig.mAppActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.showAdView()");
                    }
                });

                System.out.println("========Java Native广告显示结束=======");
            }
        });

    }

}
