/*
 * Chooses the science header for the homework type in the extras. Types 1 and 5 get the daily
 * header, 2 and 6 the pick header, and 7 the daily header with range clicks off.
 */
package com.xh.abrustu.homework.ui.homeworkhead.science

import android.content.Context
import android.os.Bundle

import com.xh.abrustu.homework.ui.homeworkhead.HeadViewFactory
import com.xh.abrustu.homework.ui.homeworkhead.HomeworkHeadView

class ScienceHeadViewFactory : HeadViewFactory {
    override fun getHeadView(context: Context, extras: Bundle): HomeworkHeadView? {
        // A missing key reads as 0, which falls to else and yields null, as does any other
        // unlisted type.
        return when (extras.getInt("homeworkType")) {
            1,
            5 -> SciDailyHead(context, extras)
            2,
            6 -> SciPickHead(context, extras)
            // wrong-question homework
            7 -> SciDailyHead(context, extras, isRangeClickable = false)
            else -> null
        }
    }
}
