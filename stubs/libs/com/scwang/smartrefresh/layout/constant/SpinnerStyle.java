// Stand-in for SmartRefreshLayout 1.0.5's constant.SpinnerStyle enum; mapped by name to the 2.x SpinnerStyle constants.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
