/*
 * A question view that sets up the scene area depending on the question's scene type.
 * QTQuestionUtils.isNeedScrollHeader decides whether the scroll header is wanted, and scene type 2
 * never shows it. When the header shows, its container is set to a fraction of the screen height
 * per scene type and the scene goes into the scroll content root; otherwise it goes into the plain
 * scene root. Revise scenes receive both roots through their own init overloads. Old-style
 * questions take a simpler path that always uses half the screen height.
 */
package com.xh.module.doquestion.question.view.qtstem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.old.QTReviseSceneOld;
import com.xh.questiontype.scene.QTReviseScene;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.xhcore.common.util.XHScreenUtil;

public class QuestionView2 extends QTQuestionView {

    public QuestionView2(Context context) {
        super(context);
    }

    public QuestionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initSceneQuestion(QTQuestion questionBean) {
        // Old-style questions use the separate routine below and skip the scene-type switch.
        if (questionBean.isOldStyle()) {
            initSceneOldQuestion(questionBean);
            return;
        }
        boolean needShowScroll = QTQuestionUtils.isNeedScrollHeader(questionBean);
        ViewGroup sceneRoot;
        // Scene type 2 never shows the header, even when it is wanted; it then falls to the
        // default case below with no height change.
        if (needShowScroll && questionBean.getSceneType() != 2) {
            mQTScrollHeader.setVisibility(VISIBLE);
            // The margin is reset before the switch, so cases 3 and 11 can then override it with
            // 0.
            mQTScrollHeader.resetDefLimitMarginBottom();
            sceneRoot = mQTSceneScrollContentRoot;
        } else {
            mQTScrollHeader.setVisibility(GONE);
            sceneRoot = mQTSceneRoot;
        }
        switch (questionBean.getSceneType()) {
            case 12: {
            /*有scroll情况*/
                if (needShowScroll) {
                    // One third of the screen, e.g. 1920 gives a 640px header container.
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                }
                break;
            }
            case 3: {
                // A revise scene takes both roots and returns early, skipping the generic init at
                // the end.
                if (mBaseScene instanceof QTReviseScene) {
                    QTReviseScene reviseScene = (QTReviseScene) mBaseScene;
                    if (needShowScroll) {
                        setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                        reviseScene.init(mQTSceneRoot, mQTSceneScrollContentRoot, mQuestion);
                    } else {
                        reviseScene.init(mQTSceneRoot, mQuestion);
                    }
                    return;
                } else {
                    if (needShowScroll) {
                        setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                        // Setting 0 replaces the default margin restored above.
                        mQTScrollHeader.setLimitMarginBottom(0);
                    }
                }
                break;
            }
            // Handled the same way as a non-revise type 3 scene.
            case 11:
                if (needShowScroll) {
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 3);
                    mQTScrollHeader.setLimitMarginBottom(0);
                }
                break;
            case 1:
                if (needShowScroll) {
                    // Half the screen, e.g. 1920 gives 960.
                    setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 2);
                }
                break;
            default:
                break;
        }
        // Gets whichever root was chosen by the header decision above.
        mBaseScene.init(sceneRoot, mQuestion);
    }

    /**
     * 老版本结构的初始化
     */
    private void initSceneOldQuestion(QTQuestion questionBean) {
        // Unlike the new path, scene type 2 is not excluded, the height is always half the screen
        // and the bottom margin is not reset.
        boolean needShowScroll = QTQuestionUtils.isNeedScrollHeader(questionBean);
        ViewGroup sceneRoot;
        if (needShowScroll) {
            mQTScrollHeader.setVisibility(VISIBLE);
            setScrollLayoutHeight(XHScreenUtil.getScreenHeight() / 2);
            sceneRoot = mQTSceneScrollContentRoot;
        } else {
            mQTScrollHeader.setVisibility(GONE);
            sceneRoot = mQTSceneRoot;
        }
        // Only an old-style revise scene of type 3 receives both roots; every other scene gets the
        // single chosen root.
        if (questionBean.getSceneType() == 3 && mBaseScene instanceof QTReviseSceneOld) {
            QTReviseSceneOld reviseSceneOld = (QTReviseSceneOld) mBaseScene;
            if (needShowScroll) {
                reviseSceneOld.init(mQTSceneRoot, mQTSceneScrollContentRoot, mQuestion);
            } else {
                reviseSceneOld.init(mQTSceneRoot, mQuestion);
            }
        } else {
            mBaseScene.init(sceneRoot, mQuestion);
        }
    }

    private void setScrollLayoutHeight(int height) {
        // Identical to the helper in QuestionView: writes the pixel height into the header
        // parent's layout params and re-applies them.
        ViewGroup vg = (ViewGroup) mQTScrollHeader.getParent();
        ViewGroup.LayoutParams params = vg.getLayoutParams();
        params.height = height;
        vg.setLayoutParams(params);
    }

}
