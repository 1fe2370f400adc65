/*
 * Refreshable list of the student's tasks, loaded by getTaskListData on pull-to-refresh and on
 * resume while visible. Row button clicks reach the adapter's child-view listener, keyed by an
 * ACTION_* code. A claim or sign-in request awards points, broadcasts a home-page update, shows a
 * non-cancelable tip dialog and reloads the list. A jump action opens another screen chosen by
 * taskSonType.
 */
package com.xh.abrustu.task.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.networkapi.CommonApiImpl
import com.xh.abrustu.networkapi.entity.TaskBean
import com.xh.abrustu.networkapi.entity.TaskListRespBean
import com.xh.abrustu.task.TaskConst
import com.xh.abrustu.task.TaskRouter
import com.xh.abrustu.task.adapter.TaskListAdapter
import com.xh.abrustu.task.dialog.TaskTipsDialogSecondFragment
import com.xh.brush.adapter.IListAdapter
import com.xh.brush.fragment.refresh.BaseRefreshRecyclerControllerFragment
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.Utils
import com.xh.common.widget.EmptyView

import java.util.ArrayList

class TaskListFragment : BaseRefreshRecyclerControllerFragment<TaskBean>() {

    override fun getLayoutId(): Int = R.layout.activity_task_list

    private var taskListAdapter: TaskListAdapter? = null

    /**
     * Keeps a typed reference so initListener can attach the click listener; this needs
     * createAdapter to run before initListener, or the safe call there attaches nothing.
     */
    override fun createAdapter(): IListAdapter<TaskBean> {
        // The adapter is written without its row type; its rows are TaskBeans.
        @Suppress("UNCHECKED_CAST")
        return TaskListAdapter(
            context
        ).also {
            this.taskListAdapter = it
        } as IListAdapter<TaskBean>
    }

    override fun initView() {
        super.initView()
        (refreshController.contentView as RecyclerView).layoutManager = LinearLayoutManager(this.context)
        // Automatic pull-down is off, so data arrives from onResume or from a manual pull.
        refreshController.setAutoPullDownRefresh(false)
        refreshController.setEmptyView(EmptyView(activity))
    }

    /**
     * The dialog is shown only when the context is an AppCompatActivity, because it needs that
     * activity's supportFragmentManager; otherwise nothing is shown.
     */
    private fun showTipDialog(tipText: String, tipScore: String) {
        if (context is AppCompatActivity) {
            val fragment = TaskTipsDialogSecondFragment()
            fragment.setTipText(tipText)
            fragment.setTipScore(tipScore).setCancelable(false)
            fragment.show((context as AppCompatActivity).supportFragmentManager)
        }
    }

