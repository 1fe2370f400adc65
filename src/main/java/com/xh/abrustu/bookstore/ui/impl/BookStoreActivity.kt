/*
 * Bookstore screen that pairs a right-side filter drawer with a BookStoreListFragment placed in
 * fl_container. The presenter's isPersonalVersion flag picks one selector: ComplexSelector, whose
 * current selection is read at once to build the fragment, or PersonalSelector, which reports its
 * first selection through initFinish before the fragment is built. Later selections arrive through
 * onFinish, which closes the drawer, rewrites the title and filter label, and passes the bean to
 * the fragment's presenter. An EventBus message with the referee-area jump action closes the
 * screen.
 */
package com.xh.abrustu.bookstore.ui.impl

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.xh.abrustu.R
import com.xh.abrustu.bookstore.presenter.impl.BookStoreActivityPresenter
import com.xh.abrustu.bookstore.ui.IBookStoreActivityView
import com.xh.abrustu.bookstore.ui.selector.ComplexSelector
import com.xh.abrustu.bookstore.ui.selector.PersonalSelector
import com.xh.abrustu.bookstore.ui.selector.SelectionsCallback
import com.xh.abrustu.bookstore.ui.selector.bean.ComplexBean
import com.xh.abrustu.bookstore.ui.selector.bean.PersonalBean
import com.xh.common.base.BaseActivity
import com.xh.common.util.EventMsg
import com.xh.common.util.ViewUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 书城
 */
class BookStoreActivity : BaseActivity<IBookStoreActivityView, BookStoreActivityPresenter>(), IBookStoreActivityView {

    /**
     * Stays null until a fragment is built, so an onFinish before that skips the refresh through
     * its safe calls.
     */
    private var fragment: BookStoreListFragment? = null

    /**
     * Only one of the two selectors is ever assigned, chosen by isPersonalVersion; reading the
     * other throws UninitializedPropertyAccessException.
     */
    private lateinit var complexSelector: ComplexSelector

    private lateinit var personalSelector: PersonalSelector

    override fun initPresenter(): BookStoreActivityPresenter {
        return BookStoreActivityPresenter()
    }

