// Stand-in for the support library's NestedScrollingParent (android.support, not served with
// AndroidX): the served SmartRefreshLayout 2.0.5 kernel names it as an interface it implements.
// The nested-scrolling calls it receives come through ViewGroup, which declares them all.
package android.support.v4.view;

public interface NestedScrollingParent {
}
