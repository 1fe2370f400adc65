/*
 * Shared constants for the custom markup. They cover the custom tag names, image type codes, the
 * key names used for values attached to those tags, a "json=" prefix and the Android asset URL
 * base. The class holds no logic, so any code that writes these values and any code that reads
 * them must use the same strings for lookups to match.
 */
package com.xh.questiontype.format.taghandle;

public class CustomTag {

    // 圈（下）
    public static final String TAG_XH_P = "xhp";
    // 改正词（右）
    public static final String TAG_XH_SPAN = "xhspan";
    // 官方classify-style
    public static final String TAG_XH_FONT = "xhfont";
    // 改正词（左）
    public static final String TAG_XH_STU_REPLY = "xhstu";
    // 删除 图片
    public static final String TAG_XH_CLICK = "xhclick";
    // 作答区
    public static final String TAG_XH_ANSWER = "xhanswer";
    // 在线答题 语文 拼写
    public static final String TAG_XH_TEXT_SPELLING = "xhts";
    public static final String TAG_XH_TEXT_CHINESE_CHARACTER = "xhtcc";

    public static final String TAG_XH_TEXT_AREA = "xhtextarea";

    /**
     * The three image type codes are distinct; a new type needs an unused number so a stored value
     * maps to one kind only.
     */
    public static final int IMG_TYPE_PROOFREAD = 1;
    public static final int IMG_TYPE_BTN = 2;
    public static final int IMG_TYPE_FORMULA = 3;

    public static final String KEY_IMG = "writeImg";
    public static final String KEY_IMG_TYPE = "imgType";
    public static final String KEY_IMG_RES_ID = "imgResId";
    public static final String KEY_IMG_CAN_CHANGE = "imgCanChange";
    public static final String KEY_INDEX = "index";
    public static final String KEY_PROOFREAD_RESULT = "proofreadResult";
    /**
     * The stored key text is "isShowProofreadRed", not the constant's name, so any hand-written
     * data must use that text.
     */
    public static final String KEY_IS_CORRECT = "isShowProofreadRed";
    public static final String KEY_QUESTION_INDEX = "questionIndex";
    public static final String KEY_SECTION_INDEX = "sectionIndex";
    public static final String KEY_SECTION_STATUS = "sectionStatus";
    public static final String KEY_SUB_INDEX = "subIndex";
    public static final String KEY_WRONG_ANSWER_COUNT = "wrongAnswerCount";
    public static final String KEY_JUDGE_IMG_ID = "judgeImgId"; // 判断图片 id
    public static final String KEY_JUDGE_IMG_STATUS = "judgeImgStatus"; // 判断图片 状态
    public static final String KEY_IS_JUDGE = "isJudge"; // 判断题
    /**
     * This key is snake_case, unlike the camelCase keys around it; match it exactly.
     */
    public static final String KEY_CLICK_TRANSLATE = "click_translate"; // 点击翻译
    public static final String KEY_IS_DOING_IMG = "isDoingImg"; // 判断做题状态中的文字/图片

    public static final String KEY_STATUS = "status";

    /**
     * Any payload would follow these 5 characters, so that is the offset where it starts.
     */
    public static final String PREFIX = "json=";
    /**
     * Android's URL base for files in the app's assets folder; appending a relative asset path
     * gives a loadable URL.
     */
    public static final String PREFIX_ASSETS_IMG = "file:///android_asset/";

    /**
     * 语文拼写
     */
    public static final String KEY_TEXT_SPELL_TEXT = "text_spell_text";     // 拼写内容
    /**
     * The stored strings for these spelling keys are shortened, such as "text_spell_pii", so
     * compare against the constants rather than the words in the comments.
     */
    public static final String KEY_TEXT_SPELL_PROOFREAD_IMG_ID = "text_spell_pii";     // 改对、改错 图片 id
    public static final String KEY_TEXT_SPELL_TEXT_COLOR = "text_spell_tc";     // 拼写颜色
    public static final String KEY_TEXT_SPELL_CAN_CLICK = "text_spell_cc";     // 是否可点击
    public static final String KEY_TEXT_SPELL_JSON = "text_spell_json"; // 拼写 key json

    /**
     * 语文作答区
     */
    public static final String KEY_TEXT_AREA_TEXT = "text_area_text";     // 输入的文本
    /**
     * The text-area keys share the "text_area_" prefix and are spelled out in full, unlike the
     * shortened spelling keys above.
     */
    public static final String KEY_TEXT_AREA_CAN_CLICK = "text_area_can_click";     // 是否可点击
    public static final String KEY_TEXT_AREA_COLOR = "text_area_color";     // 颜色
    public static final String KEY_TEXT_AREA_LIMIT = "text_area_limit";     // 限制字数
    public static final String KEY_TEXT_AREA_WIDTH = "text_area_width";     // 限制宽度
}
