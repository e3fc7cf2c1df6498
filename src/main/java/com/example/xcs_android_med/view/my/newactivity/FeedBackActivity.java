/*
 * Collects a feedback type, text and pictures, and submits them through the feedback presenter.
 * Each picked image is first copied into the cache directory and uploaded at once. Only a
 * successful upload adds entries to two parallel lists: pictures, which the horizontal adapter
 * shows, and uploaded, which holds the server replies. The two lists stay index-aligned because
 * they are appended and removed together. Submitting joins the uploaded addresses with commas and
 * passes them, the type and the trimmed text to the presenter; success closes the screen.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.FeedBackContract;
import com.example.xcs_android_med.entity.newclubbean.SelectBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.presenter.oldpresenter.FeedBackPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.newadapter.NewMySelectPictureAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Feedback: a type, the text and up to nine pictures, each uploaded when picked; the model sends
 * the pictures' addresses as the url and the text as the content.
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackActivity, FeedBackPresenter> implements FeedBackContract.FeedBackView {
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int PICK_PICTURE = 1;

    private RelativeLayout rl_back;
    private TextView topTitle;
    private RadioGroup rg_feedback_type;
    private EditText ed_feedback_content;
    private TextView tv_add_picture;
    private TextView tv_submit_feedback;
    private NewMySelectPictureAdapter pictureAdapter;
    /**
     * Pictures handed to the adapter in initViews; every change to it is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<SelectBean> pictures = new ArrayList<>();
    /**
     * Upload replies, one per entry of pictures and in the same order; getData of each is the
     * address joined into the submitted url.
     */
    private final ArrayList<UpLoadBean> uploaded = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return FeedBackPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        rl_back = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("意见反馈");
        rg_feedback_type = findViewById(R.id.rg_feedback_type);
        ed_feedback_content = findViewById(R.id.ed_feedback_content);
        tv_add_picture = findViewById(R.id.tv_add_picture);
        tv_submit_feedback = findViewById(R.id.tv_submit_feedback);
        RecyclerView rv_feedback_picture = findViewById(R.id.rv_feedback_picture);
        pictureAdapter = new NewMySelectPictureAdapter();
        pictureAdapter.setList3(pictures);
        rv_feedback_picture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_feedback_picture.setAdapter(pictureAdapter);
        // Nothing is fetched on open, so clearLoading is called here rather than from a response
        // callback.
        clearLoading();
    }

    @Override
    protected void initListener() {
        rl_back.setOnClickListener(v -> finish());
        tv_add_picture.setOnClickListener(v -> pickPicture());
        // Both this listener and the add button lead to pickPicture, so the nine-picture limit
        // applies to either route.
        pictureAdapter.setPulsListener(position -> pickPicture());
        pictureAdapter.setOnCancelPictureListener(position -> {
            // The same index is removed from both lists to keep them aligned; removing from only
            // one would pair later pictures with the wrong upload address.
            pictures.remove(position);
            uploaded.remove(position);
            pictureAdapter.notifyDataSetChanged();
        });
        tv_submit_feedback.setOnClickListener(v -> submit());
    }

    private void pickPicture() {
        // Counts only pictures whose upload has succeeded; at 9 the picker is not opened.
        if (pictures.size() >= 9) {
            ToastUtil.showShort(this, "最多添加9张图片");
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a content Uri are ignored.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The picked Uri is copied to a local file first because the upload body is built
                // from a File.
                upload(copy(data.getData()));
            } catch (IOException e) {
                ToastUtil.showShort(this, "图片读取失败");
            }
        }
    }

    private File copy(Uri uri) throws IOException {
        // The current time in milliseconds makes the name unique per pick; the .jpg suffix is
        // fixed whatever the picked format.
        File file = new File(getCacheDir(), "feedback-" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when a read or write throws; the IOException
        // then reaches onActivityResult, which shows a toast.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream with -1, writing only the n
            // bytes actually read each time.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void upload(File file) {
        // Form part named "file" carries the image bytes under the cached file's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
        // Text part holding "img" sent alongside the file in the same upload call.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "img");
        RxJavaUtil.toSubscribe(RetrofitManager.getInstance().createRs(ApiService.class).upload(type, body))
                .subscribe(upLoadBean -> {
                    // Success needs code 0 and non-null data; only then is the picture listed, so
                    // a failed upload or an error leaves both lists unchanged.
                    if (upLoadBean.getCode() == 0 && upLoadBean.getData() != null) {
                        SelectBean picture = new SelectBean();
                        // The adapter shows the local cached path, not the uploaded address.
                        picture.setPathUrl(file.getAbsolutePath());
                        pictures.add(picture);
                        uploaded.add(upLoadBean);
                        pictureAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShort(this, "上传失败");
                    }
                }, e -> ToastUtil.showShort(this, "上传失败"));
    }

    private void submit() {
        String content = ed_feedback_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请输入反馈内容");
            return;
        }
        // Maps the checked radio button to a type: rb_feedback_content gives 2, rb_feedback_other
        // gives 3, and any other id, including -1 when none is checked, gives 1.
        int type = rg_feedback_type.getCheckedRadioButtonId() == R.id.rb_feedback_content ? 2
                : rg_feedback_type.getCheckedRadioButtonId() == R.id.rb_feedback_other ? 3 : 1;
        ArrayList<String> urls = new ArrayList<>();
        for (UpLoadBean bean : uploaded) {
            urls.add(bean.getData());
        }
        // With two uploads whose data are a and b, the url argument is "a,b"; the upload replies
        // themselves are passed as well.
        mPresenter.getClubData(type, TextUtils.join(",", urls), uploaded, content);
    }

    @Override
    public void searchSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity) {
        // Success closes the screen, whereas onError keeps it open with the entered text and
        // pictures so the user can submit again.
        ToastUtil.showShort(this, "提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
        ToastUtil.showShort(this, "提交失败");
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
