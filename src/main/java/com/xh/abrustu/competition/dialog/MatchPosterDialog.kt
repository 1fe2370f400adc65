/*
 * Full-screen, non-cancelable dialog that pages through match posters in a ViewPager, with a
 * PageIndicator bound to the same pager. The caller sets posterList, clickPosterEnable and
 * dismissListener before the view is built, because initView reads them once. Tapping a poster,
 * when enabled, passes it through a double-click guard and a null check before routing to the
 * match detail screen. Dismissal, whether from the close icon or from elsewhere, is forwarded to
 * dismissListener.
 */
package com.xh.abrustu.competition.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.MatchPosterAdapter
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.util.Utils
import com.xh.common.widget.PageIndicator

class MatchPosterDialog : BaseDialogFragment() {

    /**
     * Read once in initView; null gives the adapter an empty list, so the pager shows no pages.
     */
    var posterList: List<MatchPosterResponse>? = null
    /**
     * Called from onDismiss after the base class has handled the dismissal.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Only consulted in initView. Changing it after the view is built does not attach or remove
     * the click handler.
     */
    var clickPosterEnable:Boolean = true

    override fun getLayoutId() = R.layout.dialog_match_poster

    override fun initView() {
        // Back press and outside taps cannot close the dialog, so the close icon is the way the
        // user leaves it.
        isCancelable = false
        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Allowing state loss means closing still works after the host has saved its state.
            dismissAllowingStateLoss()
        }
        val matchPosterAdapter =  MatchPosterAdapter(posterList?: ArrayList())
        if(clickPosterEnable) {
            matchPosterAdapter.onPosterClickListener = (object :
                MatchPosterAdapter.OnPosterClickListener {
                override fun onPosterClick(poster: MatchPosterResponse) {
                    startMatchDetailActivity(poster)
                }

            })
        }
        rootView.findViewById<ViewPager>(R.id.viewpager_poster).adapter = matchPosterAdapter
        // The indicator is bound to the same ViewPager that received the adapter, so its page
        // count matches posterList.
        rootView.findViewById<PageIndicator>(R.id.page_indicator)
            .setIndicatorToViewpager(rootView.findViewById<ViewPager>(R.id.viewpager_poster))
    }

    fun startMatchDetailActivity(matchPosterResponse: MatchPosterResponse) {
        // A second tap within the guard window for this key is dropped, so double taps cannot open
        // two detail screens.
        if (Utils.isFastDoubleClickForSecond("start_match_detail")) return
        // A poster with no matchType or no matchId is ignored silently. Both are needed by the
        // router call below.
        if(matchPosterResponse.matchType == null || matchPosterResponse.matchId == null){
            return
        }
        CptRouter.nextMatchDetail(activity, matchPosterResponse.matchId, matchPosterResponse.matchType!!)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resizing the window to MATCH_PARENT in both directions, plus FLAG_FULLSCREEN, makes the
        // dialog cover the whole screen.
        val lp = dialog?.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp

        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
