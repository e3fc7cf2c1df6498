/*
 * Shows the user's signed contract image. On creation it posts an empty JSON body to the
 * signed-contract endpoint. If the response carries data, Glide loads that value into the contract
 * image; otherwise a no-data image is shown. The back bar closes the screen, and mDisposable links
 * the request started in initView to the cleanup in onDestroy.
 */
package com.example.xcs_android_med.view.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;

import org.json.JSONObject;

import com.example.xcs_android_med.net.RetrofitManager;

public class HeTongAvtivity extends AppCompatActivity {
    private ImageView mIvHetong;
    private RelativeLayout rlBack;
    private ImageView mIvNoData;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_tong_avtivity);
        initView();
    }

    private void initView() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        mIvHetong = (ImageView) findViewById(R.id.iv_hetong);
        mIvNoData = (ImageView) findViewById(R.id.iv_no_data);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The app's client, so the request carries the user's token.
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        // The endpoint is sent an empty JSON object, so the body text is {}.
        JSONObject jsonObject = new JSONObject();

        // Sent as UTF-8 JSON, matching the header the endpoint reads.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The request runs on an IO thread and its result is delivered on the main thread, which
        // the view changes in onNext need. The subscription is disposed in onDestroy, so a response
        // that arrives after the screen closes does not reach this observer.
        apiService.SignContractAlreadyBody(body)
                .subscribeOn(Schedulers.io())//io在子线程标注接口
                .unsubscribeOn(Schedulers.io())//取消
                .observeOn(AndroidSchedulers.mainThread())//主线程中通知
                .subscribe(new Observer<MySignContrantEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(MySignContrantEntity mySignContrantEntity) {
                        // The value of getData is handed to Glide's load as the image source, and
                        // the two images swap visibility so that only one of them shows.
                        if (mySignContrantEntity.getData() != null) {
                            Glide.with(HeTongAvtivity.this).load(mySignContrantEntity.getData()).into(mIvHetong);
                            mIvHetong.setVisibility(View.VISIBLE);
                            mIvNoData.setVisibility(View.GONE);
                        }else{
                            mIvHetong.setVisibility(View.GONE);
                            mIvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. Neither image's visibility changes, so the
                        // layout's starting state stays on screen.
                        Log.e("error", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
