/*
 * Captures the items of a RecyclerView as one image. It scrolls to each adapter position in turn,
 * snapshots the laid-out item into an LruCache keyed by its index, then draws all snapshots top to
 * bottom onto one bitmap and hands it to a CallBack. Each step is a 300 ms delayed post that
 * starts the next index when it succeeds, so the chain runs from the starting index to size - 1,
 * using a one-element height array as the running total. Separately, a bitmap can be written as a
 * JPEG under DCIM/Camera with a unique timestamp name and announced to the media scanner.
 */
package com.xh.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.LruCache
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.xhcore.common.util.XHScreenUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

class ViewToBitmap {

    /**
     * success receives the stitched image after the last index is drawn; error reports a missing
     * item, a hidden list or any exception during capture or stitching.
     */
    interface CallBack {
        fun success(bitmap: Bitmap)
        fun error()
    }

    companion object {

        /**
         * Entry point for one step of the chain. The caller passes the first index, the total
         * count size, an empty cache and a height array whose first slot is added into the final
         * canvas height.
         */
        @JvmStatic
        fun add(view: RecyclerView, isHorizon: Boolean, size: Int, i: Int, bitmaCache: LruCache<String, Bitmap>, height: IntArray, callback: CallBack, mContext: Activity) {
            // The scroll goes through runOnUiThread so add can be called from any thread. doJob
            // then waits 300 ms for the resulting layout before it looks up the holder.
            mContext.runOnUiThread {
                view.scrollToPosition(i)
            }
            doJob(view, isHorizon, size, i, bitmaCache, height, callback, mContext)
        }

        private fun doJob(view: RecyclerView, isHorizon: Boolean, size: Int, i: Int, bitmaCache: LruCache<String, Bitmap>, height: IntArray, callback: CallBack, mContext: Activity) {
            @Suppress("DEPRECATION")
            view.postDelayed({
                val viewHolder = view.findViewHolderForAdapterPosition(i)
                // A null holder means item i is not laid out yet, so it scrolls again and retries
                // the same index after another 300 ms. It gives up when item i does not exist or
                // the list is not shown.
                if (viewHolder == null){
                    if (i >= (view.adapter?.itemCount ?: 0) || !view.isShown) {
                        callback.error()
                        return@postDelayed
                    }
                    // Item not laid out yet: scroll to it again and retry
                    add(view,isHorizon, size, i, bitmaCache, height, callback,mContext)
                    return@postDelayed
                }
                if (isHorizon){
                    // The width is fixed and the height is unspecified, so the item takes its
                    // natural height. In the other branch a 1000 px wide list measures items at
                    // 1000 * 7 / 5 = 1400 px.
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                }else {
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.width * 7 / 5, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                }
                // Laying out at the origin makes width and height equal the measured size, which
                // getViewBitmap reads. A zero size makes createBitmap throw, and the catch below
                // turns that into error.
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight);
                try {
                    bitmaCache.put(i.toString(), getViewBitmap(viewHolder.itemView));
                    // This is the running total for the final canvas. For example, items 300 and
                    // 500 px tall give height[0] = 800.
                    height[0] += viewHolder.itemView.measuredHeight;
                    // This recurses through add rather than looping, so every item is scrolled
                    // into view and given its own 300 ms delay.
                    if (i < size - 1) {
                        add(view, isHorizon, size, i + 1, bitmaCache, height, callback,mContext)
                    } else {
                        var bgHeight = height[0]
                        var canvasWidth = view.measuredWidth
                        // If nothing was measured, the screen size is used so createBitmap does
                        // not get a zero dimension.
                        if (bgHeight <= 0) {
                            bgHeight = XHScreenUtil.getScreenHeight()
                        }
                        if (canvasWidth <= 0) {
                            canvasWidth = XHScreenUtil.getScreenWidth()
                        }
                        // The width matches the measure width used for the items, so each slice
                        // fills the canvas horizontally.
                        val bitmap = if (isHorizon){
                            Bitmap.createBitmap(canvasWidth, bgHeight, Bitmap.Config.RGB_565)
                        }else {
                            Bitmap.createBitmap(canvasWidth * 7 / 5, bgHeight, Bitmap.Config.RGB_565)
                        }
                        val canvas = Canvas(bitmap)
                        // Only a solid ColorDrawable background is painted under the slices. Any
                        // other background leaves the canvas unfilled.
                        if (view.background is ColorDrawable) {
                            canvas.drawColor((view.background as ColorDrawable).color)
                        }
                        var y = 0
                        var j = 0
                        while (j < size) {
                            try {
                                // If the LruCache evicted an entry, it comes back null. The !!
                                // then throws, and the catch reports error instead of a partial
                                // image.
                                val bmp = bitmaCache[j.toString()]
                                canvas.drawBitmap(bmp!!, 0f, y.toFloat(), Paint())
                                y = y + bmp.height
                                // Each slice is recycled right after drawing, so the cache holds
                                // recycled bitmaps afterward and they must not be drawn again.
                                bmp.recycle()
                                j++
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback.error()
                                return@postDelayed
                            }
                        }
                        callback.success(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.error()
                }
            }, 300)
        }

        /**
         * 获取指定View的图片
         */
        private fun getViewBitmap(view: View): Bitmap {
            // ARGB_8888 keeps full colour per item. Only the stitched result uses RGB_565.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        /**
         * Returns the absolute path of the written JPEG, or "" when no file could be chosen or the
         * write failed.
         */
        fun saveBitmapToGallery(context: Context, bmp: Bitmap): String {
            var storePath = ""
            val appDir = try {
                createImageFileToDCIM()
            } catch (e: IOException) {
                e.printStackTrace()
                LocalLogManager.getInstance().write("保存图片到相册失败", e.message)
                null
            }
            if (appDir == null) {
                return ""
            }
            var fos: FileOutputStream? = null
            try {
                val fileName = appDir.toString()
                fos = FileOutputStream(fileName)
                // JPEG at quality 90; the file itself is created here by FileOutputStream.
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The path is set only after compress and close, so a failed write leaves the
                // return value "".
                storePath = fileName
            } catch (e: Exception) {
                e.stackTrace
                LocalLogManager.getInstance().write("保存图片到相册失败", e.message)
                try {
                    fos?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
            // The scan request is sent even if the write failed, as long as a target file was
            // chosen.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On API 19 and above, only the single file is scanned, and its content uri is
                    // also broadcast for a rescan.
                    MediaScannerConnection.scanFile(context, arrayOf<String>(appDir.absolutePath), null,
                            { path, uri ->
                                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                mediaScanIntent.setData(uri)
                                context.sendBroadcast(mediaScanIntent)
                            })
                } else {
                    // Below API 19, a media-mounted broadcast for the parent folder is used
                    // instead.
                    val relationDir = appDir.parent
                    val file = File(relationDir)
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.fromFile(file.absoluteFile)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return storePath
        }

        /**
         * 创建图片地址文件,
         * 存在DCIM文件目录下
         *
         * @return 生成的文件
         * @throws IOException
         */
        @Throws(IOException::class)
        private fun createImageFileToDCIM(): File? {
            val storageDir_String = (Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator)
            var storageDir: File? = null
            if (!TextUtils.isEmpty(storageDir_String)) {
                storageDir = File(storageDir_String)
                // The folder is created on demand. The image file is only named here, not created.
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
            }
            val imageFileName = genImageFile()
            var imageFile: File? = null
            if (storageDir != null) {
                // If JPEG_<stamp>.jpg exists, this tries JPEG_<stamp>_1.jpg, then _2, and so on
                // until a free name is found.
                var candidate = File(storageDir, imageFileName)
                var n = 1
                while (candidate.exists()) {
                    candidate = File(storageDir, imageFileName.removeSuffix(".jpg") + "_" + n++ + ".jpg")
                }
                imageFile = candidate
            }
            return imageFile
        }

        /**
         * 生成文件名
         *
         * @return path 生成的文件名称字符串
         */
        private fun genImageFile(): String { // Create an image file name
            // Names have one-second resolution; createImageFileToDCIM appends a numeric suffix
            // when JPEG_yyyyMMdd_HHmmss.jpg already exists.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            return String.format("JPEG_%s.jpg", timeStamp)
        }

        var swidth = 0
        var sheight = 0
    }
}
