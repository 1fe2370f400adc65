/*
 * Shows a swipeable pager of subjects the student can enter a ranked PK match in, one page per
 * subject, and starts matchmaking for the page in view. initData fetches the subject list, stores
 * it in listData, builds the pager adapter and tracks the selected page in currentPos. The start
 * button reads listData at currentPos, asks the server through checkSeasonBan whether this subject
 * may be played, and then either opens a dialog or saves the subject and routes to the match page.
 * Each page is a ChooseSubjectFragment that receives its subject as a Parcelable argument and
 * shows its counts, win rates, streak badge, recommend mark and dan level.
 */
package com.xh.abrustu.pk

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.PkGameApiImpl
import com.xh.abrustu.networkapi.entity.ChooseSubjectBean
import com.xh.abrustu.pk.constant.PkConst
import com.xh.abrustu.pk.constant.PkConstant
import com.xh.abrustu.pk.dialog.PkDialogFractory
import com.xh.abrustu.pk.helper.DanLevelHelper
import com.xh.abrustu.pk.router.PkRouter
import com.xh.abrustu.pk.utils.PkUtils
import com.xh.abrustu.pk.viewpager.CustPagerTransformer
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.fragment.BaseBrushFragment
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.constants.AppStatusCode
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.spellword.common.http.BaseResponseBeanHelper
import com.xh.common.util.Utils
import com.xh.common.widget.SelectQuestionJudgeDialog
import com.xh.xhcore.common.util.DensityUtil
import java.util.HashMap

class ChooseSubjectActivity : BaseBrushActivity() {

    /**
     * Index of the page in view. It starts at 0, so the first subject is used before any swipe,
     * and only onPageSelected in initData changes it.
     */
    var currentPos = 0
    /**
     * Stays null until getPkSubjectData succeeds; startPkMatch does nothing while it is null or
     * empty.
     */
    var listData: List<ChooseSubjectBean>? = null

