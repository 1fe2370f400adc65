/*
 * Exposes the IDoExerciseModel contract under its own type, adding no methods.
 */
package com.xh.common.doexercise.model;

public interface IDoAncientExerciseModel extends IDoExerciseModel {

}
