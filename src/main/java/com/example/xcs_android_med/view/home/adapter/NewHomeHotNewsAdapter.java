/*
 * Binds a list of article beans to one of four row layouts in a RecyclerView, choosing the layout
 * from each bean's layout type. getItemViewType and onBindViewHolder both read that field, and
 * both write 1 back onto the bean when it is null, so the holder built by onCreateViewHolder
 * matches the cast made at bind time. Each bind fills the title, content, counts, avatar and
 * images. It also shows or hides the paid-content and VIP views from hasVip and payType, and wires
 * the like, comment, avatar and whole-row taps. Like taps update the row in place and report the
 * position to a registered listener. Row taps are throttled through one timestamp shared by every
 * row.
 */
package com.example.xcs_android_med.view.home.adapter;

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
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubShowImagesAdapter;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter over the list passed in; the reference is stored as is, so removeData and the
 * null-layout default written by getItemViewType change the caller's list too.
 */
public class NewHomeHotNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder overwrites this with the parent's context, so resources, Glide requests
     * and started activities in onBindViewHolder use the RecyclerView's context rather than the
     * constructor's.
     */
    private Context context;
    /**
     * Backing rows: its size is the item count and each index is an adapter position.
     */
    private List<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private onItemClickListener onItemClickListener;
    /**
     * Reloaded from resources on every bind and shared by all rows; the like handlers swap zanYes
     * and zanNo onto the left of the like count text.
     */
    private Drawable zanYes, zanNo, yellow_to;
    /**
     * Fetched again on every bind and used for a 200 ms vibration after a like tap.
     */
    private Vibrator vibrator;
    /**
     * View-type codes equal to the bean layout types 1 to 4; getItemViewType returns one of these,
     * or 0 for any other layout type.
     */
    private int layoutType = 0x00000001;
    private int layoutTypeT = 0x00000002;
    private int layoutTypeTh = 0x00000003;
    private int layoutTypeFour = 0x00000004;
    /**
     * Minimum gap in milliseconds between two accepted row taps; a tap passes only when strictly
     * more than this has elapsed since the last accepted one.
     */
    public static final int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Time of the last accepted row tap, held once for the whole adapter, so a tap on one row also
     * blocks a quick tap on any other row; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Keeps the list reference and a context; the context is replaced as soon as the first holder
     * is created.
     */
    public NewHomeHotNewsAdapter(List<NewClubHotNewsBean.DataBean.ArticListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the purchase callback; the field is also public, so callers can assign it directly.
     */
    public void setOnBuyListener(NewHomeHotNewsAdapter.onBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    public NewHomeHotNewsAdapter.onBuyListener onBuyListener;

    /**
     * Callback that carries the adapter position of the article to buy.
     */
    public interface onBuyListener {
        void onBuyListener(int position);
    }


    /**
     * Registers the row-tap callback; while it is null, row taps skip the callback but still
     * refresh every row.
     */
    public void setOnItemClickListener(NewHomeHotNewsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Like-tap callback; the like handlers of all four layouts report through this one field.
     */
    public interface onLoveClickListener1 {
        void onLoveClick(int position);
    }

    /**
     * Layouts 1 to 3 check this listener before doing anything on a like tap, so without it their
     * like counts cannot be toggled.
     */
    public void setOnLoveClickListener1(onLoveClickListener1 onLoveClickListener) {
        this.onLoveClickListener1 = onLoveClickListener;
    }

    private onLoveClickListener1 onLoveClickListener1;


    public interface onLoveClickListener2 {
        void onLoveClick(int position);
    }

    public void setOnLoveClickListener2(onLoveClickListener2 onLoveClickListener) {
        this.onLoveClickListener2 = onLoveClickListener;
    }

    private onLoveClickListener2 onLoveClickListener2;


    public interface onLoveClickListener3 {
        void onLoveClick(int position);
    }

    public void setOnLoveClickListener3(onLoveClickListener3 onLoveClickListener) {
        this.onLoveClickListener3 = onLoveClickListener;
    }

    private onLoveClickListener3 onLoveClickListener3;


    public interface onLoveClickListener4 {
        void onLoveClick(int position);
    }

    public void setOnLoveClickListener4(onLoveClickListener4 onLoveClickListener) {
        this.onLoveClickListener4 = onLoveClickListener;
    }

    private onLoveClickListener4 onLoveClickListener4;


    /**
     * Removes the first element equal to the given bean and redraws every row; if nothing matches,
     * the list is unchanged but the redraw still runs. The full refresh also rebinds the rows that
     * remain, so the positions captured by their click handlers move to the new indices. For
     * example, after removing index 2 of 5, the former index 3 rebinds as 2.
     */
    public void removeData(NewClubHotNewsBean.DataBean.ArticListBean articListBean) {
        list.remove(articListBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the context from the parent so inflation follows the parent's theme; this also
        // replaces the field that binding uses.
        context = parent.getContext();
        // Types 1, 2 and 3 get their own layouts. Every other code falls to the last branch and
        // gets a ViewHolderFour, including 4 and the 0 returned for unknown layout types.
        if (viewType == layoutType) {
            View one_view = LayoutInflater.from(context).inflate(R.layout.item_new_order_one_share, parent, false);
            return new ViewHolderOne(one_view);
        } else if (viewType == layoutTypeT) {
            View one_view = LayoutInflater.from(context).inflate(R.layout.item_new_order_two_share, parent, false);
            return new ViewHolderTwo(one_view);
        } else if (viewType == layoutTypeTh) {
            View one_view = LayoutInflater.from(context).inflate(R.layout.item_new_order_three_share, parent, false);
            return new ViewHolderThree(one_view);
        } else {
            View one_view = LayoutInflater.from(context).inflate(R.layout.item_new_order_four_share, parent, false);
            return new ViewHolderFour(one_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean read here is captured by every click handler set below, so the handlers act on
        // this bean even after the holder is reused for another position.
        NewClubHotNewsBean.DataBean.ArticListBean newClubHotNewsBean = list.get(position);
        String str = (String) SharePreferenceUtil.get(context, "true", "");
        // The vibrator and like icons are fetched again from the current context on every bind,
        // before any branch uses them.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        zanYes = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        zanNo = context.getResources().getDrawable(R.mipmap.new_zan_no);
        yellow_to = context.getResources().getDrawable(R.mipmap.yellow_to);
        // Avatar options: crop to a circle.
        RequestOptions options = new RequestOptions().circleCrop();
        // options1 is set to a circle crop and then given a RoundedCorners transform with a
        // 20-pixel radius. The result, options3, is used for the single cover image in layouts 1
        // and 2.
        RequestOptions options1 = new RequestOptions();
        options1.circleCrop();
        RequestOptions options3 = options1.transform(new RoundedCorners(20));
        // Same default as getItemViewType: a missing layout type counts as 1 and is written back
        // onto the bean so later reads agree.
        if (newClubHotNewsBean.getLayoutType() == null) {
            newClubHotNewsBean.setLayoutType(1);
        }
        // Each branch casts the holder to the class onCreateViewHolder built for that type. Layout
        // types outside 1 to 4 get a ViewHolderFour but match no branch, so only the row tap at
        // the end is wired for them.
        if (newClubHotNewsBean.getLayoutType() == 1) {
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
            // Only the first label is read. A null label text hides the tag view; otherwise the
            // tag is shown. When the label has a color, the tag gets a pill background with fixed
            // fill and text colors; the label's own color value is only tested for null.
            if (newClubHotNewsBean.getLabels() != null && newClubHotNewsBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = newClubHotNewsBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderOne.mIvIndustryTwo.setVisibility(View.GONE);
                } else {
                    viewHolderOne.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置填充的形状。RECTANGLE：矩形，将在CornerRadius的作用下看起来是一个圆角矩形
                        gradientDrawable.setCornerRadius(50f);//给每个角设置角点半径。单位：PX
                        gradientDrawable.setColor(Color.parseColor("#ffefe4"));
                        viewHolderOne.mIvIndustryTwo.setBackground(gradientDrawable);

                        viewHolderOne.mIvIndustryTwo.setTextColor(Color.parseColor("#fd9809"));
                        // The arrow icon next to the tag is set from resources here, but only on
                        // this colored-label path.
                        viewHolderOne.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }

                }
            }

            // This first title is overwritten by the payType 3 check further down, which decides
            // the final text.
            viewHolderOne.mTvTitleNewTwo.setText(newClubHotNewsBean.getTitle());
            // The tag text is "# " plus the plate name; a null plate name is concatenated as the
            // text "null".
            viewHolderOne.mIvIndustryTwo.setText("# " + newClubHotNewsBean.getPlateName());
            // Content is shown only if it has at least one CJK character; otherwise a fixed
            // Chinese prompt to tap for details is shown. Prefixing "" turns a null content into
            // the text "null", which has none, so null content also gets the prompt. Example:
            // "Hello" gives the prompt, and "你好 abc" is shown as is.
            if (checkcountname("" + newClubHotNewsBean.getContent())) {
                viewHolderOne.mTvContentNewTwo.setText(newClubHotNewsBean.getContent());
            } else {
                viewHolderOne.mTvContentNewTwo.setText("详情请点击查看");
            }


            // Display time, nickname and a read count followed by the Chinese suffix for people
            // who read it.
            viewHolderOne.mTvLongTimeTwo.setText(newClubHotNewsBean.getShowTime());
            viewHolderOne.mTvNameNewTwo.setText(newClubHotNewsBean.getNickname());
            viewHolderOne.mTvReadingPeopleTwo.setText(newClubHotNewsBean.getLookNum() + "人阅读");

            // Builds the purchase prompt from the charge amount: for an amount of 5 it says, in
            // Chinese, to spend 5 yuan to buy the article and see all its content. The pay-type
            // block below decides whether it is visible.
            viewHolderOne.tv_to_buy.setText("花费" + newClubHotNewsBean.getChargeAmount() + "元购买此文章，查看全部内容");

            // The dot view is hidden in every layout.
            viewHolderOne.iv_dian.setVisibility(View.GONE);

            // Avatar loaded into a circle.
            Glide.with(context).load(newClubHotNewsBean.getHeadImage()).apply(options).into(viewHolderOne.mIvHeadNewTwo);

            // This layout shows only the first image. Its URL is stored as a tag on the view under
            // the view's own id, and the load is skipped when the tag already equals the URL.
            // Rebinding the same row, as the full refresh after every row tap does, therefore does
            // not reload it. Example: tag "a.jpg" with URL "a.jpg" means no load; URL "b.jpg"
            // loads and sets the tag to "b.jpg".
            if (newClubHotNewsBean.getShowImages() != null && newClubHotNewsBean.getShowImages().size() != 0) {
                if (!newClubHotNewsBean.getShowImages().get(0).equals(viewHolderOne.mIvSrcTwo.getTag(R.id.iv_src_two))) {
                    Glide.with(context).load(newClubHotNewsBean.getShowImages().get(0)).apply(options3).into(viewHolderOne.mIvSrcTwo);
                    viewHolderOne.mIvSrcTwo.setTag(R.id.iv_src_two, newClubHotNewsBean.getShowImages().get(0));
                }
            }


            // VIP members see no purchase prompt, cover shadow or the three teaser texts. Without
            // VIP, payType 1 gives the same result. payType 2 shows the prompt, the shadow and the
            // teasers. Any other payType hides all of these plus the tag view and shows the VIP
            // badge.
            if (newClubHotNewsBean.getHasVip()) {
                viewHolderOne.iv_vip.setVisibility(View.GONE);
                viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                viewHolderOne.tv_first.setVisibility(View.GONE);
                viewHolderOne.tv_second.setVisibility(View.GONE);
                viewHolderOne.tv_third.setVisibility(View.GONE);
            } else {
                if (newClubHotNewsBean.getPayType() == 1) {
                    viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                    viewHolderOne.iv_vip.setVisibility(View.GONE);
                    viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderOne.tv_first.setVisibility(View.GONE);
                    viewHolderOne.tv_second.setVisibility(View.GONE);
                    viewHolderOne.tv_third.setVisibility(View.GONE);
                } else if (newClubHotNewsBean.getPayType() == 2) {
                    viewHolderOne.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderOne.iv_vip.setVisibility(View.GONE);
                    viewHolderOne.iv_shadow_src.setVisibility(View.VISIBLE);
                    viewHolderOne.tv_first.setVisibility(View.VISIBLE);
                    viewHolderOne.tv_second.setVisibility(View.VISIBLE);
                    viewHolderOne.tv_third.setVisibility(View.VISIBLE);
                    viewHolderOne.tv_to_buy.setVisibility(View.VISIBLE);
                } else {
                    // Only this fallback branch hides the tag view; in the other branches its
                    // visibility comes from the label check above.
                    viewHolderOne.mIvIndustryTwo.setVisibility(View.GONE);
                    viewHolderOne.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderOne.tv_first.setVisibility(View.GONE);
                    viewHolderOne.tv_second.setVisibility(View.GONE);
                    viewHolderOne.tv_third.setVisibility(View.GONE);
                    viewHolderOne.tv_to_buy.setVisibility(View.GONE);
                    viewHolderOne.iv_vip.setVisibility(View.VISIBLE);
                }
            }


            // Decides the final title and badge. iv_vip ends up visible only for payType 3,
            // whatever the block above set, and in that case the title is prefixed with six tab
            // characters. Example: payType 2 without VIP sets the badge to GONE above, and it
            // stays GONE here.
            if (newClubHotNewsBean.getPayType() == 3) {
                viewHolderOne.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + newClubHotNewsBean.getTitle());
                viewHolderOne.iv_vip.setVisibility(View.VISIBLE);

            } else {
                viewHolderOne.mTvTitleNewTwo.setText(newClubHotNewsBean.getTitle());
                viewHolderOne.iv_vip.setVisibility(View.GONE);
            }


            // Counts are written as bare numbers. The like handler parses tv_zan_num's text back
            // into an int, so that text must stay a plain integer.
            viewHolderOne.tv_look_num.setText("" + newClubHotNewsBean.getLookNum());
            viewHolderOne.tv_zan_num.setText("" + newClubHotNewsBean.getClickNum());
            viewHolderOne.tv_comment_num.setText("" + newClubHotNewsBean.getParentCommentCount());

            // hasLike 0 shows the not-liked icon left of the count; any other value shows the
            // liked icon.
            if (newClubHotNewsBean.getHasLike() == 0) {
                viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
//点赞
            viewHolderOne.tv_zan_num.setOnClickListener(view -> {
                // When a listener is set, the count and icon flip locally first. Then the bean's
                // hasLike is toggled so a later rebind draws the new icon, the listener gets the
                // bind-time position, and the phone vibrates for 200 ms. Example: text "12" with
                // hasLike 0 becomes "13" with the liked icon and hasLike 1; a second tap goes back
                // to "12".
                if (onLoveClickListener1 != null) {

                    // parseInt throws NumberFormatException if the text is not a plain integer,
                    // for example if the count was written as "null".
                    int num = Integer.parseInt("" + viewHolderOne.tv_zan_num.getText());
                    if (newClubHotNewsBean.getHasLike() == 0) {
                        viewHolderOne.tv_zan_num.setText("" + (num + 1));

                        viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);

                        newClubHotNewsBean.setHasLike(1);
                    } else {
                        viewHolderOne.tv_zan_num.setText("" + (num - 1));
                        viewHolderOne.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);

                        newClubHotNewsBean.setHasLike(0);
                    }
                    onLoveClickListener1.onLoveClick(position);
                    vibrator.vibrate(200);

                }
            });


//评论
            viewHolderOne.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the comment count opens the article detail screen, keyed by
                    // "articleId", only for VIP members or payType 1 articles; other taps do
                    // nothing here.
                    if (newClubHotNewsBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", newClubHotNewsBean.getId());
                        context.startActivity(intent);
                    } else {

                        if (newClubHotNewsBean.getPayType() == 1) {
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", newClubHotNewsBean.getId());
                            context.startActivity(intent);

                        }
                    }
                }
            });

            viewHolderOne.mIvHeadNewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//   客户详情

                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    // Opens the author's profile screen with the bean's customer id under
                    // "customerId".
                    intent.putExtra("customerId", newClubHotNewsBean.getCustomerId());
                    context.startActivity(intent);
                }
            });

        } else if (newClubHotNewsBean.getLayoutType() == 2) {
            // Layout 2 uses the same view ids and steps as layout 1 with three differences. The
            // cover image loads on every bind without the tag check. The VIP path leaves the badge
            // to the payType 3 check. The fallback pay-type branch leaves the tag view's
            // visibility alone.
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            if (newClubHotNewsBean.getLabels() != null && newClubHotNewsBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = newClubHotNewsBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.GONE);
                } else {
                    viewHolderTwo.mIvIndustryTwo.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置填充的形状。RECTANGLE：矩形，将在CornerRadius的作用下看起来是一个圆角矩形
                        gradientDrawable.setCornerRadius(50f);//给每个角设置角点半径。单位：PX
                        gradientDrawable.setColor(Color.parseColor("#ffefe4"));
                        viewHolderTwo.mIvIndustryTwo.setBackground(gradientDrawable);

                        viewHolderTwo.mIvIndustryTwo.setTextColor(Color.parseColor("#fd9809"));
                        // Same pill styling as layout 1; the arrow icon is set only when the first
                        // label has a color.
                        viewHolderTwo.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }

                }
            }


            // Same CJK rule as layout 1: null or non-CJK content shows the tap-for-details prompt.
            if (checkcountname("" + newClubHotNewsBean.getContent())) {
                viewHolderTwo.mTvContentNewTwo.setText(newClubHotNewsBean.getContent());
            } else {
                viewHolderTwo.mTvContentNewTwo.setText("详情请点击查看");
            }

            viewHolderTwo.mIvIndustryTwo.setText("# " + newClubHotNewsBean.getPlateName());
            viewHolderTwo.mTvTitleNewTwo.setText(newClubHotNewsBean.getTitle());
            viewHolderTwo.mTvNameNewTwo.setText(newClubHotNewsBean.getNickname());
            viewHolderTwo.mTvLongTimeTwo.setText(newClubHotNewsBean.getShowTime());
            viewHolderTwo.mTvReadingPeopleTwo.setText(newClubHotNewsBean.getLookNum() + "人阅读");

            // Same purchase prompt built from the charge amount; its visibility follows the
            // pay-type block below.
            viewHolderTwo.tv_to_buy.setText("花费" + newClubHotNewsBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderTwo.iv_dian.setVisibility(View.GONE);


            Glide.with(context).load(newClubHotNewsBean.getHeadImage()).apply(options).into(viewHolderTwo.mIvHeadNewTwo);
            // Loads the first image with rounded corners each time the row is bound; a null or
            // empty image list leaves the view untouched.
            if (newClubHotNewsBean.getShowImages() != null && newClubHotNewsBean.getShowImages().size() != 0) {
                Glide.with(context).load(newClubHotNewsBean.getShowImages().get(0)).apply(options3).into(viewHolderTwo.mIvSrcTwo);

            }

            // This VIP path does not touch iv_vip; the payType 3 check below sets it either way.
            if (newClubHotNewsBean.getHasVip()) {
                viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                viewHolderTwo.tv_first.setVisibility(View.GONE);
                viewHolderTwo.tv_second.setVisibility(View.GONE);
                viewHolderTwo.tv_third.setVisibility(View.GONE);
            } else {
                if (newClubHotNewsBean.getPayType() == 1) {
                    viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                    viewHolderTwo.iv_vip.setVisibility(View.GONE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderTwo.tv_first.setVisibility(View.GONE);
                    viewHolderTwo.tv_second.setVisibility(View.GONE);
                    viewHolderTwo.tv_third.setVisibility(View.GONE);
                } else if (newClubHotNewsBean.getPayType() == 2) {
                    viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderTwo.iv_vip.setVisibility(View.GONE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_first.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_second.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_third.setVisibility(View.VISIBLE);
                    viewHolderTwo.tv_to_buy.setVisibility(View.VISIBLE);
                } else {
                    // Fallback for pay types other than 1 and 2: the prompt, shadow and teasers
                    // are hidden and the badge is shown, though the payType 3 check still has the
                    // last word on the badge.
                    viewHolderTwo.tv_to_buy.setVisibility(View.GONE);
                    viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);
                    viewHolderTwo.iv_shadow_src.setVisibility(View.GONE);
                    viewHolderTwo.tv_first.setVisibility(View.GONE);
                    viewHolderTwo.tv_second.setVisibility(View.GONE);
                    viewHolderTwo.tv_third.setVisibility(View.GONE);
                }
            }


            if (newClubHotNewsBean.getPayType() == 3) {
                // Six leading tabs are added to the title only when the badge is visible.
                viewHolderTwo.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + newClubHotNewsBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.VISIBLE);

            } else {
                viewHolderTwo.mTvTitleNewTwo.setText(newClubHotNewsBean.getTitle());
                viewHolderTwo.iv_vip.setVisibility(View.GONE);
            }


            viewHolderTwo.tv_look_num.setText("" + newClubHotNewsBean.getLookNum());
            viewHolderTwo.tv_zan_num.setText("" + newClubHotNewsBean.getClickNum());
            viewHolderTwo.tv_comment_num.setText("" + newClubHotNewsBean.getParentCommentCount());

            if (newClubHotNewsBean.getHasLike() == 0) {
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }

//点赞
            viewHolderTwo.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoveClickListener1 != null) {
                        // Same local flip as layout 1: parse the shown count, add or subtract one,
                        // swap the icon and toggle hasLike before calling the listener.
                        int num = Integer.parseInt("" + viewHolderTwo.tv_zan_num.getText());
                        if (newClubHotNewsBean.getHasLike() == 0) {
                            viewHolderTwo.tv_zan_num.setText("" + (num + 1));

                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);

                            newClubHotNewsBean.setHasLike(1);
                        } else {
                            viewHolderTwo.tv_zan_num.setText("" + (num - 1));
                            viewHolderTwo.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);

                            newClubHotNewsBean.setHasLike(0);
                        }
                        onLoveClickListener1.onLoveClick(position);
                        // Vibrates only after the listener has been called, and only when one is
                        // set.
                        vibrator.vibrate(200);
                    }
                }
            });

