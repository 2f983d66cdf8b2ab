/*
 * Gets the player's consent before any ad loads. onCreate first puts this activity in three
 * AdConfig statics that the ad classes and the dialogs' links read. It then initialises the union
 * platform and shows the privacy dialog. Every way out of the dialogs ends in one call to
 * startAds, which starts the ad SDK with or without privacy and then loads the splash and the
 * little banner. Back goes to the platform's exit flow.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import org.cocos2dx.javascript.ad.AdConfig;
import org.cocos2dx.javascript.ad.LittleBanner;
import org.cocos2dx.javascript.ad.SplashAd;
import org.cocos2dx.javascript.ad.VIVOPlatform;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the union SDK and asks for consent; the ad SDK, the splash and
 * the little banner start once the consent dialogs are answered.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three are set before the dialog shows, because its links open the agreement pages
        // through AdConfig.mActicity; with that static null they open nothing.
        AdConfig.mCocosActicity = this ;
        AdConfig.mActicity = this ;
        AdConfig.mAppActivity = this ;
        VIVOPlatform.getInstance().initPlatform(this);
        // The privacy dialog comes first, with first=true, so refusing it leads to the permission
        // dialog and not straight to the ads.
        showAgreedDialog(UserAgreedDialogStyle.PrivacyStyle, true);
    }

    /**
     * OK agrees and starts the ads. On the first dialog cancel or close shows the second one, on
     * the second close starts the ads with privacy denied.
     */
    private void showAgreedDialog(UserAgreedDialogStyle style, final boolean first) {
        final UserAgreedDialog dialog = new UserAgreedDialog(this, style, first);
        dialog.setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OnPrivacyAgreed runs before startAds, so the platform has the consent before the
                // ad SDK is started.
                VIVOPlatform.getInstance().OnPrivacyAgreed(AppActivity.this);
                startAds(false);
            }
        });
        // This listener also serves the dialog's close button, so a close counts as a refusal.
        dialog.setCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, cancel on the privacy dialog (first=true) shows the permission
                // dialog with first=false. A close there starts the ads with privacyDenied=true,
                // so the player reaches the game either way.
                if (first){
                    showAgreedDialog(UserAgreedDialogStyle.PermissionStyle, false);
                }else {
                    startAds(true);
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs once per consent flow, since each dialog is dismissed as it is answered. A second call
     * would make a second splash and a second little banner.
     */
    private void startAds(boolean privacyDenied) {
        // privacyDenied decides what the ad SDK's controller hands over; ADLog is passed as the
        // SDK's debug flag.
        VIVOPlatform.getInstance().initADSdk(privacyDenied, AppConfig.ADLog);
        // Each ad gets its position id from InitAd before loadAd asks for it.
        SplashAd splashAd = new SplashAd();
        splashAd.InitAd(AdConfig.SplashAdId);
        splashAd.loadAd(this);
        LittleBanner littleBanner = new LittleBanner();
        littleBanner.InitAd(AdConfig.littleBannerId);
        littleBanner.loadAd(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity here. exitGame
        // asks first, and its cancel leaves the game running.
        VIVOPlatform.getInstance().exitGame(this);
    }
}
