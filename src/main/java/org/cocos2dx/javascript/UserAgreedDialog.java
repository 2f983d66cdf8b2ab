/*
 * Consent dialog that asks the user to accept the user agreement and privacy policy, in one of two
 * layouts chosen by UserAgreedDialogStyle. onCreate inflates the layout and fills a TextView from
 * HTML. It then replaces each link span with a LinkSpan that opens AgreementActivity instead of
 * following the href. Callers may attach the OK and cancel listeners before the dialog is created:
 * setOKBtn and setCancelBtn park them in temp fields, and onCreate installs them once the buttons
 * exist.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.ad.AdConfig;

public class UserAgreedDialog extends Dialog {

    private UserAgreedDialogStyle dialogStyle ;
    private Context mContext ;
    private boolean isFirst ;
    private Button mOKBtn ;
    private Button mCancelBtn ;
    private Button mCloseBtn ;
    private TextView mTextView ;
    private View.OnClickListener tempOkListener ;
    private View.OnClickListener tempCancelListener ;


    public UserAgreedDialog(Context context, UserAgreedDialogStyle style, boolean fist) {
        super(context, R.style.Splash);
        dialogStyle = style ;
        mContext = context;
        isFirst = fist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str = "" ;
        if (dialogStyle == UserAgreedDialogStyle.PermissionStyle){
            setContentView(R.layout.protocol_dialog);
            mOKBtn = findViewById(R.id.protocol_ok) ;
            mCancelBtn = findViewById(R.id.protocol_cannel) ;
            mCloseBtn = findViewById(R.id.dialog_close) ;
            //设置textView的内容为html超链接形式
            mTextView = findViewById(R.id.protocol_content_3);
            str = "请您阅读并同意<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>和<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>" ;
        }else {
            setContentView(R.layout.protocol_dialog2);
            mOKBtn = findViewById(R.id.protocol_ok) ;
            mCancelBtn = findViewById(R.id.protocol_cannel) ;
            mCloseBtn = findViewById(R.id.dialog_close) ;
            mTextView = findViewById(R.id.protocol_content_1);
            str = "感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>和<a href=\"https://test.com\" target=\"_blank\">《用户协议》</a>内的所有条款。" ;
        }
        // When isFirst is false the cancel button is hidden, but the close button stays and still
        // receives the cancel listener.
        if (!isFirst){
            mCancelBtn.setVisibility(View.GONE);
        }
        mTextView.setText(Html.fromHtml(str));
        //让超链接可以点击
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //循环遍历这些超链接
        CharSequence text = mTextView.getText();
        // The check guards the cast, because the URLSpans can only be read back and replaced on a
        // Spannable text.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The copy keeps the characters but none of the spans, so the original URLSpans cannot
            // still fire their href when a link is tapped.
            style.clearSpans();// should clear old spans

            for (URLSpan url : urls) {
                LinkSpan clickSpan = new LinkSpan();

                //这里需要注意的是取出数据的方法
                int spanStart = sp.getSpanStart(url);
                int spanEnd = sp.getSpanEnd(url);
                // The span keeps the link's visible text, e.g. 《用户协议》, because LinkSpan picks the
                // page by that text and never uses the href.
                clickSpan.linkText = mTextView.getText().toString().substring(spanStart, spanEnd) ;
                style.setSpan(clickSpan, spanStart, spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(style);


        }

        // Listeners stored before onCreate are installed here and then cleared, so each one is
        // applied only once.
        if (null != tempOkListener){
            mOKBtn.setOnClickListener(tempOkListener);
            tempOkListener = null ;
        }
        if (null != tempCancelListener){
            mCancelBtn.setOnClickListener(tempCancelListener);
            mCloseBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null ;
        }

    }

    //去除超链接的下划线
    private class LinkSpan extends ClickableSpan {


        public String linkText ;

        @Override
        public void onClick(View widget) {

            Log.i("UserAgreedDialog", "clickLink " +  linkText);
            // While AdConfig.mActicity is null a tap only logs, because there is no activity to
            // start AgreementActivity from.
            if (null != AdConfig.mActicity){
                // A text containing 《用户协议》 opens type 0 (user agreement). Otherwise a text
                // containing 隐私政策, e.g. 《隐私政策》, opens type 1 (privacy policy). Any other link does
                // nothing.
                if (linkText.indexOf("《用户协议》") != -1){
                    Intent intent = new Intent(AdConfig.mActicity,AgreementActivity.class);
                    intent.putExtra("type",0);
                    AdConfig.mActicity.startActivity(intent);
                }else if (linkText.indexOf("隐私政策") != -1){
                    Intent intent = new Intent(AdConfig.mActicity,AgreementActivity.class);
                    intent.putExtra("type",1);
                    AdConfig.mActicity.startActivity(intent);
                }
            }


        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //设置下划线
            ds.setUnderlineText(false);
            super.updateDrawState(ds);
        }
    }


    /**
     * Before onCreate the buttons are still null, so the listener is parked in tempCancelListener.
     * After onCreate it goes straight onto both the close and cancel buttons.
     */
    public void setCancelBtn(View.OnClickListener listener){
        if (null == mCancelBtn){
            tempCancelListener = listener ;
        }else {
            mCloseBtn.setOnClickListener(listener);
            mCancelBtn.setOnClickListener(listener);
        }
    }

    /**
     * Uses the same deferral as setCancelBtn, but for the OK button only.
     */
    public void setOKBtn(View.OnClickListener listener){
        if (null == mOKBtn){
            tempOkListener = listener ;
        }else {
            mOKBtn.setOnClickListener(listener);
        }
    }
}
