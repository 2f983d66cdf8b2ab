package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.ad.AdConfig;
import org.junit.Test;

public class AppActivityTest extends AppTest {

    @Test
    public void startShowsTheConsentDialogAndItsOkStartsTheAds() {
        Dialog dialog = start();
        assertSame(activity, AdConfig.mCocosActicity);
        assertSame(activity, AdConfig.mActicity);
        assertSame(activity, AdConfig.mAppActivity);
        assertTrue(logs("VivoUnionSDK").get(0).startsWith("initSdk appId=" + AppConfig.AppID));
        assertTrue(dialog instanceof UserAgreedDialog && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.protocol_content_1));

        dialog.findViewById(R.id.protocol_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("onPrivacyAgreed " + activity, logs("VivoUnionSDK").get(1));
        assertTrue(AdConfig.isSdkInit);
        assertNotNull(activity.findViewById(R.id.sp_container));
        assertNotNull(activity.findViewById(R.id.fl_container));
    }
}
