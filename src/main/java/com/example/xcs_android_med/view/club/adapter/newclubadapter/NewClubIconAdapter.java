/*
 * Shows a row of plate icons, each with a title and an icon that Glide loads from a URL. A click
 * opens an activity chosen by the plate's open type and its Android page name. setList2 supplies
 * the plates and redraws the list. The context is captured in onCreateViewHolder and reused by
 * binding and by the click handlers. Two helpers fetch an image from a URL while blocking the
 * calling thread, one as a Drawable and one as a Bitmap, and both return null on failure.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.view.club.activity.BuyDaKeActivity;
import com.example.xcs_android_med.view.club.activity.ConsultingExpressActivity;
import com.example.xcs_android_med.view.club.activity.FinancialSharingActivity;
import com.example.xcs_android_med.view.club.activity.QuestionAnswerActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class NewClubIconAdapter extends RecyclerView.Adapter<NewClubIconAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before it binds a
     * holder. Binding, Glide and every click Intent rely on it.
     */
    private Context context;
    /**
     * Stays null until setList2 is called. getItemCount and onBindViewHolder dereference it, so
     * the list must be set before the adapter is attached.
     */
    private List<NewClubGetVisibilityBean.DataBean.PlateLevel2Bean> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * Stores the caller's list reference as given. The full refresh makes all visible rows rebind
     * against the new data.
     */
    public void setList2(List<NewClubGetVisibilityBean.DataBean.PlateLevel2Bean> list) {
        this.list = list;
        //通知数据发生了改变
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Resources.getSystem gives the whole display width, not the RecyclerView's width. For
        // example, 1080 px gives 270 px for both values below.
        final Resources systemResources = Resources.getSystem();
        final int screenWidth = systemResources.getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) holder.tv_icon_title.getLayoutParams();
        // Only the title width and the icon height are set here. The icon's width comes from its
        // layout, and the new sizes take effect at the next layout pass.
        lp.width = screenWidth /4;
        ViewGroup.LayoutParams lp2 = holder.iv_icon_tu.getLayoutParams();
        lp2.height =screenWidth /4;

        NewClubGetVisibilityBean.DataBean.PlateLevel2Bean plateLevel1Bean = list.get(position);


        holder.tv_icon_title.setText(plateLevel1Bean.getPlateName());

        // The placeholder shows while the image loads. The request's lifecycle follows the
        // captured context.
        Glide.with(context)
                .load(plateLevel1Bean.getIconUrl())
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.iv_icon_tu);


        // The listener is replaced on every bind, so a recycled holder always opens the plate it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open type 1 matches the page name against fixed strings. Type 2 opens an H5
                // page. Any other type, or a page name that matches nothing, leaves the click
                // without effect. A null page name throws NullPointerException from equals.
                if (plateLevel1Bean.getOpenType() == 1){
                    if (plateLevel1Bean.getPageUrlAndroid().equals("DailyUpdateActivity")) {
                       //日度快递
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        // The id is turned into a String by concatenation. Receivers of this key
                        // must read it as a String.
                        intent.putExtra("plateId","" + plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    }else if (plateLevel1Bean.getPageUrlAndroid().equals("QuestionAnswerActivity")) {
                        //问答
                        Intent intent = new Intent(context, QuestionAnswerActivity.class);
                        // This screen gets the plate id under its own key and no title.
                        intent.putExtra("questionPlateId","" + plateLevel1Bean.getId());
                        context.startActivity(intent);
                    } else if (plateLevel1Bean.getPageUrlAndroid().equals("FinancialSharingActivity")) {
                        Intent intent = new Intent(context, FinancialSharingActivity.class);
                        // Unlike the other branches, the id goes in with its raw type. The
                        // receiver must read it with the getter for that type, or it gets the
                        // default value.
                        intent.putExtra("questionPlateId", plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    } else if (plateLevel1Bean.getPageUrlAndroid().equals("StockAnalysisActivity")) {
                        // Several page names share ConsultingExpressActivity with the same two
                        // extras. Only the plate id and title tell those screens apart.
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        intent.putExtra("plateId","" + plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    } else if (plateLevel1Bean.getPageUrlAndroid().equals("FundAnalysisActivity")) {
                       //基金聚焦
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        intent.putExtra("plateId","" + plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    } else if (plateLevel1Bean.getPageUrlAndroid().equals("IndepthResearchActivity")) {
                        //深度研究
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        intent.putExtra("plateId","" + plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    }
                    else if (plateLevel1Bean.getPageUrlAndroid().equals("BigCafeShareActivity")) {
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        intent.putExtra("plateId","" + plateLevel1Bean.getId());
                        intent.putExtra("title", plateLevel1Bean.getPlateName());
                        context.startActivity(intent);
                    }
                }else if (plateLevel1Bean.getOpenType() == 2) {
                    //H5
                    Intent intent = new Intent(context, BuyDaKeActivity.class);
                    // The H5 address goes to BuyDaKeActivity as postUrl, with the plate name as
                    // title.
                    intent.putExtra("postUrl", plateLevel1Bean.getPageUrlH5());
                    intent.putExtra("title", plateLevel1Bean.getPlateName());
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_icon_title;
        private final ImageView iv_icon_tu;

        public ViewHolder(View view) {
            super(view);
            tv_icon_title = (TextView) view.findViewById(R.id.tv_icon_title);
            iv_icon_tu = (ImageView) view.findViewById(R.id.iv_icon_tu);
        }
    }

    /**
     * Reads the whole stream from the URL and decodes it into a Drawable. An IOException is logged
     * and gives null. The last log line shows whether decoding produced a drawable.
     */
    private Drawable loadImageFromNetwork(String imageUrl)
    {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(),  "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable ;
    }
    /**
     * Opens a connection, buffers the body, and decodes it into a Bitmap.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // getContentLength connects on its own if needed. A URL that is not HTTP fails this
            // cast with ClassCastException, which the catch below turns into a null result.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // content length is -1 when the server does not send it
            BufferedInputStream bis = length > 0
                    ? new BufferedInputStream(is, length)
                    : new BufferedInputStream(is);
            // decodeStream gives null when the bytes are not a decodable image.
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            // Every failure is only printed, so callers see nothing but a null Bitmap.
            e.printStackTrace();
        }
        return bm;
    }

}
