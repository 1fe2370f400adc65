// Stand-in for the support library's Fragment (android.support, not served with AndroidX), which
// the served arouter-api 1.5.2 tests routed objects against; the app's fragments are AndroidX ones,
// so no routed object is one of these.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