    override fun initView() {
        super.initView()
        // The margin (24 dp converted to pixels) and CustPagerTransformer together set how
        // neighbouring subject pages are spaced and animated while swiping.
        findViewById<ViewPager>(R.id.choose_subject_view_pager).pageMargin = DensityUtil.dp2px(24.toFloat())
        findViewById<ViewPager>(R.id.choose_subject_view_pager).setPageTransformer(false, CustPagerTransformer(this))
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_start_match).setOnClickListener {
            // Taps inside the guard's time window are ignored, so a quick double tap sends one
            // checkSeasonBan request, not two.
            if (!Utils.isFastDoubleClickForSecond()) {
                startPkMatch()
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnTouchListener(OnImageViewTouchListener.getInstance())
        findViewById<ImageView>(R.id.iv_start_match).setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

    private fun startPkMatch() {
        if (!Utils.isListEmpty(listData)) {
            // Reads the subject at currentPos; a null subjectId skips the request, so the tap has
            // no effect.
            val subjectId = listData?.get(currentPos)?.subjectId
            if (subjectId != null) {
                PkGameApiImpl.getPkGameApi().checkSeasonBan(subjectId,
                    object : AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean<*>>() {
                        override fun onError(bean: RequestFailBean?) {
                            Utils.httpFailed(this@ChooseSubjectActivity, bean)
                        }

                        override fun onSuccess(data: BaseResponseBeanHelper.BaseResponseBean<*>?) {
                            // The response code picks the outcome: 0 means the subject may be
                            // played, each listed code opens its own dialog, and any other code
                            // opens a generic dialog whose title and button text are derived from
                            // that code.
                            val code = data?.code as Int
                            when (code) {
                                PkConst.HttpStatusCode.BAN_GAME -> {
                                    val dayNum = data?.responseBody
                                    // The ban dialog needs the day count from responseBody; if the
                                    // body is not a Double, no dialog is shown for this code.
                                    if (dayNum is Double) {
                                        PkDialogFractory.getInstance()
                                            .showBanGameDialog(this@ChooseSubjectActivity,
                                                PkUtils.getDialogTitle(code),
                                                data?.message,
                                                dayNum)
                                    }
                                }
                                PkConst.HttpStatusCode.UN_FINISH_HOMEWORK -> {
                                    PkDialogFractory.getInstance()
                                        .showUndoneHomeworkDialog2(this@ChooseSubjectActivity, data?.message)
                                }
                                PkConstant.UN_NO_TICKTES -> {
                                    PkDialogFractory.getInstance()
                                        .showUnTicketsDialog(this@ChooseSubjectActivity, data?.message)
                                }
                                0 -> {
                                    // currentPos is read again when the response arrives, so a
                                    // swipe made while the request was running changes which
                                    // subject is saved and passed on.
                                    val chooseSubjectBean = listData?.get(currentPos)
                                    // The subject is persisted before routing, and finish() then
                                    // removes this screen from the back stack.
                                    PaperDBManager.updatePkSubjectBean(chooseSubjectBean)
                                    PkRouter.nextMatchPage(this@ChooseSubjectActivity, chooseSubjectBean)
                                    finish()
                                }
                                else -> {
                                    SelectQuestionJudgeDialog.showCustomNoCancelDialog(this@ChooseSubjectActivity,
                                        PkUtils.getDialogTitle(code),
                                        data?.message,
                                        AppStatusCode.getDialogCancelText(this@ChooseSubjectActivity, code),
                                        null)
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun initData() {
        super.initData()
        // The loader stays visible until one of the two callbacks closes it.
        showLoader()
        PkGameApiImpl.getPkGameApi().getPkSubjectData(object : AbstractOnApiListener<List<ChooseSubjectBean>>() {
            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(this@ChooseSubjectActivity, bean)
            }

            override fun onSuccess(data: List<ChooseSubjectBean>) {
                closeLoader()
                // The hidden score comes from the first subject only, and is shown only when
                // PkUtils.isShowText is true.
                showHideScore(data)
                listData = data
                // The adapter is only set once the data arrives, so the pager has no pages before
                // that.
                findViewById<ViewPager>(R.id.choose_subject_view_pager).adapter =
                    ChooseSubjectFragmentPagerAdapter(supportFragmentManager, data)
                // Only onPageSelected does any work: it keeps currentPos in step with the visible
                // page for startPkMatch.
                findViewById<ViewPager>(R.id.choose_subject_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        currentPos = position
                    }
                })
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_subject
    }

    /**
     * 选择的科目
     */
    class ChooseSubjectFragmentPagerAdapter(
        fm: FragmentManager,
        subjectList: List<ChooseSubjectBean>
    ) : FragmentPagerAdapter(fm) {
        /**
         * Keeps one fragment per position, so repeated getItem calls for a position return the
         * same instance with the same arguments.
         */
        var cacheFragmentMap: HashMap<Int?, Fragment?> = hashMapOf()
        var subjectList: List<ChooseSubjectBean> = arrayListOf()

        /**
         * An empty list leaves the default empty list in place, so getCount returns 0 and no page
         * is built.
         */
        init {
            if (subjectList.isNotEmpty()) {
                this.subjectList = subjectList
            }
        }

        override fun getCount(): Int {
            return subjectList.size
        }

        override fun getItem(position: Int): Fragment {
            var fragment = cacheFragmentMap[position]
            if (fragment == null) {
                fragment = ChooseSubjectFragment()
                val chooseSubjectBean = subjectList[position]
                val bundle = Bundle()
                // This key must match the one ChooseSubjectFragment.initView reads, or the page
                // shows no subject data.
                bundle.putParcelable("CHOOSE_SUBJECT_BEAN_TYPE", chooseSubjectBean)
                fragment.arguments = bundle
                cacheFragmentMap[position] = fragment
            }
            return fragment
        }
    }

    /**
     * When the flag is off or the list is empty, tv_right is left untouched rather than cleared.
     */
    fun showHideScore(data: List<ChooseSubjectBean>) {
        if (PkUtils.isShowText) {
            if (!Utils.isListEmpty(data)) {
                val tvRight = findViewById<TextView>(R.id.tv_right)
                tvRight.text = "隐藏分：${data[0].hideScore}"
            }
        }
    }

    class ChooseSubjectFragment : BaseBrushFragment() {

        /**
         * 科目信息
         */
        private var chooseSubjectBean: ChooseSubjectBean? = null

        override fun getLayoutId(): Int {
            return R.layout.fragment_choose_subject
        }

        override fun initView() {
            super.initView()
            val arguments = arguments
            // With no arguments the bean is null, and each Kotlin string template below then
            // prints the text null in place of the value.
            chooseSubjectBean =
                if (arguments == null) null else arguments.getParcelable<ChooseSubjectBean>("CHOOSE_SUBJECT_BEAN_TYPE")
            rootView.findViewById<TextView>(R.id.tv_had_pos_num).text =
                    "已排位场数：${chooseSubjectBean?.totalCount}"
            rootView.findViewById<TextView>(R.id.tv_win_num).text =
                    "胜场数：${chooseSubjectBean?.victoryCount}"
            rootView.findViewById<TextView>(R.id.tv_win_accuracy).text = "近十场胜率：" + chooseSubjectBean?.latelySuccessRate  //近十场胜率
            rootView.findViewById<TextView>(R.id.tv_pos_win_accuracy).text = "排位胜率：" + chooseSubjectBean?.pkSuccessRate  //排位胜率
            val winningStreakCount = chooseSubjectBean?.winningStreakCount
            // The streak badge appears only from two wins in a row: a count of 1 or null hides
            // iv_wins, while a count of 3 shows whatever image PkUtils.getWinPic(3) returns.
            if (winningStreakCount != null && winningStreakCount >= 2) {
                rootView.findViewById<ImageView>(R.id.iv_wins).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.iv_wins).setImageResource(PkUtils.getWinPic(winningStreakCount))
            } else {
                rootView.findViewById<ImageView>(R.id.iv_wins).visibility = View.GONE
            }

            // The recommend mark is visible only when recommend is exactly true; false and null
            // both hide it.
            if (chooseSubjectBean?.recommend != null) {
                if (chooseSubjectBean?.recommend == true) {
                    rootView.findViewById<ImageView>(R.id.ic_pk_tuijian).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<ImageView>(R.id.ic_pk_tuijian).visibility = View.GONE
                }
            } else {
                rootView.findViewById<ImageView>(R.id.ic_pk_tuijian).visibility = View.GONE
            }


            val studentDanLevelDto = chooseSubjectBean?.studentDanLevelDto
            rootView.findViewById<TextView>(R.id.tv_star_num).text =
                    "x" + studentDanLevelDto?.danCount
            rootView.findViewById<TextView>(R.id.tv_rank_pos).text = "本科目段位"
            // The dan badge image is chosen from the level name, while the optional remote image
            // below is loaded only when img is not null.
            rootView.findViewById<ImageView>(R.id.tv_dan_name).setImageResource(
                DanLevelHelper.getDanWeiPic(studentDanLevelDto?.danLevelName)
            )
            studentDanLevelDto?.img?.let { url ->
                PkUtils.oldLoadImageFitCenter(url, rootView.findViewById(R.id.iv_dan))
            }
        }

        /**
         * These overrides only call the base class; all page content is set in initView.
         */
        override fun initListener() {
            super.initListener()
        }

        override fun initData() {
            super.initData()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
