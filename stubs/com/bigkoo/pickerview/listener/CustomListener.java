// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): hands the caller the
// picker's inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
