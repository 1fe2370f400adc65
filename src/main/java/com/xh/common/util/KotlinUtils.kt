package com.xh.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.signature.StringSignature
import com.google.gson.Gson
import com.xh.questiontype.bean.QTQuestion
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal

/**
 * Small helpers shared by Java and Kotlin screens: rich explanation text, avatars, scores and
 * view-visibility checks.
 */
class KotlinUtils {
    companion object {
        private val gson = Gson()

        /** Shows the html explanation content in textView. */
        @JvmStatic
        fun setRichText(content: String?, textView: TextView?) {
            setRichText(content, textView, 0f)
        }

        /** Same, with textView's width (0 = leave it as laid out). */
        @JvmStatic
        fun setRichText(content: String?, textView: TextView?, width: Float) {
            if (textView == null) return
            if (width > 0) textView.maxWidth = width.toInt()
            val html = content ?: ""
            textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
        }

        /** Writes bitmap as PNG to path, creating its folder; throws when the file cannot be written. */
        @JvmStatic
        fun saveBitmap(path: String, bitmap: Bitmap) {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * Loads the avatar at url into imageView. The md5 keys the image cache, so a changed
         * avatar under the same url is fetched again; circle crops it round.
         */
        @JvmStatic
        fun setImageAvatar(imageView: ImageView?, url: String?, md5: String?, circle: Boolean) {
            if (imageView == null || !checkContextStatus(imageView.context)) return
            val request = Glide.with(imageView.context).load(url).asBitmap()
                .signature(StringSignature(md5 ?: ""))
            if (!circle) {
                request.into(imageView)
                return
            }
            request.into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    if (resource == null) return
                    val round = RoundedBitmapDrawableFactory.create(imageView.resources, resource)
                    round.isCircular = true
                    imageView.setImageDrawable(round)
                }
            })
        }

        /** Says that the function is not open for this student. */
        @JvmStatic
        fun showTipText() {
            CustomToastUtil.showInfoToast("该功能暂未开放")
        }

        /** A score without a trailing ".0": 95.0 gives "95", 92.5 gives "92.5"; null gives "". */
        @JvmStatic
        fun getScore(score: Double?): String {
            if (score == null) return ""
            return BigDecimal.valueOf(score).stripTrailingZeros().toPlainString()
        }

        @JvmStatic
        fun toJsonString(any: Any?): String {
            return gson.toJson(any)
        }

        /** True when at least one of views is shown. */
        @JvmStatic
        fun judgeViewListStatus(vararg views: View?): Boolean {
            return views.any { it != null && it.visibility == View.VISIBLE }
        }

        /** True when every one of views is shown. */
        @JvmStatic
        fun judgeAllViewListStatus(vararg views: View?): Boolean {
            return views.isNotEmpty() && views.all { it != null && it.visibility == View.VISIBLE }
        }

        /** False when context is (or wraps) an activity that is finishing or destroyed. */
        @JvmStatic
        fun checkContextStatus(context: Context?): Boolean {
            var c = context ?: return false
            while (c !is Activity && c is ContextWrapper && c.baseContext != null && c.baseContext !== c) {
                c = c.baseContext
            }
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            return true
        }

        /** "上周做题N道  班级排名第M" (the rank part only when ranked). */
        @JvmStatic
        fun getBookRankDesc(count: Int, rank: Int): String {
            val desc = "上周做题${count}道"
            return if (rank > 0) "$desc  班级排名第${rank}名" else desc
        }

        /** The id of the question that qtQuestion shows (null when it holds no content). */
        @JvmStatic
        fun getQuestionIdByQtQuestion(qtQuestion: QTQuestion?): String? {
            return qtQuestion?.getQTQuestionEntity()?.questionContent?.questionId
        }
    }
}
