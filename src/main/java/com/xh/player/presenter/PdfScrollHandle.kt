/*
 * Implements the PDF viewer's scroll-handle callbacks with no visible handle: the layout, scroll,
 * page and show/hide calls do nothing, and hideDelayed only writes a verbose log entry.
 */
package com.xh.player.presenter

import android.util.Log
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle

class PdfScrollHandle : ScrollHandle {
    override fun setupLayout(pdfView: PDFView?) {

    }

    override fun destroyLayout() {

    }

    override fun setScroll(position: Float) {

    }

    override fun setPageNum(pageNum: Int) {

    }

    override fun shown(): Boolean {
        // Always reports the handle as hidden, which matches the empty show.
        return false
    }

    override fun show() {

    }

    override fun hide() {
    }

    override fun hideDelayed() {
        Log.v("ggg", "hideDelayed")
    }

}
