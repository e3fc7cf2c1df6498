// Link shim: the served SmartRefreshLayout 2.0.5 binaries were built against the pre-AndroidX support
// library; this stands in for android.support.v4.view.ScrollingView by extending the AndroidX interface.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
