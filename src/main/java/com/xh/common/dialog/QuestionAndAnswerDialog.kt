/*
 * Shows a dialog listing the questions it is given, with answers visible, and on confirm turns the
 * whole list into one bitmap, saves it to the gallery and hands it to another app. The caller must
 * assign datas before initView runs, because the list is copied into QuestionSaveAdapter only
 * once, there. Confirm calls shotRecyclerView, which passes the RecyclerView to ViewToBitmap.
 * ViewToBitmap's success callback saves the bitmap and passes its path and pixel size to
 * goCwpMaker. goCwpMaker sends an XH request through the host when it can, otherwise starts an
 * activity by intent action, otherwise asks for an upgrade. Each view holder measures and lays out
 * its question view at a fixed width, so every item has a real size at that width.
 */
package com.xh.common.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.R
import com.xh.common.base.ISendRequest
import com.xh.common.bean.ImageItem
import com.xh.common.constants.QuestionTypeMap
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.helper.ToastHelper
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.common.util.ViewToBitmap
import com.xh.common.widget.RecycleViewLineDecoration
import com.xh.questiontype.QTQuestionView
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.response.libcommon.utils.PackageInfoUtil
import com.xh.view.ToastUtil
import com.xh.xhcore.common.http.strategy.LogUtils
import com.zalnerex.open.EntryManager
import com.zalnerex.open.msg.SendMessageToXH
import com.zalnerex.open.msg.XHImageObject
import com.zalnerex.open.msg.XHMediaMessage
import com.zalnerex.open.msg.XHResourceObject

/**
 *@description:问题和答案展示
 */
class QuestionAndAnswerDialog : BaseDialogFragment() {
    private val TAG = javaClass.simpleName
    /**
     * Pixel width read from dp_560 in initView; view holders measure each question view at exactly
     * this width.
     */
    private var width: Int = 0
    /**
     * Must be set before initView, which copies it into the adapter once, so reassigning it later
     * does not refresh the list. goCwpMaker also reads the first element's questionId from it.
     */
    var datas: List<QuestionBean> = ArrayList()

    override fun getLayoutId() = R.layout.dialog_question_answer

    override fun initView() {
        super.initView()
        // Back presses and outside taps do nothing; only the close icon and the two share branches
        // of goCwpMaker call dismiss.
        isCancelable = false
        width = resources.getDimensionPixelOffset(R.dimen.dp_560)
        val rlvList = rootView.findViewById<RecyclerView>(R.id.rlvList)
        val tvConfirm = rootView.findViewById<TextView>(R.id.tv_confirm)
        val ivClose = rootView.findViewById<ImageView>(R.id.tv_close)
        rlvList.layoutManager = LinearLayoutManager(context)
        rlvList.addItemDecoration(RecycleViewLineDecoration(ContextCompat.getColor(context!!, R.color.color_e7e7e7)))
        val questionSaveAdapter = QuestionSaveAdapter()
        rlvList.adapter = questionSaveAdapter
        questionSaveAdapter.isChildLayout = false
        questionSaveAdapter.appendData(datas)
        ivClose.shakeClickNoMsg {
            dismiss()
        }
        // Any exception thrown while capturing, including the cast of context in shotRecyclerView,
        // ends in the same "too long" toast that ViewToBitmap's error callback shows.
        tvConfirm.shakeClickNoMsg {
            try {
                shotRecyclerView(rlvList)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToast("题目过长暂不支持保存图片")
            }
        }
    }

    /**
     * Passes all adapter items (totalCount) to ViewToBitmap to be drawn into one bitmap; the
     * outcome arrives through callBack, not as a return value.
     */
    private fun shotRecyclerView( childrenMediaView: RecyclerView) {
        val adapter = childrenMediaView.adapter ?: return
        val itemLayoutId = 0
        val totalCount = adapter.itemCount
        val niceRow = 1
        val rows = IntArray(niceRow) { 0 }
        // Heap limit in kilobytes, so cacheSize is one eighth of it: a 512 MB limit gives 524288
        // here and 65536 for cacheSize.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8
        val cache = LruCache<String, Bitmap>(cacheSize)
        val callBack = object : ViewToBitmap.CallBack {
            override fun success(bigBitmap: Bitmap) {
                // A null or empty path means the save failed, so nothing is shared and only a
                // toast appears.
                val SharePath = ViewToBitmap.saveBitmapToGallery(context, bigBitmap)
                if(!TextUtils.isEmpty(SharePath)){
                    goCwpMaker(bigBitmap.width, bigBitmap.height, SharePath)
                }else{
                    ToastHelper.showToast("图片保存失败")
                }
            }

            override fun error() {
                ToastHelper.showToast("题目过长暂不支持保存图片")
            }
        }
        // The cast throws if the dialog has no context or its context is not an Activity; the
        // confirm handler catches that exception.
        ViewToBitmap.add(childrenMediaView, true, totalCount, itemLayoutId, cache, rows, callBack, context as Activity)
    }

