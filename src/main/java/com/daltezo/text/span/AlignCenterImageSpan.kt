/*
 * An image span that centers its drawable vertically on the line and can report touches. The
 * drawable comes from one of four sources: a bitmap wrapped at construction, a content Uri, a
 * resource id, or a drawable passed in directly, which may be null and supplied later through
 * setDrawable. getDrawable loads the Uri or resource form on demand. getSize and draw both call
 * it: getSize for the width and for enlarging the line metrics, draw for the translation that
 * centers the image. The click flag and listener serve subclasses; this class's own touch and
 * click handling do nothing.
 */
package com.daltezo.text.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.daltezo.text.listener.ISpanClickListener
import com.daltezo.text.listener.OnSpanTouchListener
import com.daltezo.text.utils.PTCLogUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.io.IOException
import java.io.InputStream

@Suppress("MemberVisibilityCanBePrivate")
open class AlignCenterImageSpan : DynamicDrawableSpan, OnSpanTouchListener {

    private val mContext: Context?
    private val mResourceId: Int?
    private val mContentUri: Uri?

    private var mDrawable: Drawable? = null
    /**
     * Holds the Uri text for Uri-built spans and the caller's string for the drawable forms. The
     * bitmap and resource forms leave it null.
     */
    private var mSrc: String? = null

    /**
     * False for every constructor except the chain that takes isCanClick.
     */
    private var mIsCanClick: Boolean

    protected var mClickListener : ISpanClickListener? = null

    /**
     * Bounds are set here, so getSize and draw can use the drawable immediately.
     */
    constructor(context: Context, b: Bitmap) : super(ALIGN_CENTER) {
        AppMethodBeat.i(80876)
        mIsCanClick = false
        mResourceId = null
        mContentUri = null
        mContext = context
        mDrawable = BitmapDrawable(context.resources, b)
        mDrawable!!.setBounds(0, 0, mDrawable!!.intrinsicWidth, mDrawable!!.intrinsicHeight)
        AppMethodBeat.o(80876)
    }

    /**
     * @param context Context used for resolving resources
     * @param uri Uri pointing to the content to be shown in the span
     */
    constructor(context: Context, uri: Uri) : super(ALIGN_CENTER) {
        AppMethodBeat.i(80879)
        mIsCanClick = false
        mResourceId = null
        mContext = context
        mContentUri = uri
        mSrc = uri.toString()
        AppMethodBeat.o(80879)
    }

    /**
     * @param context Context used for resolving resources
     * @param resourceId Drawable resource to be included into the text view
     */
    constructor(context: Context, resourceId: Int) : super(ALIGN_CENTER) {
        AppMethodBeat.i(80882)
        mIsCanClick = false
        mContentUri = null
        mContext = context
        mResourceId = resourceId
        AppMethodBeat.o(80882)
    }

    /**
     * Every constructor taking a source string or a drawable delegates here. mContext stays null,
     * so getDrawable never loads from a Uri or resource for these spans.
     */
    constructor(d: Drawable?, source: String) : super(ALIGN_CENTER) {
        AppMethodBeat.i(80884)
        mIsCanClick = false
        mResourceId = null
        mContentUri = null
        mContext = null
        mDrawable = d
        mSrc = source
        AppMethodBeat.o(80884)
    }

    constructor(d: Drawable?) : this(d, "")

    constructor(source: String) : this(null, source) {
        AppMethodBeat.i(80886)
        AppMethodBeat.o(80886)
    }

    /**
     * The only constructor path that can turn clicks on.
     */
    constructor(d: Drawable?, source: String, isCanClick: Boolean, clickListener: ISpanClickListener?) : this(d, source) {
        AppMethodBeat.i(80888)
        mIsCanClick = isCanClick
        mClickListener = clickListener
        AppMethodBeat.o(80888)
    }

    constructor(d: Drawable?, source: String, isCanClick: Boolean) : this(d, source, isCanClick, null) {
        AppMethodBeat.i(80892)
        AppMethodBeat.o(80892)
    }

    constructor(d: Drawable?, isCanClick: Boolean) : this(d, "", isCanClick)

    fun setDrawable(drawable: Drawable?) {
        mDrawable = drawable
    }

