/*
 * Shows a list of target entries as tiles with an image and a name, and opens the entry on tap.
 * The image URL is loaded into each tile with Glide. A target of type 2 launches a WeChat mini
 * program through the WeChat open SDK, using the target's original ID; every other type opens
 * BuyDaKeActivity with the target's name and URL.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.view.club.activity.BuyDaKeActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class H5Adapter extends RecyclerView.Adapter<H5Adapter.ViewHolder> {
    private ArrayList<NewHomeDataBean.DataBean.TargetListBean> list;
    private Context context;

    public H5Adapter(ArrayList<NewHomeDataBean.DataBean.TargetListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_h5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewHomeDataBean.DataBean.TargetListBean targetListBean = list.get(position);
        holder.mTvTarget.setText(targetListBean.getName());
        // Glide loads the image off the main thread and sets it when ready; binding a reused
        // holder starts a new load into the same ImageView, and that load replaces the earlier
        // one.
        Glide.with(context).load(targetListBean.getImgUrl()).into(holder.mIvTarget);

        // The listener captures this bind's bean, so a tap acts on the entry shown when the row
        // was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(targetListBean.getType()==2){//小程序跳转
                    // A new API object is created and registered on every tap, and registerApp
                    // runs before sendReq so the app is registered with WeChat when the request
                    // goes out.
                    final IWXAPI api= WXAPIFactory.createWXAPI(BaseApplication.getContext(),"YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");//将该app注册到微信
                    WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                    req.userName =targetListBean.getOriginalId();//小程序原始ID
                    // The release type asks WeChat to open the published build of the mini
                    // program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);//拉起小程序页面

                }else {//页面跳转
                    Intent intent = new Intent(context, BuyDaKeActivity.class);
                    // The keys "title" and "postUrl" carry the name and target URL; the receiving
                    // activity must read these same keys.
                    intent.putExtra("title",targetListBean.getName());
                    intent.putExtra("postUrl",targetListBean.getTargetUrl());
                    // The intent has no new-task flag, so context must be one that can start
                    // activities directly, such as an Activity.
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read on every call.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvTarget;
        private TextView mTvTarget;

        /**
         * Looks up the image and name views once, so that binds reuse them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvTarget = (ImageView) itemView.findViewById(R.id.iv_target);
            mTvTarget = (TextView) itemView.findViewById(R.id.tv_target);
        }
    }
}
