/*
 * Empty interface for the homework container's model; it declares no methods.
 */
package com.xh.abrustu.homework.model;

public interface IHomeworkContainerModel {
}
