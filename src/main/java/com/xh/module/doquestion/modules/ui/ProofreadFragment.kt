/*
 * Shows one question during whole-paper proofreading. newInstance puts the student work id and a
 * serializable ResourceBean into the arguments, and initView reads them back, fills the number,
 * title and score header, and binds the bean into ProofreadQuestionView. The view gets this
 * fragment as its IExceptionCallback, so its errors appear as toasts. Each time the fragment
 * pauses, the view saves its proofread result. Listening clicks open the shared AccessoryPlayer
 * for this question, and image clicks open the question image screen.
 */
package com.xh.module.doquestion.modules.ui

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.xh.module.doquestion.R
import com.xh.module.doquestion.base.BaseFragment
import com.xh.module.doquestion.bean.ResourceBean
import com.xh.module.doquestion.manager.RouterManager
import com.xh.module.doquestion.modules.viewmodels.ProofreadFragmentViewModel
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.api.view.ProofreadQuestionView
import com.xh.module.doquestion.question.api.view.listener.IExceptionCallback
import com.xh.module.doquestion.utils.NumberUtil
import com.xh.module.doquestion.widget.AccessoryPlayer
import com.xh.xhcore.common.http.strategy.LogUtils

/**
 * 整卷批阅 -- 题界面Fragment
 */
class ProofreadFragment : BaseFragment<ProofreadFragmentViewModel>(), IExceptionCallback {

    /**
     * This stays nullable so that setNull can detach the view; after that, every method that
     * delegates to it does nothing.
     */
    var qtContent : ProofreadQuestionView? = null
    var tvNum: TextView? = null
    var tvTitle: TextView? = null
    var tvScore: TextView? = null
    var resourceBean: ResourceBean? = null
    var studentWorkId: String? = null

    companion object {

        const val KEY_STUDENT_WORK_ID = "KEY_STUDENT_WORK_ID"
        const val KEY_RESOURCE = "KEY_RESOURCE"
        const val KEY_AUTO_PROOFREAD_MATCH_CASE = "KEY_AUTO_PROOFREAD_MATCH_CASE"


        @JvmStatic
        fun newInstance(studentWorkId: String?, bean: ResourceBean?, isAutoProofreadMatchCase: Boolean): ProofreadFragment {
            val args = Bundle()
             // The match-case flag is set on the bean before it is stored, so the bean read back
             // in initView already carries it. The flag is also stored as a separate boolean for
             // the view model.
             bean?.setMatchCase(isAutoProofreadMatchCase) //是否是自动匹配案例
            args.putString(KEY_STUDENT_WORK_ID, studentWorkId)
            args.putSerializable(KEY_RESOURCE, bean)
            args.putBoolean(KEY_AUTO_PROOFREAD_MATCH_CASE, isAutoProofreadMatchCase)
            val fragment = ProofreadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.dqt_fragment_proofread_layout
    }



    override fun initView() {
        studentWorkId = arguments?.getString(KEY_STUDENT_WORK_ID)
        // The nullable cast gives null when the key is absent, which leads to the empty-header
        // branch below.
        resourceBean = arguments?.getSerializable(KEY_RESOURCE) as ResourceBean?
        tvNum = mRootView?.findViewById(R.id.tv_num)
        tvTitle = mRootView?.findViewById(R.id.tv_title)
        qtContent = mRootView?.findViewById(R.id.qt_content)
        tvScore = mRootView?.findViewById(R.id.tv_score)
        // The view model gets the whole argument bundle, including the match-case flag that the
        // fragment itself never reads.
        mViewModel.initData(arguments)
        if(resourceBean == null){
            hideAllView()
        } else {
            resourceBean?.let { bean ->
                setCommonTopic(bean)
                // A null isShowAnswer is treated as hidden.
                showAnswer(bean.isShowAnswer ?: false)
                setData(studentWorkId, bean)
            }
        }
        // The listeners are set even when no bean was passed. The clicked listening URL is
        // ignored, and the player takes its URL from resourceBean instead.
        qtContent?.getEvent()?.setOnListeningClickListener { _, listeningUrl, _ ->
            onShowListeningPlayer()
        }?.setOnImageClickListener { urlOrBase64 ->
            RouterManager.showQuestionImgAct(context, urlOrBase64)
        }
    }

    /**
     * Leaving the question, for example by paging away, triggers a save, so results are not lost
     * between questions.
     */
    override fun onFragmentPause() {
        onSaveData()
    }

    /**
     * 保存数据
     */
    fun onSaveData(){
        qtContent?.let {
            LogUtils.i("onSaveData 开始保存数据")
            it.saveProofResult()
        }
        LogUtils.i("onSaveData 离开题目")
    }


    fun setNull(){
        qtContent = null
    }

    fun reloadQuestionView() {
        qtContent?.reloadQuestionView()
    }

    private fun onShowListeningPlayer() {
        // A second click while the player is open does nothing, so the running playback is not
        // rebuilt.
        if (AccessoryPlayer.getInstance().isShowing) {
            return
        }
        context?.let {
            // The player is set up in this order: reset, context, view, then question parameters
            // and URL, and show comes last. Without a context, nothing opens.
            AccessoryPlayer.getInstance()
                    .reset()
                    .initContext(it)
                    .initView()
                    .setParams(studentWorkId, resourceBean?.questionId)
                    .setProgressSavable()
                    .setAccessoryUrl(resourceBean?.listeningUrl)
                    .show()
        }
    }

    fun closeListeningPlayer() {
        AccessoryPlayer.getInstance()
                .hide()
    }

    fun showAnswer(isShow: Boolean) {
        // Passing this routes exceptions from answer display to the toast in exception().
        qtContent?.setShowAnswer(isShow, this)
    }

    fun showScore(score: String?){
        tvScore?.text = score
    }

    fun setNum(text: String){
        tvNum?.text = text
    }
    fun setTitle(text: String){
        tvTitle?.text = text
    }


    fun setData(studentWorkId: String? , info: IQuestionInfo?) {
        qtContent?.bindData(studentWorkId, info, this)
    }

    /**
     * 隐藏键盘
     */
    fun onHideKeyboard(){
        qtContent?.getQTView()?.hideKeyboard()
    }

    /**
     * 清空题号和标题
     */
    private fun hideAllView() {
        setNum("")
        setTitle("")
    }

    private fun setCommonTopic(bean: ResourceBean){
        val num = bean.number
        val title = bean.userType
        //去除小数点末尾位数0
        val score = NumberUtil.getDoubleValue( NumberUtil.get1PointDouble(bean.topicScore))
        setNum(num)
        setTitle(title)
        // The unit 分 (points) is appended to the trimmed score.
        showScore(score + "分")
    }

    override fun exception(e: java.lang.Exception) {
        LogUtils.i("exception " + e.toString())
        // The toast is posted through runOnUiThread, so it works whichever thread reports the
        // exception. When the fragment has no activity or context, nothing is shown.
        activity?.runOnUiThread {
            // The message falls back to toString() when the exception message is null.
            context?.let { Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