    override fun getDrawable(): Drawable? {
        AppMethodBeat.i(80903)
        // An explicit drawable takes priority. Otherwise the Uri is tried before the resource id.
        var drawable = mDrawable
        if (drawable != null) {
            AppMethodBeat.o(80903)
            return drawable
        }

        // The loaded drawable is not stored in mDrawable, so every call opens and decodes the
        // content again.
        if (mContentUri != null && mContext != null) {
            var `is`: InputStream? = null
            try {
                `is` = mContext.contentResolver.openInputStream(mContentUri)
                drawable = BitmapDrawable(mContext.resources, BitmapFactory.decodeStream(`is`))
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            } catch (e: Exception) {
                // On failure the method returns null, and getSize then reports width 0.
                PTCLogUtils.eTag(TAG, "Failed to loaded content $mContentUri", e)
            } finally {
                try {
                    // Closes the stream whether decoding succeeded or failed.
                    `is`?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        } else if (mResourceId != null && mContext != null) {
            try {
                // A missing id throws NotFoundException, which the catch below logs.
                drawable = mContext.resources.getDrawable(mResourceId)
                drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            } catch (e: Exception) {
                PTCLogUtils.eTag(TAG, "Unable to find resource: $mResourceId")
            }

        }
        AppMethodBeat.o(80903)
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        AppMethodBeat.i(80910)
        val drawable = drawable
        if (drawable == null) {
            PTCLogUtils.eTag(TAG, "getDrawable() == null!")
            AppMethodBeat.o(80910)
            return 0
        }

        // Uses the drawable's bounds rather than its intrinsic size.
        val rect = drawable.bounds
        // The framework passes null fm when it only needs the width.
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            var fontHeight = pfm.bottom - pfm.top
            val drHeight = rect.bottom - rect.top

            // a drawable taller than the font widens the line, centered on the text
            if (drHeight > fontHeight) {
                // Example: font top -30 and bottom 10 give fontHeight 40. With a 60 px drawable,
                // fontHeight becomes 20 and centerY 30, so the metrics become -50 and 10, exactly
                // the drawable's height. Drawables that are not taller leave fm unchanged.
                fontHeight /= 2
                val centerY = drHeight / 2
                val top = -(centerY + fontHeight)
                val bottom = centerY - fontHeight
                fm.ascent = top
                fm.top = top
                fm.bottom = bottom
                fm.descent = bottom
            }
        }
        val width = rect.width()
        AppMethodBeat.o(80910)
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        AppMethodBeat.i(80913)
        val b = drawable
        if (b == null) {
            AppMethodBeat.o(80913)
            return
        }


        // Save and restore keep the translation from affecting anything drawn afterwards.
        canvas.save()
        val fontMetricsInt = paint.fontMetricsInt
        // The default places the drawable's bottom on the line bottom.
        var transY: Int = bottom - b.bounds.bottom
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Every constructor passes ALIGN_CENTER, so this branch is the one taken. It centers
            // on the midpoint between ascent and descent around baseline y. Example: y 100, ascent
            // -28, descent 7 gives 179/2 = 89, and a 40 px drawable is shifted to 69.
            transY = (fontMetricsInt.descent + y + (y + fontMetricsInt.ascent)) / 2 - b.bounds.height() / 2
        }
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
        AppMethodBeat.o(80913)
    }

    fun getSource(): String? {
        return mSrc
    }

    fun setSource(source: String) {
        AppMethodBeat.i(80917)
        mSrc = source
        AppMethodBeat.o(80917)
    }

    override fun isCanClick(): Boolean {
        return mIsCanClick
    }

    /**
     * Consumes no touch events.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        AppMethodBeat.i(80923)
        AppMethodBeat.o(80923)
        return false
    }

    /**
     * Does nothing here; ImageSpan adds its behavior.
     */
    override fun onClick(widget: TextView, x: Float, y: Float) {
        AppMethodBeat.i(80925)
        AppMethodBeat.o(80925)
    }

    /**
     * Every point counts as inside the span.
     */
    override fun containIn(x: Float, y: Float): Boolean {
        return true
    }

    companion object {
        private val TAG = AlignCenterImageSpan::class.java.simpleName
        const val ALIGN_CENTER = 2
    }

}
