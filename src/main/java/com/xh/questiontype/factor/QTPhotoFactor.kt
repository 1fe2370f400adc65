/*
 * Builds the Android views that show a question's student photo answers on several screens:
 * editing, proofreading or practice, finished, revised and correction revision. Each layout
 * builder inflates its own layout resource, shows the one-based question number and fills a photo
 * container by walking the result entity's photoStuReply list, handing each photo index to
 * initAddPhotoAnswerView. That method resolves the photo entity and passes it to a shared private
 * builder, which appends a QTPhotoAnswerView whose delete callback updates the entity, the
 * container and the question change listener together. Every public method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o, and it also calls o on each early return so the two stay
 * paired.
 */
package com.xh.questiontype.factor

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.QTHelper
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTPhotoResultEntity
import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.bean.QTQuestionContent
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.correct.QTStuInfo
import com.xh.questiontype.ext.ViewExt.onClick
import com.xh.questiontype.ext.ViewExt.showView
import com.xh.questiontype.utils.QTUtils
import com.xh.questiontype.widget.QTPhotoAnswerView
import com.xh.questiontype.widget.TextCorrectScoreView
import com.xh.xhcore.common.util.DensityUtil

/**
 * 科学大题简答
 * 简答多图显示
 */
object QTPhotoFactor {


    /**
     * 添加简答题试卷（图片编辑视图）
     */
    @JvmStatic
    fun initAddSciencePhotoEditLayout(
            root: ViewGroup,
            index: Int,
            qtResultEntity: QTResultEntity,
            sceneType: Int,
            isSelected: Boolean = false,
            isShowWrite: Boolean = false,
            isShowCamera: Boolean = false,
            writeClickListener: (() -> Unit)? = null,
            cameraClickListener: ((rootLl: LinearLayout, cameraIv: View) -> Unit)? = null) {
        AppMethodBeat.i(127647)
        val mContext = root.context
        // The layout is inflated with the root's context, then attached to root, so the caller
        // gets no reference back and reaches it only through root.
        val editLayout = initSciencePhotoEditLayout(mContext, index, qtResultEntity, sceneType, isSelected, isShowWrite, isShowCamera, writeClickListener, cameraClickListener)
        root.addView(editLayout)
        AppMethodBeat.o(127647)
    }


