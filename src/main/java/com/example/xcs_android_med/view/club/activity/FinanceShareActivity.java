/*
 * Lets the user write a text post with pictures for a board whose id comes from the starting
 * intent, then hands the text and picture URLs to the posts presenter. Pictures come from the
 * intent's "list" paths or from a gallery popup. Each one joins the shown strip, is compressed
 * with Luban, and is uploaded as multipart through Retrofit. The returned URL goes into mediaUrl
 * and, keyed by the original path, into uploaded. pendingUploads counts compressions and uploads
 * in flight: it rises in compressWithLs and falls in uploadFinished, the post is refused while it
 * is above zero, and the loading overlay is hidden when it reaches zero.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserPostsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.SelectBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubUserPostsPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.CfRvShowPictureAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubSelectPictureAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 财务分享的activity
 * */
public class FinanceShareActivity extends BaseMvpActivity<AnswerQuestionActivity, NewClubUserPostsPresenter>
        implements NewClubUserPostsContract.NewClubUserPostsView,View.OnClickListener{

    private EditText mEdInput;
    private TextView mTvInputNum;
    private RelativeLayout mRlBack;
    private RelativeLayout rl_back;
    private TextView tv_title_differ;
    private ImageView mIvSelectPicture;
    private TextView mTvAskQuestion;
    private PopupWindow popupWindow;
    private RelativeLayout rl_share_loading;
    private RecyclerView mRvPicturePost;
    /**
     * Board id sent with the post; it is 0 when the intent has no "plateId" extra.
     */
    private Long plateId;
    private NewClubSelectPictureAdapter newClubShowImagesAdapter;
    /**
     * URL entries sent with the post, in upload-finish order rather than display order, capped at
     * 9 by success.
     */
    private ArrayList<UpLoadBean> mediaUrl;
    // The uploaded URL of each shown picture, by its path, so a removed picture takes its URL along.
    private HashMap<String, UpLoadBean> uploaded = new HashMap<>();
    private int flag = 1;
    /**
     * Every gallery picture listed in the currently open popup; it is rebuilt each time the popup
     * opens.
     */
    private ArrayList<SelectBean> selectBeans;
    /**
     * Pictures shown in the post strip, shared with the strip adapter through setList3; positions
     * from the cancel callback index into it.
     */
    private List<SelectBean> arrayList;
    /**
     * Latest full text of the input, set on each change; it stays null until the user types, which
     * the submit check handles.
     */
    private String content;
    private View mViewPicture;
    private View mViewDaily;
    /**
     * Paths to upload: first the intent's paths, then replaced by a fresh list each time the popup
     * opens, so it only holds that round's choices.
     */
    private ArrayList<String> list;
    /**
     * Pictures still compressing or uploading; the submit button refuses to post while this is
     * above zero.
     */
    private int pendingUploads;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_share;
    }

    @Override
    protected NewClubUserPostsPresenter createPresenter() {
        // Uses the shared presenter instance, the same one onClick calls directly when posting.
        return NewClubUserPostsPresenter.getInstance();

    }

    /**
     * //监听滑动事件，拦截父控件的事件。
     */

    private View.OnTouchListener onTouchListener =new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // On touch-down the parent is told not to intercept, so a drag scrolls the input's own
            // text instead of the page, and touch-up hands control back.
            if (motionEvent .getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            else if ( MotionEvent.ACTION_UP == motionEvent .getAction()){
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor and scrolling itself.
            return false;
        }
    };

    @Override
    public void onError(String error) {

    }



    @Override
    public void searchSuccess(CommentLikeCollBean queryByFenLeiBean) {

    }

    @Override
    protected void initViews() {
        clearLoading();
        //1.使用原生的方式设置了状态栏的颜色
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);    //设置黑色字体
        //设置状态栏颜色
        Window window = this.getWindow();
        // setStatusBarColor only takes effect with translucency cleared and system-bar background
        // drawing enabled, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏的颜色为白色
        window.setStatusBarColor(getResources().getColor(R.color.white));


        // 获取帖子所属板块ID
        Intent intent = getIntent();
        // 板块的id
        plateId = intent.getLongExtra("plateId",0);

        list = intent.getStringArrayListExtra("list");
        mRlBack = findViewById(R.id.rl_back);
        rl_share_loading = findViewById(R.id.rl_share_loading);
        mViewDaily = findViewById(R.id.view_daily);
        mTvAskQuestion = findViewById(R.id.tv_ask_question);
        mEdInput = findViewById(R.id.ed_input);
        mTvInputNum = findViewById(R.id.tv_input_num);
        mRvPicturePost = findViewById(R.id.rv_picture_post);
        mViewPicture = findViewById(R.id.view_picture);
        mIvSelectPicture = findViewById(R.id.iv_select_picture);
        rl_back = findViewById(R.id.rl_back);
        tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("撰写文章");

        rl_back.setOnClickListener(view -> finish());
        mIvSelectPicture.setOnClickListener(this);
        mTvAskQuestion.setOnClickListener(this);
        // mRlBack and rl_back find the same view, so this listener replaces the lambda set above;
        // both just finish the screen.
        mRlBack.setOnClickListener(this);
        //存放发帖传递的参数，便于后期传递
        mediaUrl = new ArrayList<>();
        arrayList = new ArrayList<>();
        newClubShowImagesAdapter = new NewClubSelectPictureAdapter();
        newClubShowImagesAdapter.setOnCancelPictureListener(new NewClubSelectPictureAdapter.onCancelPictureListener() {
            @Override
            public void onCancelClick(int position) {
                // The cancel callback passes the position in the shown list; the picture leaves
                // that list, and a URL already uploaded for it leaves mediaUrl.
                mediaUrl.remove(uploaded.remove(arrayList.remove(position).getPathUrl()));
                newClubShowImagesAdapter.notifyDataSetChanged();
            }
        });
        newClubShowImagesAdapter.setPulsListener(new NewClubSelectPictureAdapter.pulsListener() {
            @Override
            public void onPlusClick(int position) {
                showSelectedPop();
            }
        });
        mEdInput.setOnTouchListener(onTouchListener);


        // A watcher kept in the view's tag is detached first so it doesn't keep running beside the
        // one added below.
        if (mEdInput.getTag() instanceof TextWatcher) {
            mEdInput.removeTextChangedListener((TextWatcher) mEdInput.getTag());
        }


        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows characters typed against the cap, for example 12 characters
                // give "12/1500".
                mTvInputNum.setText(s.length() + "/1500");
                chineseFilter();

                mEdInput.addTextChangedListener(passwordListener());
                // The 1500-character LengthFilter replaces any filters already on the input, so
                // text beyond 1500 characters is cut off as it is typed.
                mEdInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1500)});
                content = s.toString();

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // Pictures passed in by the starting screen are shown at once and uploaded straight away.
        if (list != null){
            // Each path is shown and also starts its compression and upload, so pendingUploads
            // rises by the number of paths passed in.
            for (int i = 0; i < list.size(); i++) {
                SelectBean selectBean = new SelectBean();
                selectBean.setPathUrl(list.get(i));
                arrayList.add(selectBean);
                compressWithLs(new File(list.get(i)));
            }
            newClubShowImagesAdapter.setList3(arrayList);
            // The strip scrolls sideways; it is only attached here when the intent carried paths,
            // otherwise the popup's complete button attaches it.
            mRvPicturePost.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            mRvPicturePost.setAdapter(newClubShowImagesAdapter);
            newClubShowImagesAdapter.notifyDataSetChanged();


        }





    }

    @Override
    protected void initListener() {

    }



    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.tv_ask_question:
                // Trimming means text made only of spaces or line breaks counts as empty and is
                // refused.
                if (content == null || TextUtils.isEmpty(content.trim())){
                    Toast.makeText(this, "输入内容为空", Toast.LENGTH_SHORT).show();
                } else if (pendingUploads > 0) {
                    Toast.makeText(this, "图片上传中", Toast.LENGTH_SHORT).show();
                } else {
                     // The post is sent once no uploads are pending, and the screen closes straight
                     // away.
                     NewClubUserPostsPresenter.getInstance().getClubData(plateId,content,mediaUrl);

                    finish();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_select_picture:
                showSelectedPop();
                break;


        }
    }

    /**
     * 字数实现限制的过滤方法
     */

    private InputFilter chineseFilter() {
        InputFilter filter = new InputFilter() {
            // Matches one character in the CJK range U+4E00–U+9FA5.
            String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //中文算两个字数
                if (dest.toString().length() + getChineseCount(dest.toString())
                        + (source.toString().length() + getChineseCount(source.toString())) > 10) {
                    Log.e("log", "已经达到字数限制范围");
                    // Returning an empty string drops the whole inserted text instead of trimming
                    // it to fit.
                    return "";
                }
                return source;
            }

            /**
             * 统计中文字符的个数，加上字符串长度后中文占2个字符，
             * 其他字符占1个字符
             *
             * @param str
             * @return
             */
            private float getChineseCount(String str) {
                float count = 0;
                //中文算字数
                Pattern chinesePattern = Pattern.compile(regEx);
                Matcher chineseMatcher = chinesePattern.matcher(str);

                while (chineseMatcher.find()) {
                    // The pattern has no capture groups, so groupCount() is 0 and this inner loop
                    // adds exactly 1 per match.
                    for (int i = 0; i <= chineseMatcher.groupCount(); i++) {
                        count = count + 1;
                    }
                }

                return count;
            }
        };

        return filter;
    }

    /**
     * 控制输入数量的方法
     */
    private TextWatcher passwordListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a warning; it doesn't shorten the text.
                if (s.length() > 1500) {
                    Toast.makeText(FinanceShareActivity.this, "最多可输入10000个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }
    /**
     *
     * 选择图片弹出图片
     */
    private void showSelectedPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.activity_select_picture, null);
        // The popup fills the screen: its height is set to the decor view's height and it is
        // anchored below that view.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(getWindow().getDecorView().getHeight());
        popupWindow.showAsDropDown(getWindow().getDecorView());
        RecyclerView rv_select_picture = popView.findViewById(R.id.rv_select_picture);
        TextView tv_complete = popView.findViewById(R.id.tv_complete);
        RelativeLayout rl_back = popView.findViewById(R.id.rl_back);
        selectBeans = new ArrayList<SelectBean>();
        list = new ArrayList<String>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        //只查询jpeg和jpg的图片
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? ",
                new String[]{"image/jpeg", "image/jpg"}, MediaStore.Images.Media.DATE_MODIFIED);
        while (mCursor.moveToNext()) {
            //获取图片的路径
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            SelectBean selectBean = new SelectBean();
            selectBean.setPathUrl(path);
            selectBeans.add(selectBean);
        }
        mCursor.close();
        CfRvShowPictureAdapter showPicturesAdapter = new CfRvShowPictureAdapter();
        rv_select_picture.setLayoutManager(new GridLayoutManager(this, 4));
        showPicturesAdapter.setList(selectBeans);

        rv_select_picture.setAdapter(showPicturesAdapter);
        showPicturesAdapter.notifyDataSetChanged();
        showPicturesAdapter.setOnOpenCameraListener( new CfRvShowPictureAdapter.onOpenCameraListener() {
            @Override
            public void onOpenCameraClick(int position) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (camera.resolveActivity(getPackageManager()) != null) {
                    // Camera capture is only started when some app can handle the intent, with
                    // request code 200.
                    startActivityForResult(camera, 200);
                }
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay stays until pendingUploads returns to zero through uploadFinished or
                // success.
                rl_share_loading.setVisibility(View.VISIBLE);
                for (int i = 0; i < selectBeans.size(); i++) {
                    // Only pictures ticked in this popup are collected; list was reset when the
                    // popup opened, so earlier rounds are not repeated.
                    if (selectBeans.get(i).isChecked()) {
                        list.add(selectBeans.get(i).getPathUrl());
                    }

                }
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        SelectBean selectBean = new SelectBean();
                        selectBean.setPathUrl(list.get(i));
                        // New pictures are appended, so pictures already in the strip stay where
                        // they are.
                        arrayList.add(selectBean);
                    }
                    //上传图片的方法

                    for (int i = 0; i < list.size(); i++) {

                        // Only the pictures chosen in this round are compressed and uploaded here.
                        File file = new File(list.get(i));
                        compressWithLs(file);


                    }


                }
                popupWindow.dismiss();
                // The same arrayList object is handed over again and the adapter is re-attached so
                // the strip shows the appended pictures.
                newClubShowImagesAdapter.setList3(arrayList);
                mRvPicturePost.setLayoutManager(new LinearLayoutManager(FinanceShareActivity.this,LinearLayoutManager.HORIZONTAL,false));
                mRvPicturePost.setAdapter(newClubShowImagesAdapter);
                newClubShowImagesAdapter.notifyDataSetChanged();

            }});
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with back keeps the strip and any uploads in flight as they are.
                popupWindow.dismiss();
            }
        });


    }

    //图片压缩，压缩成功后上传
    private void compressWithLs(File file) {
        // Counted before compression starts, so the post is blocked during compression as well as
        // during upload.
        pendingUploads++;
        // The original path is kept because onSuccess gives a new compressed file; uploaded must
        // be keyed by the path held in arrayList so cancelling finds it.
        String path = file.getPath();
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.i("path", file.getAbsolutePath());

                        //调用上传的方法
                        updateFile(file, path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.i("path", e.getMessage());
                        // A failed compression still releases its count; that picture stays in the
                        // strip with no URL.
                        uploadFinished();
                    }
                }).launch();    //启动压缩
    }


    /**
     * Builds a new client and Retrofit instance for each upload, with 30-second connect, read and
     * write timeouts, and sends one multipart request per picture.
     */
    private void updateFile(File file, String path) {
        //思路：构造文件类型的请求体object。
        //再用多表单类型表达这个请求体object。
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
                .build();

        //建立retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.example.xcs_android_med.net.ServerUrl.of("https://appapi.example/"))
                .addConverterFactory(GsonConverterFactory.create())//解析json数据的解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)//使用okhttp请求
                .build();

        //得到上传的接口对象
        ApiService uploadApi = retrofit.create(ApiService.class);

        //构建要上传的文件
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The picture goes in the form field "file" with the compressed file's name, beside a
        // "img" type part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "img");
        //调用上传的方法
        uploadApi.upload(type, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        // The count is released before the result is checked, so success sees the
                        // updated pendingUploads.
                        uploadFinished();

                        // Only code 0 counts as success; a null body or any other code just shows
                        // the failure toast.
                        if (upLoadBean != null && upLoadBean.getCode() == 0){


                            Log.e("message", upLoadBean.toString());

                            success(upLoadBean, path);

                        } else {
                            Toast.makeText(FinanceShareActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("message", "onError: "+e.getMessage());
                        Toast.makeText(FinanceShareActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        // A network or parse failure also releases the count, so the overlay can
                        // still be hidden.
                        uploadFinished();
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    /**
     * Called exactly once per compressWithLs call: on compression error, on the upload response,
     * or on upload error.
     */
    private void uploadFinished() {
        pendingUploads--;
        if (pendingUploads == 0) {
            rl_share_loading.setVisibility(View.GONE);
        }
    }

    private void success(UpLoadBean upLoadBean, String path) {

        // A response with code 0 but no data adds no URL.
        if (upLoadBean.getData() != null){
            Log.e("ddd",upLoadBean.getData());
            UpLoadBean upLoadBean1 = new UpLoadBean();
            // Only the returned data is copied into a new entry; the response's code and other
            // fields are not sent with the post.
            upLoadBean1.setData(upLoadBean.getData());

            // With 9 URLs already held, a further success is dropped and gets no uploaded entry,
            // so cancelling that picture later removes nothing.
            if (mediaUrl.size() < 9 ){
                mediaUrl.add(upLoadBean1);
                uploaded.put(path, upLoadBean1);

            }
            // The loading overlay shown on "complete" is hidden once no uploads are pending,
            // whether they succeeded or failed.
            if (pendingUploads == 0){
                rl_share_loading.setVisibility(View.GONE);
            }
        }



    }


}
