/*
 * Test screen that inflates activity_test_ontouch and puts both the shared
 * OnImageViewTouchListener instance and a toast-showing click listener on the same close
 * ImageView.
 */
package com.xh.abrustu.test

import android.view.View
import android.widget.ImageView
import com.xh.abrustu.R
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.listener.OnImageViewTouchListener

class TestOnTouchActivity : BaseBrushActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_test_ontouch
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_on_touch_close).setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

    override fun initListener() {
        super.initListener()
        // Android delivers this click only when the touch listener set in initView does not
        // consume the touch events.
        findViewById<ImageView>(R.id.iv_on_touch_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showToast("点了")
            }

        })

    }
}
