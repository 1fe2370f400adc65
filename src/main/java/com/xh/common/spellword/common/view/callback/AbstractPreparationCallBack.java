/*
 * Base for preparation callbacks; it declares nothing beyond SpellWordCallBack's two methods.
 */
package com.xh.common.spellword.common.view.callback;

public abstract class AbstractPreparationCallBack<T> implements SpellWordCallBack<T> {
}
