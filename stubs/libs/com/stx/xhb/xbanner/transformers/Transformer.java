package com.stx.xhb.xbanner.transformers;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for XBanner's page animations: only the one that the app names. */
public enum Transformer {
    Default;

    public ViewPager.PageTransformer pageTransformer() {
        return (page, position) -> page.setTranslationX(0);
    }
}
