/*
 * Hosts a pager of wrong-question and collected-question lists, with a right-side drawer that
 * filters whichever list is showing. Two selectors share one drawer container, and
 * openDrawerLayout swaps their views in based on the current page. Each selector's finish callback
 * closes the drawer and notifies the matching list fragments. Event-bus messages arrive on the
 * main thread and are routed to the progress indicator, the draft book or fragments implementing
 * CollectEventListener. The collect selector observes the singleton CollectTypeManager until
 * onDestroy clears every observer.
 */
package com.xh.abrustu.homepage.ui.impl

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.homepage.adapter.SubjectWrongCollectFragAdapter
import com.xh.abrustu.homepage.conditionselect.CollectConditionSelector
import com.xh.abrustu.homepage.conditionselect.ConditionSelector
import com.xh.abrustu.homepage.conditionselect.SelectionsBean
import com.xh.abrustu.homepage.interfaces.CollectEventListener
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager
import com.xh.abrustu.homepage.presenter.impl.SubjectWrongCollectPresenter
import com.xh.abrustu.homepage.ui.ISubjectWrongCollectView
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.common.base.AppManager
import com.xh.common.helper.CollectSelectionsBean
import com.xh.common.util.EventMsg
import com.xh.common.widget.PagerIndicator1

import java.util.HashSet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 做题记录页面
 */
