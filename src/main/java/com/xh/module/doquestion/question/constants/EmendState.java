/*
 * Source-only int codes for revision state: 0 none needed, 1 needed, 2 done by the student, 3 done
 * by the teacher.
 */
package com.xh.module.doquestion.question.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmendState {
    /**
     * 无需纠错
     */
    int NO_REVISE = 0;
    /**
     * 需要纠错
     */
    int NEED_REVISE = 1;

    /**
     * 学生纠错完成
     */
    int STUDENT_REVISED = 2;

    /**
     *老师纠错完成
     */
    int TEACHER_REVISED=3;
}
