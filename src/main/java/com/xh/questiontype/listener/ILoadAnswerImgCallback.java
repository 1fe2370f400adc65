package com.xh.questiontype.listener;

import android.widget.ImageView;

/**
 * @decription 加载作答原始图片回调接口
 */
public interface ILoadAnswerImgCallback {

    /**
     * 作答原始图片加载完成
     * @param answerImg
     */
    void onLoadedAnswerImg(ImageView answerImg);
}