//评论
            viewHolderTwo.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newClubHotNewsBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        // Same rule as layout 1: detail screen only for VIP members or payType 1.
                        intent.putExtra("articleId", newClubHotNewsBean.getId());
                        context.startActivity(intent);
                    } else {

                        if (newClubHotNewsBean.getPayType() == 1) {
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", newClubHotNewsBean.getId());
                            context.startActivity(intent);

                        }
                    }
                }
            });

            viewHolderTwo.mIvHeadNewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//   客户详情

                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    // The profile screen receives the customer id under "customerId".
                    intent.putExtra("customerId", newClubHotNewsBean.getCustomerId());
                    context.startActivity(intent);
                }
            });
        } else if (newClubHotNewsBean.getLayoutType() == 3) {
            // Layout 3 shows all show images as a horizontal strip in a nested RecyclerView
            // instead of one cover image, using the "Down" views of its own layout.
            ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            if (newClubHotNewsBean.getLabels() != null && newClubHotNewsBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = newClubHotNewsBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    // A null first-label text hides this layout's tag view; the styled pill is
                    // applied only when the label also has a color.
                    viewHolderThree.mIvIndustryDown.setVisibility(View.GONE);
                } else {
                    viewHolderThree.mIvIndustryDown.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置填充的形状。RECTANGLE：矩形，将在CornerRadius的作用下看起来是一个圆角矩形
                        gradientDrawable.setCornerRadius(50f);//给每个角设置角点半径。单位：PX
                        gradientDrawable.setColor(Color.parseColor("#ffefe4"));
                        viewHolderThree.mIvIndustryDown.setBackground(gradientDrawable);

                        viewHolderThree.mIvIndustryDown.setTextColor(Color.parseColor("#fd9809"));
                        viewHolderThree.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }

                }
            }

            // Tag text is "# " plus the plate name, set whether or not the tag is visible.
            viewHolderThree.mIvIndustryDown.setText("# " + newClubHotNewsBean.getPlateName());
            if (checkcountname("" + newClubHotNewsBean.getContent())) {
                viewHolderThree.mTvContentNewDown.setText(newClubHotNewsBean.getContent());
            } else {
                viewHolderThree.mTvContentNewDown.setText("详情请点击查看");
            }

            viewHolderThree.mTvTitleNewDown.setText(newClubHotNewsBean.getTitle());
            viewHolderThree.mTvNameNewDown.setText(newClubHotNewsBean.getNickname());
            viewHolderThree.mTvLongTimeDown.setText(newClubHotNewsBean.getShowTime());
            viewHolderThree.mTvReadingPeopleDown.setText(newClubHotNewsBean.getLookNum() + "人阅读");

            // Purchase prompt text; in layouts 3 and 4 its visibility is decided without any
            // shadow view.
            viewHolderThree.tv_to_buy.setText("花费" + newClubHotNewsBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderThree.iv_dian.setVisibility(View.GONE);

            Glide.with(context).load(newClubHotNewsBean.getHeadImage()).apply(options).into(viewHolderThree.mIvHeadNewDown);


            // Layouts 3 and 4 have no shadow view. VIP hides the prompt and the three teaser
            // texts, and payType decides them otherwise, as in layout 1.
            if (newClubHotNewsBean.getHasVip()) {
                viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                viewHolderThree.tv_first.setVisibility(View.GONE);
                viewHolderThree.tv_third.setVisibility(View.GONE);
                viewHolderThree.tv_second.setVisibility(View.GONE);
            } else {
                if (newClubHotNewsBean.getPayType() == 1) {
                    viewHolderThree.tv_to_buy.setVisibility(View.GONE);
                    viewHolderThree.iv_vip.setVisibility(View.GONE);
                    viewHolderThree.tv_second.setVisibility(View.GONE);
                    viewHolderThree.tv_first.setVisibility(View.GONE);
                    viewHolderThree.tv_third.setVisibility(View.GONE);
                } else if (newClubHotNewsBean.getPayType() == 2) {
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
            }


            // Same final badge rule: iv_vip is visible only for payType 3, with the title indented
            // by six tabs.
            if (newClubHotNewsBean.getPayType() == 3) {
                viewHolderThree.mTvTitleNewDown.setText("\t\t\t\t\t\t" + newClubHotNewsBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.VISIBLE);

            } else {
                viewHolderThree.mTvTitleNewDown.setText(newClubHotNewsBean.getTitle());
                viewHolderThree.iv_vip.setVisibility(View.GONE);
            }


            // Horizontal layout manager that reports it cannot scroll horizontally, so the user
            // cannot drag the image strip sideways.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            // A new image adapter is built on every bind and given the payType. When showImages is
            // null it is not attached, and the nested list keeps whatever adapter the recycled
            // holder last had.
            NewClubShowImagesAdapter adapter = new NewClubShowImagesAdapter(newClubHotNewsBean.getPayType());

            if (newClubHotNewsBean.getShowImages() != null) {
                adapter.setList3(newClubHotNewsBean.getShowImages());
                viewHolderThree.mRvPictureDown.setLayoutManager(linearLayoutManager);
                viewHolderThree.mRvPictureDown.setAdapter(adapter);
                // Refreshes the new adapter after its list is set.
                adapter.notifyDataSetChanged();
            }

            // Bare-number counts; the like handler parses tv_zan_num back into an int.
            viewHolderThree.tv_look_num.setText("" + newClubHotNewsBean.getLookNum());
            viewHolderThree.tv_zan_num.setText("" + newClubHotNewsBean.getClickNum());
            viewHolderThree.tv_comment_num.setText("" + newClubHotNewsBean.getParentCommentCount());

            if (newClubHotNewsBean.getHasLike() == 0) {
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }
//点赞
            viewHolderThree.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In layouts 3 and 4 the listener hears about the tap before the count and
                    // icon change; the bean's hasLike is toggled afterwards, as in layout 1.
                    if (onLoveClickListener1 != null) {
                        onLoveClickListener1.onLoveClick(position);
                        // parseInt fails with NumberFormatException if the shown count is not a
                        // plain integer.
                        int num = Integer.parseInt("" + viewHolderThree.tv_zan_num.getText());
                        if (newClubHotNewsBean.getHasLike() == 0) {
                            viewHolderThree.tv_zan_num.setText("" + (num + 1));

                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);

                            newClubHotNewsBean.setHasLike(1);
                        } else {
                            viewHolderThree.tv_zan_num.setText("" + (num - 1));
                            viewHolderThree.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
                            newClubHotNewsBean.setHasLike(0);
                        }
                        // Vibrates for 200 ms only when a listener is set.
                        vibrator.vibrate(200);
                    }
                }
            });

