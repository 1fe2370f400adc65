/*
 * Route path strings for the answering, grading and in-app web view screens, all nested under one
 * base segment.
 */
package com.xh.module.doquestion.consts

/**
 * 路由常量
 */
object RoutePathConst {
    /**
     * Every public route below starts with this prefix, so changing it changes all three.
     */
    private const val PATH_DO_QUESTION_BASE = "/DoQuestionBase"

    /**
     * 答题界面
     */
    const val PATH_DO_QUESTION_VIEW = "$PATH_DO_QUESTION_BASE/view/doQuestion"
    /**
     * 批改界面
     */
    const val PATH_PROOFREAD_VIEW = "$PATH_DO_QUESTION_BASE/view/proofread"
    /**
     * app webView
     */
    const val PATH_APP_WEB_VIEW = "$PATH_DO_QUESTION_BASE/app/webView"
}
