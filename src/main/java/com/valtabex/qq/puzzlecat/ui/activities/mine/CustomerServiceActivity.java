/*
 * Shows the customer-service chat page in a WebView and passes the current user's id and
 * ConstantInfo.hcJson as query parameters. onCreate builds the URL and hands it to initWebView.
 * The client installed there shows the loading dialog when a page starts and dismisses it when the
 * page finishes. It also serves font requests from the app's assets. onDestroy dismisses the
 * dialog and then tears the WebView down before the activity is destroyed.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.ui.widgets.CustomDialogOne;

public class CustomerServiceActivity extends AppCompatActivity {
    WebView mWebViewStudy;

    public CustomDialogOne mCustomDialogOne;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Created before the WebView is set up, because the client callbacks show and dismiss this
        // dialog.
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        mWebViewStudy = findViewById(R.id.webView_study);
        // The user id and ConstantInfo.hcJson are percent-encoded before being appended to the
        // query string.
        String pullUrl="https://api.chatservice.example/h5/chat.html?uniqueId=" + Uri.encode(String.valueOf(ConstantInfo.userId))+"&customer="+Uri.encode(String.valueOf(ConstantInfo.hcJson));
        Log.i("customerUrl",pullUrl);
        initWebView(mWebViewStudy, pullUrl);

    }

    /**
     * Starts loading url and installs a client whose callbacks drive the loading dialog and the
     * asset font lookup.
     */
    private void initWebView(WebView webView, String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog is shown only while the activity is not finishing, so a page start
                // that arrives during teardown does not show it.
                if (!isFinishing()&&CustomerServiceActivity.this!=null){
                    super.onPageStarted(view, url, favicon);
                    mCustomDialogOne.show();

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCustomDialogOne.dismiss();
            }

            // Defers to the default handling, which cancels the load when the certificate check
            // fails.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("webUrl",url);
                //重定向加载本地字体
                if (url != null && url.contains("/android_asset_font/")) {
                    try {
                        // The marker "/android_asset_font/" is 20 characters long, so the asset
                        // path is everything after it; for example
                        // ".../android_asset_font/fonts/a.ttf" opens "fonts/a.ttf".
                        String temp = url.substring(url.indexOf("/android_asset_font/") + 20, url.length());
                        return new WebResourceResponse("application/octet-stream", "UTF8",
                                MyApplication.getContext().getAssets().open(temp));
                    } catch (Exception e) {
                        // If the asset cannot be opened, the exception is printed and the request
                        // falls through to the default handling below.
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (mCustomDialogOne != null) {
            mCustomDialogOne.dismiss();
        }
        // The clients are detached before destroy so no further callbacks reach this activity;
        // clearCache(true) removes the disk cache as well as the memory cache.
        if (mWebViewStudy != null) {
            mWebViewStudy.setWebViewClient(null);
            mWebViewStudy.setWebChromeClient(null);
            WebSettings mWebSettings = mWebViewStudy.getSettings();
            mWebSettings.setJavaScriptEnabled(false);
            mWebViewStudy.clearCache(true);
            mWebViewStudy.destroy();
        }
        super.onDestroy();
    }
}