    override fun initView() {
        (presenter as BookStoreActivityPresenter).init(this.intent.extras)
        initSelector()
        initFragments()
        findViewById<TextView>(R.id.tv_filter_condition).setOnClickListener {
            // The filter label opens drawer_layout from the right side, where the selector
            // callbacks close it again on cancel or finish.
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.RIGHT)
        }
    }

    private fun initSelector(){
        if ((presenter as BookStoreActivityPresenter).isPersonalVersion){
            personalSelector = PersonalSelector(this, findViewById(R.id.layout_drawer_content_filter) as ViewGroup  , object : SelectionsCallback<PersonalBean> {
                override fun onCancel() {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                }

                override fun onSaveBeforeFinish(selectionsBean: PersonalBean) {

                }

                override fun onFinish(selectionsBean: PersonalBean) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                    updatePersonTitle(selectionsBean)
                    fragment?.presenter?.refreshData(selectionsBean)
                }

                override fun onLoading(isLoading: Boolean) {
                    // The personal selector drives the activity's progress indicator while it
                    // loads; the complex callback ignores loading.
                    if (isLoading){
                        showProgress()
                    }else{
                        hideProgress()
                    }
                }

                override fun initFinish(selectionsBean: PersonalBean) {
                    // The personal flow builds its fragment only here, once the selector has its
                    // first selection, which is why initFragments returns early for it.
                    initPersonalFragments(selectionsBean)
                }

            })
        }else{
            complexSelector = ComplexSelector(this, findViewById(R.id.layout_drawer_content_filter) as ViewGroup  , object : SelectionsCallback<ComplexBean>{
                override fun onCancel() {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                }

                override fun onSaveBeforeFinish(selectionsBean: ComplexBean) {

                }

                override fun onFinish(selectionsBean: ComplexBean) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
                    updateTitle(selectionsBean)
                    fragment?.presenter?.refreshData(selectionsBean)
                }

                override fun onLoading(isLoading: Boolean) {

                }

                override fun initFinish(selectionsBean: ComplexBean) {

                }

            })
        }
    }

    /**
     * 更新顶部标题
     */
    private fun updateTitle(selectBean: ComplexBean?){
        val subjectBean = selectBean?.subjectBean
        val classBean = selectBean?.gradeBean

        // Each label changes only when its part of the selection is present, so a null subject or
        // grade keeps the previous text; subject notes Math give the title 书城（Math）.
        if (subjectBean != null){
            findViewById<TextView>(R.id.tv_title).text = "书城（${subjectBean.notes}）"
        }
        if (classBean != null){
            findViewById<TextView>(R.id.tv_filter_condition).text = "${classBean.notes}"
        }
    }

    private fun updatePersonTitle(selectBean: PersonalBean?){
        // The safe call makes a null bean count as empty, so neither label changes; the filter
        // label joins grade and book version names with a space.
        if (!selectBean?.subjectName.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_title).text = "书城（${selectBean?.subjectName}）"
        }
        if (!selectBean?.gradeName.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_filter_condition).text = "${selectBean?.gradeName} ${selectBean?.bookVersionName}"
        }
    }
    /**
     * 初始化Fragment
     */
    private fun initFragments(){
        //个版通过回调后再初始右面板fragment
        if ((presenter as BookStoreActivityPresenter).isPersonalVersion) return

        val selectionsBean = complexSelector.selectionsBean
        updateTitle(selectionsBean)
        val subjectBean = selectionsBean.subjectBean
        val classBean = selectionsBean.gradeBean
        val transaction = supportFragmentManager.beginTransaction()
        fragment = BookStoreListFragment()
        val bundle = Bundle()
        // IDs are put only when present, subjectId as a Long and gradeId as an Int, while the
        // subject and grade names are put even when null.
        subjectBean?.index?.let {
            bundle.putLong("subjectId",subjectBean.index.toLong())
        }
        bundle.putString("subject",subjectBean?.notes)
        classBean?.index?.let {
            bundle.putInt("gradeId", classBean.index)
        }
        bundle.putString("grade",classBean?.notes)
        fragment?.arguments = bundle
        transaction.replace(R.id.fl_container,fragment!!)
        // commitAllowingStateLoss lets the commit go through even after instance state is saved,
        // so the transaction may be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 个版初始化右面板fragment
     */
    private fun initPersonalFragments(selectionsBean: PersonalBean) {
        updatePersonTitle(selectionsBean)
        val transaction = supportFragmentManager.beginTransaction()
        fragment = BookStoreListFragment()
        val bundle = Bundle()
        // Unlike the complex path, gradeId and bookVersion fall back to 0 when null, while a null
        // subjectId is left out entirely.
        selectionsBean.subjectId?.toLong()?.let {
            bundle.putLong("subjectId", it)
        }
        bundle.putInt("gradeId", selectionsBean.gradeId ?: 0)
        bundle.putInt("bookVersion", selectionsBean.bookVersion ?: 0)
        bundle.putInt("stageType", selectionsBean.stageType)
        fragment?.arguments = bundle

        transaction.replace(R.id.fl_container, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_book_store
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventMsg: EventMsg) {
        // Only the referee-area jump action closes this screen, and the isFinishing check avoids
        // calling finish on an activity already finishing.
        if ("EVENT_JUMP_TO_REFEREE_AREA" == eventMsg.action && !isFinishing) {
            finish()
        }
    }

    /**
     * Returning true opts this activity into EventBus registration, which onMsgEvent needs in
     * order to receive messages.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.initSystemBar(this, Color.parseColor("#6CA1FF"))
        super.onCreate(savedInstanceState)
    }
}
