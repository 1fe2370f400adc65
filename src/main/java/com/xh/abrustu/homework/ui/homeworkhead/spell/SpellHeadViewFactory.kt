/*
 * Chooses the spelling header card to build from the "homeworkType" extra and passes the same
 * context and extras on to it. Each call creates a new view.
 */
package com.xh.abrustu.homework.ui.homeworkhead.spell

import android.content.Context
import android.os.Bundle

import com.xh.abrustu.homework.ui.homeworkhead.HeadViewFactory
import com.xh.abrustu.homework.ui.homeworkhead.HomeworkHeadView

class SpellHeadViewFactory: HeadViewFactory {
    override fun getHeadView(context: Context, extras: Bundle): HomeworkHeadView? {
        var headView: HomeworkHeadView? = null
        val homeworkType = extras.getInt("homeworkType")
        // Types 2, 5, 6 and 7 share one class; a type not listed here, or a missing key, which
        // reads as 0, returns null.
        when (homeworkType) {
            1 -> headView = SpellDailyHead(context, extras)
            2 -> headView = SpellPickHead(context, extras)
            5 -> headView = SpellPickHead(context, extras)
            6 -> headView = SpellPickHead(context, extras)
            7 -> headView = SpellPickHead(context, extras)
            4 -> headView = SpellAdvanceTaskHead(context, extras)
        }
        return headView
    }
}
