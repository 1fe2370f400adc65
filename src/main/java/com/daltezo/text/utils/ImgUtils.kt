/*
 * Converts images between Base64 text, resources, bitmaps and drawables, and renders LaTeX into
 * bitmaps. Most routes decode to a bitmap, resize it through validate or scaleBitmap, and finish
 * in convertBitmap2Drawable, which uses the PowerTextCore context. Every scale goes through one
 * Matrix shared by the object. latex2Bitmap paints with AjLatexMath's paint, sizes the canvas to
 * even pixels via SizeUtils, then scales the result by the given density.
 */
package com.daltezo.text.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import com.daltezo.text.PowerTextCore

import java.io.ByteArrayOutputStream

import org.scilab.forge.jlatexmath.core.AjLatexMath
import org.scilab.forge.jlatexmath.core.Insets
import org.scilab.forge.jlatexmath.core.TeXFormula

internal object ImgUtils {

    private val LATEX_TAG = Build.MODEL + "_latex"
    /**
     * Shared by every scaleBitmap call, which resets it before applying its own factors.
     */
    private val sMatrix = Matrix()

    /**
     * Encodes as lossless PNG with default Base64 flags, the same flags convertBase64ToBitmap
     * decodes with; null input gives null.
     */
    fun convertBitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    fun convertBase64ToBitmap(base64: String): Bitmap? {
        if (TextUtils.isEmpty(base64)) return null
        var bitmap: Bitmap? = null
        // Malformed Base64 throws and is caught, giving null; bytes that are not a decodable image
        // also give null.
        try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun convertBase64ToDrawable(base64: String, scale: Float): Drawable? =
            convertBase64ToBitmap(base64)?.let { bitmap ->
                convertBitmap2Drawable(scaleBitmap(bitmap, scale))
            }

    /**
     * A null bitmap from bad input still yields a drawable, just with no bitmap and no bounds set.
     */
    fun convertBase64ToDrawable(base64: String, validateWidth: Int, validateHeight: Int): Drawable =
            convertBitmap2Drawable(validate(
                    convertBase64ToBitmap(base64), validateWidth, validateHeight))

    fun convertBase64ToDrawable(
            base64: String, validateWidth: Int, validateHeight: Int, sx: Float, sy: Float): Drawable =
            convertBitmap2Drawable(validate(
                    convertBase64ToBitmap(base64), validateWidth, validateHeight, sx, sy))

    fun convertBitmapToDrawable(
            bitmap: Bitmap, validateWidth: Int, validateHeight: Int, sx: Float, sy: Float): Drawable =
            convertBitmap2Drawable(validate(
                    bitmap, validateWidth, validateHeight, sx, sy))

    /**
     * Bounds are set to the bitmap's pixel size only when a bitmap is given; otherwise they stay
     * at their defaults.
     */
    fun convertBitmap2Drawable(bitmap: Bitmap?): Drawable =
            BitmapDrawable(PowerTextCore.getContext().resources, bitmap).apply {
                bitmap?.let { setBounds(0, 0, bitmap.width, bitmap.height) }
            }

    @JvmOverloads
    fun createDrawable(imgRes: Int, sx: Float = 1f, sy: Float = 1f): Drawable =
            convertBitmap2Drawable(scaleBitmap(createBitmap(imgRes), sx, sy))

    fun createBitmap(imgRes: Int): Bitmap {
        return BitmapFactory.decodeResource(PowerTextCore.getContext().resources, imgRes)
    }

    fun createBitmap(imgRes: Int, sx: Float, sy: Float): Bitmap {
        val hbd: Bitmap = BitmapFactory.decodeResource(PowerTextCore.getContext().resources, imgRes)
        return scaleBitmap(hbd, sx, sy)
    }

    @JvmOverloads
    fun validate(rawBmp: Bitmap?, validateWidth: Int, validateHeight: Int,
            sx: Float = 1f, sy: Float = 1f): Bitmap? {
        rawBmp ?: return null
        val bmpWidth = rawBmp.width
        val bmpHeight = rawBmp.height
        // A -1 in either target size means only sx and sy apply. Otherwise the factors map the
        // bitmap onto the target times the extra scale: a 200x100 bitmap with target 100x100 and
        // sx = sy = 1 scales by 0.5 and 1.0.
        return if (validateWidth == -1 || validateHeight == -1)
            scaleBitmap(rawBmp, sx, sy)
        else scaleBitmap(rawBmp, (validateWidth * sx) / bmpWidth,
                (validateHeight * sy) / bmpHeight)
    }

    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        return scaleBitmap(bitmap, scale, scale)
    }

    /**
     * Factors of exactly 1, or a bitmap with no pixels, return the same bitmap; otherwise a new
     * filtered bitmap is built from the shared matrix.
     */
    fun scaleBitmap(bitmap: Bitmap, sx: Float, sy: Float): Bitmap {
        if (sx == 1f && sy == 1f) {
            return bitmap
        }

        if (bitmap.width > 0 && bitmap.height > 0) {
            sMatrix.reset()
            sMatrix.postScale(sx, sy)
            val result = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.width, bitmap.height,
                    sMatrix, true)
            if (bitmap.isRecycled) bitmap.recycle()
            return result
        } else {
            return bitmap
        }
    }

    fun latex2Bitmap(latex: String, color: Int, bgColor: Int,
            designSize: Float, typeFace: Typeface,
            density: Float): Bitmap? {
        return latex2Bitmap(latex, color, bgColor, designSize,
                1f, 1f, typeFace, density, Insets(5, 5, 5, 5))
    }

    fun latex2Bitmap(latex: String, color: Int, bgColor: Int, latexSize: Float,
            widthScale: Float, heightScale: Float, typeFace: Typeface, density: Float,
            insets: Insets): Bitmap? {
        // The paint is shared with the LaTeX library, so color and typeface are set on it before
        // the icon is built and painted.
        return AjLatexMath.getPaint().run {
            setColor(color)
            setTypeface(typeFace)
            val tex = TeXFormula.getPartialTeXFormula(latex)
            // Pixel size is divided by density here, and the finished bitmap is scaled back up by
            // density at the end.
            val icon = tex.TeXIconBuilder()
                    .setStyle(0)
                    .setPixelSize(latexSize / density)
                    .setWidth(9, 100f, 0)
                    .setIsMaxWidth(true)
                    .setInterLineSpacing(9, 5f)
                    .build()
            icon.setInsets(insets)
            // Scaled icon sizes are truncated and rounded up to even: 101.4 wide becomes 102, and
            // 0.5 becomes 1.
            Bitmap.createBitmap(
                    SizeUtils.oddIntToUpperEven(icon.iconWidth * widthScale),
                    SizeUtils.oddIntToUpperEven(icon.iconHeight * heightScale),
                    Bitmap.Config.ARGB_4444
            )?.let { bitmap ->
                val canvas = Canvas(bitmap)
                canvas.drawColor(bgColor)
                icon.paintIcon(canvas, 0, 0)
                scaleBitmap(bitmap, density)?.apply {
                    Log.i(LATEX_TAG, "latex = [$latex]; width = [$width]; height = [$height]")
                }
            }
        }
    }

}
