/*
 * Shows the score report for one finished ancient-text exercise game, in either a passed or a
 * failed layout. The companion launchers put a game id and a source flag (0 or 1) in the Intent,
 * and initView passes both to SubscribeAncientReportPresenter.init. The contract callbacks
 * initRightView and initErrorView each set the status texts and their own buttons. Both then go
 * through handleCommonView, which shows accuracy and time and starts a background count of right
 * and wrong questions whose result is written back on the main thread. killPage shows an optional
 * toast and closes the screen.
 */
package com.xh.common.doexercise.ui.impl

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.main.model.impl.MainServerModel
import com.xh.common.R
import com.xh.common.base.BaseActivity
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.db.tableBean.StudentQuestionBean
import com.xh.common.doexercise.contract.SubscribeAncientReportContract
import com.xh.common.doexercise.presenter.impl.SubscribeAncientReportPresenter
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.ext.show
import com.xh.common.rules.ScoreLevelRule
import com.xh.common.util.Utils
import com.xh.common.widget.FontAdjustTextView
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.util.XHLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SubscribeAncientReportAct : BaseActivity<SubscribeAncientReportContract.View, XhBasePresenter<SubscribeAncientReportContract.View>>(), SubscribeAncientReportContract.View {

    companion object {

        /**
         * Extra keys shared by both launchers and analysisData; renaming one without the other
         * makes the read fall back to its default.
         */
        private const val KEY_GAME_ID = "KEY_GAME_ID"
        private const val KEY_GAME_SOURCE = "KEY_GAME_SOURCE"

        /**
         * Opens the report with source flag 0; openFromHistory differs only in passing 1.
         */
        @JvmStatic
        fun openFromDoQuestion(context: Context, gameId: Long) {
            AppMethodBeat.i(134331)
            val intent = Intent(context, SubscribeAncientReportAct::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            intent.putExtra(KEY_GAME_SOURCE, 0)
            context.startActivity(intent)
            AppMethodBeat.o(134331)
        }

        @JvmStatic
        fun openFromHistory(context: Context, gameId: Long) {
            AppMethodBeat.i(134335)
            val intent = Intent(context, SubscribeAncientReportAct::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            intent.putExtra(KEY_GAME_SOURCE, 1)
            context.startActivity(intent)
            AppMethodBeat.o(134335)
        }
    }

    /**
     * The base class takes the presenter as an XhBasePresenter, so the concrete presenter from
     * newPresenter is upcast here and cast back to SubscribeAncientReportPresenter wherever its
     * own methods are called.
     */
    override fun initPresenter(): XhBasePresenter<SubscribeAncientReportContract.View> {
        AppMethodBeat.i(117006)
        val presenter = newPresenter() as XhBasePresenter<SubscribeAncientReportContract.View>
        AppMethodBeat.o(117006)
        return presenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_subscribe_ancient_report
    }

    override fun isNeedHeadView(): Boolean = true

    /**
     * The pass threshold as a whole percent, read once on first use and then kept; toInt
     * truncates, so a rule accuracy of 0.855 becomes 85, not 86.
     */
    private val accuracyDelegate = lazy {
        AppMethodBeat.i(143165)
        val accuracy = (ScoreLevelRule.getAccuracy("ANCIENT_SERVICE") * 100).toInt()
        AppMethodBeat.o(143165)
        accuracy
    }

    private val accuracy by accuracyDelegate

    fun newPresenter(): SubscribeAncientReportPresenter {
        AppMethodBeat.i(116918)
        val reportPresenter = SubscribeAncientReportPresenter()
        AppMethodBeat.o(116918)
        return reportPresenter
    }

    override fun initView() {
        AppMethodBeat.i(116922)
        mHeadWidget.setTitleText(R.string.do_exercise_school_report)
        analysisData()
        AppMethodBeat.o(116922)
    }

    /**
     * A missing extra gives source 0 and game id -1, and both values still go to the presenter.
     */
    private fun analysisData() {
        AppMethodBeat.i(116929)
        val type = intent?.getIntExtra(KEY_GAME_SOURCE, 0) ?: 0
        val gameId = intent?.getLongExtra(KEY_GAME_ID, -1L) ?: -1L
        (presenter as SubscribeAncientReportPresenter?)?.init(type, gameId)
        AppMethodBeat.o(116929)
    }

    /**
     * Passed layout. The look-at-questions button is always shown here, while the next button
     * depends on the check below.
     */
    override fun initRightView(gameBean: StudentGameBean, showNext: Boolean, pieceCount: Int, maxPieceCount: Int) {
        AppMethodBeat.i(116943)
        findViewById<ImageView?>(R.id.iv_status)?.setImageResource(R.mipmap.img_dabiao)
        findViewById<FontAdjustTextView?>(R.id.tv_status_name)?.text = "恭喜你，已达标"
        findViewById<FontAdjustTextView?>(R.id.tv_status_tip)?.apply {
            text = "此篇将计入已完成篇数（正确率在${accuracy}%以上）"
            setTextColor(resources.getColor(R.color.color_47D1A0))
        }
        handleCommonView(true, gameBean)

        findViewById<FrameLayout?>(R.id.fl_look_question)?.run {
            show()
            shakeClickNoMsg {
                AppMethodBeat.i(109148)
                (presenter as SubscribeAncientReportPresenter?)?.goWatchProblem(this@SubscribeAncientReportAct)
                AppMethodBeat.o(109148)
            }
        }

        // The next button appears only while more pieces remain, e.g. pieceCount 4 of max 5 shows
        // it and 5 of 5 does not; when skipped, its visibility stays as the layout sets it.
        if (showNext && pieceCount < maxPieceCount) {
            findViewById<FrameLayout?>(R.id.fl_next)?.run {
                show()
                shakeClickNoMsg {
                    AppMethodBeat.i(143350)
                    (presenter as SubscribeAncientReportPresenter?)?.nextPiece(this@SubscribeAncientReportAct)
                    AppMethodBeat.o(143350)
                }
            }
        }
        AppMethodBeat.o(116943)
    }

    /**
     * Failed layout; errorCount is the run of consecutive failures and errorMaxCount the limit
     * before a new text is assigned.
     */
    override fun initErrorView(gameBean: StudentGameBean, errorCount: Int, errorMaxCount: Int) {
        AppMethodBeat.i(116952)
        XHLog.i("123456", "kid=${gameBean.kId}  localId=${gameBean.localId}")
        findViewById<ImageView?>(R.id.iv_status)?.setImageResource(R.mipmap.img_weidabiao)
        findViewById<FontAdjustTextView?>(R.id.tv_status_name)?.text = "真可惜，未达标"
        // With 2 of 3 failures the tip and button offer another try; at 3 of 3 they announce a new
        // text. Both cases call nextPiece, and only the wording differs.
        val hasTry = errorCount < errorMaxCount
        val tipSuffix = if (hasTry) {
            "，你已连续${errorCount}次不达标(不达标${errorMaxCount}次后将更换新的一篇古文)"
        } else {
            "，你已连续${errorCount}次不达标,将更换一篇新的古文"
        }
        findViewById<FontAdjustTextView?>(R.id.tv_status_tip)?.apply {
            text = "此篇将不计入已完成篇数(正确率需在${accuracy}%以上)$tipSuffix"
            setTextColor(resources.getColor(R.color.color_E04E40))
        }

        handleCommonView(false, gameBean)
        findViewById<FontAdjustTextView?>(R.id.tv_error_again)?.text = if (hasTry) "再来一次" else "下一篇"
        findViewById<FrameLayout?>(R.id.fl_again)?.run {
            show()
            shakeClickNoMsg {
                AppMethodBeat.i(135125)
                (presenter as SubscribeAncientReportPresenter?)?.nextPiece(this@SubscribeAncientReportAct)
                AppMethodBeat.o(135125)
            }
        }
        AppMethodBeat.o(116952)
    }

    /**
     * Counts load off the main thread and are written back on it; onErrorResumeNext with
     * Single.never means a failed load leaves the two count views unchanged and reports nothing.
     */
    override fun loadQuestionCount(gameBean: StudentGameBean) {
        AppMethodBeat.i(116957)
        getCount(gameBean).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            AppMethodBeat.i(116994)
            findViewById<FontAdjustTextView?>(R.id.tv_question_number_right)?.text = "${it.first}"
            findViewById<FontAdjustTextView?>(R.id.tv_question_number_error)?.text = "${it.second}"
            AppMethodBeat.o(116994)
        }.onErrorResumeNext(Single.never()).subscribe()
        AppMethodBeat.o(116957)
    }


    /**
     * Shared by both layouts; isRight only picks the accuracy colour, green for passed and red for
     * failed.
     */
    private fun handleCommonView(isRight: Boolean, gameBean: StudentGameBean) {
        AppMethodBeat.i(116964)
        loadQuestionCount(gameBean)
        findViewById<FontAdjustTextView?>(R.id.tv_accuracy)?.run {
            // The literal %% prints a percent sign, so an accuracy of 85 shows as 85%.
            text = String.format(Locale.getDefault(), "%s%%", gameBean.accuracy)
            setTextColor(resources.getColor(if (isRight) R.color.color_47D1A0 else R.color.color_F23D3D))
        }
        findViewById<FontAdjustTextView?>(R.id.tv_time_consuming)?.run {
            text = Utils.getFormatTime(gameBean.timeConsuming)
        }
        AppMethodBeat.o(116964)
    }

    /**
     * Reads the game's questions on the IO scheduler. A bookType that is not a number is sent as
     * 8.
     */
    private fun getCount(gameBean: StudentGameBean): Single<Pair<Int, Int>> {
        AppMethodBeat.i(116966)
        val result = Single.fromCallable {
            AppMethodBeat.i(116999)
            val model = MainServerModel()
            val gameQuestions = model.getGameQuestionByGameId(gameBean.kId, gameBean.bookType.toIntOrNull()
                    ?: 8)
            AppMethodBeat.o(116999)
            gameQuestions
        }.map {
            AppMethodBeat.i(117000)
            // A single question is counted by itself as one right or one wrong; any other size,
            // including an empty list, is summed by other, so no questions gives (0, 0).
            val result = if (it.size == 1) oneBig(it.firstOrNull()) else other(it)
            AppMethodBeat.o(117000)
            result
        }.subscribeOn(Schedulers.io())
        AppMethodBeat.o(116966)

        return result
    }

    /**
     * Returns (1, 0) only when right equals 1; any other value counts as one wrong, and null
     * counts as nothing.
     */
    private fun oneBig(date: StudentQuestionBean?): Pair<Int, Int> {
        AppMethodBeat.i(116968)
        if (date == null) {
            val result = Pair(0, 0)
            AppMethodBeat.o(116968)
            return result
        }
        val result = if (date.right == 1) Pair(1, 0) else Pair(0, 1)
        AppMethodBeat.o(116968)
        return result
    }

    /**
     * Only questions whose parentQuestionId is non-blank and not 0 are counted. Each adds its
     * crossheadCount to the right total when crossheadRight is positive and to the wrong total
     * otherwise, e.g. counts 3 (right) and 2 (not right) give (3, 2).
     */
    private fun other(date: List<StudentQuestionBean>): Pair<Int, Int> {
        AppMethodBeat.i(116981)
        var right = 0
        var error = 0
        date
                .filter { !it.parentQuestionId.isNullOrBlank() && "0" != it.parentQuestionId }
                .forEach {
                    if (it.crossheadRight > 0) {
                        right += it.crossheadCount
                    } else {
                        error += it.crossheadCount
                    }
                }
        val result = Pair(right, error)
        AppMethodBeat.o(116981)
        return result
    }

    /**
     * A null message skips the toast, but the page is finished either way.
     */
    override fun killPage(msg: String?) {
        AppMethodBeat.i(116984)
        msg?.apply {
            ToastUtil.showShort(this@SubscribeAncientReportAct, this)
        }
        finish()
        AppMethodBeat.o(116984)
    }
}
