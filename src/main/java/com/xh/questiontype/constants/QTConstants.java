/*
 * Holds constant values shared by the question-type views, grouped into nested interfaces of int
 * codes. Several of these interfaces only extend the matching QTQuestionCons interface, so they
 * re-expose its codes under QTConstants. The QTQuestionFlag values each occupy a distinct single
 * bit (bits 0 to 4 and 8 to 21), so any of them can be OR-ed into one int mask and tested with
 * AND. The color values are parsed once, when the interface is first initialized.
 */
package com.xh.questiontype.constants;

import android.graphics.Color;

import com.synevia.format.QTQuestionCons;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface QTConstants {

    /**
     * Base text size. TEXT_MIXED_SIZE below is three units larger.
     */
    int TEXT_SIZE = 19;

    int TEXT_MIXED_SIZE = 22;

    /**
     * An alpha of 1 is fully opaque. The default alpha below (0.5) draws the background at half
     * opacity.
     */
    float STEM_HW_BG_NORMAL_ALPHA = 1;

    float STEM_HW_BG_DEFAULT_ALPHA = 0.5f;

    /**
     * 题型类型
     */
    interface QuestionType extends QTQuestionCons.QuestionType{
    }

    /***
     * 作答Button 状态
     *
     */
    interface WriteImgStatus {
        /**
         * Three states whose codes run from 0 to 2.
         */
        int UN_SELECTED = 0;
        int SELECTED = 1;
        int FINISHED = 2;
    }

    /***
     * 判断Button 状态
     *
     */
    interface JudgeImgStatus {
        /**
         * The four codes cover each pairing of answer (right or wrong) with checked or unchecked.
         * For example, right and checked is 0 and wrong and unchecked is 3.
         */
        int JUDGE_RIGHT_CHECKED = 0;
        int JUDGE_RIGHT_UNCHECKED = 1;
        int JUDGE_WRONG_CHECKED = 2;
        int JUDGE_WRONG_UNCHECKED = 3;
    }

    /**
     * 判断对错 T
     */
    String JUDGE_T = "T";
    /**
     * 判断对错 F
     */
    String JUDGE_F = "F";

    /***
     * 分节Button 状态
     */
    interface SectionImgStatus {
        /**
         * 空格占位
         */
        int SECTION_SPACE = 3;

        /***
         * 默认
         */
        int SECTION_DEF = 0;
        /**
         * 已选择(手写功能和涂鸦功能)
         */
        int SECTION_CHECKED = 1;
        /***
         * 错位
         */
        int SECTION_WRONG = 2;
    }

    /***
     * 涂鸦与擦除
     */
    @Deprecated
    interface PaintOrEraser {
        int PAINT = 0;
        int ERASER = 1;
    }

    /***
     * 书写层级别
     */
    interface HandWriteHeightLevel {
        /**
         * Levels run from 1 to 4. There is no level 0.
         */
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_FOUR = 4;
    }

    /***
     * 结果类型 （题型在知识点或者客观题使用）
     */
    interface ResultType extends QTQuestionCons.ResultType{

    }

    /**
     * 文字记忆的问题类型
     */
    interface StemContentType extends QTQuestionCons.StemContentType{
    }

    /***
     * 录入方式 (如数字 文本等)
     */
    interface InputType extends QTQuestionCons.InputType{
    }

    /**
     * 解析型问题 文字记忆的问题类型
     */
    interface ExplainContentType extends QTQuestionCons.ExplainContentType{
    }

    /**
     * 学科类型
     */
    interface SubjectType extends QTQuestionCons.SubjectType{
    }


    /**
     * 应答内容类型 （记忆型使用）
     */
    interface AnswerContentType extends QTQuestionCons.AnswerContentType{
    }

    /**
     * 校对类型
     */
    interface ProofreadType extends QTQuestionCons.ProofreadType{
    }


    /** 当前应用场景， {@link SceneType} */
    interface SceneType extends QTQuestionCons.SceneType{
    }


    /** 当前端类型 , {@link ClientType} */
    interface ClientType extends QTQuestionCons.ClientType{
    }

    /**
     * SOURCE retention means the compiler discards the annotation, so it is not present in class
     * files and cannot be read by reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FilterType {
        int ALL = 0;
        int NONE = 1;
    }


    /**
     * The codes run from 0 to 2, with success as 0.
     */
    interface ImgLoadStatus {
        int SUCCESS = 0;
        int LOADING = 1;
        int FAIL = 2;
    }


    /**
     * The combined mode equals WRITE_MODE | PHOTO_MODE (1 | 2 = 3), so either bit can be tested
     * with AND.
     */
    interface InputWriteAnswerMode {
        int WRITE_MODE = 1;
        int PHOTO_MODE = 2;
        int WRITE_OR_PHOTO_MODE = 3;
    }

    /**
     * At most two photos per answer, as the name states.
     */
    int PHOTO_ANSWER_MAX_SIZE = 2;

    /**
     * The values follow the same bit pattern as InputWriteAnswerMode: 3 is 1 | 2, meaning either
     * style.
     */
    interface AnswerHintProofreadType {
        // 解析全部展示（老样式）
        int ANSWER_HINT_PROOFREAD_ALL = 1;
        // 解析追加校对展示（新样式）
        int ANSWER_HINT_PROOFREAD_APPEND = 2;
        // 解析全部或解析追加校对展示
        int ANSWER_HINT_PROOFREAD_ALL_OR_APPEND = 3;
    }

    interface QTColor {
        /**
         * Color.parseColor turns "#rrggbb" into a fully opaque ARGB int. It throws
         * IllegalArgumentException on a malformed string, which would fail initialization of this
         * nested interface.
         */
        int GRAY = Color.parseColor("#e5e5e5");

        int TEXT_NUM_FINISHED_COLOR = Color.parseColor("#888888");

        /**
         * 含字母和问题文本的颜色
         */
        int STEM_CONTENT_COLOR = Color.parseColor("#333333");

        /**
         * 答案文本的颜色
         */
        int ANSWER_CONTENT_COLOR = Color.parseColor("#f23d3d");

    }

    interface PenColor {
        /**
         * Each pen color is a six-digit hex string, so its alpha is always ff.
         */
        int RED = Color.parseColor("#ff0000");
        int BLUE = Color.parseColor("#3f80ea");
        int VIOLET = Color.parseColor("#914df6");
    }

    /**
     * 证明QuestionView 内部有添加标记
     */
    interface QTQuestionFlag {
        /***
         * 标记是题干
         */
        int FLAG_MARKED_STEM = 1;

        /***
         * 标记是批量问答
         */
        int FLAG_MARKED_RESULT_SPARSE = 1 << 1;
        /***
         * 标记是修改按钮
         */
        int FLAG_MARKED_REVISE = 1 << 2;

        /***
         * 标记是学生作答
         */
        int FLAG_MARKED_STU_CORRECT_RESULT = 1 << 3;


        /***
         * 标记是学生修改
         */
        int FLAG_MARKED_STU_CORRECT_REVISE_RESULT = 1 << 4;


        /**
         * 点击作答，更新文字对号错号图标
         */
        int FLAG_CHANGED_STU_REPLY = 1 << 8;

        /**
         * 点击修改，更新文字对号错号图标
         */
        int FLAG_CHANGED_STU_REVISE = 1 << 9;

        /***
         * 更新点击校对结果
         */
        int FLAG_CHANGED_TCH_CORRECT = 1 << 10;


        /***
         * 更新点击校对中的修改
         */
        int FLAG_CHANGED_TCH_CORRECT_REVISE = 1 << 11;

        /*
          校对结果
         */
        int FLAG_CHANGED_PROOFREAD_RESULT = 1 << 12;

        /**
         * 只有点击批量问答中的修改
         */
        int FLAG_CHANGED_REPEAT_REVISE = 1 << 14;

        /***
         * 展示答案，不影响高度
         */
        int FLAG_CHANGED_SHOW_ANSWER_IMG = 1 << 13;

        /**
         * 更新得分情况
         */
        int FLAG_CHANGED_CORRECT_SCORE = 1 << 16;

        /***
         * 更改答案时的操作
         */
        int FLAG_CHANGED_TCH_REPEAT_REVISE = 1 << 15;

        /***
         * 是否展示校对答案
         */
        int FLAG_CHANGED_SHOW_PROOFREAD_RED = 1 << 17;

        /**
         * 作答图片左边距变了
         */
        int FLAG_CHANGED_ANSWER_IMG_LEFT_MARGIN = 1 << 18;


        /**
         * 作答图片顶部边距变了
         */
        int FLAG_CHANGED_ANSWER_IMG_TOP_MARGIN = 1 << 19;


        /**
         * 作答图片大小变了
         */
        int FLAG_CHANGED_ANSWER_IMG_SCALE = 1 << 20;

        /** 学生作答方式标志，选中或半选都算选中，combine = writeMode | photoMode */
        int FLAG_CHANGED_PHOTO_STU_REPLY = 1 << 21;

    }

    /**
     * The trailing space keeps any text appended after the star separated from it.
     */
    String STAR = "★ ";
    String BLANK = "";

}