class SubjectWrongCollectActivity : BaseDraftBookActivity<ISubjectWrongCollectView, SubjectWrongCollectPresenter>(), ISubjectWrongCollectView,
    View.OnClickListener {

    /**
     * Filter for page 0, created in initSelectors; reading it, for example through
     * getCurrentWrongSelectionBean, before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wrongSelector: ConditionSelector

    /**
     * Its selectionsBean.subjectId is set from presenter.subjectId on creation and again on every
     * finish, with null mapped to 0.
     */
    private lateinit var collectSelector: CollectConditionSelector


    override fun initPresenter() = SubjectWrongCollectPresenter(intent.extras)

    /**
     * initSelectors reads presenter.subjectId, so the presenter must already exist when it runs;
     * presenter.init() runs only after both selectors are built.
     */
    override fun initView() {
        super.initView()
        val views = arrayOf(
            R.id.iv_back,
            R.id.iv_tool,
            R.id.iv_line,
            R.id.iv_pen,
            R.id.iv_eraser,
        )
        for (id in views) {
            findViewById<ImageView>(id).setOnClickListener(this)
        }
        initSelectors()
        presenter.init()
    }

    /**
     * A fresh adapter is built on every call and the tab indicator is rebound to the same pager so
     * its tabs follow the new pages.
     */
    override fun setFragmentAdapter(grade: Int) {
        findViewById<ViewPager>(R.id.vp_fragments).adapter =
                SubjectWrongCollectFragAdapter(supportFragmentManager, grade)
        findViewById<PagerIndicator1>(R.id.tab_layout)
            .setViewPager(findViewById<ViewPager>(R.id.vp_fragments))
    }

    /**
     * Only the wrong selector's view is added here, so the drawer shows that filter until
     * openDrawerLayout swaps views.
     */
    private fun initSelectors() {
        wrongSelector = ConditionSelector(
            this, findViewById(R.id.layout_drawer_content),
            "CLASS_KNOWLEDGE_PAGE", object : ConditionSelector.SelectionsCallback {
                override fun onSaveBeforeFinish(selectionsBean: SelectionsBean) {

                }

                override fun onCancel() {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                }

                // The safe cast skips every attached fragment that is not a
                // SubjectWrongListFragment.
                override fun onFinish(selectionsBean: SelectionsBean) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                    supportFragmentManager.fragments.forEach {
                        (it as? SubjectWrongListFragment)?.onConditionsChanged(selectionsBean)
                    }
                }

                override fun onLoading(isLoading: Boolean) {
                    if (isLoading) showProgress() else hideProgress()
                }
            })
        findViewById<LinearLayout>(R.id.layout_drawer_content).addView(wrongSelector.contentView)

        collectSelector = CollectConditionSelector(
            this, findViewById(R.id.layout_drawer_content),
            "COLLECT_QUESTION_REPOSITORY", object :
                CollectConditionSelector.SelectionsCallback {
                override fun onSaveBeforeFinish(selectionsBean: CollectSelectionsBean) {

                }

                override fun onCancel() {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                }

                override fun onFinish(selectionsBean: CollectSelectionsBean) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                    // Reapplied before notifying, so the bean carries the current subject id; a
                    // null presenter.subjectId becomes 0.
                    selectionsBean.subjectId = presenter.subjectId ?: 0
                    // onConditionsChanged receives no bean here, unlike the wrong-list callback.
                    supportFragmentManager.fragments.forEach {
                        (it as? SubjectCollectListFragment)?.onConditionsChanged()
                    }
                }

                override fun onLoading(isLoading: Boolean) {
                    if (isLoading) showProgress() else hideProgress()
                }
            })
        collectSelector.selectionsBean.subjectId = presenter.subjectId ?: 0
        //注册刷新收藏筛选条件的接口
        CollectTypeManager.getInstance().updateCollectTypeList()
        // onDestroy undoes this with unregisterAllObserver, which clears every observer of the
        // manager, not just this one.
        CollectTypeManager.getInstance().registerObserver(collectSelector)
    }

    /**
     * The name is wrapped in full-width parentheses, so "Math" shows as "（Math）".
     */
    override fun setTitle(subjectName: String) {
        findViewById<TextView>(R.id.tv_subject_name).text = "（${subjectName}）"
    }

    /**
     * Ids other than back go to the base class's onClick; the click is tracked after either
     * branch.
     */
    override fun onClick(v: View) {
        if (v.id == com.xh.abrutchrank.R.id.iv_back) {
            AppManager.getAppManager().finishActivity(this)
        } else {
            super.onClick(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun getCurrentWrongSelectionBean(): SelectionsBean = wrongSelector.selectionsBean

    /**
     * 打开筛选抽屉
     */
    fun openDrawerLayout() {
        val linearLayout = findViewById<LinearLayout>(R.id.layout_drawer_content)
        // A view can have only one parent, so adding a selector's view that is still attached
        // would throw IllegalStateException; clearing first avoids that.
        linearLayout.removeAllViews()
        // Page index 0 picks the wrong-question filter; any other index picks the collect filter.
        val view = if (findViewById<ViewPager>(R.id.vp_fragments).currentItem == 0) {
            wrongSelector.contentView
        } else {
            collectSelector.contentView
        }
        linearLayout.addView(view)
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.RIGHT)
    }


    override fun isNeedHeadView(): Boolean = false

    /**
     * Enables event-bus registration in the base class, without which onMsgEvent is never called.
     */
    override fun isRegisterEventBus() = true

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventMsg: EventMsg) {
        when (eventMsg.action) {
            "EVENT_SHOW_OR_HIDE_PROGRESS" -> {
                val obj = eventMsg.`object`
                // A null or non-Boolean payload hides the progress indicator.
                if ((obj as? Boolean) == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }

            "EVENT_OPEN_DRAFT_BOOK" -> {
                val questionId = eventMsg.`object`
                // An event whose payload is not a String is ignored.
                val id = questionId as? String ?: return
                clickOnShowDraft(id)
            }

            "EVENT_COLLECT_UPDATE" -> {
                val obj = eventMsg.`object`
                val collectEventMsg = obj as? CollectEventMsg ?: return
                supportFragmentManager.fragments.forEach {
                    if (it is CollectEventListener) {
                        // Status 3 cancels a question's collect state and status 2 updates its
                        // type; other statuses are ignored. The return inside the inline forEach
                        // leaves onMsgEvent entirely, so a null questionId also skips the
                        // remaining fragments.
                        if (collectEventMsg.status == 3) {
                            collectEventMsg.questionId?.let { questionId ->
                                it.onCancelQuestionCollectStatus(questionId)
                            } ?: return
                        } else if (collectEventMsg.status == 2) {
                            it.onQuestionCollectTypeUpdated(collectEventMsg)
                        }
                    }
                }
            }

            "EVENT_CLASSIFY_UPDATE" -> {
                val obj = eventMsg.`object`
                val classifyEventMsg = obj as? CollectEventMsg ?: return
                // Only status 3 is forwarded, as a collect-type deletion, to every listening
                // fragment.
                if (classifyEventMsg.status == 3) {
                    supportFragmentManager.fragments.forEach {
                        if (it is CollectEventListener) {
                            it.onCollectTypeDeleted(classifyEventMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws if called before initView has created the selector.
     */
    fun getCollectConditionSelector(): CollectConditionSelector {
        return collectSelector
    }

    fun getTopicDoingList(): HashSet<String>? = presenter.topicDoingList


    override fun getLayoutResId() = R.layout.activity_subject_wrong_collect

    override fun onDestroy() {
        // The manager is a singleton: its observers (this screen's selector and its collect lists'
        // presenters) are released with the screen.
        CollectTypeManager.getInstance().unregisterAllObserver()
        super.onDestroy()
    }

    /**
     * The focus change is passed to AppMethodBeat after the base class has handled it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

}
