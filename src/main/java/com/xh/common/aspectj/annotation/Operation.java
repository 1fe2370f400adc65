/*
 * Declares a method annotation kept at run time, whose operationName is the action label the
 * logging aspect records.
 */
package com.xh.common.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 手动埋点注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {
    String operationName() default "";
}
