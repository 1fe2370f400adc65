/*
 * Shows a learning question by handing all view work to a LearnDoingScene. getLayoutId is not
 * overridden, so the base constructor inflates nothing and the content comes only from the scene.
 * setDataSource builds a new scene on each call. setAnswerAndUnableKnowClick and judgeRightOrWrong
 * forward to the current scene, and do nothing before the first setDataSource.
 */
package com.xh.common.spellword.common.view.questionview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.SpellWordConstant;
import com.xh.common.spellword.common.view.callback.AbstractLearnCallBack;
import com.xh.common.spellword.common.view.questionview.scene.LearnDoingScene;

public class LearnSpellWordLayout extends BaseSpellWordLayout {

    private LearnDoingScene baseScene;

    public LearnSpellWordLayout(Context context) {
        this(context, null);
    }

    public LearnSpellWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnSpellWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setDataSource(LayoutDataSourceBean bean, AbstractLearnCallBack<ChosenAnswer> callBack) {
        AppMethodBeat.i(125881);
        // Clearing first stops a repeated call from stacking the old scene's views under the new
        // one.
        removeAllViews();
        // A new scene is made even when it won't be attached, so later forwarded calls reach this
        // scene and not a stale one.
        baseScene = new LearnDoingScene();
        QuestionInfoBean curQtQuestion = bean.getDataSource();
        // Only the DO_SCENE branch attaches the scene's views and stores the callback; for any
        // other scene value the layout stays empty.
        if (bean.getScene() == SpellWordConstant.Scene.DO_SCENE) {
            baseScene.addScene(this, curQtQuestion);
            baseScene.setCallBack(callBack);
        } else if (bean.getScene() == SpellWordConstant.Scene.SUBMIT_SCENE) {

        }
        AppMethodBeat.o(125881);
    }


    /**
     * 设置下一题作业按钮是否可点击
     *
     * @param b 是否可点击
     */
    public void setAnswerAndUnableKnowClick(boolean b) {
        AppMethodBeat.i(125885);
        // baseScene is null until setDataSource has run, so an early call is ignored.
        if (baseScene != null) {
            baseScene.setAnswerAndUnableKnowClick(b);
        }
        AppMethodBeat.o(125885);
    }

    /**
     * 判断对错
     *
     * @param bean 判题结果
     */

    public void judgeRightOrWrong(CheckOutBean bean) {
        AppMethodBeat.i(125889);
        if (baseScene != null) {
            baseScene.judgeRightOrWrong(bean);
        }
        AppMethodBeat.o(125889);
    }
}
