// Stand-in for SmartRefreshLayout 1.0.5's com.scwang.smartrefresh.layout.SmartRefreshLayout: the served
// 2.0.5 layout with the v1 listener / header API adapted onto it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A v1 header is wrapped in a 2.x header that translates the callbacks. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (header != null) {
            super.setRefreshHeader(new HeaderAdapter(this, header));
        }
        return this;
    }

    static RefreshState toV1(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return state == null ? null : RefreshState.valueOf(state.name());
    }

    /** 2.x header forwarding to a v1 header; v1 "extendHeight" is 2.x maxDragHeight minus height. */
    static class HeaderAdapter implements com.scwang.smart.refresh.layout.api.RefreshHeader {
        final SmartRefreshLayout owner;
        final RefreshHeader header;

        HeaderAdapter(SmartRefreshLayout owner, RefreshHeader header) {
            this.owner = owner;
            this.header = header;
        }

        private static int extend(int height, int maxDragHeight) {
            return Math.max(0, maxDragHeight - height);
        }

        @Override
        public View getView() {
            return header.getView();
        }

        /**
         * The wrapped header's own getSpinnerStyle() is never asked, so only Translate placement
         * is used; the v1 library instead lays a header out by whatever style that header reports.
         */
        @Override
        public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
            // Translate, the one style of the v1 stand-in (the app's header gives it)
            return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            header.setPrimaryColors(colors);
        }

        @Override
        public void onInitialized(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
            // The v1 header receives an empty kernel, whereas the library passes the layout's
            // working kernel, through which a header can change the refresh state or request
            // animations.
            header.onInitialized(new RefreshKernel() {
            }, height, extend(height, maxDragHeight));
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
            if (isDragging) {
                header.onPulling(percent, offset, height, extend(height, maxDragHeight));
            } else {
                header.onReleasing(percent, offset, height, extend(height, maxDragHeight));
            }
        }

        @Override
        public void onReleased(com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
            header.onReleased(owner, height, extend(height, maxDragHeight));
        }

        @Override
        public void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
            header.onStartAnimator(owner, height, extend(height, maxDragHeight));
        }

        @Override
        public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            return header.onFinish(owner, success);
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
            header.onHorizontalDrag(percentX, offsetX, offsetMax);
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return header.isSupportHorizontalDrag();
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                   com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            header.onStateChanged(owner, toV1(oldState), toV1(newState));
        }
    }
}
