/*
 * An empty model that implements IHomeworkContainerModel and declares no members.
 */
package com.xh.abrustu.homework.model.impl;

import com.xh.abrustu.homework.model.IHomeworkContainerModel;

public class HomeworkContainerModel implements IHomeworkContainerModel {
}
