/*
 * Callback that reports an image load state change as an int code.
 */
package com.xh.questiontype.core;

public interface IStemImgLoadStateListener {

    /* 视图图像加载状态变化*/
    void onImgLoadStateChanged(int loadState);

}
