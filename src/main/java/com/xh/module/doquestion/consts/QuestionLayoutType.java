/*
 * Defines bit-valued int codes for question layouts: 0x1 for a normal question and 0x2 for a child
 * question. They sit in an annotation kept only in source.
 */
package com.xh.module.doquestion.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
/**
 * 题目type
 */
public @interface QuestionLayoutType {
    /**
     * 普通，读题
     */
    int LAYOUT_NORMAL = 0x1;
    /**
     * 子题目,非独立的题， 不包括父题
     */
    int LAYOUT_CHILD_QUESTION = 0x2;
}
