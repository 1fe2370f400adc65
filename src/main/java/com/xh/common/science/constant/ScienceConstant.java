/*
 * Holds integer action codes for science-exercise UI actions such as the draft book, exit,
 * submission, pen change and translation.
 */
package com.xh.common.science.constant;

public interface ScienceConstant {
    /**
     * The values run from 0 to 16 with no repeats, so a new action needs a value outside that
     * range to stay distinct.
     */
    interface Action {
        int BASE_SCIENCE = 0;
        int SCIENCE_DRAFT_BOOK = 1;                 // 草稿本
        int SCIENCE_BACK = 2;                       // 退出
        int SCIENCE_DRAFT_CLOSE = 3;                // 草稿本关闭
        int SCIENCE_DRAFT_CLEAR = 4;                // 草稿本清除
        int SCIENCE_LECTURE = 5;                    // 微课
        int SCIENCE_TOPIC_COLLECT = 6;              // 试题收藏
        int SCIENCE_TOPIC_SUBMIT = 7;               // 试题提交
        int SCIENCE_DRAW_TYPE_CHANGE = 8;           // 绘制模式切换
        int SCIENCE_DOWNLOAD_LISTENER_FILE = 9;       // 下载听力文件
        int SCIENCE_DOWNLOAD_LISTENER_STOP = 10;       // 听力文件停止播放
        int SCIENCE_ONSAVE_GEOMETRY = 11;               // 保存位置信息
        int SCIENCE_PROOFREAD_TIP = 12;     // 批改提示
        int SCIENCE_QUESTIOIN_SIZE = 13;     //改变试题规格
        int SCIENCE_CHANGE_PEN = 14;     // 改变画笔
        int SCIENCE_OPERATE_REPORT_ERROR = 15;     //操作上传错误
        int SCIENCE_TRANS = 16;     // 翻译
    }

}
