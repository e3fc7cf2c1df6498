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
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh((RefreshLayout) SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore((RefreshLayout) SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh((RefreshLayout) SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore((RefreshLayout) SmartRefreshLayout.this);
            }
        });
        return this;
    }

    // Covariant overrides: the return type satisfies both the v1 and the 2.x RefreshLayout.
    @Override
    public SmartRefreshLayout finishRefresh() {
        super.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        super.finishLoadMore();
        return this;
    }

    static RefreshState toV1(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return state == null ? null : RefreshState.valueOf(state.name());
    }

    static com.scwang.smart.refresh.layout.constant.SpinnerStyle toV2(SpinnerStyle style) {
        if (style == null) {
            return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
        }
        switch (style) {
            case Scale:
                return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale;
            case FixedBehind:
                return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;
            case FixedFront:
                return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
            case MatchLayout:
                return com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout;
            default:
                return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
        }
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

        @Override
        public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
            return toV2(header.getSpinnerStyle());
        }

        @Override
        public void setPrimaryColors(int... colors) {
            header.setPrimaryColors(colors);
        }

        @Override
        public void onInitialized(final com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
            header.onInitialized(new RefreshKernel() {
                @Override
                public RefreshLayout getRefreshLayout() {
                    return owner;
                }

                @Override
                public RefreshKernel setState(RefreshState state) {
                    kernel.setState(com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(state.name()));
                    return this;
                }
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
