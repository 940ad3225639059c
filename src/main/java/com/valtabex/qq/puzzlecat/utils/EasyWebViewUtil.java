package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valtabex.qq.puzzlecat.ui.widgets.CustomDialogOne;

import java.util.List;

public class EasyWebViewUtil {

    /**
     * A WebView showing the HTML fragment, full width and as tall as its content; the loading
     * dialog (if any) shows while the page loads. Callers add it to their layout.
     */
    public static WebView initWeb(String html, Activity activity, final CustomDialogOne dialog) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // A fragment is put in a page whose pictures shrink to the page width; a whole page is kept.
        String page = html == null ? "" : html;
        if (!page.toLowerCase().contains("<html")) {
            page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + page + "</body></html>";
        }
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        return webView;
    }

    /**
     * Releases the WebViews: each page is blanked and its history cleared, the view is taken out
     * of its parent if it still has one, as destroy() expects, and destroyed. The list is emptied.
     */
    public static void release(List<WebView> webViews) {
        for (WebView web : webViews) {
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web.clearHistory();
            if (web.getParent() != null) {
                ((ViewGroup) web.getParent()).removeView(web);
            }
            web.destroy();
        }
        webViews.clear();
    }
}
