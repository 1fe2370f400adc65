package com.xh.player.widget;

import android.graphics.PointF;

/** Told of the scrolling and zooming of the PDF a lecture replays over; bound to one PDF view. */
public class RecordPdfListener {
    protected RecordPDFView pdfView;

    public void bindPdfView(RecordPDFView pdfView) {
        this.pdfView = pdfView;
    }

    public void clearPdfView() {
        pdfView = null;
    }

    public void onPageScroll(int page, float positionOffset) {
    }

    public void onZoom(float scale, PointF pivot) {
    }
}
