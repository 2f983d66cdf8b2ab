/*
 * Runs a rewarded video ad for the game script through a lazily created singleton that also serves
 * as the ad's listener. showAd sets isShow on the UI thread, then shows the loaded ad or creates
 * and loads a new one; onAdReady shows it while isShow is set. Results go back to the script on
 * the GL thread: a verified reward calls VideoSuccessCallBack, closing calls VideoFailCallBack and
 * a load failure calls VideoErrorCallBack. Closing and failure both drop the ad object, so the
 * next showAd loads a new one.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ViedoAd implements UnifiedVivoRewardVideoAdListener {
    /**
     * Only showAd sets this, to true, and nothing here resets it, so after the first request every
     * ad that becomes ready is shown at once.
     */
    static boolean isShow;
    private UnifiedVivoRewardVideoAd mRewardVideoAd;

    private static volatile ViedoAd instance;  //声明成 volatile

    /**
     * Double-checked locking; because the field is volatile, other threads see a fully built
     * instance.
     */
    public static ViedoAd ins() {
        if (instance == null) {                         //双重检测机制
            synchronized (ViedoAd.class) {             //同步锁
                if (instance == null) {                       //双重检测机制
                    instance = new ViedoAd();
                }
            }
        }
        return instance;
    }


    public static void showAd() {

        AdConfig.mCocosActicity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isShow = true;
                Log.e("showAd", "激励" + ViedoAd.ins().mRewardVideoAd);
                // With no ad object, it creates and loads one, and onAdReady then shows it.
                if (ViedoAd.ins().mRewardVideoAd != null) {
                    ViedoAd.ins().mRewardVideoAd.showAd(AdConfig.mCocosActicity);
                } else {
                    ViedoAd.ins().onCreateViedoAd();
                }
            }
        });


    }


    @Override
    public void onAdClick() {
        System.out.println("========Java 激励广告被点击=======");

    }

    @Override
    public void onAdClose() {
        // Dropping the reference makes the next showAd load a new ad. Close always sends
        // VideoFailCallBack, even after a reward, whose success is reported separately by
        // onRewardVerify.
        mRewardVideoAd = null;
        System.out.println("========Java 激励广告关闭=======");
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoFailCallBack()");
            }
        });
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        System.out.println("========Java 激励广告加载失败=======" + vivoAdError + "ad" + mRewardVideoAd);
        mRewardVideoAd = null;
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoErrorCallBack()");
            }
        });
    }

    @Override
    public void onAdReady() {

        if (isShow) {
            System.out.println("========Java 激励广告加载成功 mRewardVideoAd " + mRewardVideoAd);
            if (mRewardVideoAd != null) {
                mRewardVideoAd.showAd(AdConfig.mCocosActicity);
            }
        }


        System.out.println("========Java 激励广告加载成功=======");
    }

    @Override
    public void onAdShow() {
        System.out.println("========Java 激励广告展示成功=======");

    }


    public void onCreateViedoAd() {
        System.out.println("创建激励广告");
        // Params hold only the placement id from AdConfig.viedoId, and this singleton receives the
        // callbacks.
        AdParams adParams = new AdParams.Builder(AdConfig.viedoId).build();
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(AdConfig.mCocosActicity, adParams, this);
        mRewardVideoAd.loadAd();
    }

    @Override
    public void onRewardVerify() {
        System.out.println("========Java 激励广告显示完成=======");
        AdConfig.mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.VideoSuccessCallBack()");
            }
        });
    }
}
