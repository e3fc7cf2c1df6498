package com.superluo.textbannerlibrary.interfaces;

/** Stand-in for TextBannerView's click callback: the line tapped and its position. */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
