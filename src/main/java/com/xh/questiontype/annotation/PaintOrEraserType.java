package com.xh.questiontype.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 笔或者橡皮擦
@Retention(RetentionPolicy.SOURCE)
public @interface PaintOrEraserType{
}
