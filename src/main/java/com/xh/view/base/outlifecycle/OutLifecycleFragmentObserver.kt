/*
 * Fragment-side observer hooks whose signatures match fragment callbacks. Each method has a
 * default body, so implementers override only those they need.
 */
package com.xh.view.base.outlifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.matrix.trace.core.AppMethodBeat

interface OutLifecycleFragmentObserver: OutLifecycleObserver {
    /**
     * The default returns null, so an observer supplies no view unless it overrides this.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppMethodBeat.i(85428);
        AppMethodBeat.o(85428);return null
    }

    fun onActivityCreated(savedInstanceState: Bundle?) {}
    fun onHiddenChanged(hidden: Boolean) {}
    fun onDestroyView() {}
    fun setUserVisibleHint(isVisibleToUser: Boolean) {}
}
