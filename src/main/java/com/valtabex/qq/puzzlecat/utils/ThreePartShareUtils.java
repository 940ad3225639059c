package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sharing a web page to WeChat. WeChat reports the outcome to wxapi.WXEntryActivity, which posts
 * SHARE_SUCCESS.
 */
public class ThreePartShareUtils {

    /**
     * Shares url with title and description; logo (a URL or a drawable id) becomes the thumbnail.
     * scene 0 = chat (WXSceneSession), 1 = moments (WXSceneTimeline).
     */
    public static void shareWxMessage(final Activity activity, final IWXAPI api, final String title, final String description,
                                      final Object logo, final String url, final int scene) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = description;
                try {
                    Bitmap thumb = Glide.with(activity.getApplicationContext()).asBitmap().load(logo).submit(120, 120).get();
                    message.setThumbImage(thumb);
                } catch (Exception e) {
                    // shared without a thumbnail
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }
}
