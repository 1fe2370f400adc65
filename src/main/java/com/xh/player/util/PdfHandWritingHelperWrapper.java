/*
 * Sends calls to a set of PdfHandWritingHelper instances keyed by hand-writing view. The map is
 * filled by the view wrapper's bindPdfHandWritingViewHelper, so binding must come first; until
 * then every call does nothing. setNoteDirPath, clear and onPageChange reach every helper.
 * setNoteHasChange reaches only the helper of the view the wrapper currently returns.
 */
package com.xh.player.util;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.widget.PdfHandWritingViewWrapper;
import com.xh.player.widget.RecordPdfHandWritingView;

import java.util.HashMap;

public class PdfHandWritingHelperWrapper {
    /**
     * Filled by pdfHandWritingViewWrapper, not by this class.
     */
    private final HashMap<View, PdfHandWritingHelper> pdfHandWritingHelperHashMap = new HashMap<>();
    private final PdfHandWritingViewWrapper pdfHandWritingViewWrapper;

    public PdfHandWritingHelperWrapper(PdfHandWritingViewWrapper pdfHandWritingViewWrapper) {
        AppMethodBeat.i(113825);
        this.pdfHandWritingViewWrapper = pdfHandWritingViewWrapper;
        AppMethodBeat.o(113825);
    }

    public void bindPdfHandWritingViewHelper(PDFView pdfView) {
        AppMethodBeat.i(113827);
        // Cleared first so helpers bound to an earlier PDF view stop getting calls.
        pdfHandWritingHelperHashMap.clear();
        pdfHandWritingViewWrapper.bindPdfHandWritingViewHelper(pdfView, pdfHandWritingHelperHashMap);
        AppMethodBeat.o(113827);
    }

    /**
     * Gives null when the current view has no helper in the map.
     */
    private PdfHandWritingHelper pdfHandWritingHelper() {
        AppMethodBeat.i(113828);
        PdfHandWritingHelper helper = pdfHandWritingHelperHashMap.get(handWritingView());
        AppMethodBeat.o(113828);
        return helper;
    }

    public void setNoteDirPath(String noteDirPath) {
        AppMethodBeat.i(113830);
        for (PdfHandWritingHelper helper : pdfHandWritingHelperHashMap.values()) {
            helper.setNoteDirPath(noteDirPath);
        }
        AppMethodBeat.o(113830);
    }

    private View handWritingView() {
        AppMethodBeat.i(113831);
        RecordPdfHandWritingView handWritingView = pdfHandWritingViewWrapper.handWritingView();
        AppMethodBeat.o(113831);
        return handWritingView;
    }

    public void clear() {
        AppMethodBeat.i(113835);
        for (PdfHandWritingHelper helper : pdfHandWritingHelperHashMap.values()) {
            helper.clear();
        }
        AppMethodBeat.o(113835);
    }

    public void setNoteHasChange(boolean noteHasChange) {
        AppMethodBeat.i(113836);
        // Only the current view's helper is flagged; if it has none, the call does nothing.
        final PdfHandWritingHelper pdfHandWritingHelper = pdfHandWritingHelper();
        if (null != pdfHandWritingHelper) {
            pdfHandWritingHelper.setNoteHasChange(noteHasChange);
        }
        AppMethodBeat.o(113836);
    }

    public void onPageChange(int pageIndex, boolean userPage) {
        AppMethodBeat.i(113839);
        for (PdfHandWritingHelper helper : pdfHandWritingHelperHashMap.values()) {
            helper.onPageChange(pageIndex, userPage);
        }
        AppMethodBeat.o(113839);
    }
}
