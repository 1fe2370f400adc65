package com.xh.questiontype.utils;

/**
 * Layout sizes measured against the base device whose short and long sides are given by the first
 * two constants.
 */
public interface BaseDesignSizes {
    // 基准设备短边长度
    int BASE_DEVICE_SHORT_LENGTH = 768;
    // 基准设备长边长度
    int BASE_DEVICE_LONG_LENGTH = 1024;
    // 科普类题型 默认高度
    int DEF_SCIENCE_HEIGHT = 275;
    // 题题型 子项 默认高度
    int DEF_SUB_HEIGHT = 112;
    // 填空题 背景 线间距
    int HANDWRITING_REPLY_BG_LINE_SPACING = 56;
    // 填空题 批改后 背景 线间距
    int HANDWRITING_REVISE_BG_LINE_SPACING = 48;
    // 题干区域 上间距
    int STEM_AREA_PADDING_TOP = 10;
    // 题干区域 右间距
    int STEM_AREA_PADDING_RIGHT = 10;
    // 题干区域 左间距
    int STEM_AREA_PADDING_LEFT = 18;
    // 文字区域 最小宽度
    int TEXT_AREA_MIN_WIDTH = 30;
    // 手写框 展示框
    int HANDWRITING_BG_PADDING = 6;
    // 答案区域 图片布局 左侧间距
    int ANSWER_IMG_LEFT_MARGIN = 10;
    // 答案区域 图片布局 上侧间距
    int ANSWER_IMG_TOP_MARGIN = 56;
    // 题干区域 最大展示宽度
    int STEM_AREA_MAX_SHOWN_WIDTH = 740;
    // 推荐指数 宽度
    int REC_INDEX_WIDTH = 64;
    // 推荐指数 高度
    int REC_INDEX_HEIGHT = 28;
    // 正方形难度 宽度
    int SQUARE_INDEX_WIDTH = 28;
    // 正方形难度 高度
    int SQUARE_INDEX_HEIGHT = 28;

    // 感知 订正判断结果 宽度
    int STEM_PROOFREAD_RESULT_WIDTH = 36;
    // 感知 订正判断结果 高度
    int STEM_PROOFREAD_RESULT_HEIGHT = 28;
    // 感知 普通文字答案批改 宽度
    int JUDGE_STU_REPLY_WIDTH = 72;
    // 感知 普通文字答案批改 高度
    int JUDGE_STU_REPLY_HEIGHT = 28;
}
