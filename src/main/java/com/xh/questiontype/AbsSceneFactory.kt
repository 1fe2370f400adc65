/*
 * Turns a question's sceneType code into a scene object by handing it to one of fifteen abstract
 * builder methods that a subclass implements. initScene is the only public entry point. It reads
 * sceneType once, calls the matching initXxxScene, and casts the result to whatever type S the
 * caller asked for. Codes 0 to 12 and 15 each have their own builder, and every other value (13,
 * 14, negatives) goes to initOtherScene. The class holds no state, so calls need no particular
 * order.
 */
package com.xh.questiontype

import com.xh.questiontype.bean.QTQuestion
import com.xh.questiontype.scene.QTBaseScene

/**
 *  initXXXScene方法为该类提供基础的抽象方法，此区段用于实现该类接口。
 */
abstract class AbsSceneFactory {

    /**
     * The cast to S is unchecked because S is erased at runtime. If the caller asks for the wrong
     * subclass, the error only shows up later, where the result is used as that type. A null
     * returned by a builder is passed back unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : QTBaseScene?> initScene(qtQuestion: QTQuestion): S {
        // For example, sceneType 2 calls initProofreadScene and sceneType 13 falls through to
        // initOtherScene.
        return when (qtQuestion.sceneType) {
            0 -> {//浏览(浏览任务)
                initBrowseScene<QTBaseScene>(qtQuestion) as S
            }
            1 -> {//作答
                initDoingScene<QTBaseScene>(qtQuestion) as S
            }
            2 -> {//批改
                initProofreadScene<QTBaseScene>(qtQuestion) as S
            }
            3 -> {//修订
                initReviseScene<QTBaseScene>(qtQuestion) as S
            }
            4 -> {//确认提交
                initSubmitScene<QTBaseScene>(qtQuestion) as S
            }
            5 -> {//完成
                initFinishScene<QTBaseScene>(qtQuestion) as S
            }
            6 -> {//题库
                initQuestionBankScene<QTBaseScene>(qtQuestion) as S
            }
            // Branch 15 sits between 6 and 7, but when matches constants by value, so the order of
            // these branches has no effect.
            15 -> {//错题本(题目详情)
                initWrongBookScene<QTBaseScene>(qtQuestion) as S
            }
            7 -> {//单人单题批改场景
                initCorrectSingleScene<QTBaseScene>(qtQuestion) as S
            }
            8 -> {//单人所有题批改场景
                initCorrectAllScene<QTBaseScene>(qtQuestion) as S
            }
            9 -> {//老师单人修改批改场景(切单人批改后切修订)
                initCorrectReviseSingleScene<QTBaseScene>(qtQuestion) as S
            }
            10 -> {//老师所有人修改批改场景
                initCorrectReviseAllScene<QTBaseScene>(qtQuestion) as S
            }
            11 -> {//单题所有人批改场景
                initCorrectQuestionSingleScene<QTBaseScene>(qtQuestion) as S
            }
            12 -> {//单题所有人修改批改场景
                initCorrectReviseQuestionSingleScene<QTBaseScene>(qtQuestion) as S
            }
            else -> {
                // This catch-all branch makes initScene return something for any Int code,
                // including codes added later without a builder of their own.
                initOtherScene<QTBaseScene>(qtQuestion) as S
            }
        }
    }

    /**
     * initScene always calls the builders with QTBaseScene as the type argument, and each builder
     * may return null.
     */
    protected abstract fun <S : QTBaseScene> initBrowseScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initDoingScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initProofreadScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initReviseScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initSubmitScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initFinishScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initQuestionBankScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initWrongBookScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initOtherScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectSingleScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectAllScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectReviseSingleScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectReviseAllScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectQuestionSingleScene(qtQuestion: QTQuestion): S?

    protected abstract fun <S : QTBaseScene> initCorrectReviseQuestionSingleScene(qtQuestion: QTQuestion): S?

}
