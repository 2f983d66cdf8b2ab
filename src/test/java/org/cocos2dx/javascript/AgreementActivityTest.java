/*
 * Checks AgreementActivity for both values of its "type" extra: the title it shows, the URL its
 * WebView loads, and that the asset behind that URL has the same title as its heading. A tap on
 * the back image must finish the page.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.xxhd.wddhk.vivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;

public class AgreementActivityTest extends AppTest {

    @Test
    public void typePicksTitleAndPageAndTheBackImageFinishes() throws Exception {
        assertPage(0, "用户协议", AppConfig.USERAgreementURL);
        AgreementActivity privacy = assertPage(1, "隐私政策", AppConfig.USERPrivateURL);
        privacy.findViewById(R.id.agreenment_back_btn).performClick();
        assertTrue(privacy.isFinishing());
    }

    private AgreementActivity assertPage(int type, String title, String url) throws Exception {
        // type is an int extra; the page reads 0 as the user agreement and 1 as the privacy
        // policy.
        Intent intent = new Intent().putExtra("type", type);
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.agreenment_content_view)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.agreement_web_view)).getLastLoadedUrl());
        // The page ships with the app.
        try (InputStream html = page.getAssets().open(Uri.parse(url).getLastPathSegment())) {
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("<h1>" + title + "</h1>"));
        }
        return page;
    }
}
