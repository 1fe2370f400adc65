/*
 * Empty model interface for the book store index screen.
 */
package com.xh.abrustu.bookstore.model;

public interface IBookStoreIndexModel {
}
