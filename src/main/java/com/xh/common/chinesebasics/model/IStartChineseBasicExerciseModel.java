package com.xh.common.chinesebasics.model;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IStartChineseBasicExerciseModel {

    String getAssignRange(String bookId);
}
