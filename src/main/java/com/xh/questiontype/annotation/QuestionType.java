package com.xh.questiontype.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 题型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {
}
