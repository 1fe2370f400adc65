/*
 * Base for question scenes: addScene stores the question and the context, inflates the subclass
 * layout into the container, then calls initView and initListener in that order.
 */
package com.xh.common.spellword.common.view.questionview.scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xh.common.spellword.bean.QuestionInfoBean;

/**
 * @ClassName: BaseScene
 */
public abstract class BaseScene {
    protected View mRootView; // 子布局，在init过程中赋值
    protected Context mContext;
    protected QuestionInfoBean mCurQtQuestion;
    /**
     * @methodName: addScene
     * @description 填充布局
     * @Param-param: container
     */
    public View addScene(ViewGroup container, QuestionInfoBean data) {
        // Set before initView so that subclasses can read the question while they initialize.
        mCurQtQuestion = data;
        mContext = container.getContext();
        // With a non-null root this attaches the layout and returns the container itself, so
        // mRootView is the container and lookups search all of its children.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), container);
        mRootView = view;
        initView();
        initListener();
        return view;
    }

    protected abstract int getLayoutId();
    /**
     * @description 初始化子View
     * @return : void
     */
    protected abstract void initView();

    /**
     * @description 子View初始化监听器
     * @return : void
     */
    protected abstract void initListener();

}
