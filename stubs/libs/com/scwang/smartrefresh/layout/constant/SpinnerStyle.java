// Stand-in for SmartRefreshLayout 1.0.5's constant.SpinnerStyle enum: the one style that the app's header gives.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
