/*
 * Shows one of two agreement pages in a full-screen WebView, under a title bar with a back button
 * that finishes the activity. onStart reads the integer extra "type". A value of 0, which is also
 * the default when the extra is absent, loads the user agreement; any other value loads the
 * privacy policy. The page is loaded again each time the activity becomes visible.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xxhd.wddhk.vivo.R;

public class AgreementActivity extends Activity {
    private WebView mWebView;
    private TextView mTitleTextView;
    private ImageView mBackBtn;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mWebView = findViewById(R.id.agreement_web_view);
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mTitleTextView = findViewById(R.id.agreenment_content_view);
        mBackBtn = findViewById(R.id.agreenment_back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    protected void onStart() {
        super.onStart();
        int type = getIntent().getIntExtra("type",0);
        if (type == 0){
            mTitleTextView.setText("用户协议");
            mWebView.loadUrl(AppConfig.USERAgreementURL);
        }else{
            mTitleTextView.setText("隐私政策");
            mWebView.loadUrl(AppConfig.USERPrivateURL);
        }
    }
}
