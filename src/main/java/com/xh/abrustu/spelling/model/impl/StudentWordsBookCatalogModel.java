/*
 * Empty implementation of IStudentWordsBookCatalogModel; it adds no members.
 */
package com.xh.abrustu.spelling.model.impl;

import com.xh.abrustu.spelling.model.IStudentWordsBookCatalogModel;

public class StudentWordsBookCatalogModel implements IStudentWordsBookCatalogModel {

}
