/*
 * Empty interface with no operations, so an implementer owes no methods.
 */
package com.xh.abrustu.homepage.model;

public interface IHistoryTopicListModel {

}
