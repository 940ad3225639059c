package com.valtabex.qq.puzzlecat.utils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;

/**
 * Shows a page under a title: extra "type" 3 loads the URL in "rich", any other type (2 in the
 * callers) shows "rich" as HTML. Agreements, adverts and banners open here.
 */
public class CommonRichTextActivity extends BaseActivity {

    private WebView mWvRich;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rich_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 2);
        String rich = getIntent().getStringExtra("rich");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWvRich = findViewById(R.id.wv_rich);
        mWvRich.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        mWvRich.setWebViewClient(new WebViewClient());
        if (rich == null) {
            return;
        }
        if (type == 3) {
            mWvRich.loadUrl(rich);
        } else {
            mWvRich.loadDataWithBaseURL(null, rich, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWvRich.canGoBack()) {
            mWvRich.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
