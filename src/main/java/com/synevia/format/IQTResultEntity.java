package com.synevia.format;

/**
 * A student's result on a question.
 */
public interface IQTResultEntity {
}
