/*
 * Plays one course section's audio in a full-screen player and keeps a websocket status connection
 * in step with playback. The MediaPlayer, the socket client, the query buffer and customerId are
 * static fields of SmallDogListenerActivity, so this screen drives the same player and connection
 * that activity uses. initViews reads the ids from the Intent, asks the presenter singleton for
 * section details, wires every control and starts a one-second ticker thread. searchSuccess and
 * searchMusicListSuccess are the presenter's callbacks: the first loads and starts the section
 * audio, the second fills the track-list popup. Each close path returns to
 * SmallDogListenerActivity with the current ids, then finishes this screen.
 */
package com.example.xcs_android_med.view.learningcenter.mediaplayer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.OpenMusicContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.presenter.newclubpresenter.OpenMusicPresenter;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.activity.SmallDogListenerActivity;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;
import com.example.xcs_android_med.view.learningcenter.utils.SeekBarAndText;
import com.example.xcs_android_med.websocket.JWebSocketClient;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 开启音频
 */

public class OpenMusicActivity extends BaseMvpActivity<OpenMusicActivity, OpenMusicPresenter> implements OpenMusicContract.OpenMusicView, View.OnClickListener {
    public static final int FLAG_HOMEKEY_DISPATCHED = -2147483648;
    /**
     * Course, section and chapter ids come from the Intent extras. sectionId is overwritten
     * whenever another section is requested or picked from the list, so it always names the
     * section most recently asked for.
     */
    private String courseId;
    private String sectionId;
    private String chapterId;
    /**
     * Last speed chosen in the speed popup. showPop compares it with the four exact literals
     * 0.75f, 1.0f, 1.5f and 2.0f to highlight the matching option, which works because only those
     * literals are ever assigned.
     */
    private float speed = 1.0f;
    private ImageView mIvBackMusic;
    private TextView mTvMusciTitle;
    private TextView tv_time_j;
    private TextView tv_time_z;
    private TextView tv_to_tu_wen;
    private TextView tv_double_speed;
    private ImageView mIvSrcMusic;
    private XiaoBaiLessonDetailEntity.DataBean data;
    private SeekBarAndText mAppBarMusic;
    private ImageView iv_pause, iv_last_music, iv_next_music, iv_music_list;
    private Drawable continues, pauses;
    /**
     * Play-state flag: true means the player was paused from this screen, false means it is
     * playing. The pause button toggles on it, and onResume and searchSuccess reset it from the
     * player.
     */
    private boolean isClick;
    private int mTime, position, max, dest;
    /**
     * Text pieces drawn on the seek bar as "current/total" by getDrawText. Both are rewritten with
     * toMinutes output on every tick and seek.
     */
    private String currentTime = "00" + ":";
    private String mAllTime = "00";
    /**
     * Intent extra "close". While it is null or empty, the first searchSuccess reloads and starts
     * the audio. Otherwise the playback already running is left as is. searchSuccess sets it to
     * null afterwards, so every later section load plays.
     */
    private String close;
    private RecyclerView rv_music_list;
    private TextView tv_shut_music_list;
    private List<NewMusicListBean.DataBean> musicData;
    private ArrayList<NewMusicListBean.DataBean> musicList;
    private MusicListAdapter musicListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindow;
    private TextView mTvHalf;
    private TextView mTvOne;
    private TextView mTvTwo;
    private TextView mTvThree;
    private TextView mTvShutDouble;
    /**
     * Static, shared, reusable map of socket query parameters. Each reconnect overwrites the same
     * three keys (type, customerId, sectionId) before the map is flattened into the URI.
     */
    public static HashMap<String, String> hashMap;
    /**
     * Ticker thread started in initViews and interrupted in onDestroy. The interrupt makes sleep
     * throw, which ends its loop.
     */
    private Thread progressThread;
    /**
     * Runs on the thread that created the activity and handles only message 0 from the ticker. It
     * reads position and duration from the shared player and sets the seek bar without animation.
     * It then refreshes the two time strings that getDrawText reads. When the player is null, the
     * break inside the if is skipped, and control falls through to default, which also breaks.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    if (SmallDogListenerActivity.mediaPlayer != null) {
                        //获取现在播放的时间
                        position = SmallDogListenerActivity.mediaPlayer.getCurrentPosition();
                        //音频总时间
                        mTime = SmallDogListenerActivity.mediaPlayer.getDuration();
                        //最大进度也就是音频总时间
                        max = mAppBarMusic.getMax();
                        // The bar is moved only while the position does not pass the duration.
                        // setProgress(int, boolean) needs API 24 (N), so on older devices the bar
                        // is not moved here; only the time text changes.
                        if (mTime >= position) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //第二个参数的意思是指是否需要平滑过度,设置为true
                                //则会出现当进度条进行设置时会有一个动画效果，缓慢的减到拖动到的地方
                                mAppBarMusic.setProgress(position, false);
                            }
                        }
                        //当前播放到音频的时间
                        currentTime = toMinutes(position);
                        mAllTime = toMinutes(mTime);
                        break;
                    }
                default:
                    break;
            }
        }
    };

    //将系统获取的时间转换为“yyyy-MM-dd HH:mm:ss”格式的日期
    public static String stampToDate(String time) {
        // Parses the string as epoch milliseconds and formats it in the device's default time
        // zone. A non-numeric string makes the Long constructor throw NumberFormatException. For
        // example, "0" becomes "1970-01-01 00:00:00" when the zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(time);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Resyncs the pause button icon and isClick with the shared player each time the screen
     * returns. The player may have been started or paused elsewhere, for example in
     * SmallDogListenerActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SmallDogListenerActivity.mediaPlayer.isPlaying()) {
            iv_pause.setBackground(continues);
            isClick = false;

        } else {
            iv_pause.setBackground(pauses);
            isClick = true;
        }
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        sectionId = intent.getStringExtra("sectionId");
        chapterId = intent.getStringExtra("chapterId");
        close = intent.getStringExtra("close");
        // Passes "0" and "0" as the last two arguments, as the auto-advance path does. The
        // previous and next buttons pass null instead. The result arrives later in searchSuccess.
        OpenMusicPresenter.getInstance().getClubData(courseId, sectionId, null, chapterId, "0", "0");
        hashMap = new HashMap<>();
        // Creates the shared player if no other screen has done so. Everything below calls methods
        // on it without a null check.
        if (SmallDogListenerActivity.mediaPlayer == null) {
            SmallDogListenerActivity.mediaPlayer = new MediaPlayer();
        }
        // If audio is already playing on entry, the old socket is closed and a new one opens with
        // type=2 and this section's id. The type=2 value goes with the playing state in every
        // branch of this file, and type=1 goes with a stopped or paused player.
        if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.mediaPlayer.isPlaying()) {
            hashMap.put("type", "2");
            if (SmallDogListenerActivity.client != null) {
                SmallDogListenerActivity.client.close();
            }
            hashMap.put("customerId", SmallDogListenerActivity.customerId);
            hashMap.put("sectionId", sectionId);
            SmallDogListenerActivity.stringBuffer = new StringBuffer();
            for (String key : hashMap.keySet()) {
                System.out.println("key=" + key + " value=" + hashMap.get(key));
                SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
            }
            // The query string is built from every entry in hashMap, joined as key=value pairs
            // with "&", and the trailing "&" is then deleted, giving for example
            // "type=2&customerId=c&sectionId=s". The pair order follows HashMap iteration order,
            // not insertion order.
            URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
            SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                @Override
                public void onMessage(String s) {
                    Log.e("JWebSClientService", s);
                }
            };
            SmallDogListenerActivity.client.connect();
        }
        mIvBackMusic = findViewById(R.id.iv_back_music);
        mTvMusciTitle = findViewById(R.id.tv_musci_title);
        tv_time_j = findViewById(R.id.tv_time_j);
        tv_time_z = findViewById(R.id.tv_time_z);
        tv_to_tu_wen = findViewById(R.id.tv_to_tu_wen);
        tv_double_speed = findViewById(R.id.tv_double_speed);
        mIvSrcMusic = findViewById(R.id.iv_src_music);
        mAppBarMusic = findViewById(R.id.app_bar_music);
        iv_pause = findViewById(R.id.iv_pause);
        iv_last_music = findViewById(R.id.iv_last_music);
        iv_next_music = findViewById(R.id.iv_next_music);
        iv_music_list = findViewById(R.id.iv_music_list);
        continues = getResources().getDrawable(R.drawable.ic_continu_music);
        pauses = getResources().getDrawable(R.drawable.ic_pause_music);
        // Leaves for SmallDogListenerActivity, passing the current ids and the section title. An
        // empty sectionId is not forwarded, while a null one is put as a null extra.
        tv_to_tu_wen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpenMusicActivity.this, SmallDogListenerActivity.class);
                if (!"".equals(sectionId)) {
                    intent.putExtra("sectionId", sectionId);
                }
                intent.putExtra("courseId", courseId);
                intent.putExtra("chapterId", chapterId);
                intent.putExtra("titles", "" + (data != null ? data.getSectionName() : ""));
                intent.putExtra("finishType", "finishType");
                startActivity(intent);
                // The socket is reopened with type=1 only when a client exists and the player is
                // not playing. A playing player keeps its current connection.
                if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.client != null && !SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                    SmallDogListenerActivity.client.close();
                    hashMap.put("type", "1");
                    hashMap.put("customerId", SmallDogListenerActivity.customerId);
                    hashMap.put("sectionId", sectionId);
                    SmallDogListenerActivity.stringBuffer = new StringBuffer();
                    for (String key : hashMap.keySet()) {
                        System.out.println("key=" + key + " value=" + hashMap.get(key));
                        SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                    }
                    URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                    SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                        @Override
                        public void onMessage(String s) {
                            Log.e("JWebSClientService", s);
                        }
                    };
                    SmallDogListenerActivity.client.connect();
                }
                finish();
            }
        });
        // Seeds the total time and bar maximum from whatever the shared player already holds. If
        // no source is loaded yet, searchSuccess sets them again after prepare().
        mAllTime = toMinutes(SmallDogListenerActivity.mediaPlayer.getDuration());
        mAppBarMusic.setMax(SmallDogListenerActivity.mediaPlayer.getDuration());
        // This loop runs every second for as long as this screen lives and posts message 0. The
        // handler then moves the bar and refreshes the time text on the UI thread, since the
        // player cannot update views from this thread.
        progressThread = new Thread() {
            @Override
            public void run() {
                /**
                 * 死循环
                 */
                while (true) {
                    try {
                        //让线程休眠1000毫秒
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Posts rather than touches views, because only the thread that owns the views
                    // may change them. After onDestroy interrupts the thread, sleep throws and run
                    // returns, so no more messages are sent.
                    mHandler.sendEmptyMessage(0);
                }
            }
        };
        progressThread.start();
        // The total-time label doubles as a skip-forward button. It adds 15000 ms to the current
        // position and passes the result to seekTo as is.
        tv_time_z.setOnClickListener(
                view ->
                {//获取当前进度
                    int currentPosition = SmallDogListenerActivity.mediaPlayer.getCurrentPosition();
                    //快进15秒
                    SmallDogListenerActivity.mediaPlayer.seekTo(currentPosition + 15000);
                }

        );
        // The elapsed-time label doubles as a skip-back button, clamped at the start. For example,
        // 40000 ms seeks to 25000, while 9000 ms seeks to 0.
        tv_time_j.setOnClickListener(view ->
                {//获取当前进度
                    int currentPosition = SmallDogListenerActivity.mediaPlayer.getCurrentPosition();
                    //后退15秒
                    if (currentPosition > 15000) {
                        currentPosition = currentPosition - 15000;

                    } else {
                        currentPosition = 0;
                    }
                    SmallDogListenerActivity.mediaPlayer.seekTo(currentPosition);

                }

        );
        // Opens the speed picker. Its option clicks come back through onClick of this activity.
        tv_double_speed.setOnClickListener(view -> showPop());
        iv_pause.setOnClickListener(
                view -> {
                    // isClick false means playing, so this branch pauses. The else branch starts
                    // the player again. Both branches flip isClick and the icon before touching
                    // the socket.
                    if (!isClick) {
                        SmallDogListenerActivity.mediaPlayer.pause();
                        isClick = true;
                        iv_pause.setBackground(pauses);
                        // When a client exists, it is replaced by a new connection carrying type=1
                        // on pause. The else branch below does the same with type=2 on resume.
                        // With no client, no socket is opened.
                        if (SmallDogListenerActivity.client != null) {
                            SmallDogListenerActivity.client.close();
                            hashMap.put("type", "1");
                            hashMap.put("customerId", SmallDogListenerActivity.customerId);
                            hashMap.put("sectionId", sectionId);
                            SmallDogListenerActivity.stringBuffer = new StringBuffer();
                            for (String key : hashMap.keySet()) {
                                System.out.println("key=" + key + " value=" + hashMap.get(key));
                                SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                            }
                            URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                            SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                                @Override
                                public void onMessage(String s) {
                                    Log.e("JWebSClientService", s);
                                }
                            };
                            SmallDogListenerActivity.client.connect();
                        }
                    } else {
                        SmallDogListenerActivity.mediaPlayer.start();
                        isClick = false;
                        iv_pause.setBackground(continues);
                        if (SmallDogListenerActivity.client != null) {
                            SmallDogListenerActivity.client.close();
                            hashMap.put("type", "2");
                            hashMap.put("customerId", SmallDogListenerActivity.customerId);
                            hashMap.put("sectionId", sectionId);
                            SmallDogListenerActivity.stringBuffer = new StringBuffer();
                            for (String key : hashMap.keySet()) {
                                System.out.println("key=" + key + " value=" + hashMap.get(key));
                                SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                            }
                            URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                            SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                                @Override
                                public void onMessage(String s) {
                                    Log.e("JWebSClientService", s);
                                }
                            };
                            SmallDogListenerActivity.client.connect();
                        }
                    }
                });
        // The back arrow behaves exactly like the text-view button above: it forwards the ids,
        // reopens the socket with type=1 only when the player is stopped, then finishes.
        mIvBackMusic.setOnClickListener(
                view ->

                {
                    Intent intent1 = new Intent(this, SmallDogListenerActivity.class);
                    if (!"".equals(sectionId)) {
                        intent1.putExtra("sectionId", sectionId);
                    }
                    intent1.putExtra("courseId", courseId);
                    intent1.putExtra("chapterId", chapterId);
                    intent1.putExtra("titles", "" + (data != null ? data.getSectionName() : ""));
                    intent1.putExtra("finishType", "finishType");
                    startActivity(intent1);
                    if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.client != null && !SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                        SmallDogListenerActivity.client.close();
                        hashMap.put("type", "1");
                        hashMap.put("customerId", SmallDogListenerActivity.customerId);
                        hashMap.put("sectionId", sectionId);
                        SmallDogListenerActivity.stringBuffer = new StringBuffer();
                        for (String key : hashMap.keySet()) {
                            System.out.println("key=" + key + " value=" + hashMap.get(key));
                            SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                        }
                        URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                        SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                            @Override
                            public void onMessage(String s) {
                                Log.e("JWebSClientService", s);
                            }
                        };
                        SmallDogListenerActivity.client.connect();
                    }
                    finish();

                });
        // Callbacks the custom seek bar pulls its text from. getSongTime ignores its argument and
        // returns the player's duration in milliseconds as a string.
        mAppBarMusic.setSongTimeCallBack(new SeekBarAndText.SongTimeCallBack() {
            @Override
            public
            String getSongTime(int allTime) {
                return SmallDogListenerActivity.mediaPlayer.getDuration() + "";
            }

            @Override
            public
            String getDrawText() {
                // Produces the label drawn on the bar, for example "02:05/10:00" from the two
                // fields the ticker refreshes.
                return currentTime + "/" + mAllTime;
            }
        });
        mAppBarMusic.setOnSeekBarChangeListener(new SeekBarAndText.OnSeekBarAndtextChangeListener() {
            @Override
            public void onProgress(SeekBar seekBar, int progress, float progressF) {
            }

            // While dragging, only the elapsed-time text follows the thumb. The player is not
            // moved until the drag ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int defVal, boolean b) {
                currentTime = toMinutes(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // On release, the player seeks to the thumb's millisecond position, and the bar is
            // pinned there again on API 24 and above.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dest = seekBar.getProgress();
                SmallDogListenerActivity.mediaPlayer.seekTo(dest);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mAppBarMusic.setProgress(dest, false);
                }
            }
        });
        // 播放完成后自动加载下一节
        SmallDogListenerActivity.mediaPlayer.setOnCompletionListener(
                mediaPlayer -> {
                    // When a track ends, the next section is requested. With no data yet, the user
                    // gets a "course not unlocked" toast. With no lower section id, the user gets
                    // a "no next section" toast.
                    if (data != null) {
                        if (data.getLowerSectionId() != null) {
                            // The request is sent before sectionId changes. The player is stopped
                            // and reset so that searchSuccess can set the new data source. close
                            // is null by then, so that callback always reloads.
                            OpenMusicPresenter.getInstance().getClubData(courseId, data.getLowerSectionId(), null, chapterId, "0", "0");
                            sectionId = data.getLowerSectionId();
                            if (SmallDogListenerActivity.mediaPlayer != null) {
                                SmallDogListenerActivity.mediaPlayer.stop();
                                SmallDogListenerActivity.mediaPlayer.reset();
                            }
                        } else {
                            Toast.makeText(this, "没有下一节", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "课程未解锁", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // Previous and next request the upper or lower section id from the latest data and update
        // sectionId at once. Playback changes only when searchSuccess arrives.
        iv_last_music.setOnClickListener(view ->

        {

            if (data != null && data.getUpperSectionId() != null) {
                OpenMusicPresenter.getInstance().getClubData(courseId, data.getUpperSectionId(), null, chapterId, null, null);
                sectionId = data.getUpperSectionId();
            } else {
                Toast.makeText(OpenMusicActivity.this, "没有上一节", Toast.LENGTH_SHORT).show();
            }
        }

        );
        iv_next_music.setOnClickListener(view ->

        {
            if (data != null && data.getLowerSectionId() != null) {
                OpenMusicPresenter.getInstance().getClubData(courseId, data.getLowerSectionId(), null, chapterId, null, null);
                sectionId = data.getLowerSectionId();
            } else {
                Toast.makeText(OpenMusicActivity.this, "没有下一节", Toast.LENGTH_SHORT).show();
            }
        }

        );
        // Opens the track-list popup. The list fills asynchronously through
        // searchMusicListSuccess.
        iv_music_list.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                showMusicListPop();
            }
        }

        );
    }

    /**
     * Shows the course's track list in a bottom popup two thirds of the window height, for example
     * 1200 px for a 1800 px decor view. It also dims the activity until the popup is dismissed.
     */
    private void showMusicListPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.music_list, null);
        // This local popup hides the popupWindow field, so opening the list never replaces the
        // speed popup that onClick dismisses.
        PopupWindow popupWindow;
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(getWindow().getDecorView().getHeight() * 2 / 3);
        backgroundAlpha(0.5f);
        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        rv_music_list = inflate.findViewById(R.id.rv_music_list);
        tv_shut_music_list = inflate.findViewById(R.id.tv_shut_music_list);
        // The request is sent after rv_music_list is assigned from this popup's layout.
        // searchMusicListSuccess fills that view, so the response needs this popup to have been
        // opened first.
        OpenMusicPresenter.getInstance().getMusicList(courseId);

        // Setting a background drawable together with outside-touchable lets taps outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 在PopupWindow外点击，PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        tv_shut_music_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Every dismissal, by the close button or by an outside tap, restores full window opacity.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles the speed popup's five views. Each speed option applies the speed to the player,
     * records it for the next showPop, updates the button label, highlights itself and closes the
     * popup. The close view only dismisses. popupWindow here is the field set in showPop.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_half:
                setPlayerSpeed(0.75f);
                speed = 0.75f;
                tv_double_speed.setText("0.75X");
                mTvHalf.setTextColor(Color.parseColor("#FFFD9503"));
                popupWindow.dismiss();
                break;
            case R.id.tv_one:
                setPlayerSpeed(1.0f);
                speed = 1.0f;
                tv_double_speed.setText("1.0X");
                mTvOne.setTextColor(Color.parseColor("#FFFD9503"));
                popupWindow.dismiss();
                break;
            case R.id.tv_two:
                setPlayerSpeed(1.5f);
                tv_double_speed.setText("1.5X");
                speed = 1.5f;
                mTvTwo.setTextColor(Color.parseColor("#FFFD9503"));
                popupWindow.dismiss();
                break;
            case R.id.tv_three:
                setPlayerSpeed(2.0f);
                tv_double_speed.setText("2.0X");
                speed = 2.0f;
                mTvThree.setTextColor(Color.parseColor("#FFFD9503"));
                popupWindow.dismiss();
                break;
            case R.id.tv_shut_double:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the presenter singleton. initViews and the click handlers also call getInstance
     * directly rather than going through this method.
     */
    @Override
    protected OpenMusicPresenter createPresenter() {
        return OpenMusicPresenter.getInstance();
    }

    /**
     * Called with a section's details. With data present, the detail is kept for title, cover and
     * neighbour ids, and the audio may be reloaded. Without data, the server message is shown for
     * 1500 ms. The loading indicator is cleared in both cases.
     */
    @Override
    public void searchSuccess(XiaoBaiLessonDetailEntity xiaoBaiLessonDetailEntity) {
        if (xiaoBaiLessonDetailEntity.getData() != null) {
            data = xiaoBaiLessonDetailEntity.getData();
            // A null or empty close extra means this load should replace the current audio. On the
            // first load after launch with a non-empty close, playback continues untouched and
            // only the title and cover change.
            if ("".equals(close) || close == null) {
                // 重置mediaPlayer
                try {
                    // stop and reset return the player to its idle state, which setDataSource
                    // requires. prepare() is the blocking variant, so the audio URL is opened
                    // before start and the duration reads below are available.
                    SmallDogListenerActivity.mediaPlayer.stop();
                    SmallDogListenerActivity.mediaPlayer.reset();
                    // 设置数据源
                    SmallDogListenerActivity.mediaPlayer.setDataSource(data.getAudioUrl());
                    // 准备播放
                    SmallDogListenerActivity.mediaPlayer.prepare();
                    SmallDogListenerActivity.mediaPlayer.start();// 开始播放
                    iv_pause.setBackground(continues);
                    mAllTime = toMinutes(SmallDogListenerActivity.mediaPlayer.getDuration());
                    isClick = false;
                    mAppBarMusic.setMax(SmallDogListenerActivity.mediaPlayer.getDuration());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Cleared so every later section load, whether next, previous or automatic, restarts
            // playback.
            close = null;
            // Whenever the player is playing after this response, the socket is reconnected with
            // type=2 and the possibly updated sectionId.
            if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                if (SmallDogListenerActivity.client != null) {
                    SmallDogListenerActivity.client.close();
                }
                hashMap.put("type", "2");
                hashMap.put("customerId", SmallDogListenerActivity.customerId);
                hashMap.put("sectionId", sectionId);
                SmallDogListenerActivity.stringBuffer = new StringBuffer();
                for (String key : hashMap.keySet()) {
                    System.out.println("key=" + key + " value=" + hashMap.get(key));
                    SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                }
                URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                    @Override
                    public void onMessage(String s) {
                        Log.e("JWebSClientService", s);
                    }
                };
                SmallDogListenerActivity.client.connect();
            }
            mTvMusciTitle.setText("" + data.getSectionName());
            // Glide is bound to the application context rather than this activity, so the cover
            // request is not tied to this screen's lifecycle.
            Glide.with(BaseApplication.getContext()).load(data.getCoverImage()).into(mIvSrcMusic);
        } else {
            ToastUtil.show(OpenMusicActivity.this, xiaoBaiLessonDetailEntity.getMessage(), 1500);
        }
        clearLoading();
    }

    /**
     * Fills the track-list popup's RecyclerView with the course sections, scrolls to the entry
     * matching sectionId, and makes each row load and play its section.
     */
    @Override
    public void searchMusicListSuccess(NewMusicListBean newMusicListBean) {
        if (newMusicListBean.getData() != null) {
            musicData = newMusicListBean.getData();
            musicList = new ArrayList<>();
            // The adapter receives the current sectionId and the list that is filled right after.
            // musicData and musicList hold the same items in the same order, so a row position
            // indexes musicData directly.
            musicListAdapter = new MusicListAdapter(musicList, this, sectionId);
            linearLayoutManager = new LinearLayoutManager(this);
            rv_music_list.setLayoutManager(linearLayoutManager);
            musicList.addAll(newMusicListBean.getData());
            rv_music_list.setAdapter(musicListAdapter);
            musicListAdapter.notifyDataSetChanged();
            // Every matching entry is scrolled to in turn. If several entries share the id, the
            // last one wins.
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getSectionId().equals(sectionId)) {
                    MoveToPosition(linearLayoutManager, rv_music_list, i);
                }
            }
            musicListAdapter.setOnItemClickListener(new MusicListAdapter.onItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // 重置mediaPlayer
                    try {
                        // Same reset, set-source, blocking prepare and start sequence as
                        // searchSuccess, but driven by the tapped row. IOException is only logged
                        // here as well.
                        SmallDogListenerActivity.mediaPlayer.stop();
                        SmallDogListenerActivity.mediaPlayer.reset();
                        // 设置数据源
                        SmallDogListenerActivity.mediaPlayer.setDataSource(musicData.get(position).getAudioUrl());
                        // 准备播放
                        SmallDogListenerActivity.mediaPlayer.prepare();
                        SmallDogListenerActivity.mediaPlayer.start();// 开始播放
                        mAllTime = toMinutes(SmallDogListenerActivity.mediaPlayer.getDuration());
                        mAppBarMusic.setMax(SmallDogListenerActivity.mediaPlayer.getDuration());
                        mTvMusciTitle.setText("" + musicData.get(position).getSectionName());
                        // sectionId follows the chosen row, so later previous, next, close and
                        // socket calls refer to it.
                        sectionId = musicData.get(position).getSectionId();
                        if (SmallDogListenerActivity.client != null) {
                            // The type=1 reconnect runs only if the player reports not playing
                            // right after start(). A started track keeps the existing connection.
                            if (!SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                                SmallDogListenerActivity.client.close();
                                hashMap.put("type", "1");
                                hashMap.put("customerId", SmallDogListenerActivity.customerId);
                                hashMap.put("sectionId", sectionId);
                                SmallDogListenerActivity.stringBuffer = new StringBuffer();
                                for (String key : hashMap.keySet()) {
                                    System.out.println("key=" + key + " value=" + hashMap.get(key));
                                    SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                                }
                                URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                                SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                                    @Override
                                    public void onMessage(String s) {
                                        Log.e("JWebSClientService", s);
                                    }
                                };
                                SmallDogListenerActivity.client.connect();
                            }

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        clearLoading();
    }

    @Override
    public void searchNextSectionSuccess(XiaoBaiNextSectionEntity xiaoBaiNextSectionEntity) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * Errors only clear the loading indicator. No message is shown and no state changes.
     */
    @Override
    public void onError(String msg) {
        clearLoading();
    }

    /**
     * Builds the speed popup at 7/17 of the window height, for example 700 px for a 1700 px decor
     * view. It stores the popup in the field that onClick dismisses, dims the activity, and
     * highlights the option equal to the current speed.
     */
    private void showPop() {
        // 利用layoutInflater获得View
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_double_speed_play, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(getWindow().getDecorView().getHeight() * 7 / 17);
        // 在PopupWindow外点击，PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        //以下拉方式显示popupwindow
        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        // The option views are looked up on each open because each open inflates a new layout. The
        // fields then point at the latest popup's views.
        mTvHalf = inflate.findViewById(R.id.tv_half);
        mTvHalf.setOnClickListener(this);
        mTvOne = inflate.findViewById(R.id.tv_one);
        mTvOne.setOnClickListener(this);
        mTvTwo = inflate.findViewById(R.id.tv_two);
        mTvTwo.setOnClickListener(this);
        mTvThree = inflate.findViewById(R.id.tv_three);
        mTvThree.setOnClickListener(this);
        mTvShutDouble = inflate.findViewById(R.id.tv_shut_double);
        mTvShutDouble.setOnClickListener(this);
        if (speed == 0.75f) {
            mTvHalf.setTextColor(Color.parseColor("#FFFD9503"));
        } else if (speed == 1.0f) {
            mTvOne.setTextColor(Color.parseColor("#FFFD9503"));
        } else if (speed == 1.5f) {
            mTvTwo.setTextColor(Color.parseColor("#FFFD9503"));
        } else if (speed == 2.0f) {
            mTvThree.setTextColor(Color.parseColor("#FFFD9503"));
        }
        /**
         * 消失时恢复Activity背景
         */
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    /**
     * Sets the window-wide alpha. 0.5f dims the activity behind a popup, and 1.0f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //音频加速
    private void setPlayerSpeed(float speed) {
        // PlaybackParams exist from API 23 (M). On older devices the player speed is unchanged,
        // although onClick still updates the label and the speed field.
        if (Build.VERSION.SDK_INT >= 23) {
            PlaybackParams playbackParams = SmallDogListenerActivity.mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            SmallDogListenerActivity.mediaPlayer.setPlaybackParams(playbackParams);
        }
    }


    /**
     * 将毫秒转化为00:00的格式
     */
    public String toMinutes(final int time) {
        // Integer division drops the sub-second part, so 999 ms gives "00:00". For example, 125000
        // ms is 125 s, which gives 2 minutes and 5 seconds, shown as "02:05".
        final int temp_time = time / 1000;
        String min = "";
        // Minutes are not wrapped into hours. For example, 3700 s gives 61 minutes, shown as
        // "61:40". Values of ten or more get no padding, while 0 to 9 get one leading zero.
        int cMin = temp_time / 60;
        if (cMin > 0 && cMin < 1) {
            min = min + "00" + cMin + ":";
        } else if (cMin < 10) {
            min = min + "0" + cMin + ":";
        } else {
            min = min + cMin + ":";
        }
        // Seconds are the remainder after whole minutes, padded to two digits. For example, 754 s
        // gives "12:34".
        int sencond = temp_time % 60;
        if (sencond > 0 && sencond < 1) {
            min = min + "00" + sencond;
        } else if (sencond < 10) {
            min = min + "0" + sencond;
        } else {
            min = min + "" + sencond;
        }
        return min;
    }

    // RecyclerView 移动到当前位置
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // Scrolls item n into view using the current visible range. If n is at or above the first
        // visible item, or below the last one, scrollToPosition brings it in. If it is already
        // visible, the list scrolls by the item's top offset so the item lands at the top, for
        // example n=5 with first=3 uses child index 2.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * The custom exit animation is registered before the base finish runs, so it replaces the
     * default transition for this close.
     */
    @Override
    public void finish() {
        overridePendingTransition(0, R.anim.activity_bottom_out);
        super.finish();
    }

    /**
     * Every key that reaches this method is consumed with true except HOME. Keys without a case
     * also return true, so the base key handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            // Volume keys adjust the music stream directly and play the feedback sound instead of
            // the default volume handling.
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                return true;

            case KeyEvent.KEYCODE_HOME:
                return false;

            // Back performs the same return as the back arrow. The socket is reconnected with
            // type=1 only if a client exists and the player is stopped.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, SmallDogListenerActivity.class);
                if (!"".equals(sectionId)) {
                    intent.putExtra("sectionId", sectionId);
                }
                intent.putExtra("courseId", courseId);
                intent.putExtra("chapterId", chapterId);
                intent.putExtra("titles", "" + (data != null ? data.getSectionName() : ""));
                intent.putExtra("finishType", "finishType");
                startActivity(intent);
                if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.client != null && !SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                    SmallDogListenerActivity.client.close();
                    hashMap.put("type", "1");
                    hashMap.put("customerId", SmallDogListenerActivity.customerId);
                    hashMap.put("sectionId", sectionId);
                    SmallDogListenerActivity.stringBuffer = new StringBuffer();
                    for (String key : hashMap.keySet()) {
                        System.out.println("key=" + key + " value=" + hashMap.get(key));
                        SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                    }
                    URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                    SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                        @Override
                        public void onMessage(String s) {
                            Log.e("JWebSClientService", s);
                        }
                    };
                    SmallDogListenerActivity.client.connect();
                }
                finish();
                return true;
        }

        return true;
    }

    /**
     * Touch coordinates at ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2). onTouchEvent compares them
     * to classify a swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger that moves more than 50 px downward closes the screen the same way as back.
        // Upward and horizontal swipes beyond 50 px reach empty branches. For example, a down at
        // y=200 and an up at y=300 gives a difference of 100, which is over 50, so the screen
        // closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            if (y1 - y2 > 50) {

            } else if (y2 - y1 > 50) {
                Intent intent = new Intent(this, SmallDogListenerActivity.class);
                if (!"".equals(sectionId)) {
                    intent.putExtra("sectionId", sectionId);
                }
                intent.putExtra("courseId", courseId);
                intent.putExtra("chapterId", chapterId);
                intent.putExtra("titles", "" + (data != null ? data.getSectionName() : ""));
                intent.putExtra("finishType", "finishType");
                startActivity(intent);
                if (SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.client != null && !SmallDogListenerActivity.mediaPlayer.isPlaying()) {
                    SmallDogListenerActivity.client.close();
                    hashMap.put("type", "1");
                    hashMap.put("customerId", SmallDogListenerActivity.customerId);
                    hashMap.put("sectionId", sectionId);
                    SmallDogListenerActivity.stringBuffer = new StringBuffer();
                    for (String key : hashMap.keySet()) {
                        System.out.println("key=" + key + " value=" + hashMap.get(key));
                        SmallDogListenerActivity.stringBuffer.append(key + "=" + hashMap.get(key) + "&");
                    }
                    URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.example/websocket/") + SmallDogListenerActivity.stringBuffer.delete(SmallDogListenerActivity.stringBuffer.length() - 1, SmallDogListenerActivity.stringBuffer.length()));
                    SmallDogListenerActivity.client = new JWebSocketClient(uri) {
                        @Override
                        public void onMessage(String s) {
                            Log.e("JWebSClientService", s);
                        }
                    };
                    SmallDogListenerActivity.client.connect();
                }
                finish();
            } else {
                if (x1 - x2 > 50) {

                } else if (x2 - x1 > 50) {

                }
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * The ticker is interrupted before the base teardown so it stops posting to mHandler after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (progressThread != null) {
            progressThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Layout inflated for this activity's content.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_music;
    }
}
