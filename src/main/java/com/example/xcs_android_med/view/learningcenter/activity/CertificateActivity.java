/*
 * Shows a certificate image for one section and offers to save it or share to WeChat. initViews
 * sends the intent's sectionId to the presenter singleton. The presenter answers through
 * searchXiaoBaiSuccess, which stores the data bean, loads its image URL with Glide and switches
 * the no-data image. The save button reads that stored bean, so it does nothing until a response
 * with an image URL has arrived. The share button sends a web link with the app logo, while
 * shareToWechat sends an image message with a downloaded thumbnail on a background thread.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.ReceiveAchievmentContract;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;
import com.example.xcs_android_med.presenter.oldpresenter.ReceiveAchievmentPresenter;
import com.example.xcs_android_med.utils.oldutils.BitmapUtils;
import com.example.xcs_android_med.utils.oldutils.DonwloadSaveImg;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.WechatShareManager;
import com.example.xcs_android_med.wxapi.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

public class CertificateActivity extends BaseMvpActivity<ReciveReceiveAchievementActivity, ReceiveAchievmentPresenter> implements ReceiveAchievmentContract.ReceiveAchievmentView {

    private RelativeLayout mTvBackChoice;
    private File file;

    private View mViewChoice;
    private ImageView mIvGetTheCertificate;
    private File fils;
    private static Bitmap bitmap;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI mApi;
    /**
     * Starts as the data of an empty entity and is replaced only when a response carries non-null
     * data.
     */
    private XiaoBaiCritificateEntity.DataBean data;
         private ImageView mIvNoData;
    private TextView mTvBaocunPhoto;
    private String type;
    private TextView mTvShare;
    private WechatShareManager mShareManager;
    private String path;
    private String fileName;
    private ProgressBar mProAc;
    private RelativeLayout mRlShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        //状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(CertificateActivity.this,true);
        Window window = getWindow();
// 取消设置透明状态栏，使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// 设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        String sectionId = intent.getStringExtra("sectionId");
        // The result arrives later in searchXiaoBaiSuccess, or in onError on failure.
        ReceiveAchievmentPresenter.getInstance().getXiaoBaiCritificate(sectionId);
        mTvBackChoice = findViewById(R.id.rl_back);
        mViewChoice = findViewById(R.id.view_choice);
        mIvGetTheCertificate = findViewById(R.id.iv_get_the_certificate);
        TextView topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("领取成就卡");
        mIvNoData = findViewById(R.id.iv_no_data);
        mTvBaocunPhoto = findViewById(R.id.tv_baocun_photo);
        mTvShare = findViewById(R.id.tv_share);
        data = new XiaoBaiCritificateEntity().getData();

        //分享
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在这里实现分享功能
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                // Shares a download-page link with a title and description; the logo decoded above
                // becomes the thumbnail, not the certificate image.
                WxShareUtils.shareWeb(BaseApplication.getContext(), APP_ID, "https://download.example/user/dowloadapp","分享文章","最新最全的学习、资讯、交流、分享平台",bmp);
            }
        });

        //返回
        mTvBackChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvBaocunPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed because data starts from an empty entity; without an
                // image URL the tap is ignored.
                if(data!=null&&data.getImageUrl()!=null){
                    //保存证书图片到相册
                    DonwloadSaveImg.donwloadImg(CertificateActivity.this,data.getImageUrl());
                }
            }
        });

    }

    @Override
    protected ReceiveAchievmentPresenter createPresenter() {
        return ReceiveAchievmentPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(ReciveAchievmentEntity reciveAchievmentEntity) {

    }

    @Override
    public void searchXiaoBaiSuccess(XiaoBaiCritificateEntity xiaoBaiCritificateEntity) {
        //加载小白证书
        if(xiaoBaiCritificateEntity.getData()!=null){
            // Keeping the bean lets the save button reach the same image URL that Glide loads
            // here.
            data = xiaoBaiCritificateEntity.getData();
            Glide.with(this).load(data.getImageUrl()).into(mIvGetTheCertificate);
            mIvNoData.setVisibility(View.GONE);
        }else {
            // When data is null, the server's message is toasted and the no-data image is shown in
            // place of the certificate.
            Toast.makeText(this, xiaoBaiCritificateEntity.getMessage(), Toast.LENGTH_SHORT).show();
            mIvNoData.setVisibility(View.VISIBLE);
        }
        //清除loading
        clearLoading();
    }

    @Override
    public void onError(String message) {
        // Errors are only logged; the screen keeps whatever it showed before.
        Log.e("error", "onError: "+message );
    }

    public static String buildTransaction(final String type) {
        // Makes a per-request id: type "img" gives "img" followed by the current millisecond
        // count, and a null type gives the count alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }



    //传入Bitmap对象
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Compression runs before any recycle, so the bytes are captured while the bitmap is still
        // usable; after a true needRecycle the caller must not touch bmp again.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        if (needRecycle) {

            bmp.recycle();

        }
        byte[] result = output.toByteArray();

        try {
            // Closing a ByteArrayOutputStream has no effect, and the byte array was already copied
            // out above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public void shareToWechat(Context context) {
        String filePath = context.getExternalFilesDir(null) + "/shareData/test.png";

        File f = new File("http://h.hiphotos.baidu.com/image/pic/item/6c224f4a20a446239e8d311c9b22720e0cf3d70d.jpg");

        // getFileUri returns null unless this File exists on the device.
        String uri = getFileUri(context, f);

        WXImageObject imgBj = new WXImageObject();
        imgBj.imagePath = "http://h.hiphotos.baidu.com/image/pic/item/6c224f4a20a446239e8d311c9b22720e0cf3d70d.jpg";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgBj;




//设置缩略图
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The download runs on a worker thread because Android forbids network access on
                // the main thread.
                Bitmap bitmapm = null;
                //获得图片
                try {
                    bitmapm = BitmapFactory.decodeStream(new URL("http://h.hiphotos.baidu.com/image/pic/item/6c224f4a20a446239e8d311c9b22720e0cf3d70d.jpg").openStream());
                    BitmapUtils dk = new BitmapUtils();
                    String i = "appshare";
                    // A copy of the downloaded picture is saved under the name "appshare" before
                    // the thumbnail is made.
                    dk.saveBitmap(i,bitmapm,CertificateActivity.this);

                } catch (IOException e) {
                    e.printStackTrace();
                }


                // If the download failed, bitmapm is still null and nothing is sent.
                if (bitmapm == null) {
                    return;
                }
                // Scales to a fixed 120 by 150 thumbnail with filtering; the full bitmap is
                // recycled right after, since only the thumbnail is sent.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmapm, 120, 150, true);
                bitmapm.recycle();
                // Passing true recycles thumbBmp once its PNG bytes are taken.
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.transaction = type + System.currentTimeMillis();
                // WXSceneSession sends to a chat rather than to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;

                // The request goes through the application-wide api instance, not this class's
                // mApi field.
                BaseApplication.api.sendReq(req);
            }
        }).start();

    }

    /**
     * Turns a local file into a content URI string using the FileProvider authority
     * "com.example.app.fileprovider" and grants the WeChat package read access to it. It returns
     * null for a null or missing file; FileProvider throws IllegalArgumentException for a file
     * outside its configured paths.
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.example.app.fileprovider", file);

            context.grantUriPermission("com.tencent.mm", imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return imageUri.toString();
        }
        return null;
    }
}
