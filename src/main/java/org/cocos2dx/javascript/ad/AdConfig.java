/*
 * Process-wide static settings shared by the ad classes: ad position IDs, the counters and
 * thresholds that decide the native ad's close icon, and the activities the ads attach to and
 * launch from.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;

import org.cocos2dx.javascript.AppActivity;

public class AdConfig {
    public static int showNativeNum = 0 ;
    public static String bannerId = "YOUR_BANNER_POS_ID" ;
    public static String NativeId = "YOUR_NATIVE_POS_ID" ;
    public static String NativeId2 = "YOUR_NATIVE_POS_ID_2" ;
    public static String InterstitialId = "YOUR_INTERSTITIAL_POS_ID";
    public static String SplashAdId = "YOUR_SPLASH_POS_ID";
    public static String viedoId = "YOUR_VIDEO_POS_ID" ;
    public static String littleBannerId = "YOUR_LITTLE_BANNER_POS_ID";
    public static boolean isSdkInit = false ;

    /**
     * NativeAd compares this value with a Math.random() draw. For example, 0.3 shows the close
     * icon on about 30% of eligible showings.
     */
    public static float showBtnRandom ;
    public static int lastBtnClose ; // 小于这个值的广告， 不显示close按钮
    public static int showNativeNumber = 0;

    // 上下文
    public static Activity mCocosActicity ;
    public static Activity mActicity ;

    //appActity
    public static AppActivity mAppActivity ;
}
