/*
 * Source-only int codes for handwriting layers: student answer 1, student revision 2, teacher
 * comment 3, teacher follow-up 4.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HandwritingType {
    /**
     * 学生答题手写
     */
    int STUDENT_DO = 1;

    /**
     * 学生纠错手写
     */
    int STUDENT_REVISE = 2;
    /**
     * 教师点评手写
     */
    int TEACHER_CORRECT = 3;
    /**
     * 教师追问手写
     */
    int TEACHER_CORRECT_REVISE = 4;
}
