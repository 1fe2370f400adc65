/*
 * A bookstore activity view that adds nothing to IBasicView.
 */
package com.xh.abrustu.bookstore.ui;

import com.xh.common.base.IBasicView;

public interface IBookStoreActivityView extends IBasicView {

}
