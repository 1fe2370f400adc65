/*
 * Source-only int constants naming the question areas: stem 1, answering 2, revision 3.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Area {
    /**
     * 题干
     */
    int STEM = 1;
    /**
     * 答题
     */
    int ANSWER = 2;
    /**
     * 纠错
     */
    int REVISE = 3;
}
