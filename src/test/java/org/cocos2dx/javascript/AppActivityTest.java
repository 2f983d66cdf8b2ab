/*
 * Drives AppActivity through the consent dialogs, the agreement links, the ad SDK's start and the
 * back button. Each test begins with start(), which builds the activity and returns the showing
 * dialog. Tests then click views by id and read what the app logged under a tag. The SDK answers
 * init on the main looper, so a test idles before it checks isSdkInit or the SDK's log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.ad.AdConfig;
import org.cocos2dx.javascript.ad.VIVOPlatform;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class AppActivityTest extends AppTest {

    @Test
    public void startShowsTheConsentDialogAndItsOkStartsTheAds() {
        Dialog dialog = start();
        assertSame(activity, AdConfig.mCocosActicity);
        assertSame(activity, AdConfig.mActicity);
        assertSame(activity, AdConfig.mAppActivity);
        // The first VivoUnionSDK entry comes from initPlatform in onCreate, before any consent.
        assertTrue(logs("VivoUnionSDK").get(0).startsWith("initSdk appId=" + AppConfig.AppID));
        assertTrue(dialog instanceof UserAgreedDialog && dialog.isShowing());
        // protocol_content_1 marks the privacy layout; the permission layout is checked through
        // protocol_content_3.
        assertNotNull(dialog.findViewById(R.id.protocol_content_1));

        dialog.findViewById(R.id.protocol_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Index 1, because index 0 holds the initSdk entry.
        assertEquals("onPrivacyAgreed " + activity, logs("VivoUnionSDK").get(1));
        assertTrue(AdConfig.isSdkInit);
        // Both ad containers exist once startAds has loaded the splash and the little banner.
        assertNotNull(activity.findViewById(R.id.sp_container));
        assertNotNull(activity.findViewById(R.id.fl_container));
    }

    @Test
    public void refusingShowsTheSecondDialogWithoutCancelAndItsCloseStartsTheAdsWithPrivacyDenied() {
        Dialog first = start();
        first.findViewById(R.id.protocol_cannel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertNotNull(second.findViewById(R.id.protocol_content_3));
        // The permission dialog offers no cancel, so its close is the only way to refuse.
        assertEquals(View.GONE, second.findViewById(R.id.protocol_cannel).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.dialog_close).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.protocol_ok).getVisibility());

        second.findViewById(R.id.dialog_close).performClick();
        idle();
        assertFalse(second.isShowing());
        assertTrue(AdConfig.isSdkInit);
        // With privacy denied the controller hands the SDK a fixed imei; once privacy is agreed it
        // hands none.
        assertTrue(logs("VivoAdManager").get(0).contains("imei=869156044627131"));
        assertNotNull(activity.findViewById(R.id.sp_container));
    }

    @Test
    public void eachLinkOfBothDialogsOpensItsAgreementPage() {
        Dialog privacy = start();
        // The privacy dialog's links open type 1, then type 0. The permission dialog's links open
        // 0, then 1.
        assertEquals(List.of(1, 0), openedTypes(privacy, R.id.protocol_content_1));
        privacy.findViewById(R.id.dialog_close).performClick();
        assertEquals(List.of(0, 1), openedTypes(ShadowDialog.getLatestDialog(), R.id.protocol_content_3));

        // With AdConfig.mActicity null the links start nothing, which shows they start the pages
        // through that static.
        AdConfig.mActicity = null;
        assertEquals(List.of(), openedTypes(ShadowDialog.getLatestDialog(), R.id.protocol_content_3));
    }

    /** Taps each link of the dialog's text, in order; the "type" of each AgreementActivity opened. */
    private List<Integer> openedTypes(Dialog dialog, int textId) {
        TextView text = dialog.findViewById(textId);
        List<Integer> types = new ArrayList<>();
        for (ClickableSpan link : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(text);
            // getNextStartedActivity takes the intent off the queue, so each link's intent is read
            // once. It gives null when the link started nothing; -1 marks a missing extra.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (opened != null) {
                assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
                types.add(opened.getIntExtra("type", -1));
            }
        }
        return types;
    }

    /**
     * Listeners set after the dialog is shown still reach their buttons, and the close button
     * shares the cancel listener, so three taps give ok, cancel, cancel. The new listeners don't
     * dismiss, so the dialog stays up.
     */
    @Test
    public void listenersHandedInAfterOnCreateReachTheirButtons() {
        Dialog dialog = start();
        List<String> clicked = new ArrayList<>();
        ((UserAgreedDialog) dialog).setOKBtn(v -> clicked.add("ok"));
        ((UserAgreedDialog) dialog).setCancelBtn(v -> clicked.add("cancel"));
        dialog.findViewById(R.id.protocol_ok).performClick();
        dialog.findViewById(R.id.protocol_cannel).performClick();
        dialog.findViewById(R.id.dialog_close).performClick();
        assertEquals(List.of("ok", "cancel", "cancel"), clicked);
        assertTrue(dialog.isShowing());
    }

    /**
     * The three answers in order: first the app's own start (debug=ADLog, no imei, nothing
     * allowed); then privacy agreed with the permissions granted (phone state, writing and
     * location allowed); then privacy denied (the fixed imei, only writing allowed). wifiState,
     * location and personalRecommend answer the same every time.
     */
    @Test
    public void theAdControllerAnswersByPrivacyAndPermissions() {
        // The app's own start: privacy agreed, nothing granted.
        start().findViewById(R.id.protocol_ok).performClick();
        idle();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permissions are granted after the app's own start, so the first answer still sees
        // none.
        VIVOPlatform.getInstance().initADSdk(false, false);
        VIVOPlatform.getInstance().initADSdk(true, false);
        idle();
        String answers = "init " + AppConfig.AppMediaID + " debug=%s wifiState=true imei=%s location=223.0,225.0"
                + " phoneState=%s writeExternal=%s useLocation=%s personalRecommend=true";
        assertEquals(List.of(
                String.format(answers, AppConfig.ADLog, null, false, false, false),
                String.format(answers, false, null, true, true, true),
                String.format(answers, false, "869156044627131", false, true, false)), logs("VivoAdManager"));
    }

    @Test
    public void anEmptyMediaIdFailsAndLeavesTheSdkUninitialised() {
        start();
        // AppConfig is not reset between tests, so the media id is put back before any assertion
        // can fail.
        String mediaId = AppConfig.AppMediaID;
        AppConfig.AppMediaID = "";
        VIVOPlatform.getInstance().initADSdk(false, true);
        idle();
        AppConfig.AppMediaID = mediaId;
        assertFalse(AdConfig.isSdkInit);
        // The failure is logged under this tag, as it stands, with the SDK's error.
        assertEquals("failed: VivoAdError{code=1, msg=media id is empty}", logs("咖啡店 ").get(0));
    }

    @Test
    public void backAsksToExitAndCancelKeepsTheGame() {
        startAgreed();
        activity.onBackPressed();
        // Back shows the platform's exit dialog; its negative button is the cancel.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // The exit flow logs its answer under exitGame, and Cancel leaves the activity running.
        assertEquals(List.of("Cancel"), logs("exitGame"));
    }
}
