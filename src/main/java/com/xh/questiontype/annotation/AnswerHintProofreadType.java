/*
 * Marker annotation with no elements; SOURCE retention means the compiler drops it from class
 * files.
 */
package com.xh.questiontype.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnswerHintProofreadType {
}
