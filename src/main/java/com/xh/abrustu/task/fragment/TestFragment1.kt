/*
 * Placeholder fragment that inflates fragment_test1 and adds nothing to the base class.
 */
package com.xh.abrustu.task.fragment

import com.xh.abrustu.R
import com.xh.brush.fragment.BaseBrushFragment

class TestFragment1 : BaseBrushFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_test1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
