package com.xh.questiontype.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//批改方式
@Retention(RetentionPolicy.SOURCE)
public @interface CorrectType {
}
