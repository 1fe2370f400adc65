// Stand-in for the support library's NestedScrollingChild (android.support, not served with
// AndroidX): the served SmartRefreshLayout 2.0.5 kernel tests content views against it; the app's
// views are AndroidX ones, so none is one of these.
package android.support.v4.view;

public interface NestedScrollingChild {
}
