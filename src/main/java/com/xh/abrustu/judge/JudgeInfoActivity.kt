/*
 * Shows the student's judge profile, with a back button that closes the screen. initData requests
 * the judge info and picks one of three states from the reply. With no data, everything is hidden.
 * Without jurisdiction, only weiGuiImage is shown. Otherwise the labelled rows are filled through
 * update. The season title is set in both non-null cases.
 */
package com.xh.abrustu.judge

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.networkapi.JudgeApiImpl
import com.xh.abrustu.networkapi.entity.JudgeInfoEntity
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.Utils

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_judge_info.*

class JudgeInfoActivity : BaseBrushActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_judge_info
    }
    override fun initListener() {
        super.initListener()
        leftImage.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The rows are shown and the image is hidden before the request, so the layout's own text
        // is visible until the reply arrives.
        infoLayout.visibility = View.VISIBLE
        otherInfoLayout.visibility = View.VISIBLE
        weiGuiImage.visibility=View.GONE
        JudgeApiImpl.getJudgeApi().judgeInfo(object : AbstractOnApiListener<JudgeInfoEntity>() {
            override fun onSuccess(data: JudgeInfoEntity?) {
                // The early return also skips the season title.
                if (data == null){
                    showToast("获取数据失败，请重新进入")
                    infoLayout.visibility=View.GONE
                    otherInfoLayout.visibility=View.GONE
                    weiGuiImage.visibility=View.GONE
                    return
                }
                if (!data.jurisdiction){
                    infoLayout.visibility=View.GONE
                    otherInfoLayout.visibility=View.GONE
                    weiGuiImage.visibility=View.VISIBLE
                }else{
                    update(judgeInfoName,"小法官姓名：",data.studentName)
                    update(judgeInfoNum,"法官编号：",data.justiceNumber)
                    update(judgeInfoCount,"法官任职次数：",data.justiceCount.toString()+"次")
                    update(judgeInfoDays,"已守护裁判区：",data.wardDayCount.toString()+"天")
                    // The M and d patterns are not zero-padded, so a period prints like 3月5日-4月2日.
                    update(judgeInfoTime,"本期任职时间：",dateFormat.format(data.startTime)+"-"+dateFormat.format(data.endTime))
                    // Weekdays 1 to 7 map to Monday through Sunday. Any other value gives null,
                    // which update shows as an empty content.
                    update(judgeInfoWeek,"轮值时间：",map[data.weekDay])
                    update(refereeQuestionCount,"已裁判：",data.judgeQuestionCount.toString()+" 道题目")
                    update(scoreText,"累计获得：",data.creditCount.toString()+" 诚信分")
                    update(helpScoreText,"帮助他人补偿：",data.otherCreditCount.toString()+" 诚信分")
                }

                // seasonTitleText keeps its layout text when the title is empty or null.
                if (!TextUtils.isEmpty(data.seasonTitle)){
                    seasonTitleText.text = data.seasonTitle
                }

            }

            override fun onError(bean: RequestFailBean) {
                // On error the layouts keep the visible state set before the request.
                Utils.httpFailed(this@JudgeInfoActivity,bean)
            }
        })

    }


    var dateFormat = SimpleDateFormat("M月d日")

    var map = mapOf(
        1 to "每周一", 2 to "每周二", 3 to "每周三", 4 to "每周四", 5 to "每周五", 6 to "每周六", 7 to "每周日"
    )

    // shows the title and the escaped content in two colours
    fun update(textView: TextView, title: String, content: String?){
        // Only the content is escaped, so characters such as < or & from the server appear
        // literally. The title goes in unescaped and is always a fixed literal from initData.
        val safeContent = content?.let { TextUtils.htmlEncode(it) } ?: ""
        textView.text=Html.fromHtml("<font color=\"#A6B4D2\">$title</font><font color=\"#FFFFFF\">$safeContent</font>")
    }


}
