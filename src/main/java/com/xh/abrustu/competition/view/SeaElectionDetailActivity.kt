/*
 * Drives a match detail screen as the view half of a presenter pair. Every resume passes the
 * intent extras to the presenter, which then pushes data back through the view callbacks here:
 * title, summary, time, status, book list and poster. Taps are sorted by view id in onClick and
 * sent on to the presenter. The rule and introduction texts are measured once after layout, capped
 * to one line, and then expanded or collapsed by changing their height through one shared
 * ValueAnimator.
 */
package com.xh.abrustu.competition.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.SeaElectionMatchBookAdapter
import com.xh.abrustu.competition.bean.BookInfo
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.abrustu.competition.dialog.MatchPosterDialog
import com.xh.abrustu.competition.presenter.SeaElectionDetailPresenter
import com.xh.abrustu.dao.ICurrentDao
import com.xh.common.base.AppManager
import com.xh.common.base.BaseActivity
import com.xh.common.util.SpannableStringBuilderUtil
import com.xh.common.widget.FontTextView
import com.xh.common.widget.PressEffectImageView

import kotlinx.android.synthetic.main.activity_sea_election_detail.*

class SeaElectionDetailActivity : BaseActivity<ISeaElectionDetailView, SeaElectionDetailPresenter>(), ISeaElectionDetailView, View.OnClickListener, ICurrentDao {

    // Collapsed height for both expandable texts: one rule line plus 5 px. It is set only in the
    // posted callback of setExpandBtns, so it stays 0 until that callback has run.
    private var shrinkHeight: Int = 0
    // Full measured height of the rule text before it is capped to one line. It also serves as the
    // "already measured" flag in setExpandBtns, so that setup repeats while this value is still 0.
    private var matchRuleExpandHeight: Int = 0
    private var matchIntroductionExpandHeight: Int = 0
    // Single animator shared by both expand switches. Each new animation first ends the previous
    // one, so only one height animation runs at a time.
    private var valueAnimator: ValueAnimator? = null

