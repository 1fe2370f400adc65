/*
 * Base class for homework summary headers. It reads the Bundle extras once, at construction, into
 * protected fields that subclasses display. The init block derives the accuracy requirement text
 * and cleans the tag text. It also builds the deadline text, formatted as month-day and time
 * followed by a weekday label.
 */
package com.xh.abrustu.homework.ui.homeworkhead

import android.content.Context
import android.os.Bundle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class AbstractHeadView(val context: Context, val extras: Bundle) :
    HomeworkHeadView {

    override var clickListener: OnSummaryClickListener? = null

    private val calendar: Calendar = Calendar.getInstance()
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val weekDays: Array<String> = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    protected val teacherName: String = extras.getString("teacherName", "")
    protected val bookName: String = extras.getString("bookName", "")
    protected var tagText:String? = extras.getString("tagtext")
    /**
     * 开放状态
     */
    protected val openStatus = extras.getBoolean("openStatus")
    /**
     * 是否可豁免
     */
    protected val exempt = extras.getBoolean("exempt")
    protected val status = extras.getInt("status")
    protected var accuracyDemand = ""
        private set
    protected var deadLineText = ""
        private set


    init {
        // A missing key reads as 0.0 and shows the no-requirement text. Other values are
        // truncated, so 85.7 becomes "85%".
        val accuracy =  extras.getDouble("accuracy")
        accuracyDemand = if(accuracy == 0.0)  "无要求" else  accuracy.toInt().toString() + "%"
        //替换空格和特殊符号
        if(!tagText.isNullOrEmpty()){
            // Strips colons and spaces, then expands each occurrence of 错题 to 错题最多.
            tagText = tagText?.replace(":", "")
                                        ?.replace(" ", "")
            if(tagText?.contains("错题") == true){
                tagText = tagText?.replace("错题", "错题最多");
            }
        }
        // Read as epoch milliseconds. A missing key reads as 0, which leaves deadLineText empty.
        val endTimeStamp = extras.getLong("endTime")

        if (endTimeStamp != 0L) {
            val endDate = Date(endTimeStamp)
            calendar.time = endDate
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes weekDays
            // starting at 周日.
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            deadLineText = String.format("%s ( %s )", dateFormat.format(endDate), weekDays[day - 1])
        }
    }
}
