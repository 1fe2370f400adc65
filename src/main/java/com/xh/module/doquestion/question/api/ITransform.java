/*
 * Lets an object report a key of type K that identifies it.
 */
package com.xh.module.doquestion.question.api;

public interface ITransform<K> {

    K getTransformKey();
}