    override fun initPresenter(): SeaElectionDetailPresenter {
        return SeaElectionDetailPresenter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sea_election_detail
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    // The activity is the click listener for every tappable view, and onClick tells them apart by
    // id.
    override fun initView() {
        iv_commitment.setOnClickListener(this)
        iv_expand_switch.setOnClickListener(this)
        iv_introduction_expand_switch.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        iv_answer_question.setOnClickListener(this)
        iv_calendar.setOnClickListener(this)
        tv_match_history.setOnClickListener(this)
        iv_poster.setOnClickListener(this)

        val linearLayoutManager = LinearLayoutManager(this)
        recycler_books.layoutManager = linearLayoutManager
    }

    // The presenter is re-initialised on every resume, not only on creation, so it can push fresh
    // data each time the screen returns to the front.
    override fun onResume() {
        super.onResume()

        presenter.init(intent.extras)
    }

    override fun setTitle(matchName: String?, subTitle: String) {
        tv_main_title.text = matchName
        tv_sub_title.text = subTitle
    }

    // The full reward text is a fixed prefix followed by rewardString, and only the rewardString
    // part gets the highlight colour span.
    override fun bindMatchSummary(qualificationString: String, rewardString: String, matchDescribe: String?, matchRule: String?, showPosterBtn: Boolean, showCommitmentBtn: Boolean) {
        tv_participate_conditions.text = qualificationString

        val text = "可获得$rewardString"
        val highlightColor = resources.getColor(R.color.color_4acdff)
        tv_match_reward.text = SpannableStringBuilderUtil.create(rewardString, text, ForegroundColorSpan(highlightColor))

        tv_match_introduction.text = matchDescribe
        tv_match_rule.text = matchRule

        // This runs after both texts are assigned, because setExpandBtns reads their line counts
        // and heights.
        setExpandBtns()

        iv_poster.visibility = if (showPosterBtn) View.VISIBLE else View.GONE
        iv_commitment.visibility = if (showCommitmentBtn) View.VISIBLE else View.GONE
        // This line is shown only while both buttons are visible together.
        if (showPosterBtn && showCommitmentBtn) {
            line_match_head.visibility = View.VISIBLE
        } else {
            line_match_head.visibility = View.GONE
        }
    }

    /**
     * 隐藏或显示展开按钮
     */
    private fun setExpandBtns() {
        // 如果已经设置过就返回
        if (matchRuleExpandHeight != 0) {
            return
        }

        // 如果内容只占一行，就隐藏展开按钮
        iv_expand_switch.visibility = if (tv_match_rule.lineCount == 1) View.INVISIBLE else View.VISIBLE
        tv_expand_word.visibility = iv_expand_switch.visibility

        iv_introduction_expand_switch.visibility = if (tv_match_introduction.lineCount == 1) View.INVISIBLE else View.VISIBLE
        tv_introduction_expand_word.visibility = iv_introduction_expand_switch.visibility

        // Unselected means collapsed, which matches the one-line cap applied in the posted block.
        iv_expand_switch.isSelected = false
        iv_introduction_expand_switch.isSelected = false

        window.decorView.post {
            // The full heights must be captured before maxLines is set to 1, or they would hold
            // the one-line height instead.
            matchRuleExpandHeight = tv_match_rule.height
            matchIntroductionExpandHeight = tv_match_introduction.height

            tv_match_rule.maxLines = 1
            tv_match_introduction.maxLines = 1

            // The introduction also uses the rule's line height, so both texts collapse to the
            // same height.
            shrinkHeight = tv_match_rule.lineHeight + 5
        }
    }

    /**
     * 比赛时间结束
     */
    override fun showMatchTimeEnd() {
        tv_match_time_days.visibility = View.GONE
        tv_match_time_1.visibility = View.GONE
        tv_match_time_2.visibility = View.GONE
        tv_match_end.visibility = View.VISIBLE
        iv_step_bar.visibility = View.GONE
        iv_grey_dot.visibility = View.GONE
    }

    override fun setMatchTime(timeLimit: String, firstSlot: String, secondSlot: String) {
        tv_match_time_days.visibility = View.VISIBLE
        tv_match_time_1.visibility = View.VISIBLE
        tv_match_time_2.visibility = View.VISIBLE
        tv_match_end.visibility = View.GONE

        // An empty second slot means one time slot only, so a grey dot is shown instead of the
        // step bar.
        if (secondSlot.isEmpty()) {
            iv_grey_dot.visibility = View.VISIBLE
            iv_step_bar.visibility = View.GONE
        } else {
            iv_grey_dot.visibility = View.GONE
            iv_step_bar.visibility = View.VISIBLE
        }

        tv_match_time_days.text = timeLimit
        tv_match_time_1.text = firstSlot
        tv_match_time_2.text = secondSlot
    }

    override fun setBookInfoList(bookInfoList: List<BookInfo>) {
        // A new adapter is built on each call. A tapped position goes to the presenter, which can
        // then mark it through notifyBookList.
        val adapter = SeaElectionMatchBookAdapter(bookInfoList.toMutableList())
        adapter.onBookClickListener = (object : SeaElectionMatchBookAdapter.OnBookClickListener {
            override fun onClick(position: Int) {
                presenter.onBookClick(position)
            }
        })
        recycler_books.adapter = adapter
    }

    // Null or empty clears the label. For example, "85" shows the prefix followed by "85%".
    override fun setCorrectRate(correctRate: String?) {
        tv_correct_rate.text =
                if (null == correctRate || correctRate.isEmpty()) ""
                else "最低上交正确率：${correctRate}%"
    }

    private fun setAnswerBtnVisibility(visible: Boolean) {
        if (visible) {
            layout_answer_question.visibility = View.VISIBLE
            space_answer_question.visibility = View.GONE
        } else {
            // 隐藏答题按钮时用空白占位
            layout_answer_question.visibility = View.GONE
            space_answer_question.visibility = View.VISIBLE
        }
    }

    /**
     * 比赛未开始
     */
    override fun setMatchStatusBeforeStart(countdownTimeText: String) {
        // The default before-start layout is applied first. If the presenter reports the
        // commitment state, the check-rank button is then reused as a commitment button, and
        // onClick routes it to the commitment letter by repeating the same check.
        tv_status.visibility = View.VISIBLE
        layout_before_start.visibility = View.VISIBLE
        iv_check_rank.visibility = View.GONE
        tv_match_over.visibility = View.GONE

        layout_on_going.visibility = View.GONE

        setAnswerBtnVisibility(false)

        val showCommitment = presenter.showCommitmentState()
        if (showCommitment) {
            tv_status.visibility = View.GONE
            layout_before_start.visibility = View.VISIBLE
            iv_check_rank.visibility = View.VISIBLE
            tv_match_over.visibility = View.GONE

            layout_on_going.visibility = View.GONE
            iv_check_rank.setImageResource(R.mipmap.btn_chengnuo_big)
            tv_check_rank_word.text = "承诺书"
            iv_check_rank.contentDescription = "承诺书"
            iv_check_rank.setOnClickListener(this)
        }

        tv_status.text = "未开始"
        tv_status.setTextColor(resources.getColor(R.color.color_white))

        tv_countdown_prefix.text = "比赛将于"
        tv_match_countdown.text = countdownTimeText
        tv_countdown_suffix.text = "后开始"
    }

    // This matches setMatchStatusBeforeStart except for the status text, its colour and the
    // countdown wording.
    override fun setMatchStatusStartSoon(countdownTimeText: String) {
        tv_status.visibility = View.VISIBLE
        layout_before_start.visibility = View.VISIBLE
        iv_check_rank.visibility = View.GONE
        tv_match_over.visibility = View.GONE

        layout_on_going.visibility = View.GONE

        setAnswerBtnVisibility(false)

        val showCommitment = presenter.showCommitmentState()
        if (showCommitment) {
            tv_status.visibility = View.GONE
            layout_before_start.visibility = View.VISIBLE
            iv_check_rank.visibility = View.VISIBLE
            tv_match_over.visibility = View.GONE

            layout_on_going.visibility = View.GONE
            iv_check_rank.setImageResource(R.mipmap.btn_chengnuo_big)
            tv_check_rank_word.text = "承诺书"
            iv_check_rank.contentDescription = "承诺书"
            iv_check_rank.setOnClickListener(this)
        }

        tv_status.text = "即将开始"
        tv_status.setTextColor(resources.getColor(R.color.color_f8e71c))

        tv_countdown_prefix.text = "将于"
        tv_match_countdown.text = countdownTimeText
        tv_countdown_suffix.text = "后开始比赛"
    }

    /**
     * 比赛进行中
     */
    override fun setMatchStatusOngoing(integral: Int) {
        tv_status.visibility = View.VISIBLE
        layout_on_going.visibility = View.VISIBLE
        layout_before_start.visibility = View.GONE
        iv_check_rank.visibility = View.GONE
        tv_match_over.visibility = View.GONE

        // While the match is ongoing, the answer button is shown. It shows either the commitment
        // image or the answer image, and onClick makes the same choice again when it is tapped.
        setAnswerBtnVisibility(true)
        val showCommitment = presenter.showCommitmentState()
        if (showCommitment) {
            iv_answer_question.setImageResource(R.mipmap.btn_chengnuo_big)
            tv_answer_word.text = "承诺书"
            iv_answer_question.contentDescription = "承诺书"
        } else {
            iv_answer_question.setImageResource(R.mipmap.btn_zuoti)
            tv_answer_word.text = "答题"
            iv_answer_question.contentDescription = "答题"
        }

        tv_status.text = "进行中"
        tv_status.setTextColor(resources.getColor(R.color.color_01c909))

        tv_credits.text = "积分：$integral"
        // The underline span covers the label's whole current text.
        tv_check_rank.text = SpannableStringBuilderUtil.createUnderline(tv_check_rank.text.toString(), tv_check_rank.text.toString())
        tv_check_rank.setOnClickListener(this)
    }

    /**
     * 比赛结束
     */
    override fun setMatchStatusEnd() {
        // The check-rank button turns back into the rank entry here. Its image and label are not
        // reset in this method, so any commitment image set earlier in this activity stays on it.
        iv_check_rank.setOnClickListener(this)

        iv_check_rank.visibility = View.VISIBLE
        tv_match_over.visibility = View.VISIBLE

        tv_status.visibility = View.GONE
        layout_before_start.visibility = View.GONE
        layout_on_going.visibility = View.GONE
        layout_answer_question.visibility = View.GONE
        space_answer_question.visibility = View.VISIBLE

        setAnswerBtnVisibility(false)

        // Ending the match also switches the time area to its ended state.
        showMatchTimeEnd()

        (recycler_books.adapter as? SeaElectionMatchBookAdapter)?.selectedPosition = (null)
        (recycler_books.adapter as? SeaElectionMatchBookAdapter)?.notifyDataSetChanged()
    }

    // The whole list is redrawn so that the old selection is cleared as well. The as? cast makes
    // this do nothing until setBookInfoList has set an adapter.
    override fun notifyBookList(selectedPosition: Int) {
        (recycler_books.adapter as? SeaElectionMatchBookAdapter)?.selectedPosition = (selectedPosition)
        (recycler_books.adapter as? SeaElectionMatchBookAdapter)?.notifyDataSetChanged()
    }

    // Every tap, including ids with no branch, is reported to the analytics helper after it is
    // handled.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                AppManager.getAppManager().finishActivity(this)
            }
            //打开日历
            R.id.iv_calendar -> {
                presenter?.showCalendar(this)
            }
            R.id.tv_match_history -> {
                presenter?.nextCptHistory(this)
            }
            //点击查看排行
            R.id.iv_check_rank, R.id.tv_check_rank -> {
                if (presenter.showCommitmentState()) {
                    presenter.nextCommitmentLetter(this)
                } else {
                    presenter.startRankList(this)
                }
            }
            //签署承诺书
            R.id.iv_commitment -> presenter.nextCommitmentLetter(this, false)
            //点击开始答题
            R.id.iv_answer_question -> {
                if (presenter.showCommitmentState()) {
                    presenter.nextCommitmentLetter(this)
                } else {
                    presenter.answerQuestion(this)
                }
            }
            R.id.iv_poster -> presenter.showPoster()
            //展开或收起规则
            R.id.iv_expand_switch -> {
                switchTextView(v, tv_match_rule, matchRuleExpandHeight)
                tv_expand_word.text = if (v.isSelected) "收起" else "展开"
            }
            R.id.iv_introduction_expand_switch -> {
                switchTextView(v, tv_match_introduction, matchIntroductionExpandHeight)
                tv_introduction_expand_word.text = if (v.isSelected) "收起" else "展开"
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Expanding lifts the line cap at once, so text appears as the height grows. Collapsing
    // restores one line only when its animation ends, so the text is not cut before the height
    // shrinks. On expand, maxLines is set after startAnim because ending an unfinished collapse
    // fires its end listener, which sets maxLines to 1.
    private fun switchTextView(view: View, textView: TextView, expandHeight: Int) {
        // Only the ImageView switches are handled. For any other view the method returns without
        // toggling.
        if (view !is ImageView) return
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            startAnim(shrinkHeight, expandHeight, textView)
            textView.maxLines = Integer.MAX_VALUE
        } else {
            startAnim(expandHeight, shrinkHeight, textView)
            // The end listener is attached after start() but still fires when this 300 ms run
            // finishes.
            valueAnimator?.removeAllListeners()
            valueAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 收起动画结束后恢复为单行
                    textView.maxLines = 1
                }
            })
        }
    }

    /**
     * @param startValue 动画开始时的高度
     * @param endValue   动画结束时的高度
     */
    private fun startAnim(startValue: Int, endValue: Int, target: View) {
        // end() jumps the previous animation to its final height and fires its end listeners
        // before the animator is replaced.
        valueAnimator?.end()
        valueAnimator = ValueAnimator.ofInt(startValue, endValue)
        valueAnimator?.duration = 300
        // Each frame writes the animated value into the target's layout height. For example, 45 to
        // 200 px over 300 ms grows the view step by step to 200.
        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layout = target.layoutParams
            layout.height = value
            target.layoutParams = layout
        }
        valueAnimator?.start()
    }

    override fun showPoster(poster: MatchPosterResponse) {
        // The dialog receives a list holding only this poster, and taps on the poster are turned
        // off.
        val dialog = MatchPosterDialog()
        dialog.posterList = (arrayListOf(poster))
        dialog.clickPosterEnable = (false)
        dialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running animator is cancelled so that its update listener stops changing layout params
        // of a destroyed view. After that, the presenter is told about the destroy.
        if (valueAnimator != null && valueAnimator?.isRunning == true) {
            valueAnimator?.cancel()
        }
        presenter.onDestroy()
    }

    // The match id is read from the presenter's current state.
    override fun getMatchId(): String {
        return presenter.matchId
    }

}
