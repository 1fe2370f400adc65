/*
 * Renders question HTML in a text view, with images standing for answer slots. text() clears the
 * holder state, then Html.fromHtml calls the ImageGetter once for each img. createHolder and
 * loadBitmap build a holder and a sized UrlDrawable for it. Each image span is then paired with
 * its holder, wrapped in a CustomImageSpan and a click span, and the holder is filed into the
 * lookup tables. fillBmp later swaps a drawable's bitmap and sets the same builder again. callback
 * and setImageScale must come before text(), because onFix, the translate listener and image sizes
 * are all taken while the text is built.
 */
package com.xh.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.format.span.ClickTranslateSpan;
import com.xh.questiontype.format.span.CustomImageSpan;
import com.xh.questiontype.format.taghandle.CustomTagHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text view of old-style stems, explanations and descriptions. {@link #text(String)} turns
 * HTML into a {@link SpannableStringBuilder}: the question tags go through {@link CustomTagHandler},
 * each img becomes a {@link CustomImageSpan} over a {@link UrlDrawable} with an {@link ImageHolder}.
 * An img whose src is "json=" followed by JSON is an answer slot: imgType 1 a proofread mark,
 * 2 a blank or judge image; "writeImg" holds the slot's state and "imgResId" its picture. Other
 * sources are files, assets (file:///android_asset/) or base64 data; pictures from the net stay
 * empty until {@link #fillBmp} is given their bitmap.
 */
public class XHRichText extends XHTextEditView {

    private static final String JSON_PREFIX = "json=";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private Callback mCallback;
    /**
     * Multiplies a bitmap's pixel size whenever a holder has no usable width and height of its
     * own.
     */
    private float mImageScale = 1f;
    /**
     * The builder from the last text() call; fillBmp sets it on the view again, and it stays null
     * until text() has run.
     */
    private SpannableStringBuilder mBuilder;
    /**
     * Every paired holder, in the order its span was processed; getAnotherJudgeHolder searches
     * this list.
     */
    private final List<ImageHolder> mImageHolders = new ArrayList<>();
    /**
     * Blank holders (imgType 2) with an index and no judge status, keyed by blank index; a later
     * holder with the same index replaces an earlier one.
     */
    private final SparseArray<ImageHolder> mDoingImgHolderSparse = new SparseArray<>();
    /**
     * Proofread holders (imgType 1) keyed by index; duplicates are replaced in the same way, and
     * an index of -1 is stored as a key too.
     */
    private final SparseArray<ImageHolder> mProofreadImgHolderSparse = new SparseArray<>();
    /**
     * The holder whose status is 1. When several have it, the one processed last wins.
     */
    private ImageHolder mCurSelectedHolder;

    public XHRichText(Context context) {
        super(context);
    }

    public XHRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XHRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XHRichText callback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void setImageScale(float imageScale) {
        // A scale of zero or below falls back to 1, so 0 or -2 both become 1.
        mImageScale = imageScale <= 0 ? 1f : imageScale;
    }

    public SpannableStringBuilder getBuilder() {
        return mBuilder;
    }

    public SparseArray<ImageHolder> getDoingImgHolderSparse() {
        return mDoingImgHolderSparse;
    }

    public ImageHolder getCurSelectedHolder() {
        return mCurSelectedHolder;
    }

    public ImageHolder getProofreadImageHolderByIndex(int index) {
        return mProofreadImgHolderSparse.get(index);
    }

    /**
     * The other image of a judge pair (right / wrong) of the blank index.
     */
    public ImageHolder getAnotherJudgeHolder(int index, ImageHolder holder) {
        // The two images of a judge pair share the blank index, and both have a judgeImgStatus
        // other than -1. The first such holder that is not the given one is returned, or null if
        // there is none.
        for (ImageHolder h : mImageHolders) {
            if (h != holder && h.index == index && h.judgeImgStatus != -1) {
                return h;
            }
        }
        return null;
    }

    /**
     * Puts bitmap into the drawable of holder's image and shows it; a holder in status 1 (being
     * answered) becomes the selected one.
     */
    public void fillBmp(UrlDrawable drawable, ImageHolder holder, Bitmap bitmap) {
        if (drawable == null || holder == null) {
            return;
        }
        // setBitmap may change the drawable's bounds, for example from the 20dp placeholder to the
        // bitmap's scaled size.
        drawable.setBitmap(bitmap, holder, mImageScale, getResources().getDisplayMetrics().density);
        if (holder.status == 1) {
            mCurSelectedHolder = holder;
        }
        if (mBuilder != null) {
            // Setting the same builder again makes the view lay the text out anew, so a changed
            // image size takes effect; invalidate alone would only redraw.
            setText(mBuilder);
        }
        invalidate();
    }

    public XHRichText text(String html) {
        // Holders, tables and the selection from an earlier text are dropped, so nothing points
        // into the old builder.
        mImageHolders.clear();
        mDoingImgHolderSparse.clear();
        mProofreadImgHolderSparse.clear();
        mCurSelectedHolder = null;
        // The ImageGetter is called in document order; keeping the holders in this list lets them
        // be matched to the image spans after parsing.
        final List<ImageHolder> order = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageHolder holder = createHolder(source);
                order.add(holder);
                UrlDrawable drawable = new UrlDrawable();
                // Local sources are decoded here, on the calling thread. A net source gets a null
                // bitmap, and so a placeholder size until fillBmp.
                drawable.setBitmap(loadBitmap(holder), holder, mImageScale, getResources().getDisplayMetrics().density);
                return drawable;
            }
        }, new CustomTagHandler(getTextColors()));
        // The result is copied into a SpannableStringBuilder when needed, because the loops below
        // remove spans and add new ones.
        mBuilder = spanned instanceof SpannableStringBuilder ? (SpannableStringBuilder) spanned : new SpannableStringBuilder(spanned);
        ImageSpan[] imageSpans = mBuilder.getSpans(0, mBuilder.length(), ImageSpan.class);
        // The i-th image span is paired with the i-th holder. The loop stops at the shorter of the
        // two, so any extra span or holder is left unpaired and unfiled.
        for (int i = 0; i < imageSpans.length && i < order.size(); i++) {
            ImageSpan span = imageSpans[i];
            final ImageHolder holder = order.get(i);
            int start = mBuilder.getSpanStart(span);
            int end = mBuilder.getSpanEnd(span);
            // start and end are kept on the holder so that callbacks can find its range in the
            // builder.
            holder.start = start;
            holder.end = end;
            mBuilder.removeSpan(span);
            // The new span keeps the same drawable object, so later changes that fillBmp makes to
            // that drawable show in the text.
            mBuilder.setSpan(new CustomImageSpan(span.getDrawable(), holder.src, CustomImageSpan.ALIGN_FONT_CENTER),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mCallback != null) {
                        // mCallback and mCurSelectedHolder are read when the click happens, so the
                        // callback receives whichever holder is selected at that moment.
                        mCallback.onImageClick(XHRichText.this, mBuilder, mCurSelectedHolder, holder);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mImageHolders.add(holder);
            // For example, imgType 2 with index 3 and judgeImgStatus -1 is filed under 3 in the
            // blank table. A judge image, or a blank with index -1, is kept only in mImageHolders.
            if (holder.imgType == 1) {
                mProofreadImgHolderSparse.put(holder.index, holder);
            } else if (holder.imgType == 2 && holder.index != -1 && holder.judgeImgStatus == -1) {
                mDoingImgHolderSparse.put(holder.index, holder);
            }
            if (holder.status == 1) {
                mCurSelectedHolder = holder;
            }
        }
        // Each link is replaced by one that asks the callback first. It opens as a plain URLSpan
        // only when there is no callback or onLinkClick returns false.
        for (final URLSpan urlSpan : mBuilder.getSpans(0, mBuilder.length(), URLSpan.class)) {
            int start = mBuilder.getSpanStart(urlSpan);
            int end = mBuilder.getSpanEnd(urlSpan);
            mBuilder.removeSpan(urlSpan);
            mBuilder.setSpan(new URLSpan(urlSpan.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (mCallback == null || !mCallback.onLinkClick(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (ClickTranslateSpan translateSpan : mBuilder.getSpans(0, mBuilder.length(), ClickTranslateSpan.class)) {
            // The callback is handed over once, here; a callback set after text() does not reach
            // these spans.
            translateSpan.setClickTranslateListener(mCallback);
        }
        setText(mBuilder);
        return this;
    }

    private ImageHolder createHolder(String source) {
        ImageHolder holder = new ImageHolder(source);
        // A JSON slot fills its fields from writeImg. Without writeImg the indices stay -1. On a
        // parse failure imgType falls back to 0, but any fields already set are kept.
        if (source != null && source.startsWith(JSON_PREFIX)) {
            try {
                JSONObject json = new JSONObject(source.substring(JSON_PREFIX.length()));
                holder.imgType = json.optInt("imgType", 0);
                JSONObject write = json.optJSONObject("writeImg");
                if (write != null) {
                    holder.index = write.optInt("index", -1);
                    holder.questionIndex = write.optInt("questionIndex", -1);
                    holder.subIndex = write.optInt("subIndex", -1);
                    holder.status = write.optInt("status", 0);
                    holder.imgResId = write.optInt("imgResId", 0);
                    holder.imgCanChange = write.optBoolean("imgCanChange", false);
                    holder.doingImg = write.optBoolean("isDoingImg", false);
                    holder.correct = write.optBoolean("isCorrect", false);
                    // judgeImgStatus is read only when isJudge is true; otherwise it stays -1, and
                    // that value is what keeps a holder out of judge pairs.
                    holder.judgeImgStatus = write.optBoolean("isJudge", false) ? write.optInt("judgeImgStatus", -1) : -1;
                    holder.proofreadResult = write.optInt("proofreadResult", 0);
                    holder.wrongAnswerCount = write.optInt("wrongAnswerCount", -1);
                }
            } catch (Exception e) {
                holder.imgType = 0;
            }
        }
        if (mCallback != null) {
            // onFix runs for every image before its drawable is sized, so a width and height set
            // here decide the image's size.
            mCallback.onFix(holder);
        }
        return holder;
    }

    private Bitmap loadBitmap(ImageHolder holder) {
        try {
            // A resource id takes precedence over the source string.
            if (holder.imgResId != 0) {
                return BitmapFactory.decodeResource(getResources(), holder.imgResId);
            }
            String src = holder.src;
            // A JSON slot without a resource has no picture of its own, so its drawable starts
            // empty.
            if (src == null || src.startsWith(JSON_PREFIX)) {
                return null;
            }
            if (src.startsWith(ASSET_PREFIX)) {
                try (InputStream in = getContext().getAssets().open(src.substring(ASSET_PREFIX.length()))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (src.startsWith("data:image")) {
                // Only the part after the first comma is decoded. With no comma, indexOf gives -1
                // and the whole string is decoded.
                byte[] data = android.util.Base64.decode(src.substring(src.indexOf(',') + 1), android.util.Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            String path = src.startsWith("file://") ? src.substring("file://".length()) : src;
            if (new File(path).isFile()) {
                return BitmapFactory.decodeFile(path);
            }
        } catch (Exception ignored) {
            // an image that cannot be read stays empty
        }
        return null;
    }

    /**
     * Extends the translate listener so that text() can pass the same object to every
     * ClickTranslateSpan.
     */
    public interface Callback extends ClickTranslateSpan.IClickTranslateListener {

        /**
         * @return true when the link was handled, false to open it as a plain link
         */
        boolean onLinkClick(String url);

        /**
         * currImageHolder is the holder selected at click time and may be null.
         */
        void onImageClick(TextView textView, SpannableStringBuilder builder, ImageHolder currImageHolder, ImageHolder clickImageHolder);

        /**
         * Called for each image before it is laid out, to fix its size.
         */
        void onFix(ImageHolder holder);
    }

    /**
     * One img of the text: its source, the answer slot it stands for and its place in the builder.
     */
    public static class ImageHolder {
        private final String src;
        /**
         * imgType 0 means a plain image, and it is also the value after a JSON parse failure.
         */
        private int imgType;
        /**
         * Indices of -1 mean the JSON gave none.
         */
        private int index = -1;
        private int questionIndex = -1;
        private int subIndex = -1;
        private int start;
        private int end;
        /**
         * A width or height of 0 means unset; onFix may fill them in before the drawable is sized.
         */
        private int width;
        private int height;
        private int status;
        private int imgResId;
        private boolean imgCanChange;
        private boolean doingImg;
        private boolean correct;
        /**
         * -1 marks an image that is not part of a judge pair.
         */
        private int judgeImgStatus = -1;
        private int proofreadResult;
        private int wrongAnswerCount = -1;

        public ImageHolder(String src) {
            this.src = src;
        }

        public String getSrc() { return src; }
        public int getImgType() { return imgType; }
        public int getIndex() { return index; }
        public int getQuestionIndex() { return questionIndex; }
        public int getSubIndex() { return subIndex; }
        public int getStart() { return start; }
        public int getEnd() { return end; }
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public boolean isImgCanChange() { return imgCanChange; }
        public boolean isDoingImg() { return doingImg; }
        public boolean isCorrect() { return correct; }
        public int getJudgeImgStatus() { return judgeImgStatus; }
        public void setJudgeImgStatus(int judgeImgStatus) { this.judgeImgStatus = judgeImgStatus; }
        public int getProofreadResult() { return proofreadResult; }
        public void setProofreadResult(int proofreadResult) { this.proofreadResult = proofreadResult; }
        public int getWrongAnswerCount() { return wrongAnswerCount; }
        public void setWrongAnswerCount(int wrongAnswerCount) { this.wrongAnswerCount = wrongAnswerCount; }
    }

    /**
     * The drawable of an image span; its bitmap can be swapped after the text is laid out.
     * Without a bitmap it keeps its size and draws nothing.
     */
    public static class UrlDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap mBitmap;

        void setBitmap(Bitmap bitmap, ImageHolder holder, float scale, float density) {
            mBitmap = bitmap;
            // Sizing example: a holder width of 200 and height of 100 give a 200x100 drawable,
            // with no scale or density applied. With no size and a 300x150 bitmap at scale 1.5,
            // the drawable is 450x225.
            int w = holder.width > 0 ? holder.width : 0;
            int h = holder.height > 0 ? holder.height : 0;
            if ((w == 0 || h == 0) && bitmap != null) {
                w = Math.round(bitmap.getWidth() * scale);
                h = Math.round(bitmap.getHeight() * scale);
            }
            // A MATCH_PARENT width falls back to the bitmap's scaled size. With no size and no
            // bitmap, the drawable is a 20dp square, so density 2 gives 40x40.
            if (w == 0 || h == 0 || holder.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (bitmap != null) {
                    w = Math.round(bitmap.getWidth() * scale);
                    h = Math.round(bitmap.getHeight() * scale);
                } else {
                    w = h = Math.round(20 * density);
                }
            }
            setBounds(0, 0, w, h);
            invalidateSelf();
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        @Override
        public void draw(Canvas canvas) {
            // A recycled bitmap is skipped, because drawing it would throw.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                // The null source rectangle draws the whole bitmap, stretched to the bounds.
                canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
