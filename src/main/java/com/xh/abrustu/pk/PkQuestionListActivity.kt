/*
 * Shows a pull-to-refresh list of PK questions for one game. initView reads the game id from the
 * intent and sets up the RecyclerView. initListener wires the back buttons, the refresh trigger
 * and the adapter's child clicks. On refresh, getQuestionListData fetches the questions and their
 * tags, links each question to its tag by tag code, and passes the list to the refresh controller.
 * The child-click handler is attached only if createAdapter has already stored the adapter by the
 * time initListener runs.
 */
package com.xh.abrustu.pk

import com.xh.abrustu.R
import com.xh.abrustu.networkapi.PkGameApiImpl
import com.xh.abrustu.networkapi.entity.PkQuestionInfoBean
import com.xh.abrustu.networkapi.entity.PkQuestionListBean
import com.xh.abrustu.networkapi.entity.TagBean
import com.xh.abrustu.pk.adapter.PkQuestionListAdapter
import com.xh.abrustu.spelling.widget.SoundManager
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.http.RequestFailBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.Utils
import com.xh.common.widget.EmptyView
import com.xh.common.widget.RecycleViewLineDecoration
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PkQuestionListActivity : BaseRefreshRecyclerControllerActivity<PkQuestionInfoBean>() {
    private var pkQuestionListAdapter: PkQuestionListAdapter? = null
    /**
     * Stays empty when the intent carries no KEY_GAME_ID, and is then sent to the API as is.
     */
    private var gameId: String = ""

    override fun createAdapter(): IListAdapter<PkQuestionInfoBean> {
        // The reference is kept so initListener can attach the child-click listener to the same
        // adapter instance.
        pkQuestionListAdapter = PkQuestionListAdapter(context)
        return pkQuestionListAdapter!!
    }

    override fun initView() {
        super.initView()
        if (intent.hasExtra("KEY_GAME_ID")) {
            gameId = intent.getStringExtra("KEY_GAME_ID")
        }
        (refreshController.contentView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (refreshController.contentView as RecyclerView).addItemDecoration(RecycleViewLineDecoration(Utils.getColor(context, R.color.color_split)))
        refreshController.setEmptyView(EmptyView(this))
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_back_game).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Refresh is the only path in this class that loads the question list.
        setOnRefreshListener {
            getQuestionListData()
        }
        if (pkQuestionListAdapter != null)
            pkQuestionListAdapter!!.setOnItemChildViewClickListener { view: View, i: Int, type: Int, data: Any ->
                if (type == 1) {
                    // While the sound is being prepared, the loader is shown and then closed
                    // through the progress callbacks.
                    SoundManager.getInstance().startPlaySound("DEFAULT_SPELL_WORDS", data as String, object : OnJump2DoExercisePageListener {
                        override fun onShowProgress() {
                            showLoader()
                        }

                        override fun onHideProgress() {
                            closeLoader()
                        }
                    })
                }
            }
        findViewById<ImageView>(R.id.iv_back).setOnTouchListener(OnImageViewTouchListener.getInstance())
        findViewById<ImageView>(R.id.iv_back_game).setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

    private fun getQuestionListData() {
        showLoader()
        PkGameApiImpl.getPkGameApi().getPkQuestionListData(gameId, object : AbstractOnApiListener<PkQuestionListBean>() {
            public override fun onSuccess(data: PkQuestionListBean?) {
                closeLoader()
                if (data != null) {
                    val tagDtoList: List<TagBean> = data.tagDtoList
                    // Tags are indexed by tagCode so each question can look up its tag in one
                    // pass. If two tags share a code, the later one wins.
                    val tagHashMap = HashMap<String, TagBean>()
                    for (tagBean in tagDtoList) {
                        tagHashMap[tagBean.tagCode] = tagBean
                    }
                    val pkQuestionInfoDtoList: List<PkQuestionInfoBean> = data.pkQuestionInfoDtoList
                    for (pkQuestionInfoBean in pkQuestionInfoDtoList) {
                        // A question whose tagCode has no matching tag gets a null tagBean.
                        pkQuestionInfoBean.tagBean = tagHashMap[pkQuestionInfoBean.tagCode]
                    }
                    // When data is null, only the loader is closed and the controller receives no
                    // list.
                    refreshController.refreshComplete(pkQuestionInfoDtoList)
                }
            }

            public override fun onError(msg: RequestFailBean?) {
                closeLoader()
                // The controller gets a bare Exception. The server's failure details are reported
                // separately through Utils.httpFailed.
                refreshController.refreshError(Exception())
                Utils.httpFailed(this@PkQuestionListActivity, msg)
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pk_history
    }

}
