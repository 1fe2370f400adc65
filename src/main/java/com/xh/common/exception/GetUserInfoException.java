/*
 * Checked exception that carries only a message, for failures getting user info.
 */
package com.xh.common.exception;

/**
 * 获取当前用户信息异常
 */
public class GetUserInfoException extends Exception {
    public GetUserInfoException(String msg){
        super(msg);
    }
}