//            评论
            viewHolderThree.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule: detail screen only for VIP members or payType 1 articles.
                    if (newClubHotNewsBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", newClubHotNewsBean.getId());
                        context.startActivity(intent);
                    } else {

                        if (newClubHotNewsBean.getPayType() == 1) {
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", newClubHotNewsBean.getId());
                            context.startActivity(intent);

                        }
                    }
                }
            });

            viewHolderThree.mIvHeadNewDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//   客户详情
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    // The profile screen receives the customer id under "customerId".
                    intent.putExtra("customerId", newClubHotNewsBean.getCustomerId());
                    context.startActivity(intent);
                }
            });

        } else if (newClubHotNewsBean.getLayoutType() == 4) {
            // Layout 4 follows layout 3's steps with the "Up" views of its own layout.
            ViewHolderFour viewHolderFour = (ViewHolderFour) holder;
            if (newClubHotNewsBean.getLabels() != null && newClubHotNewsBean.getLabels().size() != 0) {
                ArrayList<LabelsBean> labels = newClubHotNewsBean.getLabels();
                if (labels.get(0).getLable() == null) {
                    viewHolderFour.mIvIndustryUp.setVisibility(View.GONE);
                } else {
                    viewHolderFour.mIvIndustryUp.setVisibility(View.VISIBLE);
                    if (labels.get(0).getColor() != null) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置填充的形状。RECTANGLE：矩形，将在CornerRadius的作用下看起来是一个圆角矩形
                        gradientDrawable.setCornerRadius(50f);//给每个角设置角点半径。单位：PX
                        gradientDrawable.setColor(Color.parseColor("#ffefe4"));
                        viewHolderFour.mIvIndustryUp.setBackground(gradientDrawable);

                        viewHolderFour.mIvIndustryUp.setTextColor(Color.parseColor("#fd9809"));
                        // Arrow icon set only on the colored-label path, as in the other layouts.
                        viewHolderFour.iv_yellow_to.setBackground(context.getResources().getDrawable(R.mipmap.yellow_to));
                    }

                }
            }

            viewHolderFour.mIvIndustryUp.setText("# " + newClubHotNewsBean.getPlateName());
            // Same CJK rule: null or non-CJK content shows the tap-for-details prompt.
            if (checkcountname("" + newClubHotNewsBean.getContent())) {
                viewHolderFour.mTvContentNewUp.setText(newClubHotNewsBean.getContent());
            } else {
                viewHolderFour.mTvContentNewUp.setText("详情请点击查看");
            }

            viewHolderFour.mTvTitleNewUp.setText(newClubHotNewsBean.getTitle());
            viewHolderFour.mTvLongTimeUp.setText(newClubHotNewsBean.getShowTime());
            viewHolderFour.mTvReadingPeopleUp.setText(newClubHotNewsBean.getLookNum() + "人阅读");

            viewHolderFour.tv_to_buy.setText("花费" + newClubHotNewsBean.getChargeAmount() + "元购买此文章，查看全部内容");
            viewHolderFour.iv_dian.setVisibility(View.GONE);

            // Avatar loaded into a circle.
            Glide.with(context).load(newClubHotNewsBean.getHeadImage()).apply(options).into(viewHolderFour.mIvHeadNewUp);


            if (newClubHotNewsBean.getHasVip()) {
                viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                viewHolderFour.tv_first.setVisibility(View.GONE);
                viewHolderFour.tv_third.setVisibility(View.GONE);
                viewHolderFour.tv_second.setVisibility(View.GONE);
            } else {
                if (newClubHotNewsBean.getPayType() == 1) {
                    viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                    viewHolderFour.iv_vip.setVisibility(View.GONE);
                    viewHolderFour.tv_second.setVisibility(View.GONE);
                    viewHolderFour.tv_first.setVisibility(View.GONE);
                    viewHolderFour.tv_third.setVisibility(View.GONE);
                } else if (newClubHotNewsBean.getPayType() == 2) {
                    viewHolderFour.tv_to_buy.setVisibility(View.VISIBLE);
                    viewHolderFour.iv_vip.setVisibility(View.GONE);
                    viewHolderFour.tv_first.setVisibility(View.VISIBLE);
                    viewHolderFour.tv_third.setVisibility(View.VISIBLE);
                    viewHolderFour.tv_second.setVisibility(View.VISIBLE);
                } else {
                    viewHolderFour.tv_to_buy.setVisibility(View.GONE);
                    viewHolderFour.tv_second.setVisibility(View.GONE);
                    viewHolderFour.iv_vip.setVisibility(View.VISIBLE);
                }
            }


            // Same final badge rule: visible only for payType 3, with the title indented by six
            // tabs.
            if (newClubHotNewsBean.getPayType() == 3) {
                viewHolderFour.mTvTitleNewUp.setText("\t\t\t\t\t\t" + newClubHotNewsBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.VISIBLE);

            } else {
                viewHolderFour.mTvTitleNewUp.setText(newClubHotNewsBean.getTitle());
                viewHolderFour.iv_vip.setVisibility(View.GONE);
            }


            // Non-scrollable horizontal manager for this layout's image strip.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            NewClubShowImagesAdapter adapter = new NewClubShowImagesAdapter(newClubHotNewsBean.getPayType());
            // The strip is attached only when showImages is non-null; otherwise the recycled
            // holder keeps its previous adapter.
            if (newClubHotNewsBean.getShowImages() != null) {
                adapter.setList3(newClubHotNewsBean.getShowImages());
                viewHolderFour.mRvPictureUp.setLayoutManager(linearLayoutManager);
                viewHolderFour.mRvPictureUp.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // Bare-number counts; the like handler parses tv_zan_num back into an int.
            viewHolderFour.tv_comment_num.setText("" + newClubHotNewsBean.getParentCommentCount());
            viewHolderFour.tv_look_num.setText("" + newClubHotNewsBean.getLookNum());
            viewHolderFour.tv_zan_num.setText("" + newClubHotNewsBean.getClickNum());

            if (newClubHotNewsBean.getHasLike() == 0) {
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);
            } else {
                viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);
            }

