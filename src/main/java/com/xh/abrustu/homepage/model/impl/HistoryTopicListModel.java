/*
 * Empty model implementing IHistoryTopicListModel, with no members of its own.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.homepage.model.IHistoryTopicListModel;

public class HistoryTopicListModel implements IHistoryTopicListModel {
}