    /**
     * 初始化简答题试卷（图片编辑视图）
     */
    @JvmStatic
    fun initSciencePhotoEditLayout(
            context: Context,
            index: Int,
            qtResultEntity: QTResultEntity,
            sceneType: Int,
            isSelected: Boolean = false,
            isShowWrite: Boolean = false,
            isShowCamera: Boolean = false,
            writeClickListener: (() -> Unit)? = null,
            cameraClickListener: ((rootLl: LinearLayout, cameraIv: View) -> Unit)? = null): View {
        AppMethodBeat.i(127662)
        // Inflated with a null parent, so the XML root's layout_ attributes are not applied and
        // the parent given to addView decides the final layout params.
        val editLayout = View.inflate(context, R.layout.qt_item_science_write_camera, null) as LinearLayout
        val numTv: TextView = editLayout.findViewById(R.id.qt_item_question_num_btn)
        val photoRootLl: LinearLayout = editLayout.findViewById(R.id.qt_photo_root_ll)
        val cameraIV: ImageView = editLayout.findViewById(R.id.qt_camera_iv)
        val writeTv: TextView = editLayout.findViewById(R.id.qt_write_tv)
        // index is zero-based, so index 0 shows "1" and index 4 shows "5".
        val currentNum = index + 1//当前题号
        // The minimum height is taken from QTHandWriteViewFactor.sDefScienceHeight, so the photo
        // area keeps that height even when no photos are added.
        photoRootLl.minimumHeight = QTHandWriteViewFactor.sDefScienceHeight
        val numStr = String.format(currentNum.toString())
        numTv.text = numStr
        numTv.isSelected = isSelected

        // The click handler is only attached when the write button is visible; with a null
        // writeClickListener a click does nothing.
        writeTv.showView(isShowWrite)
        if (isShowWrite) {
            writeTv.onClick {
                writeClickListener?.invoke()
            }
        }

        //添加拍照数据
        val photoStuReply: List<QTPhotoResultEntity>? = qtResultEntity.photoStuReply
        // The !! on the next line depends on this check having ruled out a null list; with no
        // photos the container stays empty at its minimum height.
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (fileIndex in photoStuReply!!.indices) {
                // Photos are added in list order by index, using the scene type the caller passed
                // in.
                initAddPhotoAnswerView(sceneType, qtResultEntity, fileIndex, photoRootLl)
            }
        }
        cameraIV.showView(isShowCamera)
        if (isShowCamera) {
            // The camera callback receives the photo container as well as the tapped icon, so the
            // caller can append new photo views to the same container that shows the existing
            // ones.
            cameraIV.onClick {
                cameraClickListener?.invoke(photoRootLl, it)
            }
        }
        AppMethodBeat.o(127662)
        return editLayout
    }

    /**
     * 初始化简答题试卷（图片校对和练习视图）
     */
    @JvmStatic
    fun initScienceProofreadPhotoLayout(
            context: Context, index: Int, qtResultEntity: QTResultEntity, layoutId: Int,
            isSelected: Boolean = false): View {
        // Unlike the edit layout, the layout resource comes from the caller, and the number view
        // is looked up as nullable, so layouts without qt_num_rb are accepted and simply show no
        // number.
        AppMethodBeat.i(127669)
        val proofreadLayout = View.inflate(context, layoutId, null) as LinearLayout
        val numTv: TextView? = proofreadLayout.findViewById(R.id.qt_num_rb)//题号
        val photoRootLl: LinearLayout = proofreadLayout.findViewById(R.id.qt_photo_root_ll)
        val currentNum = index + 1
        photoRootLl.minimumHeight = QTHandWriteViewFactor.sDefScienceHeight
        numTv?.let {
            val numStr = String.format(currentNum.toString())
            it.text = numStr
        }
        numTv?.isSelected = isSelected

        val photoStuReply = qtResultEntity.photoStuReply
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (fileIndex in photoStuReply!!.indices) {
                // Scene type 2 is fixed here, whatever screen the caller builds.
                initAddPhotoAnswerView(2, qtResultEntity, fileIndex, photoRootLl)
            }
        }
        AppMethodBeat.o(127669)
        return proofreadLayout
    }

    /**
     * 添加完成试卷（图片视图）
     */
    @JvmStatic
    fun initAddPhotoFinishLayout(context: Context, rootView: ViewGroup?, index: Int, qtQuestion: QTQuestion) {
        AppMethodBeat.i(127679)
        // Nothing is added when rootView, the question entity or its content is null, when
        // answerFileList is empty, or when resultDataSparse has no entry for index.
        if (null == rootView) {
            AppMethodBeat.o(127679)
            return
        }
        val qtQuestionEntity = qtQuestion.qtQuestionEntity ?: run {
            AppMethodBeat.o(127679)
            return
        }
        val questionContent: QTQuestionContent = qtQuestionEntity.questionContent ?: run {
            AppMethodBeat.o(127679)
            return
        }
        if (QTUtils.isListEmpty(questionContent.answerFileList)) {
            AppMethodBeat.o(127679)
            return
        }
        // resultDataSparse is read with the same index that produces the displayed number, so the
        // entry at index 2 is shown as question 3.
        val qtResultEntity = qtQuestionEntity.resultDataSparse.get(index) ?: run {
            AppMethodBeat.o(127679)
            return
        }
        val editLayout = View.inflate(context, R.layout.qt_layout_finish_photo, null) as LinearLayout
        val faceIv = editLayout.findViewById<ImageView>(R.id.qt_proofread_result_iv)
        val numTv = editLayout.findViewById<RadioButton>(R.id.qt_num_rb)//题号
        val photoRootLl: LinearLayout = editLayout.findViewById(R.id.qt_photo_root_ll)
        val scoreTv: TextCorrectScoreView = editLayout.findViewById(R.id.qt_correct_score_tv)
        val exhibitionTv: TextView = editLayout.findViewById(R.id.qt_exhibition_tv)
        val currentNum = index + 1
        numTv.text = String.format(currentNum.toString())

        //添加练习图片数据
        val photoStuReply = qtResultEntity.photoStuReply
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (fileIndex in photoStuReply!!.indices) {
                // Scene type 5 is fixed for the finished view.
                initAddPhotoAnswerView(5, qtResultEntity, fileIndex, photoRootLl)
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so in both cases the score view is removed
        // from the layout with GONE rather than left blank.
        if (!TextUtils.isEmpty(qtResultEntity.correctScore)) {
            scoreTv.visibility = View.VISIBLE
            scoreTv.text = qtResultEntity.correctScore
        } else {
            scoreTv.visibility = View.GONE
        }
        // QTProofreadFactor sets the result image from the same result entity whose photos were
        // just added.
        QTProofreadFactor.initShowProofreadResult(faceIv, qtResultEntity)
        //优秀答案展示
        if (qtQuestion.isShowAnswer) {
            // The exhibition button is visible only when the question allows showing answers and
            // this result is marked isExhibition; every other combination hides it.
            if (qtResultEntity.isExhibition) {
                exhibitionTv.visibility = View.VISIBLE
                exhibitionTv.setOnClickListener {
                    // The board listener is looked up from the clicked view at click time, so if
                    // QTHelper finds none, the click is only tracked and nothing is displayed.
                    val qTDisplayBoardListener = QTHelper.getQTDisplayBoardListener(it)
                    qTDisplayBoardListener?.displayBoard(index)

                    // Uses a plain setOnClickListener rather than the onClick extension, so the
                    // click is reported to the Sensors Data tracker explicitly.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                exhibitionTv.visibility = View.GONE
            }
        } else {
            exhibitionTv.visibility = View.GONE
        }
        // The layout is added to rootView only after its number, photos, score, result image and
        // exhibition button are all set up.
        rootView.addView(editLayout)
        AppMethodBeat.o(127679)
    }
    
    /**
     * 添加修订试卷（图片视图）
     */
    @JvmStatic
    fun initAddPhotoReviseLayout(context: Context, rootView: ViewGroup?, index: Int, qtQuestion: QTQuestion, isSelected: Boolean = true) {
        // Uses the same guards and steps as initAddPhotoFinishLayout, except that it shows no
        // score, marks the number selected by default and adds photos with fixed scene type 3.
        AppMethodBeat.i(127684)
        if (null == rootView) {
            AppMethodBeat.o(127684)
            return
        }
        val qtQuestionEntity = qtQuestion.qtQuestionEntity ?: run {
            AppMethodBeat.o(127684)
            return
        }
        val question: QTQuestionContent = qtQuestionEntity.questionContent ?: run {
            AppMethodBeat.o(127684)
            return
        }
        if (QTUtils.isListEmpty(question.answerFileList)) {
            AppMethodBeat.o(127684)
            return
        }
        val qtResultEntity = qtQuestionEntity.resultDataSparse.get(index) ?: run {
            AppMethodBeat.o(127684)
            return
        }
        val editLayout = View.inflate(context, R.layout.qt_layout_revise_photo, null) as LinearLayout
        val faceIv = editLayout.findViewById<ImageView>(R.id.qt_proofread_result_iv)
        val numTv = editLayout.findViewById<RadioButton>(R.id.qt_num_rb)//题号
        val photoRootLl: LinearLayout = editLayout.findViewById(R.id.qt_photo_root_ll)
        val exhibitionTv: TextView = editLayout.findViewById(R.id.qt_exhibition_tv)
        val currentNum = index + 1
        numTv.text = String.format(currentNum.toString())
        numTv.isSelected = isSelected
        //添加练习图片数据
        val photoStuReply = qtResultEntity.photoStuReply
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (fileIndex in photoStuReply!!.indices) {
                initAddPhotoAnswerView(3, qtResultEntity, fileIndex, photoRootLl)
            }
        }
        QTProofreadFactor.initShowProofreadResult(faceIv, qtResultEntity)
        //优秀答案展示
        if (qtQuestion.isShowAnswer) {
            if (qtResultEntity.isExhibition) {
                exhibitionTv.visibility = View.VISIBLE
                exhibitionTv.setOnClickListener {
                    val qTDisplayBoardListener = QTHelper.getQTDisplayBoardListener(it)
                    qTDisplayBoardListener?.displayBoard(index)

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                exhibitionTv.visibility = View.GONE
            }
        } else {
            exhibitionTv.visibility = View.GONE
        }
        rootView.addView(editLayout)
        AppMethodBeat.o(127684)
    }
    

    /**
     * 添加订正修改试卷视图
     */
    @JvmStatic
    fun initAddCorrectReviseSinglePhotoLayout(root: ViewGroup?, qtResultEntity: QTResultEntity, index: Int, sceneType: Int = 9) {
        // The result entity is passed in directly, so only a null root is checked; the scene type
        // defaults to 9 unless the caller gives another.
        AppMethodBeat.i(127691)
        if (null == root) {
            AppMethodBeat.o(127691)
            return
        }
        val context = root.context
        val contentView = View.inflate(context, R.layout.qt_item_single_question_correct_photo_result, null)
        val photoRootLl = contentView.findViewById<LinearLayout>(R.id.qt_photo_root_ll)
        val numTv = contentView.findViewById<RadioButton>(R.id.qt_num_rb)
        val faceIv = contentView.findViewById<ImageView>(R.id.qt_proofread_result_iv)
        // Same one-based numbering as the other builders, written with a string template; for
        // example, index 1 shows "2".
        numTv.text = "${index + 1}"
        QTProofreadFactor.initShowProofreadResult(faceIv, qtResultEntity)
        //添加答案图片
        val photoStuReply = qtResultEntity.photoStuReply
        if (QTUtils.isListNotEmpty(photoStuReply)) {
            for (fileIndex in photoStuReply!!.indices) {
                initAddPhotoAnswerView(sceneType, qtResultEntity, fileIndex, photoRootLl)
            }
        }
        root.addView(contentView)
        AppMethodBeat.o(127691)
    }

    /**
     * 添加图片试卷（校对，修订，完成）
     */
    @JvmStatic
    fun initAddPhotoAnswerView(
            sceneType: Int,
            qtResultEntity: QTResultEntity,
            photoIndex: Int,
            rootLl: LinearLayout?,
            qtStuInfo: QTStuInfo? = null) {
        AppMethodBeat.i(127696)
        // A null container or a photoIndex for which getPhotoResultEntity returns null adds
        // nothing and still closes the trace pair.
        if (null == rootLl) {
            AppMethodBeat.o(127696)
            return
        }
        val qtPhotoResultEntity = qtResultEntity.getPhotoResultEntity(photoIndex) ?: run {
            AppMethodBeat.o(127696)
            return
        }
        // The resolved entity is passed on along with the whole result entity, which the delete
        // callback needs in order to update photoStuReply.
        initAddPhotoAnswerViewInner(sceneType, qtResultEntity, qtPhotoResultEntity, rootLl, qtStuInfo)
        AppMethodBeat.o(127696)
    }

    /**
     * 添加图片试卷（编辑）
     */
    @JvmStatic
    fun initAddEditPhotoAnswerView(
            sceneType: Int,
            qtResultEntity: QTResultEntity,
            qtPhotoResultEntity: QTPhotoResultEntity,
            rootLl: LinearLayout?) {
        AppMethodBeat.i(127704)
        // Takes the photo entity itself rather than an index and passes no student info; a null
        // rootLl is handled by the inner builder.
        initAddPhotoAnswerViewInner(sceneType, qtResultEntity, qtPhotoResultEntity, rootLl, null)
        AppMethodBeat.o(127704)
    }

    /**
     * 初始化并添加图片试卷（校对，修订，编辑，完成）
     */
    @JvmStatic
    private fun initAddPhotoAnswerViewInner(
            sceneType: Int,
            qtResultEntity: QTResultEntity,
            qtPhotoResultEntity: QTPhotoResultEntity,
            rootLl: LinearLayout?,
            qtStuInfo: QTStuInfo? = null) {
        AppMethodBeat.i(127708)
        if (null == rootLl) {
            AppMethodBeat.o(127708)
            return
        }
        // Each photo view fills the container's width, wraps its height and gets a bottom margin
        // of 16dp, converted to pixels, so stacked photos are spaced apart.
        val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llp.setMargins(0, 0, 0, DensityUtil.dp2px(16f))
        rootLl.addView(QTPhotoAnswerView(
                rootLl.context,
                sceneType,
                qtResultEntity,
                qtPhotoResultEntity,
                qtStuInfo) { photoView ->
            //移除图片回调
            qtResultEntity.deletePhotoStuReply(photoView.qtPhotoResultEntity)
            // The photo is first deleted from the entity's photoStuReply and then removed from the
            // container, which keeps the list and the views in step before the change is reported.
            rootLl.removeView(photoView)
            // Both the change listener and the question are resolved through rootLl; if no
            // listener is found, the deletion is not reported, and the change code is passed on
            // unchanged.
            QTHelper.getQtQuestionChangeListener(rootLl)?.onChange(QTHelper.getQtQuestion(rootLl), 2097154, qtResultEntity)
        }, llp)
        AppMethodBeat.o(127708)
    }
}
