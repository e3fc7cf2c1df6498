package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.xcs_android_med.bases.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a picture through WeChat, to a chat or to moments depending on the scene
 * (SendMessageToWX.Req.WXSceneSession or WXSceneTimeline).
 */
public class WechatShareManager {

    /**
     * Thumbnail edge in px; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 120;

    private static WechatShareManager instance;

    private final Context context;
    private final IWXAPI api;

    private WechatShareManager(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, BaseApplication.WX_APP_ID, true);
        api.registerApp(BaseApplication.WX_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /**
     * Sends the bitmap as an image message; the bitmap is not recycled.
     */
    public void shareImage(Bitmap bitmap, int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还未安装微信客户端");
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
