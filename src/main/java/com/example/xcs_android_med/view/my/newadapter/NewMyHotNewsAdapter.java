/*
 * Binds a list of article entries into a RecyclerView using one of four row layouts, chosen by
 * each entry's layoutType, and fills in title, summary, author, time, counts, avatar and cover
 * images. getItemViewType maps the entry's layoutType to a view type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back and fills it. Which
 * paywall widgets show depends on the "hasVip" preference, read on every bind, and on the entry's
 * pay type. Like taps change the count and icon in place and report the position to the first love
 * listener. Comment taps may open the article detail screen, and row taps are debounced before
 * they reach the item listener.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.LabelsBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubShowImagesAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewMyHotNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries behind the rows, held by reference rather than copied. setData and setList swap it
     * and redraw every row, and getItemCount reads its size, so it must not be null once the
     * adapter is attached.
     */
    private List<NewPersonalBean.DataBean.ArticleListBean> list;
    /**
     * Replaced by the parent's context in onCreateViewHolder, then used for preferences,
     * resources, Glide loads, the vibrator service and starting the detail activity.
     */
    private Context context;
    /**
     * View type values 1 to 4. getItemViewType returns whichever one equals the entry's
     * layoutType, and onCreateViewHolder compares against the same four fields.
     */
    private int layoutType = 1;
    private int layoutTypeT = 2;
    private int layoutTypeTh = 3;
    private int layoutTypeFour = 4;
    /**
     * Receives row taps that pass the MIN_CLICK_DELAY_TIME debounce set up at the end of
     * onBindViewHolder.
     */
    private onItemClickListener onItemClickListener;
    //防止多次点击
    public static final int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Time in milliseconds of the last row tap passed to onItemClickListener. There is one value
     * for the whole adapter, so the debounce covers every row together, not each row separately.
     */
    private long lastClickTime = 0;
    /**
     * Fetched again on each bind and used for a 200 ms vibration on like taps.
     */
    private Vibrator vibrator;
    /**
     * Like icons drawn to the left of the like count: zanYes when hasLike is non-zero and zanNo
     * when it is 0. Both are reloaded from resources on every bind.
     */
    private Drawable zanYes;
    private Drawable zanNo;
    private Drawable yellow_to;
    /**
     * The love listener that the like handlers in all four layouts call. When it is null, a like
     * tap leaves the count and icon unchanged.
     */
    private onLoveClickListener1 onLoveClickListener1;
    private NewMyHotNewsAdapter.onLoveClickListener2 onLoveClickListener2;
    private NewMyHotNewsAdapter.onLoveClickListener3 onLoveClickListener3;
    private NewMyHotNewsAdapter.onLoveClickListener4 onLoveClickListener4;
    public onBuyListener onBuyListener;

    public void setOnBuyListener(onBuyListener onBuyListener){
        this.onBuyListener = onBuyListener;
    }
    public interface onBuyListener{
        void onBuyListener(int position);
    }
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoveClickListener1(NewMyHotNewsAdapter.onLoveClickListener1 onLoveClickListener1){
        this.onLoveClickListener1 = onLoveClickListener1;
    }
    public void setOnLoveClickListener2(NewMyHotNewsAdapter.onLoveClickListener2 onLoveClickListener1){
        this.onLoveClickListener2 = onLoveClickListener1;
    }
    public void setOnLoveClickListener3(NewMyHotNewsAdapter.onLoveClickListener3 onLoveClickListener1){
        this.onLoveClickListener3 = onLoveClickListener1;
    }
    public void setOnLoveClickListener4(NewMyHotNewsAdapter.onLoveClickListener4 onLoveClickListener1){
        this.onLoveClickListener4 = onLoveClickListener1;
    }
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public interface onLoveClickListener1 {
        void onLoveClick(int position);
    }
    public interface onLoveClickListener2 {
        void onLoveClick(int position);
    }
    public interface onLoveClickListener3 {
        void onLoveClick(int position);
    }
    public interface onLoveClickListener4 {
        void onLoveClick(int position);
    }

    /**
     * Stores the list and context as given. The context is overwritten by the first
     * onCreateViewHolder call.
     */
    public NewMyHotNewsAdapter(List<NewPersonalBean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Swaps in a new list and redraws all rows; it has the same effect as setList.
     */
    public void setData(List<NewPersonalBean.DataBean.ArticleListBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Using the parent's context means later inflation, resource lookups and Glide loads
        // follow the RecyclerView's own context.
        context = parent.getContext();
        if (viewType == layoutType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_one_share, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == layoutTypeT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_two_share, parent, false);
            return new ViewHolderTwo(view);
        } else if (viewType == layoutTypeTh) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_three_share, parent, false);
            return new ViewHolderThree(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_four_share, parent, false);
            return new ViewHolderFour(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NewPersonalBean.DataBean.ArticleListBean articListBean = list.get(position);
        // Only the exact stored string "true" counts as a VIP user. Any other value, including the
        // default passed here, goes through the per-article pay type checks below.
        String isVip = (String) SharePreferenceUtil.get(context, "hasVip", "");
       vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //点赞
        zanYes = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        zanNo = context.getResources().getDrawable(R.mipmap.new_zan_no);
        yellow_to = context.getResources().getDrawable(R.mipmap.yellow_to);
        // options1 crops avatars to a circle. options3 is options2 with a RoundedCorners(20)
        // transform and is used for single cover images in layouts 1 and 2.
        RequestOptions options1 = new RequestOptions().circleCrop();
        RequestOptions options2 = new RequestOptions();
        options2.circleCrop();
        RequestOptions options3 = options2.transform(new RoundedCorners(20));
        // Same normalization as in getItemViewType: a missing layoutType is treated as layout 1
        // and written back into the entry.
        if (articListBean.getLayoutType() == null) {
            articListBean.setLayoutType(1);
        }
        if (articListBean.getLayoutType() == 1) {
            //显示图片
            final ViewHolderOne viewHolder = (ViewHolderOne) holder;
            // Only the first label is inspected, and only when the label list is non-empty.
            // Otherwise the tag keeps the visibility it had from the last bind of this recycled
            // view.
            if (articListBean.getLabels() != null && articListBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = articListBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolder.mIvIndustryTwo.setVisibility(View.GONE);
                } else {
                    viewHolder.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    // The label's color value only decides whether the tag is styled. The pill
                    // background, corner radius 50 and text color are fixed values, and
                    // iv_yellow_to gets the yellow_to image.
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setShape(GradientDrawable.RECTANGLE);
                        myGrad.setCornerRadius(50);
                        myGrad.setColor(Color.parseColor("#ffefe4"));
                        viewHolder.mIvIndustryTwo.setBackground(myGrad);
                        viewHolder.mIvIndustryTwo.setTextColor(Color.parseColor("#fd9809"));
                        viewHolder.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }
                }
            }
            viewHolder.mTvTitleNewTwo.setText(articListBean.getTitle());
            // The tag text comes from the plate name, not from the label. A plate name "News", for
            // example, shows as "# News".
            viewHolder.mIvIndustryTwo.setText("# "+articListBean.getPlateName());
            // Concatenating with "" turns a null content into the text "null". That text has no
            // Chinese characters, so a missing summary, or one written only in Latin text, shows
            // the fallback "详情请点击查看" instead.
            boolean b = checkcountname("" + articListBean.getContent());//true有中文 false 没有中文
            if (b == true) {
                viewHolder.mTvContentNewTwo.setText(articListBean.getContent());
            } else {
                viewHolder.mTvContentNewTwo.setText("详情请点击查看");
            }
            viewHolder.mTvLongTimeTwo.setText(articListBean.getShowTime());
            viewHolder.mTvNameNewTwo.setText(articListBean.getNickname());
            viewHolder.mTvReadingPeopleTwo.setText(articListBean.getLookNum() + "人阅读");
            viewHolder.tv_to_buy.setText("花费" + articListBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolder.iv_dian.setVisibility(View.GONE);
            // Avatar, cropped to a circle through options1.
            Glide.with(context).load(articListBean.getHeadImage()).apply(options1).into(viewHolder.mIvHeadNewTwo);
            // The image view's tag under key R.id.iv_src_two remembers the last URL loaded into
            // it. When the recycled view already shows the same first image, Glide is not asked to
            // load it again. An entry with no images leaves the previous picture and tag in place.
            if (articListBean.getShowImages() != null && articListBean.getShowImages().size() != 0 && !articListBean.getShowImages().get(0).equals(viewHolder.mIvSrcTwo.getTag(R.id.iv_src_two))) {
                Glide.with(context).load(articListBean.getShowImages().get(0)).apply(options3).into(viewHolder.mIvSrcTwo);
              viewHolder.mIvSrcTwo.setTag(R.id.iv_src_two,articListBean.getShowImages().get(0));
            }
            // For VIP users every paywall widget is hidden. For non-VIP readers, pay type 1 shows
            // nothing extra. Pay type 2 shows the buy prompt, the shadow image and the three tv_
            // texts. Any other pay type shows the VIP badge and hides the plate tag. For example,
            // payType 2 on a non-VIP account shows tv_to_buy and iv_shadow_src and hides iv_vip.
            if (isVip.equals("true")) {
                //是VIP不用判断
                viewHolder.iv_vip.setVisibility(View.GONE);
                viewHolder.tv_to_buy.setVisibility(View.GONE);
                viewHolder.iv_shadow_src.setVisibility(View.GONE);
                viewHolder.tv_first.setVisibility(View.GONE);
                viewHolder.tv_second.setVisibility(View.GONE);
                viewHolder.tv_third.setVisibility(View.GONE);
            } else {
                //判断是否是VIP文章
                if (articListBean.getPayType() == 1) {
                    //不是VIP直接进入
                    viewHolder.tv_to_buy.setVisibility(View.GONE);
                    viewHolder.iv_vip.setVisibility(View.GONE);
                    viewHolder.iv_shadow_src.setVisibility(View.GONE);
                    viewHolder.tv_first.setVisibility(View.GONE);
                    viewHolder.tv_second.setVisibility(View.GONE);
                    viewHolder.tv_third.setVisibility(View.GONE);
                } else if(articListBean.getPayType() == 2){
                    viewHolder.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolder.iv_vip.setVisibility(View.GONE);
                    viewHolder.iv_shadow_src.setVisibility(View.VISIBLE);
                    viewHolder.tv_first.setVisibility(View.VISIBLE);
                    viewHolder.tv_second.setVisibility(View.VISIBLE);
                    viewHolder.tv_third.setVisibility(View.VISIBLE);
                    viewHolder.tv_to_buy.setVisibility(View.VISIBLE);
                    }else {
                    viewHolder.mIvIndustryTwo.setVisibility(View.GONE);
                    viewHolder.iv_shadow_src.setVisibility(View.GONE);
                    viewHolder.tv_first.setVisibility(View.GONE);
                    viewHolder.tv_second.setVisibility(View.GONE);
                    viewHolder.tv_third.setVisibility(View.GONE);
                    viewHolder.tv_to_buy.setVisibility(View.GONE);
                    viewHolder.iv_vip.setVisibility(View.VISIBLE);
                    }
                }

            // Runs after the block above and sets iv_vip last. Pay type 3 always shows the badge
            // and puts six tab characters before the title, which pushes the title text to the
            // right. Every other pay type hides the badge, including values that reached the
            // fallback branch above.
            if (articListBean.getPayType() == 3) {
                viewHolder.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + articListBean.getTitle());
                viewHolder.iv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvTitleNewTwo.setText(articListBean.getTitle());
                viewHolder.iv_vip.setVisibility(View.GONE);
            }
            // Counts are shown as bare numbers. The like handler parses the like count's text back
            // into an int, so that text must stay a plain integer.
            viewHolder.tv_look_num.setText(articListBean.getLookNum() + "");
            viewHolder.tv_zan_num.setText(articListBean.getClickNum() + "");
            viewHolder.tv_comment_num.setText(articListBean.getParentCommentCount() + "");
            // A hasLike of 0 means the reader has not liked the article; any other value shows the
            // filled icon.
            if (articListBean.getHasLike() == 0) {//false没有点赞
                viewHolder.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolder.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            // Reads the displayed count, adds or removes one, swaps the icon and flips hasLike on
            // the entry so a rebind shows the same icon. The listener is told after this, so at
            // callback time hasLike already holds the new state. Example: text "12" with hasLike 0
            // becomes "13" with zanYes and hasLike 1.
            viewHolder.tv_zan_num.setOnClickListener(view -> {
                if (onLoveClickListener1 != null) {

                    int num = Integer.parseInt(viewHolder.tv_zan_num.getText() + "");
                    if (articListBean.getHasLike() == 0) {
                        viewHolder.tv_zan_num.setText((num + 1) + "");
                        viewHolder.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                        articListBean.setHasLike(1);
                    } else {
                        viewHolder.tv_zan_num.setText((num - 1) + "");
                        viewHolder.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                        articListBean.setHasLike(0);
                    }
                    onLoveClickListener1.onLoveClick(position);
                    vibrator.vibrate(200);
                }
            });
            // Opens NewClubArticleDetailActivity with the entry's id as "articleId", but only for
            // VIP users or for pay type 1 articles. For any other pay type on a non-VIP account
            // the tap does nothing.
            viewHolder.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVip.equals("true")){
                        Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId",articListBean.getId());
                        context.startActivity(intent);
                    }else{
                        if (articListBean.getPayType() == 1) {
                            Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId",articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else if (articListBean.getLayoutType() == 2) {
            // Same fields as layout 1, with one cover image. The cover is loaded on every bind
            // with no tag check, and the VIP branch leaves iv_vip to the pay type 3 check further
            // down.
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            if (articListBean.getLabels() != null && articListBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = articListBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.GONE);
                } else {
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setShape(GradientDrawable.RECTANGLE);
                        myGrad.setCornerRadius(50);
                        myGrad.setColor(Color.parseColor("#ffefe4"));
                        viewHolderTwo.mIvIndustryTwo.setBackground(myGrad);
                        viewHolderTwo.mIvIndustryTwo.setTextColor(Color.parseColor("#fd9809"));
                        viewHolderTwo.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }
                }
            }
            // Same null-safe test as layout 1: a null or Latin-only summary shows the fallback
            // text.
            boolean b = checkcountname("" + articListBean.getContent());//true有中文 false 没有中文
            if (b == true) {
                viewHolderTwo.mTvContentNewTwo.setText(articListBean.getContent());
            } else {
                viewHolderTwo.mTvContentNewTwo.setText("详情请点击查看");
            }
            viewHolderTwo.mIvIndustryTwo.setText("# "+articListBean.getPlateName());
            viewHolderTwo.mTvTitleNewTwo.setText(articListBean.getTitle());
            viewHolderTwo.mTvNameNewTwo.setText(articListBean.getNickname());
            viewHolderTwo.mTvLongTimeTwo.setText(articListBean.getShowTime());
            viewHolderTwo.mTvReadingPeopleTwo.setText(articListBean.getLookNum() + "人阅读");
            viewHolderTwo.tv_to_buy.setText("花费" + articListBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderTwo.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(options1).into(viewHolderTwo.mIvHeadNewTwo);
            // When the entry has no images, the cover keeps whatever the recycled view last
            // showed.
            if (articListBean.getShowImages() != null && articListBean.getShowImages().size() != 0) {
                Glide.with(context).load(articListBean.getShowImages().get(0)).apply(options3).into(viewHolderTwo.mIvSrcTwo);
            }
            // In the non-VIP fallback branch here, the plate tag stays visible, unlike in layout
            // 1.
            if (isVip.equals("true")) {
                viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                viewHolderTwo.tv_first.setVisibility(View.GONE);
                viewHolderTwo.tv_second.setVisibility(View.GONE);
                viewHolderTwo.tv_third.setVisibility(View.GONE);
            } else {
                //判断是否是VIP文章
                if (articListBean.getPayType() == 1) {
                    //不是VIP直接进入
                    viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                    viewHolderTwo.iv_vip.setVisibility(View.GONE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderTwo.tv_first.setVisibility(View.GONE);
                    viewHolderTwo.tv_second.setVisibility(View.GONE);
                    viewHolderTwo.tv_third.setVisibility(View.GONE);
                } else if(articListBean.getPayType() == 2){
                    viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderTwo.iv_vip.setVisibility(View.GONE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_first.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_second.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_third.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
                }else {
                    viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                    viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderTwo.tv_first.setVisibility(View.GONE);
                    viewHolderTwo.tv_second.setVisibility(View.GONE);
                    viewHolderTwo.tv_third.setVisibility(View.GONE);
                }
            }
            // Sets iv_vip last, as in layout 1: visible with a tab-indented title for pay type 3,
            // and hidden for any other value.
            if (articListBean.getPayType() == 3) {
                viewHolderTwo.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + articListBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolderTwo.mTvTitleNewTwo.setText(articListBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.GONE);
            }
            viewHolderTwo.tv_look_num.setText(articListBean.getLookNum() + "");
            viewHolderTwo.tv_zan_num.setText(articListBean.getClickNum() + "");
            viewHolderTwo.tv_comment_num.setText(articListBean.getParentCommentCount() + "");
            if (articListBean.getHasLike() == 0) {
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            // Same order as layout 1: the view and the entry are updated first, then the listener
            // is notified, then the 200 ms vibration runs.
            viewHolderTwo.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        int num = Integer.parseInt(viewHolderTwo.tv_zan_num.getText() + "");
                        if (articListBean.getHasLike() == 0) {
                            viewHolderTwo.tv_zan_num.setText((num + 1) + "");
                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        } else {
                            viewHolderTwo.tv_zan_num.setText((num - 1) + "");
                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        onLoveClickListener1.onLoveClick(position);
                        vibrator.vibrate(200);
                    }
                }
            });
            // Same rule as layout 1: the detail screen opens only for VIP users or pay type 1
            // articles.
            viewHolderTwo.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVip.equals("true")){
                        Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId",articListBean.getId());
                        context.startActivity(intent);
                    }else{
                        if (articListBean.getPayType() == 1) {
                            Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId",articListBean.getId());
                            context.startActivity(intent);
                        }
                    }

                }
            });
        } else if (articListBean.getLayoutType() == 3) {
            // Multi-image layout with no shadow image. Its paywall uses only tv_to_buy and the
            // three tv_ texts.
            final ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            if (articListBean.getLabels() != null && articListBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = articListBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderThree.mIvIndustryDown.setVisibility(View.GONE);
                } else {
                    viewHolderThree.mIvIndustryDown.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setShape(GradientDrawable.RECTANGLE);
                        myGrad.setCornerRadius(50);
                        myGrad.setColor(Color.parseColor("#ffefe4"));
                        viewHolderThree.mIvIndustryDown.setBackground(myGrad);
                        viewHolderThree.mIvIndustryDown.setTextColor(Color.parseColor("#fd9809"));
                        viewHolderThree.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }
                }
            }
            viewHolderThree.mIvIndustryDown.setText("# "+articListBean.getPlateName());
            boolean b = checkcountname("" + articListBean.getContent());//true有中文 false 没有中文
            if (b == true) {
                viewHolderThree.mTvContentNewDown.setText(articListBean.getContent());
            } else {
                viewHolderThree.mTvContentNewDown.setText("详情请点击查看");
            }
            viewHolderThree.mTvTitleNewDown.setText(articListBean.getTitle());
            viewHolderThree.mTvNameNewDown.setText(articListBean.getNickname());
            viewHolderThree.mTvLongTimeDown.setText(articListBean.getShowTime());
            viewHolderThree.mTvReadingPeopleDown.setText(articListBean.getLookNum() + "人阅读");
            viewHolderThree.tv_to_buy.setText("花费" + articListBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderThree.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(options1).into(viewHolderThree.mIvHeadNewDown);

            // The VIP branch hides the buy texts but leaves iv_vip to the pay type 3 check below.
            if (isVip.equals("true")) {
                //是VIP用户
                viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                viewHolderThree.tv_first.setVisibility(View.GONE);
                viewHolderThree.tv_third.setVisibility(View.GONE);
                viewHolderThree.tv_second.setVisibility(View.GONE);
            } else {
                //判断是否是VIP文章
                if (articListBean.getPayType() == 1) {
                    //不是VIP直接进入
                    viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                    viewHolderThree.iv_vip.setVisibility(View.GONE);
                    viewHolderThree.tv_second.setVisibility(View.GONE);
                    viewHolderThree.tv_first.setVisibility(View.GONE);
                    viewHolderThree.tv_third.setVisibility(View.GONE);
                } else if(articListBean.getPayType() == 2) {
                    viewHolderThree.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderThree.iv_vip.setVisibility(View.GONE);
                    viewHolderThree.tv_first.setVisibility(View.VISIBLE);
                    viewHolderThree.tv_third.setVisibility(View.VISIBLE);
                    viewHolderThree.tv_second.setVisibility(View.VISIBLE);
                }else {
                    viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                    viewHolderThree.iv_vip.setVisibility(View.VISIBLE);
                    viewHolderThree.tv_first.setVisibility(View.GONE);
                    viewHolderThree.tv_third.setVisibility(View.GONE);
                    viewHolderThree.tv_second.setVisibility(View.GONE);
                }
            }
            // Sets iv_vip last: shown with a tab-indented title for pay type 3 and hidden
            // otherwise, whichever branch ran above.
            if (articListBean.getPayType() == 3) {
                viewHolderThree.mTvTitleNewDown.setText("\t\t\t\t\t\t" + articListBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolderThree.mTvTitleNewDown.setText(articListBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.GONE);
            }
            // A horizontal layout manager that refuses horizontal scrolling, so the image strip
            // cannot be swiped sideways.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // A new image adapter is built on every bind and given the pay type, then the image
            // list through setList3. The layout manager and adapter are attached only when the
            // list is non-null.
            final NewClubShowImagesAdapter adapter = new NewClubShowImagesAdapter(articListBean.getPayType());
            if (articListBean.getShowImages() != null) {
                adapter.setList3(articListBean.getShowImages());
                viewHolderThree.mRvPictureDown.setLayoutManager(layoutManager);
                viewHolderThree.mRvPictureDown.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            viewHolderThree.tv_look_num.setText(articListBean.getLookNum() + "");
            viewHolderThree.tv_zan_num.setText(articListBean.getClickNum() + "");
            viewHolderThree.tv_comment_num.setText(articListBean.getParentCommentCount() + "");
            if (articListBean.getHasLike() == 0) {
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            // Unlike layouts 1 and 2, the listener is called before the local change. At callback
            // time the entry's hasLike still holds the value from before the tap.
            viewHolderThree.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        onLoveClickListener1.onLoveClick(position);
                        int num = Integer.parseInt(viewHolderThree.tv_zan_num.getText() + "");
                        if (articListBean.getHasLike() == 0) {
                            viewHolderThree.tv_zan_num.setText((num + 1) + "");
                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        } else {
                            viewHolderThree.tv_zan_num.setText((num - 1) + "");
                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        vibrator.vibrate(200);
                    }
                }
            });
            // The same rule applies: the detail screen opens only for VIP users or pay type 1
            // articles.
            viewHolderThree.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVip.equals("true")){
                        Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId",articListBean.getId());
                        context.startActivity(intent);
                    }else{
                        if (articListBean.getPayType() == 1) {
                            Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId",articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else if (articListBean.getLayoutType() == 4) {
            // Same structure as layout 3, but built from the "Up" views of the fourth layout.
            final ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
            if (articListBean.getLabels() != null && articListBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = articListBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderFour.mIvIndustryUp.setVisibility(View.GONE);
                } else {
                    viewHolderFour.mIvIndustryUp.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable myGrad = new GradientDrawable();
                        myGrad.setShape(GradientDrawable.RECTANGLE);
                        myGrad.setCornerRadius(50);
                        myGrad.setColor(Color.parseColor("#ffefe4"));
                        viewHolderFour.mIvIndustryUp.setBackground(myGrad);
                        viewHolderFour.mIvIndustryUp.setTextColor(Color.parseColor("#fd9809"));
                        viewHolderFour.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }
                }
            }
            viewHolderFour.mIvIndustryUp.setText("# "+articListBean.getPlateName());
            boolean b = checkcountname("" + articListBean.getContent());//true有中文 false 没有中文
            if (b == true) {
                viewHolderFour.mTvContentNewUp.setText(articListBean.getContent());
            } else {
                viewHolderFour.mTvContentNewUp.setText("详情请点击查看");
            }
            viewHolderFour.mTvTitleNewUp.setText(articListBean.getTitle());
            viewHolderFour.mTvNameNewUp.setText(articListBean.getNickname());
            viewHolderFour.mTvLongTimeUp.setText(articListBean.getShowTime());
            viewHolderFour.mTvReadingPeopleUp.setText(articListBean.getLookNum() + "人阅读");
            viewHolderFour.tv_to_buy.setText("花费" + articListBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderFour.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(options1).into(viewHolderFour.mIvHeadNewUp);

            if (isVip.equals("true")) {
                //是VIP用户
                viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.GONE);
                viewHolderFour.tv_third.setVisibility(View.GONE);
                viewHolderFour.tv_second.setVisibility(View.GONE);
            } else {
                //判断是否是VIP文章
                if (articListBean.getPayType() == 1) {
                    //不是VIP直接进入
                    viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                    viewHolderFour.iv_vip.setVisibility(View.GONE);
                    viewHolderFour.tv_second.setVisibility(View.GONE);
                    viewHolderFour.tv_first.setVisibility(View.GONE);
                    viewHolderFour.tv_third.setVisibility(View.GONE);
                } else if(articListBean.getPayType() == 2) {
                    viewHolderFour.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderFour.iv_vip.setVisibility(View.GONE);
                    viewHolderFour.tv_first.setVisibility(View.VISIBLE);
                    viewHolderFour.tv_third.setVisibility(View.VISIBLE);
                    viewHolderFour.tv_second.setVisibility(View.VISIBLE);
                }else {
                    viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                    viewHolderFour.tv_first.setVisibility(View.GONE);
                    viewHolderFour.tv_third.setVisibility(View.GONE);
                    viewHolderFour.tv_second.setVisibility(View.GONE);
                    viewHolderFour.iv_vip.setVisibility(View.VISIBLE);
                }
            }
            // As in the other layouts, this check sets iv_vip last and adds the title indent for
            // pay type 3.
            if (articListBean.getPayType() == 3) {
                viewHolderFour.mTvTitleNewUp.setText("\t\t\t\t\t\t" + articListBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.VISIBLE);
            } else {
                viewHolderFour.mTvTitleNewUp.setText(articListBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.GONE);
            }

            final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // A new adapter and layout manager are created on every bind, and the adapter receives
            // the pay type. Nothing is attached when the image list is null.
            final NewClubShowImagesAdapter adapter = new NewClubShowImagesAdapter(articListBean.getPayType());
            if (articListBean.getShowImages() != null) {
                adapter.setList3(articListBean.getShowImages());
                viewHolderFour.mRvPictureUp.setLayoutManager(layoutManager);
                viewHolderFour.mRvPictureUp.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            viewHolderFour.tv_comment_num.setText(articListBean.getParentCommentCount() + "");
            viewHolderFour.tv_look_num.setText(articListBean.getLookNum() + "");
            viewHolderFour.tv_zan_num.setText(articListBean.getClickNum() + "");
            if (articListBean.getHasLike() == 0) {
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            // The listener is called before the local change, as in layout 3. Here the vibration
            // sits outside the listener check, so every tap vibrates, even when no listener is
            // set.
            viewHolderFour.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        onLoveClickListener1.onLoveClick(position);
                        int num = Integer.parseInt(viewHolderFour.tv_zan_num.getText() + "");
                        if (articListBean.getHasLike() == 0) {
                            viewHolderFour.tv_zan_num.setText((num + 1) + "");
                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        } else {
                            viewHolderFour.tv_zan_num.setText((num - 1) + "");
                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                    }
                    vibrator.vibrate(200);

                }
            });
            // The detail screen opens only for VIP users or pay type 1 articles.
            viewHolderFour.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isVip.equals("true")){
                        Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId",articListBean.getId());
                        context.startActivity(intent);
                    }else{
                        if (articListBean.getPayType() == 1) {
                            Intent intent =new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId",articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
        // Every row, in any layout, gets the debounced tap. A tap reaches onItemClickListener only
        // if more than MIN_CLICK_DELAY_TIME ms have passed since the last accepted tap on any row.
        // Example: after an accepted tap at 10000, a tap at 10900 (a gap of exactly 900) is
        // dropped, and one at 10901 goes through and becomes the new reference.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Wall-clock milliseconds, compared with the stored value of the previous
                    // accepted tap.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if ((currentTimeMillis - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTimeMillis;
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getLayoutType() == null) {
            list.get(position).setLayoutType(1);
        }
        Integer type = list.get(position).getLayoutType();
        int layoutType1 = layoutType;
        if (type != null && type == (layoutType1)) {
            return layoutType1;
        }
        int layoutType2 = layoutTypeT;
        if (type != null && type == (layoutType2)) {
            return layoutType2;
        }
        int layoutType3 = layoutTypeTh;
        if (type != null && type == (layoutType3)) {
            return layoutType3;
        }
        int layoutType4 = layoutTypeFour;
        if (type != null && type == (layoutType4)) {
            return layoutType4;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per entry. A null list throws here.
        return list.size();
    }

    /**
     * Replaces the list reference and redraws every row, the same as setData.
     */
    public void setList(List<NewPersonalBean.DataBean.ArticleListBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids move with the rows when entries are inserted or
        // removed.
        return position;
    }

    //主体图4
    private class ViewHolderFour extends RecyclerView.ViewHolder {
        /**
         * Views of the fourth layout, looked up once in the constructor. The nested list
         * mRvPictureUp gets a new image adapter on every bind.
         */
        private TextView mIvTopNewUp;//头部标题内容
        private TextView mTvTitleNewUp;//标题内容
        private RecyclerView mRvPictureUp;//图片列表
        private TextView mTvContentNewUp;//内容摘要
        private TextView mIvIndustryUp;//行业标签
        private ImageView mIvHeadNewUp;//头像
        private TextView mTvNameNewUp;//昵称
        private TextView mTvLongTimeUp;//时间
        private TextView mTvReadingPeopleUp;//阅读人数
        /**
         * tv_to_buy holds the "pay N yuan" prompt. It is shown only to non-VIP readers for pay
         * type 2, together with tv_first, tv_second and tv_third.
         */
        private TextView tv_to_buy;
        /**
         * Badge made visible only by the pay type 3 check at the end of the bind.
         */
        private ImageView iv_vip;
        /**
         * Hidden on every bind.
         */
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        /**
         * Like count. Its text is parsed as an int by the like handler, and its left drawable
         * shows the like state.
         */
        private TextView tv_zan_num;
        /**
         * Given the yellow_to background only when the first label has both a name and a color.
         */
        private ImageView iv_yellow_to;
        private TextView  tv_first;
        private TextView  tv_third;
        private TextView  tv_second;

        /**
         * Looks each view up in the inflated item_new_order_four_share layout. findViewById
         * returns null for any id the layout lacks.
         */
        public ViewHolderFour(View viewFour) {
            super(viewFour);
            mIvTopNewUp = viewFour.findViewById(R.id.iv_top_new_up);
            mTvTitleNewUp = viewFour.findViewById(R.id.tv_title_new_up);
            mRvPictureUp = viewFour.findViewById(R.id.rv_picture_up);
            mTvContentNewUp = viewFour.findViewById(R.id.tv_content_new_up);
            mIvIndustryUp = viewFour.findViewById(R.id.iv_industry_up);
            mIvHeadNewUp = viewFour.findViewById(R.id.iv_head_new_up);
            mTvNameNewUp = viewFour.findViewById(R.id.tv_name_new_up);
            mTvLongTimeUp = viewFour.findViewById(R.id.tv_long_time_up);
            mTvReadingPeopleUp = viewFour.findViewById(R.id.tv_reading_people_up);
            tv_to_buy = viewFour.findViewById(R.id.tv_to_buy);
            iv_vip = viewFour.findViewById(R.id.iv_vip);
            iv_dian = viewFour.findViewById(R.id.iv_dian);
            tv_comment_num = viewFour.findViewById(R.id.tv_comment_num);
            tv_look_num = viewFour.findViewById(R.id.tv_look_num);
            tv_zan_num = viewFour.findViewById(R.id.tv_zan_num);
            iv_yellow_to = viewFour.findViewById(R.id.iv_yellow_to);
            tv_first = viewFour.findViewById(R.id.tv_first);
            tv_third = viewFour.findViewById(R.id.tv_third);
            tv_second = viewFour.findViewById(R.id.tv_second);

        }
    }

    //主体图三
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        /**
         * Views of the third layout. This layout's fields mirror layout 4 but use the "Down" ids,
         * and mRvPictureDown hosts the image strip.
         */
        private TextView mIvTopNewDown;//头部标题内容
        private TextView mTvTitleNewDown;//标题内容
        private RecyclerView mRvPictureDown;//图片列表
        private TextView mTvContentNewDown;//内容摘要
        private TextView mIvIndustryDown;//行业标签
        private ImageView mIvHeadNewDown;//头像
        private TextView mTvNameNewDown;//昵称
        private TextView mTvLongTimeDown;//时间
        private TextView mTvReadingPeopleDown;//阅读人数
        /**
         * Paywall widgets whose visibility is decided by the VIP flag and the pay type. tv_to_buy
         * and the three tv_ texts are always shown or hidden together.
         */
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private ImageView iv_yellow_to;
        private TextView  tv_first;
        private TextView  tv_third;
        private TextView  tv_second;

        /**
         * Resolves every field from the item_new_order_three_share view; missing ids would leave
         * fields null.
         */
        public ViewHolderThree(View viewThree) {
            super(viewThree);
            mIvTopNewDown = viewThree.findViewById(R.id.iv_top_new_down);
            mTvTitleNewDown = viewThree.findViewById(R.id.tv_title_new_down);
            mRvPictureDown = viewThree.findViewById(R.id.rv_picture_down);
            mTvContentNewDown = viewThree.findViewById(R.id.tv_content_new_down);
            mIvIndustryDown = viewThree.findViewById(R.id.iv_industry_down);
            mIvHeadNewDown = viewThree.findViewById(R.id.iv_head_new_down);
            mTvNameNewDown = viewThree.findViewById(R.id.tv_name_new_down);
            mTvLongTimeDown = viewThree.findViewById(R.id.tv_long_time_down);
            mTvReadingPeopleDown = viewThree.findViewById(R.id.tv_reading_people_down);
            tv_to_buy = viewThree.findViewById(R.id.tv_to_buy);
            iv_vip = viewThree.findViewById(R.id.iv_vip);
            iv_dian = viewThree.findViewById(R.id.iv_dian);
            tv_comment_num = viewThree.findViewById(R.id.tv_comment_num);
            tv_look_num = viewThree.findViewById(R.id.tv_look_num);
            tv_zan_num = viewThree.findViewById(R.id.tv_zan_num);
            iv_yellow_to = viewThree.findViewById(R.id.iv_yellow_to);
            tv_first = viewThree.findViewById(R.id.tv_first);
            tv_third = viewThree.findViewById(R.id.tv_third);
            tv_second = viewThree.findViewById(R.id.tv_second);
        }
    }

    //主体图二
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Views of the second layout, with a single cover image in mIvSrcTwo instead of a nested
         * list.
         */
        private TextView mIvTopNewTwo;//头部标题内容
        private TextView mTvTitleNewTwo;//标题内容
        private TextView mTvContentNewTwo;//内容摘要
        private ImageView mIvSrcTwo;//图片右边
        private TextView mIvIndustryTwo;//行业标签
        private ImageView mIvHeadNewTwo;//头像
        private TextView mTvNameNewTwo;//昵称
        private TextView mTvLongTimeTwo;//时间
        private TextView mTvReadingPeopleTwo;//阅读人数
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private ImageView iv_yellow_to;
        private TextView  tv_first;
        private TextView  tv_second;
        private TextView  tv_third;
        /**
         * Shadow over the cover. It is visible only to non-VIP readers of pay type 2 articles.
         */
        private ImageView iv_shadow_src;

        /**
         * Resolves every field from the item_new_order_two_share view. The ids match those of
         * ViewHolderOne, but each holder searches only its own inflated layout.
         */
        public ViewHolderTwo(View viewTwo) {
            super(viewTwo);
            mIvTopNewTwo = viewTwo.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = viewTwo.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = viewTwo.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = viewTwo.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = viewTwo.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = viewTwo.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = viewTwo.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = viewTwo.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = viewTwo.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = viewTwo.findViewById(R.id.tv_to_buy);
            iv_vip = viewTwo.findViewById(R.id.iv_vip);
            iv_dian = viewTwo.findViewById(R.id.iv_dian);
            tv_comment_num = viewTwo.findViewById(R.id.tv_comment_num);
            tv_look_num = viewTwo.findViewById(R.id.tv_look_num);
            tv_zan_num = viewTwo.findViewById(R.id.tv_zan_num);
            iv_yellow_to = viewTwo.findViewById(R.id.iv_yellow_to);
            tv_first = viewTwo.findViewById(R.id.tv_first);
            tv_second = viewTwo.findViewById(R.id.tv_second);
            tv_third = viewTwo.findViewById(R.id.tv_third);
            iv_shadow_src = viewTwo.findViewById(R.id.iv_shadow_src);
        }
    }

    //主体图一
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        /**
         * Views of the first layout, which is also the one used when an entry's layoutType is
         * null.
         */
        private TextView mIvTopNewTwo;//头部标题内容
        private TextView mTvTitleNewTwo;//标题内容
        private TextView mTvContentNewTwo;//内容摘要
        /**
         * Cover image. Its tag under key R.id.iv_src_two holds the URL last loaded, so binding the
         * same first image again skips Glide.
         */
        private ImageView mIvSrcTwo;//图片右边
        private TextView mIvIndustryTwo;//行业标签
        private ImageView mIvHeadNewTwo;//头像
        private TextView mTvNameNewTwo;//昵称
        private TextView mTvLongTimeTwo;//时间
        private TextView mTvReadingPeopleTwo;//阅读人数
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private ImageView iv_yellow_to;
        private View view_one;
        private RelativeLayout rl_all;
        /**
         * Shadow over the cover. Only pay type 2 on a non-VIP account makes it visible.
         */
        private ImageView iv_shadow_src;//阴影背景图片
        private TextView  tv_first;
        private TextView  tv_second;
        private TextView  tv_third;

        /**
         * Resolves every field from the item_new_order_one_share view passed in by
         * onCreateViewHolder.
         */
        public ViewHolderOne(View viewOne) {
            super(viewOne);
            mIvTopNewTwo = viewOne.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = viewOne.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = viewOne.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = viewOne.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = viewOne.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = viewOne.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = viewOne.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = viewOne.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = viewOne.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = viewOne.findViewById(R.id.tv_to_buy);
            iv_vip = viewOne.findViewById(R.id.iv_vip);
            iv_dian = viewOne.findViewById(R.id.iv_dian);
            tv_comment_num = viewOne.findViewById(R.id.tv_comment_num);
            tv_look_num = viewOne.findViewById(R.id.tv_look_num);
            tv_zan_num = viewOne.findViewById(R.id.tv_zan_num);
            iv_yellow_to = viewOne.findViewById(R.id.iv_yellow_to);
            view_one = viewOne.findViewById(R.id.view_one);
            rl_all = viewOne.findViewById(R.id.rl_all);
            iv_shadow_src = viewOne.findViewById(R.id.iv_shadow_src);
            tv_first = viewOne.findViewById(R.id.tv_first);
            tv_second = viewOne.findViewById(R.id.tv_second);
            tv_third = viewOne.findViewById(R.id.tv_third);
        }
    }

    //判断是否有中文
    public boolean checkcountname (String content){
        // Returns true when the text contains at least one character in U+4E00 to U+9FA5, the
        // common CJK Unified Ideographs block, because find() succeeds on any single match
        // anywhere in the text. Examples: "Hello 你好" gives true, while "Hello" and "null" give
        // false. The pattern is compiled again on every call.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
