/*
 * Shows a PDF whose pages always fit the view height, whatever the source. It reports each scroll
 * and zoom to a RecordPdfListener with the current page, position offset, scale and pivot. It
 * raises zoom requests below the minimum zoom up to that minimum, and lets invalidate be called
 * from any thread. The listener is bound through setRecordPdfListener and released when the view
 * leaves the window.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.github.barteksc.pdfviewer.DelegatePDFView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.InputStream;

public class RecordPDFView extends DelegatePDFView {

    private RecordPdfListener recordPdfListener;
    /**
     * Null until the first zoomCenteredTo call, and it then holds the pivot of the latest zoom.
     */
    private PointF pivot;
    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    private float initZoom;

    public PointF getPivot() {
        return pivot;
    }

    public float getInitZoom() {
        return initZoom;
    }

    public void setInitZoom(float initZoom) {
        this.initZoom = initZoom;
    }

    @Override
    public void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        super.moveTo(offsetX, offsetY, moveHandle);
        // Read after super.moveTo so that the page and offset sent to the listener describe the
        // new position.
        if (recordPdfListener != null) {
            int currentPage = getCurrentPage();
            float positionOffset = getPositionOffset();
            recordPdfListener.onPageScroll(currentPage,positionOffset);
        }
    }

    public void setRecordPdfListener(RecordPdfListener recordPdfListener) {
        this.recordPdfListener = recordPdfListener;
        // The listener must not be null: it is used right away to bind this view.
        recordPdfListener.bindPdfView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recordPdfListener != null) {
            // Nulling the field after clearPdfView stops moveTo and zoomCenteredTo from reporting
            // to a listener once the view is detached.
            recordPdfListener.clearPdfView();
            recordPdfListener = null;
        }
    }

    @Override
    public void invalidate() {
        // View.invalidate may only run on the UI thread. From any other thread, postInvalidate
        // queues the redraw on the main looper instead.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.invalidate();
        } else {
            postInvalidate();
            Log.d("invalidate:","currentThread:"+Thread.currentThread().getName());
        }
    }

    public RecordPDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public PDFView.Configurator fromFile(File file) {
        // Every from* factory adds the same HEIGHT fit policy to the configurator returned by the
        // parent.
        return super.fromFile(file).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public PDFView.Configurator fromUri(Uri uri) {
        return super.fromUri(uri).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public PDFView.Configurator fromAsset(String assetName) {
        return super.fromAsset(assetName).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public PDFView.Configurator fromBytes(byte[] bytes) {
        return super.fromBytes(bytes).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public PDFView.Configurator fromSource(DocumentSource docSource) {
        return super.fromSource(docSource).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public PDFView.Configurator fromStream(InputStream stream) {
        return super.fromStream(stream).pageFitPolicy(FitPolicy.HEIGHT);
    }

    @Override
    public void zoomCenteredTo(float scale, PointF pivot) {
        this.pivot = pivot;
        // Example: with a minimum zoom of 1.0, a request for 0.5 becomes 1.0, and the listener
        // receives 1.0. The stored pivot is kept as given.
        if (scale<getMinZoom()) {
            scale=getMinZoom();
        }
        super.zoomCenteredTo(scale,pivot);
        if (recordPdfListener!=null) {
            recordPdfListener.onZoom(scale,pivot);
        }
    }
}
