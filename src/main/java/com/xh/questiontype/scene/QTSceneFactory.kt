/*
 * Maps each scene kind that AbsSceneFactory asks for to a concrete QTBaseScene subclass. Every
 * method ignores qtQuestion and returns a new instance, so scenes never share state between calls.
 * Each result is cast unchecked to the caller's type parameter S. If S is narrower than the
 * returned class, the failure appears where the caller uses the value, not inside this factory.
 * Because the class is open, a subclass can override single entries and keep the rest.
 */
package com.xh.questiontype.scene

import com.xh.questiontype.AbsSceneFactory
import com.xh.questiontype.bean.QTQuestion

/**
 * 场景工厂类
 */
internal open class QTSceneFactory : AbsSceneFactory() {
    /**
     * 浏览场景
     */
    override fun <S : QTBaseScene> initBrowseScene(qtQuestion: QTQuestion): S {
        // The same class is also returned by initOtherScene.
        return QTBrowseScene() as S
    }

    /**
     * 答题场景
     */
    override fun <S : QTBaseScene> initDoingScene(qtQuestion: QTQuestion): S {
        return QTDoingScene() as S
    }

    /**
     * 校对场景
     */
    override fun <S : QTBaseScene> initProofreadScene(qtQuestion: QTQuestion): S {
        return QTProofreadScene() as S
    }

    /**
     * 修改场景
     */
    override fun <S : QTBaseScene> initReviseScene(qtQuestion: QTQuestion): S {
        return QTReviseScene() as S
    }

    /**
     * 提交场景
     */
    override fun <S : QTBaseScene> initSubmitScene(qtQuestion: QTQuestion): S {
        return QTSubmitScene() as S
    }

    /**
     * 完成场景
     */
    override fun <S : QTBaseScene> initFinishScene(qtQuestion: QTQuestion): S {
        return QTFinishScene() as S
    }

    /**
     * 题库场景
     */
    override fun <S : QTBaseScene> initQuestionBankScene(qtQuestion: QTQuestion): S {
        return QTQuestionBankScene() as S
    }

    /**
     * 批改场景（单个）
     */
    override fun <S : QTBaseScene> initCorrectSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectSingleScene() as S
    }

    /**
     * 批改场景（全部）
     */
    override fun <S : QTBaseScene> initCorrectAllScene(qtQuestion: QTQuestion): S {
        return QTCorrectAllScene() as S
    }

    /**
     * 批改修订场景（单个）
     */
    override fun <S : QTBaseScene> initCorrectReviseSingleScene(qtQuestion: QTQuestion): S {
        return QTCorrectReviseSingleScene() as S
    }

    /**
     * 批改修订场景（全部）
     */
    override fun <S : QTBaseScene> initCorrectReviseAllScene(qtQuestion: QTQuestion): S {
        return QTCorrectReviseAllScene() as S
    }


    /**
     * 批改场景（单题）
     */
    override fun <S : QTBaseScene> initCorrectQuestionSingleScene(qtQuestion: QTQuestion): S {
        // The class here is QTCorrectSingleQuestionScene, which is distinct from the
        // QTCorrectSingleScene returned by initCorrectSingleScene.
        return QTCorrectSingleQuestionScene() as S
    }

    /**
     * 批改修订场景（单题）
     */
    override fun <S : QTBaseScene> initCorrectReviseQuestionSingleScene(qtQuestion: QTQuestion): S {
        // This entry pairs with initCorrectQuestionSingleScene, in the same way the revise entries
        // above pair with the correct entries.
        return QTCorrectReviseQuestionSingleScene() as S
    }



    /**
     * 错题本场景
     */
    override fun <S : QTBaseScene> initWrongBookScene(qtQuestion: QTQuestion): S {
        return QTWrongBookScene() as S
    }

    /**
     * 其他场景
     */
    override fun <S : QTBaseScene> initOtherScene(qtQuestion: QTQuestion): S {
        // Any other scene kind falls back to the read-only browse scene, so it shows saved answers
        // without allowing edits.
        return QTBrowseScene() as S
    }
}
