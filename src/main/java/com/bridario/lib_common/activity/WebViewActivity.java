/*
 * Loads the "url" extra into a WebView and shows the "title" extra in the top bar;
 * ActivityUtil.startWebViewActivity fills both extras.
 */
package com.bridario.lib_common.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseActivity;

/**
 * 网页：extras 中的 title 和 url
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Both extras come from the launching intent, so a missing key yields null.
        initTopbar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
