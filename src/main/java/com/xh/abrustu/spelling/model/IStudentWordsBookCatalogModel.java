/*
 * Empty interface for the student catalog model; it declares no methods.
 */
package com.xh.abrustu.spelling.model;

public interface IStudentWordsBookCatalogModel {
}