//点赞
            viewHolderFour.tv_zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the listener is called before the count and icon flip. The vibration
                    // sits outside the listener check, so a like tap vibrates even when no
                    // listener is set, although the count changes only when one is.
                    if (onLoveClickListener1 != null) {
                        onLoveClickListener1.onLoveClick(position);

                        int num = Integer.parseInt("" + viewHolderFour.tv_zan_num.getText());
                        if (newClubHotNewsBean.getHasLike() == 0) {
                            viewHolderFour.tv_zan_num.setText("" + (num + 1));

                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanYes, null, null, null);

                            newClubHotNewsBean.setHasLike(1);
                        } else {
                            viewHolderFour.tv_zan_num.setText("" + (num - 1));

                            viewHolderFour.tv_zan_num.setCompoundDrawablesWithIntrinsicBounds(zanNo, null, null, null);

                            newClubHotNewsBean.setHasLike(0);
                        }
                    }
                    vibrator.vibrate(200);
                }
            });


//评论
            viewHolderFour.tv_comment_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule: detail screen only for VIP members or payType 1 articles.
                    if (newClubHotNewsBean.getHasVip()) {
                        Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", newClubHotNewsBean.getId());
                        context.startActivity(intent);
                    } else {

                        if (newClubHotNewsBean.getPayType() == 1) {
                            Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", newClubHotNewsBean.getId());
                            context.startActivity(intent);

                        }
                    }

                }
            });


            viewHolderFour.mIvHeadNewUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//   客户详情
                    Intent intent = new Intent(context, PersonalMyActivity.class);
                    // The profile screen receives the customer id under "customerId".
                    intent.putExtra("customerId", newClubHotNewsBean.getCustomerId());
                    context.startActivity(intent);
                }
            });


        }


        // Row taps reach the item listener at most once per MIN_CLICK_DELAY_TIME window, shared by
        // all rows. Example: after an accepted tap at 10,000 ms, a tap at 10,500 has a gap of 500,
        // which is not over 900, so it is dropped. A tap at 10,901 has a gap of 901, so it is
        // accepted and becomes the new mark.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {

                    // Wall-clock milliseconds; if the clock moves backwards, the gap is negative
                    // and taps are dropped until time passes the stored mark again.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        onItemClickListener.onItemClick(position);

                    }
                }
                // Every tap ends with a full refresh, accepted or not and listener or not, which
                // rebinds all visible rows.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Writes the default 1 onto the bean for a null layout type, matching onBindViewHolder, so
        // the value read next is never null.
        if (list.get(position).getLayoutType() == null) {
            list.get(position).setLayoutType(1);
        }
        Integer salary = list.get(position).getLayoutType();

        // Each known code from 1 to 4 maps to its own view type.
        if (salary != null && salary == layoutType) {
            return layoutType;
        }
        if (salary != null && salary == layoutTypeT) {
            return layoutTypeT;
        }
        if (salary != null && salary == layoutTypeTh) {
            return layoutTypeTh;
        }
        if (salary != null && salary == layoutTypeFour) {
            return layoutTypeFour;
        }

        else {
            // Unknown layout types give 0, which onCreateViewHolder handles like type 4.
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        // One row per list element; an empty list shows no rows.
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        // The item id equals the position, so an item's id changes when rows before it are removed
        // or added.
        return position;
    }

    /**
     * Holder for layout 1; its views are found once when it is created and reused each time the
     * row is bound to another bean.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private TextView mIvIndustryTwo;
        private ImageView mIvSrcTwo, mIvHeadNewTwo, iv_yellow_to;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo, tv_to_buy;
        private ImageView iv_vip, iv_dian;
        private TextView tv_comment_num, tv_look_num, tv_zan_num;
        private View view_one;
        private RelativeLayout rl_all;
        private ImageView iv_shadow_src;
        private TextView tv_first, tv_second, tv_third;

        /**
         * findViewById returns null for any id the inflated layout lacks, so each id used here
         * must exist in the layout for this holder.
         */
        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            mIvTopNewTwo = itemView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = itemView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = itemView.findViewById(R.id.tv_content_new_two);
            mIvIndustryTwo = itemView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = itemView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = itemView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = itemView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = itemView.findViewById(R.id.tv_reading_people_two);
            mIvSrcTwo = itemView.findViewById(R.id.iv_src_two);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
            iv_yellow_to = itemView.findViewById(R.id.iv_yellow_to);
            view_one = itemView.findViewById(R.id.view_one);
            rl_all = itemView.findViewById(R.id.rl_all);
            iv_shadow_src = itemView.findViewById(R.id.iv_shadow_src);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
        }
    }

    /**
     * Holder for layout 2; it uses the same view ids as ViewHolderOne but has no view_one or
     * rl_all.
     */
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private TextView mIvIndustryTwo, tv_to_buy;
        private ImageView mIvSrcTwo, mIvHeadNewTwo, iv_yellow_to;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo;
        private ImageView iv_vip, iv_dian;
        private TextView tv_comment_num, tv_look_num, tv_zan_num;
        private TextView tv_first, tv_second, tv_third;
        private ImageView iv_shadow_src;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            mIvTopNewTwo = itemView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = itemView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = itemView.findViewById(R.id.tv_content_new_two);
            mIvIndustryTwo = itemView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = itemView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = itemView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = itemView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = itemView.findViewById(R.id.tv_reading_people_two);
            mIvSrcTwo = itemView.findViewById(R.id.iv_src_two);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
            iv_yellow_to = itemView.findViewById(R.id.iv_yellow_to);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            iv_shadow_src = itemView.findViewById(R.id.iv_shadow_src);
        }
    }

    /**
     * Holder for layout 3; the image strip is a RecyclerView, and there is no single cover or
     * shadow view.
     */
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        private TextView mIvTopNewDown;
        private TextView mTvTitleNewDown;
        private TextView mTvContentNewDown;
        private TextView mIvIndustryDown, tv_to_buy;
        private RecyclerView mRvPictureDown;

        private ImageView mIvHeadNewDown, iv_yellow_to;
        private TextView mTvNameNewDown;
        private TextView mTvLongTimeDown;
        private TextView mTvReadingPeopleDown;
        private ImageView iv_vip, iv_dian;
        private TextView tv_comment_num, tv_look_num, tv_zan_num;
        private TextView tv_first, tv_second, tv_third;

        /**
         * Each view is looked up by its "down" id in this holder's own layout.
         */
        public ViewHolderThree(@NonNull View itemView) {
            super(itemView);
            mIvTopNewDown = itemView.findViewById(R.id.iv_top_new_down);
            mTvTitleNewDown = itemView.findViewById(R.id.tv_title_new_down);
            mTvContentNewDown = itemView.findViewById(R.id.tv_content_new_down);
            mIvIndustryDown = itemView.findViewById(R.id.iv_industry_down);
            mIvHeadNewDown = itemView.findViewById(R.id.iv_head_new_down);
            mTvNameNewDown = itemView.findViewById(R.id.tv_name_new_down);
            mTvLongTimeDown = itemView.findViewById(R.id.tv_long_time_down);
            mTvReadingPeopleDown = itemView.findViewById(R.id.tv_reading_people_down);
            mRvPictureDown = itemView.findViewById(R.id.rv_picture_down);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
            iv_yellow_to = itemView.findViewById(R.id.iv_yellow_to);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_second = itemView.findViewById(R.id.tv_second);
        }
    }

    /**
     * Holder for layout 4, the same shape as ViewHolderThree with "up" ids; every view type that
     * is not 1 to 3 also creates this holder.
     */
    private class ViewHolderFour extends RecyclerView.ViewHolder {
        private TextView mIvTopNewUp;
        private TextView mTvTitleNewUp;
        private TextView mTvContentNewUp;
        private TextView mIvIndustryUp, tv_to_buy;
        private RecyclerView mRvPictureUp;

        private ImageView mIvHeadNewUp, iv_yellow_to;
        private TextView mTvNameNewUp;
        private TextView mTvLongTimeUp;
        private TextView mTvReadingPeopleUp;
        private ImageView iv_vip, iv_dian;
        private TextView tv_comment_num, tv_look_num, tv_zan_num;
        private TextView tv_first, tv_second, tv_third;

        /**
         * Each view is looked up by its "up" id in this holder's own layout.
         */
        public ViewHolderFour(@NonNull View itemView) {
            super(itemView);
            mIvTopNewUp = itemView.findViewById(R.id.iv_top_new_up);
            mTvTitleNewUp = itemView.findViewById(R.id.tv_title_new_up);
            mTvContentNewUp = itemView.findViewById(R.id.tv_content_new_up);
            mIvIndustryUp = itemView.findViewById(R.id.iv_industry_up);
            mIvHeadNewUp = itemView.findViewById(R.id.iv_head_new_up);
            mTvNameNewUp = itemView.findViewById(R.id.tv_name_new_up);
            mTvLongTimeUp = itemView.findViewById(R.id.tv_long_time_up);
            mTvReadingPeopleUp = itemView.findViewById(R.id.tv_reading_people_up);
            mRvPictureUp = itemView.findViewById(R.id.rv_picture_up);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
            iv_yellow_to = itemView.findViewById(R.id.iv_yellow_to);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_second = itemView.findViewById(R.id.tv_second);
        }
    }

    /**
     * Replaces the list reference and redraws all rows; later changes the caller makes to that
     * list show only after another notify.
     */
    public void setList(List<NewClubHotNewsBean.DataBean.ArticListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //    正则判断是否是中文
    public boolean checkcountname(String countname) {
        // Matches one character in the range U+4E00 to U+9FA5, the main block of CJK unified
        // ideographs. find() succeeds if any such character appears anywhere in the string.
        // Example: "abc中" gives true, while "" and "null" give false. The pattern is compiled
        // again on each call, once per bind.
        Pattern pat1 = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher mat = pat1.matcher(countname);
        boolean flag = mat.find();
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

}
