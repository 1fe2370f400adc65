/*
 * Callback for list-item clicks, giving the item, its position and view.
 */
package com.xh.response.libcommon.widget;

import android.view.View;

public interface CommonItemClickCallBack<T> {
    void onItemClick(T t, int pos,View v);
}
