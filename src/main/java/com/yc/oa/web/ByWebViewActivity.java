/*
 * Hosts a WebView built in code inside the layout's ll_container, loads the url extra into it, and
 * sends back presses through the page history before leaving the screen; the WebView is destroyed
 * along with the activity.
 */
package com.yc.oa.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.yc.oa.R;

/**
 * Shows the page at the "url" extra, titled with the "title" extra when there is one.
 */
public class ByWebViewActivity extends BaseLightActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        TextView pageTitle = findViewById(R.id.page_title);
        pageTitle.setText(title == null ? "" : title);
        findViewById(R.id.page_title_left_icon).setOnClickListener(v -> onBackPressed());

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        LinearLayout container = findViewById(R.id.ll_container);
        container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, so the activity closes only when there is no earlier
        // page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
