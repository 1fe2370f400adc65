/*
 * Maps homeworkType from the extras to an art header: types 1 and 5 get ArtDailyHead, types 2 and
 * 6 get ArtPickHead, and any other type gets null.
 */
package com.xh.abrustu.homework.ui.homeworkhead.art

import android.content.Context
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homework.ui.homeworkhead.HeadViewFactory
import com.xh.abrustu.homework.ui.homeworkhead.HomeworkHeadView

class ArtHeadViewFactory : HeadViewFactory {
    override fun getHeadView(context: Context, extras: Bundle): HomeworkHeadView? {
        AppMethodBeat.i(6739)
        val headView: HomeworkHeadView? = when (extras.getInt("homeworkType")) {
            1 -> ArtDailyHead(context, extras)
            2 -> ArtPickHead(context, extras)
            5 -> ArtDailyHead(context, extras)
            6 -> ArtPickHead(context, extras)
            // Type 7 is a daily head built without a clickable range; its range text comes
            // straight from homeworkName.
            7 -> ArtDailyHead(context, extras, false)
            else -> null
        }
        AppMethodBeat.o(6739)
        return headView
    }
}
