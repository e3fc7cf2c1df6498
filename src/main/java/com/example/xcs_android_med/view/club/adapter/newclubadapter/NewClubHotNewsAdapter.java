/*
 * Binds a list of club articles to four RecyclerView row layouts, choosing each row's layout from
 * the article's own layoutType number (1 to 4, with a missing value treated as 1). getItemViewType
 * reports that number, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder. It sets a first-label tag, paywall views chosen by the VIP
 * flag and payType, title, content preview, author, counts and an articleType badge. Layouts 1 and
 * 2 show one cover image, and layouts 3 and 4 show a horizontal strip of images. Like,
 * comment-count, avatar and whole-row clicks are wired on every bind: likes update the row in
 * place and report the position to an optional listener, while row clicks are throttled by one
 * timestamp shared by all rows. The list is held by reference, and setList and removeData are the
 * ways to change it that also refresh the view.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.LabelsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.utils.TextViewBorder;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uses the base RecyclerView.ViewHolder type so one adapter can hand out four unrelated holder
 * classes. onBindViewHolder casts each holder back according to the bean's layoutType, so that
 * value and the reported view type must agree.
 */
public class NewClubHotNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Minimum gap in milliseconds between two row clicks that reach onItemClicksListener; closer
     * clicks are dropped in the itemView listener. It is compared with lastClickTime, which is one
     * field for the whole adapter, so a click on one row also blocks a quick click on another row.
     */
    public static final int MIN_CLICK_DELAY_TIME= 900;
    /**
     * Articles shown, one per row, in display order. This is the caller's own list object, so it
     * must not be null when RecyclerView asks for counts or binds. getItemViewType and
     * onBindViewHolder also write back into its beans (layoutType and hasLike).
     */
    private List<NewClubHotNewsBean.DataBean.ArticListBean> list;
    /**
     * Used for inflation, drawables, Glide, the vibrator and starting activities.
     * onCreateViewHolder replaces the constructor's value with the parent RecyclerView's context,
     * so after the first holder is created every later use goes through that one.
     */
    private Context context;
    /**
     * Fetched again from the context on each bind and read by every like listener when tapped;
     * vibrate needs the VIBRATE permission declared by the app.
     */
    private Vibrator vibrator;

    /**
     * Stores both arguments as given and refreshes nothing; RecyclerView reads the list once the
     * adapter is attached.
     */
    public NewClubHotNewsAdapter(List<NewClubHotNewsBean.DataBean.ArticListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * The four view-type numbers. Each equals the value an article carries in layoutType, so
     * getItemViewType can pass a matching layoutType straight through and onCreateViewHolder
     * compares against the same fields to pick a layout.
     */
    private int layoutType = 1;
    private int layoutTypeT = 2;
    private int layoutTypeTh = 3;
    private int layoutTypeFour = 4;
    /**
     * Time of the last row click that was forwarded to onItemClicksListener. It starts at 0, so
     * the first click always passes the 900 ms check.
     */
    private long lastClickTime = 0;


    /**
     * Optional row-click callback; when null, row clicks are neither throttled nor forwarded, but
     * the list is still refreshed.
     */
    private onItemClicksListener onItemClicksListener;

    /**
     * Can be set or replaced at any time, because the row listeners read this field at click time;
     * rows that are already bound use the new listener.
     */
    public void setOnItemClicksListener(NewClubHotNewsAdapter.onItemClicksListener onItemClicksListener) {
        this.onItemClicksListener = onItemClicksListener;
    }

    /**
     * Receives the adapter position of a row click that passed the MIN_CLICK_DELAY_TIME check. The
     * position is the one captured when that row was last bound.
     */
    public interface onItemClicksListener {
        void onItemClciks(int position);
    }

    /**
     * Optional like callback. While it is null, taps on the like counter do nothing: no count
     * change, no icon swap and no vibration.
     */
    private onLoveClickListener1 onLoveClickListener1;

    /**
     * Like the row listener, it is read when the counter is tapped, so setting it after binding
     * still takes effect.
     */
    public void setOnLoveClickListener1(NewClubHotNewsAdapter.onLoveClickListener1 onLoveClickListener1) {
        this.onLoveClickListener1 = onLoveClickListener1;
    }

    /**
     * Called with the bound position. Layouts 1 and 2 call it after the bean's hasLike flag and
     * the on-screen count are flipped, and layouts 3 and 4 call it before. A listener that reads
     * the bean therefore sees the new state in the first case and the old state in the second.
     */
    public interface onLoveClickListener1 {
        void onLoveClick(int position);
    }

    /**
     * Removes the first element equal to bean (by equals) from the shared list and rebinds every
     * row. If nothing matches, the list is unchanged but the full refresh still happens. Because
     * all rows are rebound, their listeners capture the shifted positions.
     */
    public void removeData(NewClubHotNewsBean.DataBean.ArticListBean bean) {
        list.remove(bean);
        notifyDataSetChanged();
    }

    //获取不同的布局样式
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the context from the parent so inflation uses its theme. This also overwrites the
        // field that onBindViewHolder and all click listeners use.
        context = parent.getContext();
        View view;
        // viewType 1, 2 and 3 each get their own layout. Everything else, including 4 and the 0
        // that getItemViewType returns for an unknown layoutType, falls through to the fourth
        // layout and ViewHolderFour.
        if (viewType == layoutType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_order_one_share, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == layoutTypeT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_order_two_share, parent, false);
            return new ViewHolderTwo(view);
        } else if (viewType == layoutTypeTh) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_order_three_share, parent, false);
            return new ViewHolderThree(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_order_four_share, parent, false);
            return new ViewHolderFour(view);
        }
    }

    //赋值数据
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The vibrator and the drawables below are looked up on every bind rather than once per
        // adapter.
        vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        String token = (String) SharePreferenceUtil.get(context, "true", "");
         NewClubHotNewsBean.DataBean.ArticListBean articListBean = list.get(position);
        Drawable boutique=context.getResources().getDrawable(R.mipmap.top_new);
        Drawable fine=context.getResources().getDrawable(R.mipmap.jingxuan);
        Drawable topGround=context.getResources().getDrawable(R.drawable.ic_zhuanxiang);
        // zanYes and zanNo are adapter fields, so reloading them here also changes the icons that
        // like listeners from earlier binds use when tapped.
        zanYes=context.getResources().getDrawable(R.mipmap.new_zan_yes);
        zanNo=context.getResources().getDrawable(R.mipmap.new_zan_no);
        // Circle crop, used for every avatar in all four layouts.
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        RequestOptions requestOptions2 = new RequestOptions();
        // Options for the single cover image in layouts 1 and 2, built from requestOptions2 with
        // circleCrop and a RoundedCorners transformation of radius 20 pixels.
        RequestOptions requestOption3 = requestOptions2.circleCrop().transform(new RoundedCorners(20));
        // Same default as getItemViewType: an article with no layoutType is treated as layout 1,
        // and the bean itself is changed so later reads see 1.
        if(articListBean.getLayoutType()==null){
            articListBean.setLayoutType(1);
        }

        // The branch is chosen from the bean, and the cast relies on getItemViewType having
        // reported the same number so that onCreateViewHolder built this holder class. A
        // layoutType outside 1 to 4 matches no branch, so only the row click listener at the end
        // is set.
        if(articListBean.getLayoutType()==1){//按照对应的类型事项对应的布局数据
            ViewHolderOne viewHolderOne=(ViewHolderOne) holder;
            // Only the first label is used. If the list is missing or empty, or the first label
            // has no text, the tag is hidden.
            ArrayList labels=new ArrayList();
            if(articListBean.getLabels() != null && articListBean.getLabels().size() != 0){
                labels = articListBean.getLabels();
                if(((LabelsBean) labels.get(0)).getLable() == null){
                    viewHolderOne.mIvIndustryTwo.setVisibility(View.GONE);
                }else {
                    viewHolderOne.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    // Text and colors are set only when the label has a color. A label with text
                    // but no color makes the tag visible with whatever text and border this
                    // recycled holder showed before. Color.parseColor accepts strings such as
                    // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on anything
                    // else.
                    if( ((LabelsBean) labels.get(0)).getColor() !=null){
                        // Layout 1 prefixes "#" to the label text; layout 2 adds no prefix and
                        // layouts 3 and 4 add "# ".
                        viewHolderOne.mIvIndustryTwo.setText("#"+((LabelsBean) labels.get(0)).getLable());
                        viewHolderOne.mIvIndustryTwo.setBorderColor(Color.parseColor(((LabelsBean) labels.get(0)).getColor()));
                        viewHolderOne.mIvIndustryTwo.setTextColor(Color.parseColor("#FFFD7703"));
                    }

                }
            }else{
                viewHolderOne.mIvIndustryTwo.setVisibility(View.GONE);
            }
            // Paywall visibility in priority order. A VIP reader sees no paywall views whatever
            // the payType. Otherwise, payType 1 hides them, payType 2 shows the price line, shadow
            // and three tv_ texts, and any other payType hides them and shows iv_vip. iv_vip is
            // decided again by the title step below.
            if(articListBean.getHasVip()){//判断是否有会员权限
                //都隐藏
                viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                viewHolderOne.tv_first.setVisibility(View.GONE);
                viewHolderOne.tv_second.setVisibility(View.GONE);
                viewHolderOne.tv_third.setVisibility(View.GONE);
            }else if(articListBean.getPayType()==1){//payType（1：正常，2：需充值才能查看）
                viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                viewHolderOne.iv_vip.setVisibility(View.GONE);
                viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                viewHolderOne.tv_first.setVisibility(View.GONE);
                viewHolderOne.tv_second.setVisibility(View.GONE);
                viewHolderOne.tv_third.setVisibility(View.GONE);
            }else if(articListBean.getPayType()==2){
                viewHolderOne.tv_to_buy.setVisibility(View.VISIBLE);
                viewHolderOne.iv_vip.setVisibility(View.GONE);
                viewHolderOne.iv_shadow_src.setVisibility(View.VISIBLE);
                viewHolderOne.tv_first.setVisibility(View.VISIBLE);
                viewHolderOne.tv_second.setVisibility(View.VISIBLE);
                viewHolderOne.tv_third.setVisibility(View.VISIBLE);
                viewHolderOne.tv_to_buy.setVisibility(View.VISIBLE);
            }else{
                // This layout also hides the label tag here, which undoes the label step for
                // non-VIP articles whose payType is neither 1 nor 2.
                viewHolderOne.mIvIndustryTwo.setVisibility(View.GONE);
                viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                viewHolderOne.tv_first.setVisibility(View.GONE);
                viewHolderOne.tv_second.setVisibility(View.GONE);
                viewHolderOne.tv_third.setVisibility(View.GONE);
                viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                viewHolderOne.iv_vip.setVisibility(View.VISIBLE);

            }


            //设置文字
            if(articListBean.getPayType() ==3){

                // Runs after the paywall step and has the last word on iv_vip: it ends visible
                // only when payType is 3, whatever the VIP flag. For example, payType 4 without
                // VIP first makes iv_vip visible, then the else branch hides it. For payType 3 the
                // title is indented by six tab characters while iv_vip is shown.
                viewHolderOne.mTvTitleNewTwo.setText("\t\t\t\t\t\t"+articListBean.getTitle());
                viewHolderOne.iv_vip.setVisibility(View.VISIBLE);
            }else{
                viewHolderOne.mTvTitleNewTwo.setText(articListBean.getTitle());
                viewHolderOne.iv_vip.setVisibility(View.GONE);
            }


            //判断是否中文
            if(checkcountname(""+articListBean.getContent())){
                // The content is shown only when it holds at least one Chinese character (see
                // checkcountname); otherwise a fixed prompt replaces it. The empty-string
                // concatenation turns a null content into the text "null", which has none, so null
                // content also gets the prompt.
                viewHolderOne.mTvContentNewTwo.setText(articListBean.getContent());
            }else{
                viewHolderOne.mTvContentNewTwo.setText("详情请点击查看");
            }

            viewHolderOne.mTvLongTimeTwo.setText(articListBean.getShowTime());
            viewHolderOne.mTvNameNewTwo.setText(articListBean.getNickname());
            // For example, a lookNum of 35 is shown as "35人阅读"; the same count is shown again,
            // bare, in tv_look_num.
            viewHolderOne.mTvReadingPeopleTwo.setText(articListBean.getLookNum()+"人阅读");
            // Price line. For example, a chargeAmount of 9.9 gives "花费9.9元购买此文章，查看全部内容". It is
            // written on every bind but is visible only when the paywall step shows tv_to_buy.
            viewHolderOne.tv_to_buy.setText("花费"+articListBean.getChargeAmount()+"元购买此文章，查看全部内容");
            viewHolderOne.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(requestOptions).into(viewHolderOne.mIvHeadNewTwo);//显示头像
            // Only the first image is loaded, and only when the list is non-empty. With no images,
            // the recycled ImageView keeps whatever it showed before. The cast requires the list's
            // elements to be strings.
            if (articListBean.getShowImages() != null && articListBean.getShowImages().size() != 0) {
                //显示图片
               Glide.with(context).load((String) articListBean.getShowImages().get(0)).apply(requestOption3).into(viewHolderOne.mIvSrcTwo);
            }
            //精华和置顶
            if (articListBean.getArticleType() == 1) {
                // articleType 1 gets the "置顶" badge and 2 gets "精华". Any other value hides the
                // badge with INVISIBLE, so it keeps its space; layout 3 uses GONE instead.
                viewHolderOne.mIvTopNewTwo.setText("置顶");
                viewHolderOne.mIvTopNewTwo.setVisibility(View.VISIBLE);
            }else if(articListBean.getArticleType() == 2){
                viewHolderOne.mIvTopNewTwo.setText("精华");
                viewHolderOne.mIvTopNewTwo.setVisibility(View.VISIBLE);
            }else{
                viewHolderOne.mIvTopNewTwo.setVisibility(View.INVISIBLE);
            }
            viewHolderOne.tv_look_num.setText(articListBean.getLookNum()+"");//查看
            // tv_zan_num is also the like button. Its text is the count that the like listener
            // parses back, so it must be a plain integer, and its left drawable shows the like
            // state.
            viewHolderOne.tv_zan_num.setText(articListBean.getClickNum()+"");//点赞；
            viewHolderOne.tv_comment_num.setText(articListBean.getParentCommentCount()+"");//评论
            // Only hasLike 0 counts as not liked; any other value gets the liked icon.
            if(articListBean.getHasLike() ==0 ){
//                hasLike:(1:是，0：否)
                viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            }else{
                viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }

            //点赞的监听事件。

            viewHolderOne.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        // The count is read back from the view rather than the bean, so repeated
                        // taps build on what is displayed. For example, "12" with hasLike 0
                        // becomes "13" with hasLike 1, and a second tap returns to "12" and
                        // hasLike 0. Integer.parseInt throws NumberFormatException if the text is
                        // not a whole number, such as "null". The bean's click count is not
                        // changed, so a rebind shows getClickNum() again.
                        String data=""+ viewHolderOne.tv_zan_num.getText();
                        int num=Integer.parseInt(data);
                        if(articListBean.getHasLike() ==0 ){ viewHolderOne.tv_zan_num.setText(""+(++num));
                            viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        }else{ viewHolderOne.tv_zan_num.setText(""+(--num));
                            viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        // position is the value captured when this row was bound.
                        onLoveClickListener1.onLoveClick(position);//点赞
                        vibrator.vibrate(200);   //震动 参数表示震动时间
                    }
                }
            });

            // Opens the article detail with its id only for VIP readers or payType 1 articles. For
            // any other non-VIP article the tap does nothing.
            viewHolderOne.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articListBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articListBean.getId());
                        context.startActivity(intent);
                    } else {
                        if (articListBean.getPayType() == 1) { //如果是正常文章则直接查看
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            //点击跳转到个人中心
            viewHolderOne.mIvHeadNewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's personal page, keyed by customerId, for every article
                    // regardless of VIP or payType.
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    intent.putExtra("customerId",articListBean.getCustomerId());
                    context.startActivity(intent);
                }
            });
        }else if(articListBean.getLayoutType()==2) {
            // Layout 2 repeats layout 1's binding with the same view ids. It differs in the label
            // prefix, in keeping the label for other payTypes, and in setting the like icon before
            // the counts.
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;

            ArrayList labels = new ArrayList();
            if(articListBean.getLabels() != null && articListBean.getLabels().size() != 0){
                labels = articListBean.getLabels();
                if(((LabelsBean) labels.get(0)).getLable() == null){
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.GONE);
                }else {
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    if (((LabelsBean) labels.get(0)).getColor() != null) {
                        // No "#" prefix in this layout.
                        viewHolderTwo.mIvIndustryTwo.setText("" + ((LabelsBean) labels.get(0)).getLable());
                        viewHolderTwo.mIvIndustryTwo.setBorderColor(Color.parseColor(((LabelsBean) labels.get(0)).getColor()));
                        viewHolderTwo.mIvIndustryTwo.setTextColor(Color.parseColor("#FFFD7703"));
                    }

                }
            }else{
                viewHolderTwo.mIvIndustryTwo.setVisibility(View.GONE);
            }


             //判断是否有会员权限
            if(articListBean.getHasVip()){
                //都隐藏
                viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                viewHolderTwo.tv_first.setVisibility(View.GONE);
                viewHolderTwo.tv_second.setVisibility(View.GONE);
                viewHolderTwo.tv_third.setVisibility(View.GONE);
            }else if(articListBean.getPayType()==1){//payType（1：正常，2：需充值才能查看）
                viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                viewHolderTwo.iv_vip.setVisibility(View.GONE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                viewHolderTwo.tv_first.setVisibility(View.GONE);
                viewHolderTwo.tv_second.setVisibility(View.GONE);
                viewHolderTwo.tv_third.setVisibility(View.GONE);
            }else if(articListBean.getPayType()==2){
                viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
                viewHolderTwo.iv_vip.setVisibility(View.GONE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.VISIBLE);
                viewHolderTwo.tv_first.setVisibility(View.VISIBLE);
                viewHolderTwo.tv_second.setVisibility(View.VISIBLE);
                viewHolderTwo.tv_third.setVisibility(View.VISIBLE);
                viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
            }else{
                // Unlike layout 1, this branch leaves the label tag as the label step set it.
                viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                viewHolderTwo.tv_first.setVisibility(View.GONE);
                viewHolderTwo.tv_second.setVisibility(View.GONE);
                viewHolderTwo.tv_third.setVisibility(View.GONE);
            }
            //判断是正常文章还是需要购买的文章。
            if(articListBean.getPayType() ==3){

                // Same rule as layout 1: iv_vip ends visible only for payType 3.
                viewHolderTwo.mTvTitleNewTwo.setText("\t\t\t\t\t\t"+articListBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);
            }else{
                viewHolderTwo.mTvTitleNewTwo.setText(articListBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.GONE);
            }


            //判断是否中文
            if(checkcountname(""+articListBean.getContent())){
                viewHolderTwo.mTvContentNewTwo.setText(articListBean.getContent());
            }else{
                viewHolderTwo.mTvContentNewTwo.setText("详情请点击查看");
            }

            viewHolderTwo.mTvNameNewTwo.setText(articListBean.getNickname());
            viewHolderTwo.mTvLongTimeTwo.setText(articListBean.getShowTime());
            viewHolderTwo.mTvReadingPeopleTwo.setText(articListBean.getLookNum()+"人阅读");
            viewHolderTwo.tv_to_buy.setText("花费"+articListBean.getChargeAmount()+"元购买此文章，查看全部内容");
            viewHolderTwo.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(requestOptions).into(viewHolderTwo.mIvHeadNewTwo);//显示头像
            // Same cover rule as layout 1: first image only, and an empty list leaves the previous
            // image in place.
            if (articListBean.getShowImages() != null && articListBean.getShowImages().size() != 0) {
                //显示图片
                Glide.with(context).load((String) articListBean.getShowImages().get(0)).apply(requestOption3).into(viewHolderTwo.mIvSrcTwo);
            }
            //精华和置顶
            if (articListBean.getArticleType() == 1) {
                viewHolderTwo.mIvTopNewTwo.setText("置顶");
                viewHolderTwo.mIvTopNewTwo.setVisibility(View.VISIBLE);
            }else if(articListBean.getArticleType() == 2){
                viewHolderTwo.mIvTopNewTwo.setText("精华");
                viewHolderTwo.mIvTopNewTwo.setVisibility(View.VISIBLE);
            }else{
                viewHolderTwo.mIvTopNewTwo.setVisibility(View.INVISIBLE);
            }
            if(articListBean.getHasLike()==0){
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            }else{
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            viewHolderTwo.tv_look_num.setText(articListBean.getLookNum()+"");//查看数量
            viewHolderTwo.tv_zan_num.setText(articListBean.getClickNum()+"");//点赞数量
            viewHolderTwo.tv_comment_num.setText(articListBean.getParentCommentCount()+"");//评论数量
            //点赞的监听事件。
            viewHolderTwo.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        // The same read-flip-write as layout 1; the listener is called after the
                        // flip.
                        String data=""+ viewHolderTwo.tv_zan_num.getText();
                        int num=Integer.parseInt(data);
                        if(articListBean.getHasLike() ==0 ){ viewHolderTwo.tv_zan_num.setText(""+(++num));
//                            hasLike:(1:是，0：否)
                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        }else{ viewHolderTwo.tv_zan_num.setText(""+(--num));
                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        onLoveClickListener1.onLoveClick(position);//点赞
                        vibrator.vibrate(200);   //震动 参数表示震动时间

                    }
                }
            });

            // Detail is opened only for VIP readers or payType 1, as in layout 1.
            viewHolderTwo.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articListBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articListBean.getId());
                        context.startActivity(intent);
                    } else {
                        if (articListBean.getPayType() == 1) { //如果是正常文章则直接查看
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            //点击头像之后跳转到个人中心
            viewHolderTwo.mIvHeadNewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    intent.putExtra("customerId", articListBean.getCustomerId());
                    context.startActivity(intent);
                }
            });
        }else if(articListBean.getLayoutType()==3){
            // Layouts 3 and 4 show a strip of images instead of one cover and have no shadow view.
            // Their paywall steps therefore touch only tv_to_buy, iv_vip and the three tv_ texts.
            ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            ArrayList labels=new ArrayList();
            if(articListBean.getLabels() != null && articListBean.getLabels().size() != 0){
                labels = articListBean.getLabels();
                if(((LabelsBean) labels.get(0)).getLable() == null){
                    viewHolderThree.mIvIndustryDown.setVisibility(View.GONE);
                }else {
                    viewHolderThree.mIvIndustryDown.setVisibility(View.VISIBLE);
                    if (((LabelsBean) labels.get(0)).getColor() != null) {
                        // This layout prefixes "# ", with a space, to the label text.
                        viewHolderThree.mIvIndustryDown.setText("# " + ((LabelsBean) labels.get(0)).getLable());
                        viewHolderThree.mIvIndustryDown.setBorderColor(Color.parseColor(((LabelsBean) labels.get(0)).getColor()));
                        viewHolderThree.mIvIndustryDown.setTextColor(Color.parseColor("#FFFD7703"));
                    }

                }
            }else{
                viewHolderThree.mIvIndustryDown.setVisibility(View.GONE);
            }
            // For a VIP reader the paywall texts are hidden. The title step below runs afterwards
            // and sets both the title and iv_vip.
            if (articListBean.getHasVip()) {
                //都隐藏
                viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                viewHolderThree.tv_first.setVisibility(View.GONE);
                viewHolderThree.tv_third.setVisibility(View.GONE);
                viewHolderThree.tv_second.setVisibility(View.GONE);
                if(articListBean.getPayType() ==1){
                    viewHolderThree.iv_vip.setVisibility(View.GONE);
                }else if(articListBean.getPayType() ==3) {
                    viewHolderThree.iv_vip.setVisibility(View.VISIBLE);
                    viewHolderThree.mTvTitleNewDown.setText("\t\t\t\t\t\t" + articListBean.getPlateName());
                }
            } else if (articListBean.getPayType() == 1) {//payType（1：正常，2：需充值才能查看）
                viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                //都隐藏
                viewHolderThree.iv_vip.setVisibility(View.GONE);
                viewHolderThree.tv_second.setVisibility(View.GONE);
                viewHolderThree.tv_first.setVisibility(View.GONE);
                viewHolderThree.tv_third.setVisibility(View.GONE);
            } else if (articListBean.getPayType() == 2) {
                viewHolderThree.tv_to_buy.setVisibility(View.VISIBLE);
                viewHolderThree.iv_vip.setVisibility(View.GONE);
                viewHolderThree.tv_first.setVisibility(View.VISIBLE);
                viewHolderThree.tv_third.setVisibility(View.VISIBLE);
                viewHolderThree.tv_second.setVisibility(View.VISIBLE);
            } else {
                viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                viewHolderThree.iv_vip.setVisibility(View.VISIBLE);
                viewHolderThree.tv_first.setVisibility(View.GONE);
                viewHolderThree.tv_third.setVisibility(View.GONE);
                viewHolderThree.tv_second.setVisibility(View.GONE);
            }


            //判断是正常文章还是需要购买的文章。
            if(articListBean.getPayType() ==3){

                // Same rule as the other layouts: iv_vip ends visible only for payType 3.
                viewHolderThree.mTvTitleNewDown.setText("\t\t\t\t\t\t"+articListBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.VISIBLE);
            }else{
                viewHolderThree.mTvTitleNewDown.setText(articListBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.GONE);
            }


            //判断是否中文
            if(checkcountname(""+articListBean.getContent())){
                viewHolderThree.mTvContentNewDown.setText(articListBean.getContent());
            }else{
                viewHolderThree.mTvContentNewDown.setText("详情请点击查看");
            }
            viewHolderThree.mTvNameNewDown.setText(articListBean.getNickname());
            viewHolderThree.mTvLongTimeDown.setText(articListBean.getShowTime());
            viewHolderThree.mTvReadingPeopleDown.setText(articListBean.getLookNum()+"人阅读");
            viewHolderThree.tv_to_buy.setText("花费"+articListBean.getChargeAmount()+"元购买此文章，查看全部内容");
            viewHolderThree.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(requestOptions).into(viewHolderThree.mIvHeadNewDown);//显示头像
            //精华和置顶
            if (articListBean.getArticleType() == 1) {
                // A badge-less article here hides the badge with GONE, so its space collapses,
                // unlike the INVISIBLE used by the other layouts.
                viewHolderThree.mIvTopNewDown.setText("置顶");
                viewHolderThree.mIvTopNewDown.setVisibility(View.VISIBLE);
            }else if(articListBean.getArticleType() == 2){
                viewHolderThree.mIvTopNewDown.setText("精华");
                viewHolderThree.mIvTopNewDown.setVisibility(View.VISIBLE);
            }else{
                viewHolderThree.mIvTopNewDown.setVisibility(View.GONE);
            }

            if(articListBean.getHasLike()==0){
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            }else{
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
            //显示图片
            RecyclerView recyclerView=viewHolderThree.mRvPictureDown;
            // A new image adapter is built on every bind and given the article's payType. When
            // showImages is null, the nested list is left untouched and keeps the adapter and
            // layout manager from this holder's previous bind.
            NewClubShowImagesAdapter picturesAdapter=new NewClubShowImagesAdapter(articListBean.getPayType());
            if(articListBean.getShowImages()!=null){
                picturesAdapter.setList3(articListBean.getShowImages());
                // Horizontal and not reversed, so images run left to right in list order.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                recyclerView.setAdapter(picturesAdapter);
                picturesAdapter.notifyDataSetChanged();
            }
            viewHolderThree.tv_look_num.setText(articListBean.getLookNum()+"");//查看数量
            viewHolderThree.tv_zan_num.setText(articListBean.getClickNum()+"");//点赞数量
            viewHolderThree.tv_comment_num.setText(articListBean.getParentCommentCount()+"");//评论数量
            //点赞的监听事件。

            viewHolderThree.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        // Here the listener is called before the count and hasLike flip, the
                        // reverse of layouts 1 and 2.
                        onLoveClickListener1.onLoveClick(position);
                        String data = "" + viewHolderThree.tv_zan_num.getText();
                        // Same parse of the displayed count as layout 1; non-integer text throws
                        // NumberFormatException.
                        int num = Integer.parseInt(data);
                        if (articListBean.getHasLike() == 0) {
                            viewHolderThree.tv_zan_num.setText("" + (++num));
                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        } else {
                            viewHolderThree.tv_zan_num.setText("" + (--num));
                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        vibrator.vibrate(200);   //震动 参数表示震动时间
                    }
                }
            });
            // Detail is opened only for VIP readers or payType 1 articles.
            viewHolderThree.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articListBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articListBean.getId());
                        context.startActivity(intent);
                    } else {
                        if (articListBean.getPayType() == 1) { //如果是正常文章则直接查看
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            //点击头像之后跳转到个人中心
            viewHolderThree.mIvHeadNewDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    intent.putExtra("customerId",articListBean.getCustomerId());
                    context.startActivity(intent);
                }
            });

        }else if(articListBean.getLayoutType()==4){
            // Layout 4 mirrors layout 3 with the "Up" views. Its badge uses INVISIBLE, and its VIP
            // branch leaves iv_vip entirely to the title step.
            ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
            ArrayList labels=new ArrayList();
            if(articListBean.getLabels() != null && articListBean.getLabels().size() != 0){
                labels = articListBean.getLabels();
                if(((LabelsBean) labels.get(0)).getLable() == null){
                    viewHolderFour.mIvIndustryUp.setVisibility(View.GONE);
                }else {
                    viewHolderFour.mIvIndustryUp.setVisibility(View.VISIBLE);
                    if (((LabelsBean) labels.get(0)).getColor() != null) {
                        // Same "# " prefix as layout 3.
                        viewHolderFour.mIvIndustryUp.setText("# " + ((LabelsBean) labels.get(0)).getLable());
                        viewHolderFour.mIvIndustryUp.setBorderColor(Color.parseColor(((LabelsBean) labels.get(0)).getColor()));
                        viewHolderFour.mIvIndustryUp.setTextColor(Color.parseColor("#FFFD7703"));
                    }

                }
            }else{
                viewHolderFour.mIvIndustryUp.setVisibility(View.GONE);
            }
            if (articListBean.getHasVip()) {
                //都隐藏
                viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.GONE);
                viewHolderFour.tv_third.setVisibility(View.GONE);
                viewHolderFour.tv_second.setVisibility(View.GONE);
            } else if (articListBean.getPayType() == 1) {//payType（1：正常，2：需充值才能查看）
                viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                //都隐藏
                viewHolderFour.iv_vip.setVisibility(View.GONE);
                viewHolderFour.tv_second.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.GONE);
                viewHolderFour.tv_third.setVisibility(View.GONE);
            } else if (articListBean.getPayType() == 2) {
                viewHolderFour.tv_to_buy.setVisibility(View.VISIBLE);
                viewHolderFour.iv_vip.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.VISIBLE);
                viewHolderFour.tv_third.setVisibility(View.VISIBLE);
                viewHolderFour.tv_second.setVisibility(View.VISIBLE);
            } else {
                viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.GONE);
                viewHolderFour.tv_third.setVisibility(View.GONE);
                viewHolderFour.tv_second.setVisibility(View.GONE);
                viewHolderFour.iv_vip.setVisibility(View.VISIBLE);
            }


            //判断是正常文章还是需要购买的文章。
            if(articListBean.getPayType() ==3){
                // iv_vip ends visible only for payType 3, overriding the paywall step.
                viewHolderFour.mTvTitleNewUp.setText("\t\t\t\t\t\t"+articListBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.VISIBLE);
            }else{
                viewHolderFour.mTvTitleNewUp.setText(articListBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.GONE);
            }

            //判断是否中文
            if(checkcountname(""+articListBean.getContent())){
                viewHolderFour.mTvContentNewUp.setText(articListBean.getContent());
            }else{
                viewHolderFour.mTvContentNewUp.setText("详情请点击查看");
            }
            viewHolderFour.mTvLongTimeUp.setText(articListBean.getShowTime());
            viewHolderFour.mTvReadingPeopleUp.setText(articListBean.getLookNum()+"人阅读");
            viewHolderFour.tv_to_buy.setText("花费"+articListBean.getChargeAmount()+"元购买此文章，查看全部内容");
            viewHolderFour.iv_dian.setVisibility(View.GONE);
            Glide.with(context).load(articListBean.getHeadImage()).apply(requestOptions).into(viewHolderFour.mIvHeadNewUp);//显示头像
            //精华和置顶
            if (articListBean.getArticleType() == 1) {
                viewHolderFour.mIvTopNewUp.setText("置顶");
                viewHolderFour.mIvTopNewUp.setVisibility(View.VISIBLE);
            }else if(articListBean.getArticleType() == 2){
                viewHolderFour.mIvTopNewUp.setText("精华");
                viewHolderFour.mIvTopNewUp.setVisibility(View.VISIBLE);
            }else{
                viewHolderFour.mIvTopNewUp.setVisibility(View.INVISIBLE);
            }

            if(articListBean.getHasLike() ==0){
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            }else{
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }

            //显示图片
            RecyclerView recyclerView=viewHolderFour.mRvPictureUp;
            // Same nested image strip as layout 3, rebuilt on every bind and skipped when
            // showImages is null.
            NewClubShowImagesAdapter picturesAdapter=new NewClubShowImagesAdapter(articListBean.getPayType());
            if(articListBean.getShowImages()!=null){
                picturesAdapter.setList3(articListBean.getShowImages());
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                recyclerView.setAdapter(picturesAdapter);
                picturesAdapter.notifyDataSetChanged();
            }

            viewHolderFour.mTvNameNewUp.setText(articListBean.getNickname());
            viewHolderFour.tv_comment_num.setText(articListBean.getParentCommentCount()+"");
            viewHolderFour.tv_look_num.setText(articListBean.getLookNum()+"");
            viewHolderFour.tv_zan_num.setText(articListBean.getClickNum()+"");
            //点赞的监听事件。

            viewHolderFour.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        // The listener runs before the flip, as in layout 3.
                        onLoveClickListener1.onLoveClick(position);
                        String data=""+ viewHolderFour.tv_zan_num.getText();
                        int num=Integer.parseInt(data);
                        if(articListBean.getHasLike() ==0 ){ viewHolderFour.tv_zan_num.setText(""+(++num));
                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
                            articListBean.setHasLike(1);
                        }else{ viewHolderFour.tv_zan_num.setText(""+(--num));
                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            articListBean.setHasLike(0);
                        }
                        vibrator.vibrate(200);   //震动 参数表示震动时间
                    }
                }
            });
            viewHolderFour.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articListBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articListBean.getId());
                        context.startActivity(intent);
                    } else {
                        if (articListBean.getPayType() == 1) { //如果是正常文章则直接查看
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articListBean.getId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            //点击头像之后跳转到个人中心
            viewHolderFour.mIvHeadNewUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    intent.putExtra("customerId",articListBean.getCustomerId());
                    context.startActivity(intent);
                }
            });
        }
        // Set for every row, including one whose layoutType matched no branch, and it replaces the
        // listener from the holder's previous bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicksListener != null) {
                    // A click is forwarded only if more than 900 ms have passed since the last
                    // forwarded click on any row. For example, with lastClickTime 0, a click at
                    // 10,000 ms is forwarded and stored. A click at 10,500 is dropped without
                    // updating the time, and one at 10,901 is forwarded. Calendar reads wall-clock
                    // time, so a change to the device clock shifts this comparison.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onItemClicksListener.onItemClciks(position);
                    }

                }
                    // Runs on every row click, whether forwarded or not and with or without a
                    // listener, and rebinds all rows.
                    notifyDataSetChanged();

            }
        });
    }



    /**
     * Maps the bean's layoutType to a view type. A null layoutType defaults to 1 and is written
     * back into the bean, values 1 to 4 pass through, and anything else returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(list.get(position).getLayoutType() ==null){
            list.get(position).setLayoutType(1);
        }
        Integer viewType = list.get(position).getLayoutType();
        // Comparing the Integer with an int field unboxes it; the null guards keep that unboxing
        // from throwing.
        if (viewType != null && viewType == layoutType) {
            return layoutType;
        }
        if (viewType != null && viewType == layoutTypeT) {
            return layoutTypeT;
        }
        if (viewType != null && viewType == layoutTypeTh) {

            return layoutTypeTh;
        }
        if (viewType != null && viewType == layoutTypeFour) {
            return layoutTypeFour;
        }


        // 0 is not one of the four types. onCreateViewHolder's else branch gives it the fourth
        // layout, while onBindViewHolder, which checks the bean rather than the view type, binds
        // no fields for it.
        return 0;
    }


    @Override
    public int getItemCount() {
        // The list must be non-null here; an empty list shows no rows.
        return list.size();
    }

    /**
     * Liked and not-liked icons, reloaded on every bind and shared by all rows. Like listeners
     * read these fields when tapped, so they use the most recently loaded instances.
     */
    private Drawable zanYes;
    private Drawable zanNo;



    /**
     * Swaps in a new list object and rebinds every row. The adapter keeps this reference, so later
     * changes the caller makes to the list show up at the next refresh.
     */
    public void setList(List<NewClubHotNewsBean.DataBean.ArticListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * Returns true as soon as the string contains one character in the range U+4E00 to U+9FA5. For
     * example, "hello" gives false, "abc中" gives true and "" gives false. name must be non-null
     * because the matcher needs a CharSequence; callers prepend "", so a null content arrives as
     * "null" and gives false. The pattern is compiled again on each call.
     */
    public boolean checkcountname(String name) {//判断字符串中是不是中文
        boolean checkFlag = false;
        Pattern regex = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = regex.matcher(name);
        if (matcher.find()) {
            checkFlag = true;
        }
        return checkFlag;
    }


    /**
     * Holder for layout 1. It has one cover ImageView, a shadow image and three tv_ texts for the
     * paywall, and a bordered label tag; it is the only public holder.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {

        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private ImageView mIvSrcTwo;
        private TextViewBorder mIvIndustryTwo;
        private ImageView mIvHeadNewTwo;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private ImageView iv_shadow_src;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        /**
         * Each view is looked up once here, so binds reuse the references. An id absent from the
         * inflated layout would leave its field null, and the bind would throw on first use.
         */
        public ViewHolderOne(@NonNull View convertView) {
            super(convertView);
            mIvTopNewTwo = convertView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = convertView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = convertView.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = convertView.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = convertView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = convertView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = convertView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = convertView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = convertView.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = convertView.findViewById(R.id.tv_to_buy);
            iv_vip = convertView.findViewById(R.id.iv_vip);
            iv_dian = convertView.findViewById(R.id.iv_dian);
            tv_comment_num = convertView.findViewById(R.id.tv_comment_num);
            tv_look_num = convertView.findViewById(R.id.tv_look_num);
            tv_zan_num = convertView.findViewById(R.id.tv_zan_num);
            iv_shadow_src = convertView.findViewById(R.id.iv_shadow_src);
            tv_first = convertView.findViewById(R.id.tv_first);
            tv_second = convertView.findViewById(R.id.tv_second);
            tv_third = convertView.findViewById(R.id.tv_third);

        }
    }

    /**
     * Same fields and view ids as ViewHolderOne, found in layout 2's inflated file;
     * onBindViewHolder casts to this class only for layoutType 2.
     */
    private class ViewHolderTwo extends RecyclerView.ViewHolder {

        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private ImageView mIvSrcTwo;
        private TextViewBorder mIvIndustryTwo;
        private ImageView mIvHeadNewTwo;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private ImageView iv_shadow_src;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        /**
         * Looks up the same ids as ViewHolderOne, in the layout that onCreateViewHolder inflated
         * for type 2.
         */
        public ViewHolderTwo(@NonNull View convertView) {
            super(convertView);
            mIvTopNewTwo = convertView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = convertView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = convertView.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = convertView.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = convertView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = convertView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = convertView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = convertView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = convertView.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = convertView.findViewById(R.id.tv_to_buy);
            iv_vip = convertView.findViewById(R.id.iv_vip);
            iv_dian = convertView.findViewById(R.id.iv_dian);
            tv_comment_num = convertView.findViewById(R.id.tv_comment_num);
            tv_look_num = convertView.findViewById(R.id.tv_look_num);
            tv_zan_num = convertView.findViewById(R.id.tv_zan_num);
            iv_shadow_src = convertView.findViewById(R.id.iv_shadow_src);
            tv_first = convertView.findViewById(R.id.tv_first);
            tv_second = convertView.findViewById(R.id.tv_second);
            tv_third = convertView.findViewById(R.id.tv_third);

        }
    }

    /**
     * Holder for layout 3, with a nested RecyclerView for images in place of a single cover, no
     * shadow view, and field names ending in "Down".
     */
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        private TextView mIvTopNewDown;
        private TextView mTvTitleNewDown;
        private RecyclerView mRvPictureDown;
        private TextView mTvContentNewDown;
        private TextViewBorder mIvIndustryDown;
        private ImageView mIvHeadNewDown;
        private TextView mTvNameNewDown;
        private TextView mTvLongTimeDown;
        private TextView mTvReadingPeopleDown;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        /**
         * mRvPictureDown gets a new adapter and layout manager from onBindViewHolder on each bind
         * that has images, not here.
         */
        public ViewHolderThree(@NonNull View convertView) {
            super(convertView);
            mIvTopNewDown = convertView.findViewById(R.id.iv_top_new_down);
            mTvTitleNewDown = convertView.findViewById(R.id.tv_title_new_down);
            mRvPictureDown = convertView.findViewById(R.id.rv_picture_down);
            mTvContentNewDown = convertView.findViewById(R.id.tv_content_new_down);
            mIvIndustryDown = convertView.findViewById(R.id.iv_industry_down);
            mIvHeadNewDown = convertView.findViewById(R.id.iv_head_new_down);
            mTvNameNewDown = convertView.findViewById(R.id.tv_name_new_down);
            mTvLongTimeDown = convertView.findViewById(R.id.tv_long_time_down);
            mTvReadingPeopleDown = convertView.findViewById(R.id.tv_reading_people_down);
            tv_to_buy = convertView.findViewById(R.id.tv_to_buy);
            iv_vip = convertView.findViewById(R.id.iv_vip);
            iv_dian = convertView.findViewById(R.id.iv_dian);
            tv_comment_num = convertView.findViewById(R.id.tv_comment_num);
            tv_look_num = convertView.findViewById(R.id.tv_look_num);
            tv_zan_num = convertView.findViewById(R.id.tv_zan_num);
            tv_first = convertView.findViewById(R.id.tv_first);
            tv_third = convertView.findViewById(R.id.tv_third);
            tv_second = convertView.findViewById(R.id.tv_second);

        }
    }

    /**
     * Holder for layout 4, the same shape as ViewHolderThree with views ending in "Up".
     * onCreateViewHolder also uses it for any view type other than 1, 2 and 3.
     */
    private class ViewHolderFour extends RecyclerView.ViewHolder {

        private TextView mIvTopNewUp;
        private TextView mTvTitleNewUp;
        private RecyclerView mRvPictureUp;
        private TextView mTvContentNewUp;
        private TextViewBorder mIvIndustryUp;
        private ImageView mIvHeadNewUp;
        private TextView mTvNameNewUp;
        private TextView mTvLongTimeUp;
        private TextView mTvReadingPeopleUp;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_comment_num;
        private TextView tv_look_num;
        private TextView tv_zan_num;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        /**
         * The tv_ lookups run in the order first, third, second; each field still gets its own id.
         */
        public ViewHolderFour(@NonNull View convertView) {
            super(convertView);
            mIvTopNewUp = convertView.findViewById(R.id.iv_top_new_up);
            mTvTitleNewUp = convertView.findViewById(R.id.tv_title_new_up);
            mRvPictureUp = convertView.findViewById(R.id.rv_picture_up);
            mTvContentNewUp = convertView.findViewById(R.id.tv_content_new_up);
            mIvIndustryUp = convertView.findViewById(R.id.iv_industry_up);
            mIvHeadNewUp = convertView.findViewById(R.id.iv_head_new_up);
            mTvNameNewUp = convertView.findViewById(R.id.tv_name_new_up);
            mTvLongTimeUp = convertView.findViewById(R.id.tv_long_time_up);
            mTvReadingPeopleUp = convertView.findViewById(R.id.tv_reading_people_up);
            tv_to_buy = convertView.findViewById(R.id.tv_to_buy);
            iv_vip = convertView.findViewById(R.id.iv_vip);
            iv_dian = convertView.findViewById(R.id.iv_dian);
            tv_comment_num = convertView.findViewById(R.id.tv_comment_num);
            tv_look_num = convertView.findViewById(R.id.tv_look_num);
            tv_zan_num = convertView.findViewById(R.id.tv_zan_num);
            tv_first = convertView.findViewById(R.id.tv_first);
            tv_third = convertView.findViewById(R.id.tv_third);
            tv_second = convertView.findViewById(R.id.tv_second);

        }
    }
}
