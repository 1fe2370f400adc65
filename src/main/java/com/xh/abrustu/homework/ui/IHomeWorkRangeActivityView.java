/*
 * Declares an empty public class with no fields or methods.
 */
package com.xh.abrustu.homework.ui;

public class IHomeWorkRangeActivityView {
}
