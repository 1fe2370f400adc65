// Stand-in for the support library's FragmentActivity (not served), which the served Glide 3.8 names in
// its with(FragmentActivity) overload and instanceof checks; no screen of the app extends it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
