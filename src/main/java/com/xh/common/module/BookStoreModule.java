/*
 * Contract for opening the book store from an Activity, optionally at a given book id and version.
 */
package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

@Module("com.xh.abrustu.bookstore.BookStoreModuleImpl")
public interface BookStoreModule extends BaseModule  {
    void startBookStore(Activity act);

    void startBookStore(Activity act, String bookId, int versionId);
}
