/*
 * Empty presenter interface that declares no methods and extends nothing.
 */
package com.xh.abrustu.bookstore.presenter;

public interface IBookStoreActivityPresenter {
}
