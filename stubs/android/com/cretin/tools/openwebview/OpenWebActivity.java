// Stand-in for cretin WebViewUtils OpenWebActivity: a title bar (styled by WebUtilsConfig) over a WebView showing a url.
package com.cretin.tools.openwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OpenWebActivity extends Activity {
    private WebView mWebView;

    public static void openWebView(Context context, String url, WebUtilsConfig config) {
        Intent intent = new Intent(context, OpenWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("config", config);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebUtilsConfig c = (WebUtilsConfig) getIntent().getSerializableExtra("config");
        if (c == null) c = new WebUtilsConfig();
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        int titleColor = c.titleTextColor != 0 ? getColor(c.titleTextColor) : Color.BLACK;
        if (c.titleBackgroundRes != 0) getWindow().setStatusBarColor(getColor(c.titleBackgroundRes));
        getWindow().getDecorView().setSystemUiVisibility(c.stateBarTextColorDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        if (c.titleBackgroundRes != 0) bar.setBackgroundResource(c.titleBackgroundRes);
        bar.setVisibility(c.showTitleView ? View.VISIBLE : View.GONE);
        final TextView title = new TextView(this);
        title.setTextColor(titleColor);
        title.setTextSize(17);
        title.setSingleLine(true);
        title.setPadding(60 * dp, 0, 60 * dp, 0);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new FrameLayout.LayoutParams(-1, 48 * dp));
        LinearLayout back = new LinearLayout(this);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(12 * dp, 0, 12 * dp, 0);
        back.setOnClickListener(v -> onBackPressed());
        if (c.backBtnRes != 0) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(c.backBtnRes);
            back.addView(icon);
        }
        if (c.showBackText || c.backBtnRes == 0) {
            TextView text = new TextView(this);
            text.setText("返回");
            text.setTextColor(c.backTextColor != 0 ? getColor(c.backTextColor) : titleColor);
            back.addView(text);
        }
        bar.addView(back, new FrameLayout.LayoutParams(-2, 48 * dp));
        root.addView(bar);
        View line = new View(this);
        line.setBackgroundColor(c.titleLineColor);
        line.setVisibility(c.showTitleView && c.showTitleLine ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(-1, Math.max(1, dp / 2)));

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                title.setText(t);
            }
        });
        root.addView(mWebView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Goes back in the page history first; closes when there is none. */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
