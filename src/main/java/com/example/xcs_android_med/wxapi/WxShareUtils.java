package com.example.xcs_android_med.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页链接分享给好友
 */
public class WxShareUtils {

    /**
     * Thumbnail edge in px; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Shares a web page link to a WeChat chat.
     *
     * @param appId       WeChat app id the request is sent under
     * @param webUrl      page the card opens
     * @param title       card title
     * @param description card text
     * @param bitmap      card image; may be null; it is scaled down and not recycled
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap bitmap) {
        // A new API object is made and registered under appId on every share.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        wxapi.registerApp(appId);
        // Without WeChat installed nothing is sent, only the toast shows.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // Scaled to a fixed square, so a non-square image is stretched; the original bitmap is
            // left as it is.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Millisecond time makes the transaction differ between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Sends to a chat with a friend, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }
}
