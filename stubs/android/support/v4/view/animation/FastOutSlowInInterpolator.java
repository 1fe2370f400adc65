// Stand-in for the support library's FastOutSlowInInterpolator, which the served SmartRefreshLayout
// 2.0.5 material header creates; it hands on to AndroidX's.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
