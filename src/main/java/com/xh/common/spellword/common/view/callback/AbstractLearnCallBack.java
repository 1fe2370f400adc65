/*
 * Base for learn-layout callbacks; it adds unableToDoQuestion to playAudio and submit.
 */
package com.xh.common.spellword.common.view.callback;

public abstract class AbstractLearnCallBack<T> implements SpellWordCallBack<T> {

    public abstract void unableToDoQuestion();
}
