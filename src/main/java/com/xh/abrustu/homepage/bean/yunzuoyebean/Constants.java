/*
 * Defines integer codes 1 to 3 for a question's stem, answer and correction areas inside an
 * annotation with source-only retention, so its uses are not kept in class files.
 */
package com.xh.abrustu.homepage.bean.yunzuoyebean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Area {
        /**
         * 题干区域
         */
        int STEM = 1;
        /**
         * 答案区域
         */
        int ANSWER = 2;
        /**
         * 批改区域
         */
        int REVISE = 3;
    }
}
