/*
 * Shows one beginner course section: it fetches the section's details through the lesson presenter
 * and plays the section's audio in a static MediaPlayer that is controlled from a floating window.
 * It renders the section content either as an image list or as HTML in a WebView with tappable
 * images. Playback status is reported to the server by opening a fresh JWebSocketClient whose URI
 * query carries type (2 on play, resume, load or exit, 1 on pause or close), customerId and
 * sectionId. Each reporting path closes the previous socket and rebuilds that query from the
 * shared hashMap. Static fields keep the player, socket and pause flag alive across instances, so
 * a later opening of this screen with a finishType extra keeps the current playback instead of
 * reloading it.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonDetailContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.presenter.newclubpresenter.OpenMusicPresenter;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiLessonDetailPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.club.activity.ShowBigImageActivity;
import com.example.xcs_android_med.view.club.mediaplayer.DkFloatingView;
import com.example.xcs_android_med.view.club.mediaplayer.FloatWindow;
import com.example.xcs_android_med.view.learningcenter.adapter.ShowImageAdapter;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;
import com.example.xcs_android_med.view.learningcenter.mediaplayer.OpenMusicActivity;
import com.example.xcs_android_med.websocket.JWebSocketClient;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小白课程资源
 */
public class SmallDogListenerActivity extends BaseMvpActivity<SmallDogListenerActivity, XiaoBaiLessonDetailPresenter>
        implements XiaoBaiLessonDetailContract.XiaoBaiLessonDetailView, View.OnClickListener {

    /**
     * Set to true after the floating window's pause button pauses playback and to false after it
     * resumes. It is static, so the toggle state carries into the next instance of this screen.
     */
    public static boolean isClick = false;
    private RelativeLayout mRlBack;
    private String courseId;
    private String chapterId;
    private String sectionId;
    /**
     * When this extra is non-null, playback that is already running is kept: searchSuccess skips
     * reloading audio and onResume syncs the pause button. The completion listener clears it
     * before moving to the next section.
     */
    private String finishType;
    private String titles;
    /**
     * Section details from the last searchSuccess. It stays null until then, and the completion
     * listener treats null as a locked course.
     */
    private XiaoBaiLessonDetailEntity.DataBean data;
    private NestedScrollView mNesscro;
    private ImageView mIvAll;
    /**
     * Holds the last query string built for the socket URI, as key=value pairs joined by '&'.
     */
    public static StringBuffer stringBuffer;
    private RecyclerView rv_show_img;
    /**
     * Read from SharedPreferences in initViews with an empty-string default, and put into each
     * socket query.
     */
    public static String customerId;
    private WebView mTvAll;
    private TextView mTvNotes;
    private TextView mTvNotesB;
    private TextView mTvStartDoHomework;
    private TextView mTvXiaobaiLessonDetail;

    /**
     * One socket shared by all instances. Each status report closes the previous socket before
     * assigning a new connection here.
     */
    public static JWebSocketClient client;

    /**
     * Query parameters for the socket URI. Every path puts type, customerId and sectionId before
     * building a URI, so removing the trailing '&' never runs on an empty buffer.
     */
    public static HashMap<String, String> hashMap;
    public static WindowManager.LayoutParams mFloatParams;
    public static View mShowView;
    public static WindowManager mWindowManager;
    public View floatView;
    private int REQUEST_OVERLAY_CODE;
    /**
     * Static so audio keeps playing after this activity finishes. The floating window's close
     * button sets it to null, and initViews or searchSuccess recreate it when needed.
     */
    public static MediaPlayer mediaPlayer;
    private View view1;
    private ImageView iv_src;
    /**
     * continues is shown on the floating window's pause button while audio plays, and pauses while
     * it is paused.
     */
    private Drawable continues;
    private Drawable pauses;
    private ImageView iv_pause;
    private TextView topTitle;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a screen opened with finishType resyncs the button, because it kept playback it did
        // not start; initViews otherwise sets the button to continues.
        if (finishType != null) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                iv_pause.setBackground(continues);
            } else {
                iv_pause.setBackground(pauses);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_dog_listener;
    }

    @Override
    protected void initViews() {
        topTitle = findViewById(R.id.tv_title_differ);
        rv_show_img = findViewById(R.id.rv_show_img);
        topTitle.setText("课程详情");
        // The loading indicator stays up until searchSuccess or onError calls clearLoading.
        showLoading();
        customerId = (String) SharePreferenceUtil.get(this, "customerId", "");
        hashMap = new HashMap<>();
        continues = getResources().getDrawable(R.drawable.ic_continu_music);
        pauses = getResources().getDrawable(R.drawable.ic_pause_music);

        //创建Mediaplayer对象
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // The initial type reflects whether the shared player is already playing, for example a
        // previous section still running. Every reporting path overwrites it before a URI is
        // built.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            hashMap.put("type", "2");
        } else {

            hashMap.put("type", "1");
        }


        // The floating window is shown right away; searchSuccess fills in its cover image once
        // data arrives.
        FloatWindow.get().show();
        view1 = FloatWindow.get().getView();
        iv_src = view1.findViewById(R.id.iv_src);
        iv_pause = view1.findViewById(R.id.iv_music_continui);
        iv_pause.setBackground(continues);
        FloatWindow.get().setOnClickListener(new DkFloatingView.ViewClickListener() {
            @Override
            public void onClick(View view) {
                // Handles the three floating-window buttons. The ids used here are read at click
                // time, after the extras below have been loaded.
                switch (view.getId()) {

                    case R.id.iv_src:
                        // Opening the full player passes the current ids plus a close flag and
                        // finishes this screen, while the static player keeps playing.
                        Intent intent = new Intent(SmallDogListenerActivity.this, OpenMusicActivity.class);
                        intent.putExtra("sectionId", sectionId);
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("close", "close");
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.iv_music_continui:
                        // isClick false means audio is playing, so this branch pauses and reports
                        // type 1; the else branch resumes and reports type 2.
                        if (!isClick) {

                            iv_pause.setBackground(pauses);
                            mediaPlayer.pause();
                            isClick = true;
                            if (client != null) {
                                client.close();
                            }

                            // No new socket is opened while the activity is finishing, so a pause
                            // during exit only closes the old connection.
                            if (!isFinishing()) {
                                hashMap.put("type", "1");
                                hashMap.put("customerId", customerId);
                                hashMap.put("sectionId", sectionId);
                                stringBuffer = new StringBuffer();
                                for (String key : hashMap.keySet()) {
                                    System.out.println("key=" + key + " value=" + hashMap.get(key));
                                    stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                                }
                                // The query is appended directly to the address from ServerUrl.of
                                // after its trailing '&' is deleted. For example,
                                // "type=1&customerId=c7&sectionId=42&" becomes
                                // "type=1&customerId=c7&sectionId=42", with pair order following
                                // HashMap iteration rather than insertion.
                                URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                                // Incoming messages are only logged.
                                client = new JWebSocketClient(uri) {
                                    @Override
                                    public void onMessage(String message) {
                                        Log.e("JWebSClientService", message);

                                    }
                                };
                                client.connect();

                            }

                        } else {

                            iv_pause.setBackground(continues);

                            // Resuming flips isClick back, so the next press of this button pauses
                            // again.
                            mediaPlayer.start();
                            isClick = false;
                            if (client != null) {
                                client.close();
                            }

                            hashMap.put("type", "2");
                            hashMap.put("customerId", customerId);
                            hashMap.put("sectionId", sectionId);
                            stringBuffer = new StringBuffer();
                            for (String key : hashMap.keySet()) {
                                System.out.println("key=" + key + " value=" + hashMap.get(key));
                                stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                            }
                            URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                            client = new JWebSocketClient(uri) {
                                @Override
                                public void onMessage(String message) {
                                    Log.e("JWebSClientService", message);

                                }
                            };
                            client.connect();

                        }

                        break;
                    case R.id.iv_music_shut:
                        // Closing stops and resets the shared player and drops it, so the next
                        // load creates a new one. It then hides the floating window and reports
                        // type 1.
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer = null;
                        FloatWindow.get().hide();
                        if (client != null) {
                            client.close();
                        }
                        if (!isFinishing()) {
                            hashMap.put("type", "1");
                            hashMap.put("customerId", customerId);
                            hashMap.put("sectionId", sectionId);
                            stringBuffer = new StringBuffer();
                            for (String key : hashMap.keySet()) {
                                System.out.println("key=" + key + " value=" + hashMap.get(key));
                                stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                            }
                            URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                            client = new JWebSocketClient(uri) {
                                @Override
                                public void onMessage(String message) {
                                    Log.e("JWebSClientService", message);

                                }
                            };
                            client.connect();

                        }
                        break;
                }

            }
        });
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, /*isFontColorDeep*/true);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mNesscro = (NestedScrollView) findViewById(R.id.nesscro);
        mIvAll = (ImageView) findViewById(R.id.iv_all);
        mTvAll = (WebView) findViewById(R.id.tv_all);
        mTvNotes = (TextView) findViewById(R.id.tv_notes);
        mTvNotesB = (TextView) findViewById(R.id.tv_notes_b);
        mTvStartDoHomework = (TextView) findViewById(R.id.tv_start_do_homework);
        // The ids are read after the floating listener is registered; they are used only inside
        // callbacks that fire later.
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        chapterId = intent.getStringExtra("chapterId");
        sectionId = intent.getStringExtra("sectionId");
        finishType = intent.getStringExtra("finishType");
        titles = intent.getStringExtra("titles");
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back arrow reports type 2, then closes the new socket at once if there is no
                // player or it is not playing. A connection therefore outlives this screen only
                // while audio plays.
                if (client != null) {
                    client.close();

                }
                hashMap.put("type", "2");
                hashMap.put("customerId", customerId);
                hashMap.put("sectionId", sectionId);
                stringBuffer = new StringBuffer();
                for (String key : hashMap.keySet()) {
                    System.out.println("key=" + key + " value=" + hashMap.get(key));
                    stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                }
                URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                client = new JWebSocketClient(uri) {
                    @Override
                    public void onMessage(String message) {
                        Log.e("JWebSClientService", message);

                    }
                };
                client.connect();
                if (mediaPlayer == null) {
                    client.close();
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    client.close();
                }
                SmallDogListenerActivity.this.finish();

            }
        });
        // The result arrives in searchSuccess or in onError.
        XiaoBaiLessonDetailPresenter.getInstance().getClubData(courseId, String.valueOf(sectionId), null, chapterId, "0", "0");
        //监听音频播放完成
        mediaPlayer.setOnCompletionListener(player -> {
            // When a track ends and the section has a following one, finishType is cleared and
            // sectionId advances, so later loaded data replaces the audio. The request for that
            // section goes to OpenMusicPresenter. With no data loaded yet, the course is treated
            // as locked.
            if (data != null) {
                if (data.getLowerSectionId() != null) {
                    finishType = null;
                    sectionId = data.getLowerSectionId();
                    OpenMusicPresenter.getInstance().getClubData(courseId, sectionId, null, chapterId, "0", "0");
                } else {
                    Toast.makeText(SmallDogListenerActivity.this, "没有下一节", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(SmallDogListenerActivity.this, "课程未解锁", Toast.LENGTH_SHORT).show();

            }


        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected XiaoBaiLessonDetailPresenter createPresenter() {
        return XiaoBaiLessonDetailPresenter.getInstance();
    }

    @Override
    public void searchMusicListSuccess(NewMusicListBean temp) {

    }

    @Override
    public void searchNextSectionSuccess(XiaoBaiNextSectionEntity temp) {

    }

    @Override
    public void searchSuccess(XiaoBaiLessonDetailEntity temp) {
        // Everything below, including listener setup, runs only when data is present; clearLoading
        // runs either way.
        if (temp.getData() != null) {
            data = temp.getData();
            // The cover goes into the floating window's image view and is loaded with the
            // application context.
            Glide.with(BaseApplication.getContext()).load(data.getCoverImage()).into(iv_src);


            try {

                // The audio steps are skipped when the section has no audio URL. An IOException
                // from setDataSource skips the rest of them, but content rendering below still
                // runs.
                if (data.getAudioUrl() != null) {
                    if (client != null) {
                        client.close();

                    }
                    hashMap.put("type", "2");
                    hashMap.put("customerId", customerId);
                    hashMap.put("sectionId", sectionId);
                    stringBuffer = new StringBuffer();
                    for (String key : hashMap.keySet()) {
                        System.out.println("key=" + key + " value=" + hashMap.get(key));
                        stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                    }
                    URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                    client = new JWebSocketClient(uri) {
                        @Override
                        public void onMessage(String message) {
                            Log.e("JWebSClientService", message);

                        }
                    };
                    client.connect();
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    // With finishType null, the player is stopped, reset and pointed at the new
                    // URL. prepareAsync returns at once, and the prepared listener starts playback
                    // and reshows the floating window. With finishType set, existing playback is
                    // left as it is.
                    if (finishType == null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(data.getAudioUrl());
                        mediaPlayer.setOnPreparedListener(player -> {
                            player.start();
                            FloatWindow.get().show();
                        });
                        mediaPlayer.prepareAsync();
                    }

                }


            } catch (IOException e) {
                e.printStackTrace();
            }


            // The WebView is configured only when both the content and its type exist.
            if (data != null && data.getContent() != null) {
                if (data.getContentType() != null) {
                    WebSettings localSettings = mTvAll.getSettings();
                    // JavaScript must be on for the image-click script that MyWebViewClient
                    // injects after each load.
                    localSettings.setJavaScriptEnabled(true);
                    localSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
                    localSettings.setBuiltInZoomControls(true);
                    mTvAll.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条在WebView外侧显示
                    mTvAll.setScrollbarFadingEnabled(false);
                    localSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                    localSettings.setLoadWithOverviewMode(true);
                    localSettings.setSupportZoom(true);
                    localSettings.setBuiltInZoomControls(true);
                    localSettings.setDisplayZoomControls(false);
                    localSettings.setMediaPlaybackRequiresUserGesture(false);
                    localSettings.setStandardFontFamily("sans-serif");
                    localSettings.setFixedFontFamily("monospace");
                    localSettings.setSansSerifFontFamily("sans-serif");
                    localSettings.setSerifFontFamily("sans-serif");
                    localSettings.setCursiveFontFamily("cursive");
                    localSettings.setFantasyFontFamily("fantasy");
                    localSettings.setTextZoom(100);
                    localSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
                    // Long presses are consumed, so no text selection menu appears.
                    mTvAll.setOnLongClickListener(view -> {
                        return true;
                    });
                    mTvAll.setLongClickable(false);  //Webview禁用长按操作（禁用系统选择文本的操作）
                    mTvAll.setWebViewClient(new MyWebViewClient());
                    // The name imagelistener must match window.imagelistener in the injected
                    // script.
                    mTvAll.addJavascriptInterface(new MJavascriptInterface(), "imagelistener");
                    // The two version checks differ: mixed content is allowed from API 22,
                    // third-party cookies from API 21.
                    if (Build.VERSION.SDK_INT > 21) {
                        mTvAll.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    mTvAll.getSettings().setBlockNetworkImage(false);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    if (Build.VERSION.SDK_INT >= 21) {
                        cookieManager.setAcceptThirdPartyCookies(mTvAll, true);
                    }

                    // Type 1 means the content is a list of image URLs, shown in the RecyclerView
                    // with the WebView hidden. Any other type treats the content as an HTML
                    // string.
                    if (data.getContentType() == 1) {
                        ArrayList<String> content = (ArrayList<String>) data.getContent();
                        ShowImageAdapter adapter = new ShowImageAdapter(content, this);
                        rv_show_img.setLayoutManager(new LinearLayoutManager(this));
                        rv_show_img.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        mTvAll.setVisibility(View.GONE);
                    } else {
                        String content = (String) data.getContent();
                        // The HTML is loaded with a null base URL, wrapped by setWebVIewImage so
                        // images and tables fit the screen width.
                        mTvAll.loadDataWithBaseURL(null, setWebVIewImage(content), "text/html", "utf-8", null);
                    }


                }

            }
            // Without a task, the homework and notes buttons are hidden and only the alternate
            // notes button shows.
            if (data.getTaskCode() == false) {
                mTvStartDoHomework.setVisibility(View.GONE);
                mTvNotes.setVisibility(View.GONE);
                mTvNotesB.setVisibility(View.VISIBLE);
            } else {
                mTvStartDoHomework.setVisibility(View.VISIBLE);
                mTvNotes.setVisibility(View.VISIBLE);
                mTvNotesB.setVisibility(View.GONE);
            }
            mTvStartDoHomework.setOnClickListener(view -> {
                // Homework opens only when the task is unlocked; sectionId is read at click time.
                if (data.getTaskStatus() == false) {
                    Toast.makeText(this, "暂未解锁", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, XiaoBaiDoHomeWorkActivity.class);
                    intent.putExtra("sectionId", sectionId);
                    startActivity(intent);
                }


            });
            // Both notes buttons open the same screen. This one titles it with the loaded section
            // name, the other with the titles extra.
            mTvNotes.setOnClickListener(view -> {
                Intent intent = new Intent(this, XiaoBaiRemmberActivity.class);
                intent.putExtra("sectionId", sectionId);
                intent.putExtra("chapterId", "" + chapterId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("titles", data.getSectionName());
                intent.putExtra("noteId", data.getNoteId());
                startActivity(intent);
            });
            mTvNotesB.setOnClickListener(view -> {
                Intent intent = new Intent(this, XiaoBaiRemmberActivity.class);
                intent.putExtra("sectionId", sectionId);
                intent.putExtra("chapterId", "" + chapterId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("titles", titles);
                intent.putExtra("noteId", data.getNoteId());
                startActivity(intent);
            });
        }
        clearLoading();
    }


    @Override
    public void onError(String msg) {
        // Logs the message, shows it for 1500 ms and dismisses the loading indicator started in
        // initViews.
        Log.e("error", "onError: " + msg);
        ToastUtil.show(this, msg, 1500);
        clearLoading();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    public void backgroundAlpha(float bgAlpha) {
        // Applies to the whole activity window, not to one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;    //0.0 完全透明，1.0完全不透明
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys adjust the music stream, which carries the player's audio, and show the
        // system volume UI.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP://表示音量+键；
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN://表示音量-键；
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            //点击返回回调
            case KeyEvent.KEYCODE_BACK://表示回退键；

                // The back key repeats the back arrow's reporting: type 2, then an immediate close
                // unless audio is still playing.
                if (client != null) {
                    client.close();

                }
                hashMap.put("type", "2");
                hashMap.put("customerId", customerId);
                hashMap.put("sectionId", sectionId);
                stringBuffer = new StringBuffer();
                for (String key : hashMap.keySet()) {
                    System.out.println("key=" + key + " value=" + hashMap.get(key));
                    stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                }
                URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://api.example/websocket/") + stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length()));

                client = new JWebSocketClient(uri) {
                    @Override
                    public void onMessage(String message) {
                        Log.e("JWebSClientService", message);

                    }
                };
                client.connect();
                if (mediaPlayer == null) {
                    client.close();
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    client.close();
                }
                finish();
                return true;
        }
        // Every other key is also reported as handled, so none reach the default key handling.
        return true;
    }

    /**
     * Wraps a body fragment in a full page with a non-scalable device-width viewport and CSS
     * capping img and table width at 100%. For example, "<p>x</p>" ends up between <body> and
     * </body>.
     */
    public static String setWebVIewImage(String html) {
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style><style>table{max-width: 100%; width:auto; height:auto;}</style></head><body>" + html + "</body></html>";
        return data;
    }

    @Override
    public void finish() {
        // The transition is set before super.finish so it applies to this exit, with
        // activity_bottom_in as the enter animation and none for exit.
        overridePendingTransition(R.anim.activity_bottom_in, 0);
        super.finish();
    }

    /**
     * Handles page loads in mTvAll. JavaScript is re-enabled at start and at finish so the
     * injected script can run.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            //HTML加载完成之后，添加监听图片的点击js函数
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * The script runs once after loading and gives each img element present at that moment an
         * onclick that passes its src to openImage through the imagelistener bridge.
         */
        private void addImageClickListener(WebView view) {
            //这段js函数的功能就是，遍历所有的img节点，并添加onClick函数，
            // 在点击的时候调用本地接口传递url过去
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistener.openImage(this.src);      }  }})()");
        }
    }

    public class MJavascriptInterface {

        @JavascriptInterface
        public void openImage(String url) {
            Log.e("img", "openImage: " + url);
            // Opens the tapped image full screen by passing its URL to ShowBigImageActivity.
            Intent intent = new Intent(SmallDogListenerActivity.this, ShowBigImageActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            System.out.println(url);
        }
    }


}
