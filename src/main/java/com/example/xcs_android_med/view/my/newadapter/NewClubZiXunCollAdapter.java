/*
 * Binds a list of collected article beans to a RecyclerView, choosing one of four item layouts
 * from each bean's layout type. getItemViewType turns the bean's layout type into a view-type
 * code, onCreateViewHolder inflates the matching layout into one of four holder classes, and
 * onBindViewHolder reads the same layout type again to cast the holder back and fill it. Layouts 1
 * and 2 load a single image with Glide, while layouts 3 and 4 put all images into a nested
 * horizontal RecyclerView. Every layout hides the same set of secondary views and picks the
 * tv_to_buy and iv_vip badges from the pay type. Taps on a whole row and on iv_dian go to two
 * optional listeners, which receive the bound position.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubShowImagesAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The holder casts in onBindViewHolder work only because getItemViewType and onBindViewHolder both
 * read getLayoutType() for the same position. If they ever disagree, a cast such as
 * (ViewHolderOne) fails at runtime.
 */
public class NewClubZiXunCollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the constructor, then overwritten with the parent's context each time a holder is
     * created. The Glide and LinearLayoutManager calls in onBindViewHolder use whichever context
     * was stored last.
     */
    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null before the RecyclerView asks for items; setList swaps it.
     */
    private List<NewCollectBean.DataBean.ArticleListBean> list;

    /**
     * View-type codes. Each equals a layout type value a bean can carry, so getItemViewType hands
     * back the bean's own value when it is 1 to 4.
     */
    private int layoutType = 1;
    private int layoutTypeT = 2;
    private int layoutTypeTh = 3;
    private int layoutTypeFour = 4;

    /**
     * Stores both references as given. The context is replaced by the parent's context as soon as
     * the first holder is created.
     */
    public NewClubZiXunCollAdapter(List<NewCollectBean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Maps view type to layout: 1 gives item_new_order_one_share with ViewHolderOne, 2 gives the
     * "two" layout, 3 gives the "three" layout. Every other value gives the "four" layout with
     * ViewHolderFour, including the 0 that getItemViewType returns for an unknown layout type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Writes the field so that binding uses a context tied to the RecyclerView's parent,
        // whatever was passed to the constructor.
        context = parent.getContext();
        if (viewType == layoutType) {
            // The local variable shadows the field; both hold parent.getContext() at this point.
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_one_share, parent, false);
            return new ViewHolderOne(view);
        } else if (viewType == layoutTypeT) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_two_share, parent, false);
            return new ViewHolderTwo(view);
        } else if (viewType == layoutTypeTh) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_three_share, parent, false);
            return new ViewHolderThree(view);
        } else {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_order_four_share, parent, false);
            return new ViewHolderFour(view);
        }
    }

    /**
     * Branches on the bean's layout type (1 to 4) and fills the matching holder. Example: layout
     * type 3 makes getItemViewType return 3, onCreateViewHolder builds a ViewHolderThree, and the
     * third branch here casts back to ViewHolderThree. A bean with any other layout type matches
     * no branch, and only the row click listener at the end is set.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewCollectBean.DataBean.ArticleListBean articleListBean = list.get(position);
        // getLayoutType returns a boxed value, so it is null-checked before the comparison.
        // Without the check, a null layout type would throw on unboxing instead of falling
        // through.
        if (articleListBean.getLayoutType() != null && articleListBean.getLayoutType() == 1) {
            ViewHolderOne holder1 = (ViewHolderOne) holder;
            // Appending an empty string turns null content into the text "null". That text has no
            // Han characters, so checkcountname gets a non-null argument and the fixed prompt is
            // shown.
            String s = articleListBean.getContent() + "";
            // Content is rendered as HTML only when it holds at least one Han character. Content
            // such as "<p>abc</p>" fails the check and shows the fixed prompt text instead.
            if (checkcountname(s)) {
                holder1.mTvContentNewTwo.setText(Html.fromHtml(articleListBean.getContent()));
            } else {
                holder1.mTvContentNewTwo.setText("详情请点击查看");
            }
            // When the pay type is 3, the title is prefixed with six tab characters; for other pay
            // types it is shown unchanged. The same rule repeats in all four branches.
            if (articleListBean.getPayType() == 3) {
                holder1.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + articleListBean.getTitle());
            } else {
                holder1.mTvTitleNewTwo.setText(articleListBean.getTitle());
            }
            holder1.mIvIndustryTwo.setText(articleListBean.getPlateName());
            // These views are set to GONE on every bind, in all four branches, whatever the bean
            // holds. The layout XML's own visibility for them therefore never shows.
            holder1.mTvNameNewTwo.setVisibility(View.GONE);
            holder1.mTvLongTimeTwo.setVisibility(View.GONE);
            holder1.mTvReadingPeopleTwo.setVisibility(View.GONE);
            holder1.tv_first.setVisibility(View.GONE);
            holder1.tv_second.setVisibility(View.GONE);
            holder1.tv_third.setVisibility(View.GONE);
            holder1.iv_shadow_src.setVisibility(View.GONE);
            holder1.tv_comment_num.setVisibility(View.GONE);
            holder1.tv_zan_num.setVisibility(View.GONE);
            holder1.tv_look_num.setVisibility(View.GONE);
            // With no images mIvSrcTwo is cleared. Only the first image is ever used
            // in this layout.
            if (articleListBean.getShowImages() == null || articleListBean.getShowImages().size() == 0) {
                // Clearing cancels any pending Glide load into this view and removes the image it
                // showed for an earlier bean, so a reused holder does not keep a stale picture.
                Glide.with(context).clear(holder1.mIvSrcTwo);
            } else {
                Glide.with(context).load(articleListBean.getShowImages().get(0)).into(holder1.mIvSrcTwo);
            }
            // Badge rule shared by all layouts: pay type 1 hides both badges, 2 shows only
            // tv_to_buy, and any other value, such as 3, shows only iv_vip. At most one badge is
            // ever visible.
            if (articleListBean.getPayType() == 1) {
                holder1.tv_to_buy.setVisibility(View.GONE);
                holder1.iv_vip.setVisibility(View.GONE);
            } else {
                if (articleListBean.getPayType() == 2) {
                    holder1.tv_to_buy.setVisibility(View.VISIBLE);
                    holder1.iv_vip.setVisibility(View.GONE);
                } else {
                    holder1.tv_to_buy.setVisibility(View.GONE);
                    holder1.iv_vip.setVisibility(View.VISIBLE);
                }
            }
            // The anonymous listener captures the position passed to this bind call. It reads
            // onDianClickListener at click time, so a listener set after binding still receives
            // the tap; while the field is null, taps do nothing.
            holder1.iv_dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDianClickListener != null) {
                        onDianClickListener.onDianClick(position);
                    }
                }
            });
        } else if (articleListBean.getLayoutType() != null && articleListBean.getLayoutType() == 2) {
            // Same steps as layout 1, except the title is set before the content. ViewHolderTwo
            // looks up the same view IDs as ViewHolderOne but is inflated from
            // item_new_order_two_share.
            ViewHolderTwo holder1 = (ViewHolderTwo) holder;
            if (articleListBean.getPayType() == 3) {
                holder1.mTvTitleNewTwo.setText("\t\t\t\t\t\t" + articleListBean.getTitle());
            } else {
                holder1.mTvTitleNewTwo.setText(articleListBean.getTitle());
            }
            String s = articleListBean.getContent() + "";
            if (checkcountname(s)) {
                holder1.mTvContentNewTwo.setText(Html.fromHtml(articleListBean.getContent()));
            } else {
                holder1.mTvContentNewTwo.setText("详情请点击查看");
            }
            holder1.mIvIndustryTwo.setText(articleListBean.getPlateName());
            holder1.mTvNameNewTwo.setVisibility(View.GONE);
            holder1.mTvLongTimeTwo.setVisibility(View.GONE);
            holder1.mTvReadingPeopleTwo.setVisibility(View.GONE);
            holder1.tv_first.setVisibility(View.GONE);
            holder1.tv_second.setVisibility(View.GONE);
            holder1.tv_third.setVisibility(View.GONE);
            holder1.iv_shadow_src.setVisibility(View.GONE);
            holder1.tv_comment_num.setVisibility(View.GONE);
            holder1.tv_zan_num.setVisibility(View.GONE);
            holder1.tv_look_num.setVisibility(View.GONE);
            // As in layout 1, only the first image is loaded, and a null or empty list clears the
            // view.
            if (articleListBean.getShowImages() == null || articleListBean.getShowImages().size() == 0) {
                Glide.with(context).clear(holder1.mIvSrcTwo);
            } else {
                Glide.with(context).load(articleListBean.getShowImages().get(0)).into(holder1.mIvSrcTwo);
            }
            if (articleListBean.getPayType() == 1) {
                holder1.tv_to_buy.setVisibility(View.GONE);
                holder1.iv_vip.setVisibility(View.GONE);
            } else {
                if (articleListBean.getPayType() == 2) {
                    holder1.tv_to_buy.setVisibility(View.VISIBLE);
                    holder1.iv_vip.setVisibility(View.GONE);
                } else {
                    holder1.tv_to_buy.setVisibility(View.GONE);
                    holder1.iv_vip.setVisibility(View.VISIBLE);
                }
            }
            holder1.iv_dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDianClickListener != null) {
                        onDianClickListener.onDianClick(position);
                    }
                }
            });
        } else if (articleListBean.getLayoutType() != null && articleListBean.getLayoutType() == 3) {
            // Layout 3 has no single image and no shadow view to hide. Its images go into the
            // nested horizontal list mRvPictureDown.
            ViewHolderThree holder1 = (ViewHolderThree) holder;
            if (articleListBean.getPayType() == 3) {
                holder1.mTvTitleNewDown.setText("\t\t\t\t\t\t" + articleListBean.getTitle());
            } else {
                holder1.mTvTitleNewDown.setText(articleListBean.getTitle());
            }
            String s = articleListBean.getContent() + "";
            if (checkcountname(s)) {
                holder1.mTvContentNewDown.setText(Html.fromHtml(articleListBean.getContent()));
            } else {
                holder1.mTvContentNewDown.setText("详情请点击查看");
            }
            holder1.mIvIndustryDown.setText(articleListBean.getPlateName());
            holder1.mTvNameNewDown.setVisibility(View.GONE);
            holder1.mTvLongTimeDown.setVisibility(View.GONE);
            holder1.mTvReadingPeopleDown.setVisibility(View.GONE);
            holder1.tv_first.setVisibility(View.GONE);
            holder1.tv_second.setVisibility(View.GONE);
            holder1.tv_third.setVisibility(View.GONE);
            holder1.tv_comment_num.setVisibility(View.GONE);
            holder1.tv_zan_num.setVisibility(View.GONE);
            holder1.tv_look_num.setVisibility(View.GONE);
            if (articleListBean.getPayType() == 1) {
                holder1.tv_to_buy.setVisibility(View.GONE);
                holder1.iv_vip.setVisibility(View.GONE);
            } else {
                if (articleListBean.getPayType() == 2) {
                    holder1.tv_to_buy.setVisibility(View.VISIBLE);
                    holder1.iv_vip.setVisibility(View.GONE);
                } else {
                    holder1.tv_to_buy.setVisibility(View.GONE);
                    holder1.iv_vip.setVisibility(View.VISIBLE);
                }
            }
            // A new nested adapter is built on every bind, always constructed with the fixed
            // argument 1; layout 4 passes the bean's pay type here instead.
            NewClubShowImagesAdapter imagesAdapter = new NewClubShowImagesAdapter(1);
            // The layout manager and adapter are attached only for a non-null image list. An empty
            // list still attaches them and gives an empty horizontal strip.
            if (articleListBean.getShowImages() != null) {
                imagesAdapter.setList3(articleListBean.getShowImages());
                // A new horizontal LinearLayoutManager is created for each bind, using the context
                // field stored by onCreateViewHolder.
                holder1.mRvPictureDown.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder1.mRvPictureDown.setAdapter(imagesAdapter);
                // Refreshes the nested adapter after setList3 has handed it the bean's images.
                imagesAdapter.notifyDataSetChanged();
            }
            holder1.iv_dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDianClickListener != null) {
                        onDianClickListener.onDianClick(position);
                    }
                }
            });
        } else if (articleListBean.getLayoutType() != null && articleListBean.getLayoutType() == 4) {
            // Layout 4 follows the same steps as layout 3, using the *_up views of ViewHolderFour.
            ViewHolderFour holder1 = (ViewHolderFour) holder;
            if (articleListBean.getPayType() == 3) {
                holder1.mTvTitleNewUp.setText("\t\t\t\t\t\t" + articleListBean.getTitle());
            } else {
                holder1.mTvTitleNewUp.setText(articleListBean.getTitle());
            }
            String s = articleListBean.getContent() + "";
            if (checkcountname(s)) {
                holder1.mTvContentNewUp.setText(Html.fromHtml(articleListBean.getContent()));
            } else {
                holder1.mTvContentNewUp.setText("详情请点击查看");
            }
            holder1.mIvIndustryUp.setText(articleListBean.getPlateName());
            holder1.mTvNameNewUp.setVisibility(View.GONE);
            holder1.mTvLongTimeUp.setVisibility(View.GONE);
            holder1.mTvReadingPeopleUp.setVisibility(View.GONE);
            holder1.tv_first.setVisibility(View.GONE);
            holder1.tv_second.setVisibility(View.GONE);
            holder1.tv_third.setVisibility(View.GONE);
            holder1.tv_comment_num.setVisibility(View.GONE);
            holder1.tv_zan_num.setVisibility(View.GONE);
            holder1.tv_look_num.setVisibility(View.GONE);
            if (articleListBean.getPayType() == 1) {
                holder1.tv_to_buy.setVisibility(View.GONE);
                holder1.iv_vip.setVisibility(View.GONE);
            } else {
                if (articleListBean.getPayType() == 2) {
                    holder1.tv_to_buy.setVisibility(View.VISIBLE);
                    holder1.iv_vip.setVisibility(View.GONE);
                } else {
                    holder1.tv_to_buy.setVisibility(View.GONE);
                    holder1.iv_vip.setVisibility(View.VISIBLE);
                }
            }
            // The bean's pay type is passed here, where layout 3 passes the fixed value 1.
            NewClubShowImagesAdapter imagesAdapter = new NewClubShowImagesAdapter(articleListBean.getPayType());
            if (articleListBean.getShowImages() != null) {
                imagesAdapter.setList3(articleListBean.getShowImages());
                holder1.mRvPictureUp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder1.mRvPictureUp.setAdapter(imagesAdapter);
                imagesAdapter.notifyDataSetChanged();
            }
            holder1.iv_dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDianClickListener != null) {
                        onDianClickListener.onDianClick(position);
                    }
                }
            });
        }
        // Set for every row, including rows whose layout type matched no branch. A tap anywhere on
        // the item view reports the bound position to onItemClickListener, if one is set when the
        // tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Returns the bean's layout type when it is 1, 2, 3 or 4. It returns 0 for a null or empty
     * list, a null layout type, or any other value. Example: layout type 7 gives 0,
     * onCreateViewHolder inflates layout four for it, and onBindViewHolder then fills nothing but
     * the row click listener.
     */
    @Override
    public int getItemViewType(int position) {
        // The empty branch falls through to the final return 0.
        if (list == null || list.size() == 0) {
        } else {
            NewCollectBean.DataBean.ArticleListBean articleListBean = list.get(position);
            Integer items_type = articleListBean.getLayoutType();
            if (items_type != null && items_type == layoutType) {
                return layoutType;
            }
            if (items_type != null && items_type == layoutTypeT) {
                return layoutTypeT;
            }
            if (items_type != null && items_type == layoutTypeTh) {
                return layoutTypeTh;
            }
            if (items_type != null && items_type == layoutTypeFour) {
                return layoutTypeFour;
            }
        }

        return 0;
    }

    /**
     * Reads the list size directly, with no null guard, unlike getItemViewType.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference rather than copying the contents, then redraws every row. Later
     * edits to the passed list reach the adapter, but the adapter is not notified of them.
     */
    public void setList(List<NewCollectBean.DataBean.ArticleListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Callback for taps on a whole row. It receives the adapter position captured when that row
     * was last bound.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public field, also written by setOnItemClickListener. While it is null, row taps are
     * ignored.
     */
    public onItemClickListener onItemClickListener;

    public void setOnItemClickListener(NewClubZiXunCollAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for taps on the iv_dian view, which every layout binds.
     */
    public interface onDianClickListener {
        void onDianClick(int position);
    }

    /**
     * Public field, also written by setOnDianClickListener. While it is null, iv_dian taps are
     * ignored.
     */
    public onDianClickListener onDianClickListener;

    /**
     * Stores its argument in onDianClickListener; passing null turns the iv_dian callback off.
     */
    public void setOnDianClickListener(onDianClickListener onItemClickListener) {
        this.onDianClickListener = onItemClickListener;
    }

    /**
     * Holder for view type 1. It finds each child view once when created, so binding does no
     * lookups. The first branch of onBindViewHolder fills it and loads a single image into
     * mIvSrcTwo.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {
        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private ImageView mIvSrcTwo;
        private TextView mIvIndustryTwo;
        private ImageView mIvHeadNewTwo;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        private ImageView iv_shadow_src;

        private TextView tv_comment_num;
        private TextView tv_zan_num;
        private TextView tv_look_num;

        /**
         * Each lookup must find a view in item_new_order_one_share, because onBindViewHolder calls
         * methods on most of these fields without null checks.
         */
        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            mIvTopNewTwo = itemView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = itemView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = itemView.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = itemView.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = itemView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = itemView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = itemView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = itemView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = itemView.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            iv_shadow_src = itemView.findViewById(R.id.iv_shadow_src);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * Holder for view type 4 and for any unrecognised view type, since onCreateViewHolder's final
     * branch builds it. Its images go into the horizontal list mRvPictureUp.
     */
    private class ViewHolderFour extends RecyclerView.ViewHolder {
        private TextView mIvTopNewUp;
        private TextView mTvTitleNewUp;
        private RecyclerView mRvPictureUp;
        private TextView mTvContentNewUp;
        private TextView mIvIndustryUp;
        private ImageView mIvHeadNewUp;
        private TextView mTvNameNewUp;
        private TextView mTvLongTimeUp;
        private TextView mTvReadingPeopleUp;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        private TextView tv_comment_num;
        private TextView tv_zan_num;
        private TextView tv_look_num;

        /**
         * Looks up the *_up IDs of item_new_order_four_share. The badge, iv_dian, rank and counter
         * IDs are the same names the other holders use.
         */
        public ViewHolderFour(@NonNull View itemView) {
            super(itemView);
            mIvTopNewUp = itemView.findViewById(R.id.iv_top_new_up);
            mTvTitleNewUp = itemView.findViewById(R.id.tv_title_new_up);
            mRvPictureUp = itemView.findViewById(R.id.rv_picture_up);
            mTvContentNewUp = itemView.findViewById(R.id.tv_content_new_up);
            mIvIndustryUp = itemView.findViewById(R.id.iv_industry_up);
            mIvHeadNewUp = itemView.findViewById(R.id.iv_head_new_up);
            mTvNameNewUp = itemView.findViewById(R.id.tv_name_new_up);
            mTvLongTimeUp = itemView.findViewById(R.id.tv_long_time_up);
            mTvReadingPeopleUp = itemView.findViewById(R.id.tv_reading_people_up);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * Holder for view type 3. It shows images in the horizontal list mRvPictureDown rather than in
     * a single image view.
     */
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        private TextView mIvTopNewDown;
        private TextView mTvTitleNewDown;
        private RecyclerView mRvPictureDown;
        private TextView mTvContentNewDown;
        private TextView mIvIndustryDown;
        private ImageView mIvHeadNewDown;
        private TextView mTvNameNewDown;
        private TextView mTvLongTimeDown;
        private TextView mTvReadingPeopleDown;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        private TextView tv_comment_num;
        private TextView tv_zan_num;
        private TextView tv_look_num;

        /**
         * Looks up the *_down IDs of item_new_order_three_share. Each lookup must find a view
         * there, because binding uses these fields without null checks.
         */
        public ViewHolderThree(@NonNull View itemView) {
            super(itemView);
            mIvTopNewDown = itemView.findViewById(R.id.iv_top_new_down);
            mTvTitleNewDown = itemView.findViewById(R.id.tv_title_new_down);
            mRvPictureDown = itemView.findViewById(R.id.rv_picture_down);
            mTvContentNewDown = itemView.findViewById(R.id.tv_content_new_down);
            mIvIndustryDown = itemView.findViewById(R.id.iv_industry_down);
            mIvHeadNewDown = itemView.findViewById(R.id.iv_head_new_down);
            mTvNameNewDown = itemView.findViewById(R.id.tv_name_new_down);
            mTvLongTimeDown = itemView.findViewById(R.id.tv_long_time_down);
            mTvReadingPeopleDown = itemView.findViewById(R.id.tv_reading_people_down);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * Holder for view type 2. It has the same fields and view IDs as ViewHolderOne but is inflated
     * from item_new_order_two_share.
     */
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        private TextView mIvTopNewTwo;
        private TextView mTvTitleNewTwo;
        private TextView mTvContentNewTwo;
        private ImageView mIvSrcTwo;
        private TextView mIvIndustryTwo;
        private ImageView mIvHeadNewTwo;
        private TextView mTvNameNewTwo;
        private TextView mTvLongTimeTwo;
        private TextView mTvReadingPeopleTwo;
        private TextView tv_to_buy;
        private ImageView iv_vip;
        private ImageView iv_dian;
        private TextView tv_first;
        private TextView tv_second;
        private TextView tv_third;

        private ImageView iv_shadow_src;
        private TextView tv_comment_num;
        private TextView tv_zan_num;
        private TextView tv_look_num;

        /**
         * Same lookups as ViewHolderOne, including iv_shadow_src, which the second branch of
         * onBindViewHolder hides on every bind.
         */
        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            mIvTopNewTwo = itemView.findViewById(R.id.iv_top_new_two);
            mTvTitleNewTwo = itemView.findViewById(R.id.tv_title_new_two);
            mTvContentNewTwo = itemView.findViewById(R.id.tv_content_new_two);
            mIvSrcTwo = itemView.findViewById(R.id.iv_src_two);
            mIvIndustryTwo = itemView.findViewById(R.id.iv_industry_two);
            mIvHeadNewTwo = itemView.findViewById(R.id.iv_head_new_two);
            mTvNameNewTwo = itemView.findViewById(R.id.tv_name_new_two);
            mTvLongTimeTwo = itemView.findViewById(R.id.tv_long_time_two);
            mTvReadingPeopleTwo = itemView.findViewById(R.id.tv_reading_people_two);
            tv_to_buy = itemView.findViewById(R.id.tv_to_buy);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            iv_dian = itemView.findViewById(R.id.iv_dian);
            tv_first = itemView.findViewById(R.id.tv_first);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_third = itemView.findViewById(R.id.tv_third);
            iv_shadow_src = itemView.findViewById(R.id.iv_shadow_src);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            tv_look_num = itemView.findViewById(R.id.tv_look_num);
            tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
        }
    }

    /**
     * Returns true when the string contains at least one character in the range U+4E00 to U+9FA5
     * of CJK Unified Ideographs. Example: "abc" gives false and "a中" gives true. The pattern is
     * compiled again on every call, once per bound row. A null argument would make matcher throw,
     * which the callers avoid by appending an empty string first.
     */
    public boolean checkcountname(String staffname) {
        Pattern pattern0 = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher0 = pattern0.matcher(staffname);
        // 判断字符串中是否含有汉字
        if (matcher0.find()) {
            return true;
        } else {
            return false;
        }
    }
}
