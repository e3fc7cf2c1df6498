/*
 * Shows one lesson section. initViews reads the section, chapter and course ids from the launching
 * intent, asks the presenter singleton for the lesson, and opens a websocket keyed by customer and
 * section. searchSuccess stores the returned data, shows the homework button only when the lesson
 * has a task and marks it locked or unlocked. It then renders the content either as an image list
 * (content type 1) or as HTML in a WebView (type 2). In the WebView path, MyWebViewClient injects
 * a script after each page load that sends image taps to MJavascriptInterface, which opens a
 * full-size image screen. The back button, the back key and onDestroy each close the socket.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonDetailContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiLessonDetailPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.ShowBigImageActivity;
import com.example.xcs_android_med.view.learningcenter.adapter.ShowImageAdapter;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;
import com.example.xcs_android_med.websocket.JWebSocketClient;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XiaoBaiLessonDetailActivity extends BaseMvpActivity<XiaoBaiLessonDetailActivity, XiaoBaiLessonDetailPresenter> implements XiaoBaiLessonDetailContract.XiaoBaiLessonDetailView {

    private RelativeLayout mRlBack;
    private ImageView mIvAll;
    private WebView mTvAll;
    private NestedScrollView mNesscro;
    private RelativeLayout rl_do_homework;
    private TextView mTvStartDoHomework;
    private String sectionId;
    private RecyclerView rv_show_img;
    private String chapterId;
    private String courseId;
    /**
     * Lesson data from the last searchSuccess. It is null when the response carried none.
     */
    private XiaoBaiLessonDetailEntity.DataBean data;
    /**
     * Socket opened in initViews. The back button, the back key and onDestroy each try to close
     * it.
     */
    private JWebSocketClient client;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_bai_lesson_detail;
    }

    @Override
    protected XiaoBaiLessonDetailPresenter createPresenter() {
        return XiaoBaiLessonDetailPresenter.getInstance();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");
        chapterId = intent.getStringExtra("chapterId");
        courseId = intent.getStringExtra("courseId");
        // The three null arguments are passed as they stand. Results come back through
        // searchSuccess or onError.
        XiaoBaiLessonDetailPresenter.getInstance().getClubData(courseId,sectionId,null,chapterId,null,null);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mIvAll = (ImageView) findViewById(R.id.iv_all);
        mTvAll = (WebView) findViewById(R.id.tv_all);
        mNesscro = (NestedScrollView) findViewById(R.id.nesscro);
        rl_do_homework = (RelativeLayout) findViewById(R.id.rl_do_homework);
        mTvStartDoHomework = (TextView) findViewById(R.id.tv_start_do_homework);
        TextView topTltle = (TextView)findViewById(R.id.tv_title_differ);
        rv_show_img = (RecyclerView) findViewById(R.id.rv_show_img);
        topTltle.setText("课程详情");


        intent.getStringExtra("type");
        //连接websocket
        String id  = (String) SharePreferenceUtil.get(this, "customerId", "");
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("customerId",id);
        map.put("sectionId",sectionId);
        StringBuffer sb =new StringBuffer();
        Set<String> keySet = map.keySet();
        // Builds a query string of the form key=value& for each entry. HashMap iteration order is
        // not fixed, so the three parameters may appear in any order.
        for (String key : keySet) {
            System.out.println("key="+key+" value="+map.get(key));
            sb.append(key+"="+map.get(key)+"&");
        }
        // Deleting the last character removes the trailing ampersand the loop leaves. The map
        // always holds three entries, so the buffer is never empty here. The query is appended to
        // the socket base URL.
        URI uri = URI.create(com.example.xcs_android_med.net.ServerUrl.of("ws://appapi.lessons.example/websocket/")+sb.delete(sb.length()-1,sb.length()));
        // Incoming socket messages are only logged.
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService", message);
            }
        };
        // Connection errors are printed and otherwise ignored, so the lesson still loads without a
        // socket.
        try {
            client.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }


        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish is called first, and the close attempt still runs in this handler. Any
                // exception from close is only printed.
                try{
                    client.close();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mTvStartDoHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked task only shows a not-yet-unlocked notice. An unlocked task opens the
                // homework screen for this section.
                if (!data.getTaskStatus()){
                    Toast.makeText(XiaoBaiLessonDetailActivity.this, "暂未解锁", Toast.LENGTH_SHORT).show();
                    return;
                }
                    Intent intent = new Intent(XiaoBaiLessonDetailActivity.this, XiaoBaiDoHomeWorkActivity.class);
                    intent.putExtra("sectionId", sectionId);
                    startActivity(intent);
            }
        });
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String errorMsg) {
        // Errors are only logged, and nothing is shown to the user.
        Log.e("error", "onError: "+errorMsg );
    }

    @Override
    public void searchSuccess(XiaoBaiLessonDetailEntity xiaoBaiLessonDetailEntity) {
        // Loading ends before any check, so it also ends for empty or locked lessons.
        clearLoading();
        data = xiaoBaiLessonDetailEntity.getData();


        Drawable lock = getResources().getDrawable(R.mipmap.lock_dog);
        Drawable homework = getResources().getDrawable(R.mipmap.homework);
        // The homework row is hidden when there is no data or the task code is false. Otherwise it
        // shows a 16-size lock label for a locked task, or an 18-size write-homework label with
        // the homework icon for an unlocked one.
        if (data == null || !data.getTaskCode()){
            rl_do_homework.setVisibility(View.GONE);
        }else {
            rl_do_homework.setVisibility(View.VISIBLE);
            if (!data.getTaskStatus()){
                mTvStartDoHomework.setTextSize(16);
                mTvStartDoHomework.setText("作业待解锁");
                mTvStartDoHomework.setCompoundDrawablesWithIntrinsicBounds(lock,null,null,null);

            }else {
                mTvStartDoHomework.setTextSize(18);
                mTvStartDoHomework.setText("写作业");
                mTvStartDoHomework.setCompoundDrawablesWithIntrinsicBounds(homework,null,null,null);

            }

        }

        // Missing data, content or content type stops here with a lesson-locked notice. The
        // homework row above has already been set by then.
        if (data == null || data.getContent()==null|| data.getContentType() == null){
            Toast.makeText(this, "课程未解锁", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type 1 content is cast to a list and shown through ShowImageAdapter in a vertical list.
        // Type 2 is cast to an HTML string for the WebView. Any other type renders nothing.
        if (data.getContentType()==1){
            mIvAll.setVisibility(View.GONE);
            List list = (List) data.getContent();

            ShowImageAdapter showImageAdapter = new ShowImageAdapter(list,this);
            rv_show_img.setLayoutManager(new LinearLayoutManager(this));
            rv_show_img.setAdapter(showImageAdapter);
            showImageAdapter.notifyDataSetChanged();

        }else if (data.getContentType()==2){
            String con = (String)data.getContent();
            WebSettings webSettings = mTvAll.getSettings();
            mTvAll.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mTvAll.getSettings().setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);// 设置出现缩放工具
            webSettings.setDisplayZoomControls(false);
            webSettings.setMediaPlaybackRequiresUserGesture(false);


            webSettings.setStandardFontFamily("sans-serif");
            webSettings.setFixedFontFamily("monospace");
            webSettings.setSansSerifFontFamily("sans-serif");
            webSettings.setSerifFontFamily("sans-serif");
            webSettings.setCursiveFontFamily("cursive");
            webSettings.setFantasyFontFamily("fantasy");
            webSettings.setTextZoom(100);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示

            mTvAll.setWebViewClient(new MyWebViewClient());
            // Registers the bridge under the name imagelistener, which is the name the injected
            // script calls.
            mTvAll.addJavascriptInterface(new MJavascriptInterface(),"imagelistener");
            // Returning true consumes long presses, so the WebView's default long-press handling
            // does not start.
            mTvAll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            mTvAll.setLongClickable(false);
            if(Build.VERSION.SDK_INT > 21){
                mTvAll.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mTvAll.getSettings().setBlockNetworkImage(false);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.setAcceptThirdPartyCookies(mTvAll, true);
            }
            // The HTML is wrapped by setWebVIewImage so that images and tables fit the screen
            // width, then loaded with no base URL. The scroll view is then sent back to the top.
            mTvAll.loadDataWithBaseURL(null, setWebVIewImage(con), "text/html", "utf-8",null);
            mNesscro.smoothScrollTo(0,0);
        }



    }

    @Override
    public void searchMusicListSuccess(NewMusicListBean newMusicListBean) {

    }

    @Override
    public void searchNextSectionSuccess(XiaoBaiNextSectionEntity xiaoBaiNextSectionEntity) {

    }

    // 注入js函数监听
    private void addImageClickListener(WebView mWebView) {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistener.openImage(this.src);      }  }" +
                "})()");
    }

    /**
     * Turns JavaScript on at both the start and the end of each page load. Once a page finishes,
     * it injects the image-tap script, so taps work on every page loaded.
     */
    public class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // 页面加载完成后添加事件监听
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Bridge object exposed to page scripts. openImage is its only method marked for JavaScript
     * access, and it receives the src of the tapped image.
     */
    public class MJavascriptInterface {

        @JavascriptInterface
        public void openImage(String img) {
            Log.e("img", "openImage: "+img );
            // Opens the full-size viewer and passes the src in the url extra.
            Intent intent = new Intent(XiaoBaiLessonDetailActivity.this, ShowBigImageActivity.class);
            intent.putExtra("url",img);
            startActivity(intent);
            System.out.println(img);
        }



    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport that turns off user scaling,
     * plus styles that cap images and tables at 100% width. Despite the parameter name, the
     * argument is body markup and is inserted as it stands.
     */
    public static String setWebVIewImage(String url){
        String headerFormat = "<html>" + "<head>" + "<meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" + " <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +"</head>" + "<body>"
                + url
                + "</body>" +
                "</html>";
        return headerFormat;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the socket and finishes the screen.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            try{
                client.close();
            }catch (Exception e){
                e.printStackTrace();
            }

            finish();
        }

        // Returns true for the back key so the default back handling does not run again. Other
        // keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try{
            // The null check covers a screen destroyed before initViews created the socket. close
            // may run a second time here after the back key or back button has already closed it.
            if (client != null) {
                client.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
