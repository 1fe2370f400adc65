/*
 * Shows a dialog that lists the micro lectures for one question and passes the user's pick back to
 * the host. initView finds the close button and list, attaches a new adapter and then starts the
 * request, so mAdapter is always set before the response arrives. The request uses the current
 * user's id and type plus the question id from the fragment arguments. A non-empty JSON array is
 * parsed, sorted and handed to the adapter. Item clicks go from the adapter listener to
 * onLectureClickCallback.
 */
package com.xh.abrustu.microlecture

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.R
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.MicroLectureReqBean
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.Utils
import com.xh.common.widget.RecycleViewLineDecoration
import java.util.Locale

class MicroLectureDialog : BaseDialogFragment(), View.OnClickListener {

    // 关闭
    lateinit var ivClose: ImageView

    lateinit var recyclerView: RecyclerView

    lateinit var mAdapter: MicroLectureAdapter

    /**
     * This is read only when an item is clicked, so a host may assign it after show(). While it is
     * null, clicks do nothing.
     */
    var onLectureClickCallback: OnLectureClickCallback? = null

    override fun getLayoutId(): Int = R.layout.dialog_micro_lecture

    override fun initView() {
        ivClose = rootView.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener(this)
        // 宣讲列表
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        val layout = LinearLayoutManager(activity)
        recyclerView.layoutManager = layout
        recyclerView.addItemDecoration(
            RecycleViewLineDecoration(
                ContextCompat.getColor(
                    recyclerView.context,
                    R.color.list_view_divider
                )
            )
        )
        mAdapter = MicroLectureAdapter()
        mAdapter.listener = object : MicroLectureAdapter.OnLectureClickListener {
            override fun onLectureClick(url: String?, lectureId: String?) {
                // A null url or id is turned into an empty string, so the host callback never
                // receives null.
                onLectureClickCallback?.onMicroLectureClick(url.orEmpty(), lectureId.orEmpty())
            }
        }
        recyclerView.adapter = mAdapter
        requestData()
    }

    private fun requestData() {
        val studentId = UserManager.getInstance().longUserId
        // The id is inserted with %s, so user id 42 gives
        // "/api/v1/users/42/lectures/questionIdList".
        val url = String.format(
            Locale.getDefault(),
            "/api/v1/users/%s/lectures/questionIdList",
            studentId
        )
        // Missing arguments or a missing key both give an empty string, and the request is still
        // sent with that empty question id.
        val questionId = arguments?.getString("KEY_QUESTION_ID", "") ?: ""
        val userType = UserManager.getInstance().userType
        HttpBaseReq.requestGet(
            "SA101010",
            url,
            MicroLectureReqBean(questionId, userType),
            object : RequestCallBack.HttpCallBack {
                override fun success(parse: String?) {
                    // A null or empty body skips parsing and only shows an info toast.
                    if (!TextUtils.isEmpty(parse)) {
                        val bean: List<MicroLectureBean>
                        try {
                            bean = Gson().fromJson(
                                parse,
                                object : TypeToken<List<MicroLectureBean>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CustomToastUtil.showErrorToast("数据解析失败")
                            // On a parse failure the adapter is left unchanged.
                            return
                        }
                        // An empty array shows a notice instead of clearing the list.
                        if (bean.isNotEmpty()) {
                            sortList(bean)
                        } else {
                            CustomToastUtil.showInfoToast("没有微课")
                        }
                    } else {
                        CustomToastUtil.showInfoToast("返回结果为空")
                    }
                }

                override fun failed(requestFailBean: RequestFailBean) {
                    Utils.httpFailed(activity, requestFailBean)
                }
            }
        )
    }

    private fun sortList(lectureList: List<MicroLectureBean>) {
        // sorted() orders by MicroLectureBean's own comparison and returns a new list. The input
        // list is not changed.
        val sortedList = lectureList.sorted() as MutableList<MicroLectureBean>
        mAdapter.lectureList = (sortedList)
        // The whole list is replaced, so every row is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only ivClose registers this listener, so any click that reaches here closes the dialog.
     */
    override fun onClick(v: View) {
        dialog?.dismiss()
    }

    companion object {
        // 习题
        const val LECTURE_TYPE_QUESTION = 1

        // 知识点
        const val LECTURE_TYPE_KNOWLEDGE = 2
    }

    interface OnLectureClickCallback {
        fun onMicroLectureClick(lectureUrl: String, lectureId: String)
    }
}
