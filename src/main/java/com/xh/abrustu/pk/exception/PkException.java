/*
 * Checked exception for PK game-flow failures. Its message is usually one of the constant texts
 * below, but any string is accepted.
 */
package com.xh.abrustu.pk.exception;

public class PkException extends Exception {

    public static final String MSG_HAS_UNUPLOAD_GAME = "存在未上传的局";
    public static final String MSG_HAS_DISCARD = "你已放弃比赛，不可以做题";
    public static final String MSG_HAS_UNUPLOADED_GAME = "当前局已经上传";
    public static final String MSG_QUESTION_LIST_NULL = "抽到的题目内容为空";
    public static final String MSG_GAME_BEAN_NULL = "暂时未查到未完成的局";

    public static final String MSG_GAME_END = "当前PK已结束";

    public PkException(String message) {
        super(message);
    }

}