    override fun initListener() {
        super.initListener()
        setOnRefreshListener {
            getTaskListData()
        }

        // viewId carries an ACTION_* code rather than a real view id, and bean is the row item.
        taskListAdapter?.setOnItemChildViewClickListener { _, _, viewId, bean ->
            when (viewId) {
                // Both point-claim codes take the same path and request points for the row's
                // taskId.
                TaskConst.ACTION_NEED_SCORE, TaskConst.ACTION_ALL_SCORE -> {
                    if (bean is TaskBean) {
                        showLoader()
                        CommonApiImpl.getCommonApi().getTaskScore(bean.taskId, object : AbstractOnApiListener<String>() {
                            override fun onSuccess(dataSource: String?) {
                                closeLoader()
                                // An empty or null reply ends the flow with no event, dialog or
                                // reload; the loader is already closed.
                                if (dataSource.isNullOrEmpty()) {
                                    return
                                }
                                // Sent before the dialog, so the home page can refresh its score
                                // while the tip is open.
                                EventBusUtil.sendMsg(EventMsg(TaskConst.ACTION_TASK_UPDATE_HOME_PAGE))
                                // taskSonType 1 equals TASK_SIGN, so it gets the sign-in wording;
                                // null or any other value, such as 3, gets the claim wording. A
                                // reply of "5" renders as +5.
                                if (bean.taskSonType == null || bean.taskSonType != 1) {
                                    showTipDialog("恭喜你，领取成功！", "+${dataSource.toInt()}积分已入账")
                                } else {
                                    showTipDialog("恭喜你，签到成功！", "+${dataSource.toInt()}积分已入账")
                                }
                                // The list is reloaded so each row reflects the new claim state
                                // from the server.
                                getTaskListData()
                            }

                            // This bean is the failure payload and shadows the clicked row within
                            // this method.
                            override fun onError(bean: RequestFailBean) {
                                closeLoader()
                                Utils.httpFailed(activity, bean)
                            }
                        })
                    }
                }

                TaskConst.ACTION_JUMP -> {
                    if (bean is TaskBean) {
                        // Only sign-in calls the server; every other type navigates. Rank,
                        // competition and any unlisted type all open the PK home page.
                        when (bean.taskSonType) {
                            TaskConst.TASK_SIGN -> {//签到
                                showLoader()
                                CommonApiImpl.getCommonApi().getTaskSign(object : AbstractOnApiListener<String>() {
                                    override fun onSuccess(dataSource: String?) {
                                        closeLoader()
                                        if (dataSource.isNullOrEmpty()) {
                                            return
                                        }
                                        EventBusUtil.sendMsg(EventMsg(TaskConst.ACTION_TASK_UPDATE_HOME_PAGE))
                                        showTipDialog("恭喜你，签到成功！", "+${dataSource.toInt()}积分已入账")
                                        getTaskListData()
                                    }

                                    override fun onError(bean: RequestFailBean) {
                                        closeLoader()
                                        Utils.httpFailed(activity, bean)
                                    }
                                })
                            }
                            TaskConst.TASK_PRAISE -> {//好评
                                TaskRouter.nextRank(activity)
                            }
                            TaskConst.TASK_DAILY_HOMEWORK -> {//作业
                                TaskRouter.nextHomeWork(activity)
                            }
                            TaskConst.TASK_DAILY_WRONG_QUESTION -> {//错题
                                TaskRouter.nextSubjectDetail(activity)
                            }
                            TaskConst.TASK_DAILY_EXERCISE -> {//练习
                                TaskRouter.nextHomePage(activity)
                            }
                            TaskConst.TASK_DAILY_WEAK_KNOWLEDGE -> {//易错知识点
                                TaskRouter.nextMyStudyInfo(activity)
                            }
                            TaskConst.TASK_DAILY_GAME_RANK -> {//排行榜
                                TaskRouter.nextPkHomePage(activity)
                            }
                            TaskConst.TASK_DAILY_GAME_COMPETITION -> {//PK对战
                                TaskRouter.nextPkHomePage(activity)
                            }
                            else -> TaskRouter.nextPkHomePage(activity)
                        }
                    }
                }
            }
        }

    }

    /**
     * Every outcome ends in refreshComplete, so the refresh indicator always stops, even with an
     * empty list on null data or error.
     */
    private fun getTaskListData() {
        showLoader()
        CommonApiImpl.getCommonApi().getTaskList(object : AbstractOnApiListener<TaskListRespBean>() {
            override fun onSuccess(dataSource: TaskListRespBean?) {
                closeLoader()
                if (dataSource == null) {
                    refreshController.refreshComplete(arrayListOf())
                    return
                }
                val resultList: ArrayList<TaskBean> = arrayListOf()
                val taskDtoList = dataSource.studentTaskDtoList
                if (!taskDtoList.isNullOrEmpty()) {
                    taskDtoList.forEach {
                        // Tasks with showStatus 1 are dropped; null or other values are kept. For
                        // example, values 0, 1 and null leave two rows.
                        if (it.showStatus != 1) {
                            resultList.add(it)
                        }
                    }
                }
                refreshController.refreshComplete(resultList)
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                refreshController.refreshComplete(arrayListOf())
                Utils.httpFailed(activity, bean)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The visibility check keeps a hidden pager page from loading; returning to this page
        // triggers a reload.
        if (isVisibleToUser()) {
            getTaskListData()
        }
    }

    /**
     * These overrides only delegate to the base class.
     */
    override fun onLazyLoadData() {
        super.onLazyLoadData()
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
