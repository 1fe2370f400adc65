/*
 * Tab tap callbacks, split into selecting a new tab and tapping the tab that is already selected.
 */
package com.xh.response.libcommon.widget.tab

interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
