/*
 * Base for exercise-layout callbacks; it adds nothing to playAudio and submit.
 */
package com.xh.common.spellword.common.view.callback;

public abstract class AbstractExerciseCallBack<T> implements SpellWordCallBack<T> {
}
