/*
 * Shows a non-cancelable, full-screen dialog that congratulates the user on a match result. The
 * caller passes the match name and response through setData. initView then shows the name, draws
 * the rank as a row of digit images and lists the rewards through MatchRewardAdapter.
 * onActivityCreated stretches the dialog window to the full screen once the window exists.
 */
package com.xh.abrustu.competition.view

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.MatchRewardAdapter
import com.xh.abrustu.competition.bean.MatchDialogResponse
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.widget.FontTextView

import java.util.ArrayList

class CongratulationsDialog : BaseDialogFragment() {
    private var matchName: String? = null
    private var data: MatchDialogResponse? = null

    /**
     * Stores the values that initView reads, so it has to be called before the dialog's view is
     * built.
     */
    fun setData(matchName: String?, data: MatchDialogResponse) {
        this.matchName = matchName
        this.data = data
    }

    override fun initView() {
        // Back presses and outside touches no longer dismiss the dialog, so the close icon is the
        // only way out; dismissAllowingStateLoss avoids the exception a normal dismiss throws
        // after state has been saved.
        isCancelable = false
        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }

        rootView.findViewById<FontTextView>(R.id.tv_match_name).text = matchName

        // Without a response only the match name is shown, and the rank digits and reward list are
        // skipped.
        val data = data ?: return

        setRankImgs(data.rank ?: 0)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_rewards)
        recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        // A null reward list becomes an empty one, so the adapter gets a list in every case.
        val list = data.matchRewardTypeList ?: ArrayList()
        val adapter = MatchRewardAdapter(list, data.specialRewardDescribe)
        rootView.findViewById<RecyclerView>(R.id.recycler_rewards).adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_congratulations
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Adds one ImageView per decimal digit of number to layout_rank_num, inserting from index 1 so
     * the digits follow the layout's first child in reading order. For rank 12, the image for 1
     * goes to index 1 and the image for 2 goes to index 2. A missing rank arrives as 0 and shows a
     * single zero image. The layout must already hold at least one child, because addView rejects
     * an index past its child count.
     */
    private fun setRankImgs(number: Int) {
        var index = 1
        for (ch in number.toString()) {
            val img = ImageView(context)
            img.setImageResource(getNumberImage(ch.toString().toInt()))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            rootView.findViewById<LinearLayout>(R.id.layout_rank_num).addView(
                img,
                index++,
                params
            )
        }
    }

    /**
     * Maps a digit from 1 to 9 to its image; 0 and any other value fall back to the zero image.
     */
    @DrawableRes
    private fun getNumberImage(num: Int): Int {
        var resId = R.mipmap.mingci_zero
        when (num) {
            1 -> {
                resId = R.mipmap.mingci_one
            }
            2 -> {
                resId = R.mipmap.mingci_two
            }
            3 -> {
                resId = R.mipmap.mingci_three
            }
            4 -> {
                resId = R.mipmap.mingci_four
            }
            5 -> {
                resId = R.mipmap.mingci_five
            }
            6 -> {
                resId = R.mipmap.mingci_six
            }
            7 -> {
                resId = R.mipmap.mingci_seven
            }
            8 -> {
                resId = R.mipmap.mingci_eight
            }
            9 -> {
                resId = R.mipmap.mingci_nine
            }
        }
        return resId
    }
}
