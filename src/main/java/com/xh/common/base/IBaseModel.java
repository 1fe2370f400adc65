/*
 * Empty marker interface that declares no methods for models.
 */
package com.xh.common.base;

public interface IBaseModel {

}
