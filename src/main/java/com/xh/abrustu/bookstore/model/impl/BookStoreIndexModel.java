package com.xh.abrustu.bookstore.model.impl;

import com.xh.abrustu.bookstore.model.IBookStoreIndexModel;

/**
 * Empty implementation of IBookStoreIndexModel with no members.
 */
public class BookStoreIndexModel implements IBookStoreIndexModel {
}