    /**
     * width and height are the saved bitmap's pixel size; they end up inside the JSON image list.
     * A null path returns early without dismissing.
     */
    private fun goCwpMaker(width: Int, height: Int, SharePath: String?){
        if(SharePath == null) return
        var questionId: String = ""
        if(!Utils.isListEmpty(datas)){
            // Only the first question identifies the shared resource; an empty list leaves the id
            // empty, which skips the request branch below.
            questionId = datas[0]?.questionId ?: ""
        }
        LogUtils.d(TAG, "跳转响应参数 questionId---->$questionId")
        if (context is ISendRequest && !TextUtils.isEmpty(questionId)){
            val mReq = SendMessageToXH.Req()
            val resourceObject = getResourceObject(questionId)
            val message = XHMediaMessage()
            val imageObject = getImageObject(width, height, SharePath)
            // When the receiver supports the resource media type, the image is nested inside the
            // resource object so the question id travels with it; otherwise only the bare image is
            // sent.
            if (EntryManager.isMediaTypeSupport(context, resourceObject.type)) {
                resourceObject.resourceObject = imageObject
                message.mediaObject = resourceObject
            } else {
                message.mediaObject = imageObject
            }
            message.title = "图片"
            message.description = "这是一个图片分享"
            mReq.message = message
            mReq.transaction = ""
            (context as ISendRequest).request(mReq)
            LogUtils.d(TAG, "跳转响应参数---->${Gson().toJson(mReq)}")
        }else if(isSupportExamInvite()) {
            val imageObject = getImageObject(width,height, SharePath)
                val intent = Intent("com.xh.arespunc.share") //目标应用要指定action
                intent.putExtra("shareType", "IMAGE")
                // content carries the JSON array string built by getImageObject, not a bare file
                // path.
                intent.putExtra("content", imageObject.imagePath)
                intent.putExtra("fromApp", "com.xh.acldstu")
                LogUtils.d(TAG, "旧版跳转响应方式---->$imageObject")
                // A missing receiver throws ActivityNotFoundException, which turns into the
                // install prompt; the dialog is still dismissed afterwards.
                try {
                    context.startActivity(intent)
                }catch (e : Exception){
                    e.printStackTrace()
                    ToastUtil.showShort(context, "请先安装响应客户端!")
                }

        } else {
            ToastUtil.showShort(context, "当前响应版本太低，请升级响应")
            return
        }
        // Runs after either share branch, whether or not the activity start succeeded; the upgrade
        // branch returns before reaching it.
        dismiss()
    }

    /**
     * True only when the version code that PackageInfoUtil reports for the target package is above
     * 190.
     */
    private fun isSupportExamInvite(): Boolean{
        val versionCode = PackageInfoUtil.getVersionCode("com.xh.arespunc", context)
        return versionCode > 190
    }

    /**
     * Wraps a single ImageItem in a list and serializes it with Gson, so imagePath holds a
     * one-element JSON array describing path, width and height rather than a plain path.
     */
    private fun getImageObject(width: Int, height: Int, SharePath: String?): XHImageObject{
        val imgs = ArrayList<ImageItem>()
        val item = ImageItem()
        item.path = SharePath
        item.width = width
        item.height = height
        imgs.add(item)
        val imagePath = Gson().toJson(imgs)
        return XHImageObject().apply {
            this.imagePath = imagePath
        }
    }

    /**
     * Tags the resource with a fixed source code and the given question id.
     */
    private fun getResourceObject(questionId: String) : XHResourceObject{
        return XHResourceObject().apply {
            resourceFrom = "SB103007"
            resourceId = questionId
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Its private datas shadows the dialog's datas, so inside the adapter that name always means
     * the adapter's own copy.
     */
    inner class QuestionSaveAdapter : RecyclerView.Adapter<QuestionSaveAdapter.QuestionSaveViewHolder>() {

        var isShowAnswer: Boolean = false
        var isChildLayout: Boolean = false//子视图展示
        private val datas = arrayListOf<QuestionBean>()

        /**
         * Clears before adding, so a second call replaces the list instead of duplicating items.
         */
        fun appendData(entities: List<QuestionBean>) {
            this.datas.clear()
            datas.addAll(entities)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return this.datas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionSaveViewHolder {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_question_answer, parent, false)
            return QuestionSaveViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: QuestionSaveViewHolder, position: Int) {
            holder.setData(position, datas[position])
        }

        inner class QuestionSaveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val qtQuestionView: QTQuestionView = itemView.findViewById(R.id.qt_topic)
            private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

            fun setData(position: Int, entity: QuestionBean) {
                // This cast throws ClassCastException if the bean is not also a QTQuestionContent;
                // it sits outside the try, so the toast below does not catch it.
                val qtQuestionContent = entity as QTQuestionContent
                val qtQuestionForTeacherBrowse: QTQuestion = TopicUtil.getQtQuestionForTeacherBrowse(
                    qtQuestionContent,
                    TopicUtil.getQTQuestionEntityList()
                )
                try {
                    // Answers are forced on and imgScale is set to 0.7 for every item, whatever
                    // the source question's settings.
                    qtQuestionForTeacherBrowse.isShowAnswer = true
                    qtQuestionForTeacherBrowse.imgScale = 0.7f
                    tvTitle.text = QuestionTypeMap.getQuestionTypeName(entity.questionUserType)
                    qtQuestionView.setQuestion(qtQuestionForTeacherBrowse)
                    // width is the dialog's field set in initView, reached through the outer
                    // instance of the inner classes.
                    qtQuestionView.layoutParams.width = width
                    // Measuring at the exact width of the dialog's list with an UNSPECIFIED height
                    // lets measuredHeight cover the whole question instead of being limited by the
                    // parent.
                    qtQuestionView.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    // Laying out at the measured size gives the view real bounds at the origin,
                    // which a view that is never attached to a window would otherwise lack.
                    qtQuestionView.layout(
                        0,
                        0,
                        qtQuestionView.measuredWidth,
                        qtQuestionView.measuredHeight
                    )
                } catch (e: Exception) {
                    // A failure here shows a long toast for each failing item, but the row stays
                    // in the list.
                    e.printStackTrace()
                    ToastHelper.showLongToast("题目信息有误")
                }
            }
        }
    }

}
