/*
 * Base fragment that inflates layoutId(), optionally binds ButterKnife, then calls initView. It
 * delivers onFragmentResume only once the view exists. A resume dispatched earlier is remembered
 * and replayed from onViewCreated, and onDestroyView marks the view as gone again.
 */
package com.xh.module.doquestion.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.xh.response.libcommon.base.LibBaseFragment
import com.xh.xhcore.common.config.XHAppConfigProxy

abstract class BaseFragment<ViewModel : BaseViewModel> : LibBaseFragment<ViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId(), container, false)
        // Binding happens only when the global XHAppConfigProxy flag allows it.
        if (XHAppConfigProxy.getInstance().autoBindUnbindButterKnife) {
            ButterKnife.bind(this, view)
        }
        mRootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        isCreated = true
        // Replays a resume that arrived before the view was created, then clears the pending flag.
        if (isDispatchResume) {
            dispatchFragmentResume()
        }
    }

    override fun getBundleData() {
    }

    override fun onDestroyView() {
        isCreated = false
        super.onDestroyView()
    }
    private var isCreated = false
    private var isDispatchResume = false

    private var isFirstVisible = true

    /**
     * If the view is not created yet, this only sets isDispatchResume. So onFragmentResume is
     * deferred rather than lost, and it runs once per pending dispatch.
     */
    fun dispatchFragmentResume() {
        if (isCreated) {
            isDispatchResume = false
            onFragmentResume()
        } else {
            isDispatchResume = true
        }
    }

    fun dispatchFragmentPause() {
        onFragmentPause()
    }

    protected open fun onFragmentResume() {
    }

    protected open fun onFragmentPause() {
    }

    private var isPrepared = false
    private var isFirstInvisible = true
}
