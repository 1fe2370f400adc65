/*
 * Creates a homework head view from a context and extras, and may return null.
 */
package com.xh.abrustu.homework.ui.homeworkhead

import android.content.Context
import android.os.Bundle

// 生成具体的HeadView
interface HeadViewFactory {
    fun getHeadView(context: Context, extras: Bundle) : HomeworkHeadView?
}
