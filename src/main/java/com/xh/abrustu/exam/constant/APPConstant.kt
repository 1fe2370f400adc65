/*
 * Groups exam-module constants in nested interfaces whose companion objects hold them: int codes
 * telling click targets apart, string keys for note scrolling and sub-question state, and Chinese
 * button labels for book-store download states.
 */
package com.xh.abrustu.exam.constant

/**
 * 考试模块
 */
class APPConstant{
    interface ExamConst {

        companion object {
            const val NOTE_MSG_ACTION= "NOTE_MSG_ACTION" //笔记消息滚轴动作

            /**
             * Click codes run 1 to 8 with no repeats, so a handler can branch on a single int; a
             * new code must not reuse one of them.
             */
            const val CLICK_TEACHER_NOTES=1 //老师笔记点击

            const val CLICK_STUDENT_NOTES=  2 //我的笔记点击

            const val CLICK_CAPTURE=  3 //拍题点击

            const val CLICK_LECTURE= 4 //讲解点击

            const val CLICK_NOTE_PIC=  5 //讲解图片

            const val CLICK_PIC_FLEX=  6 //更多图片点击

            const val CLICK_EXCELLENT_ANSWER=  7 //优秀答案点击

            const val CLICK_MORE=  8 //更多

            const val SUB_QUESTION_WRONG= "SUB_QUESTION_WRONG" //小题错误

            const val SUB_QUESTION_STATUS=  "SUB_QUESTION_STATUS" //小题状态
        }
    }

    interface BookStoreConst{

        companion object{
            const val CANSEL="取消"

            const val UPDATE="更新"

            const val DOWNLOAD="打开"

            const val DOWNLOADING="下载中"

            const val DOWNLOADED="已下载"
        }
    }
}
