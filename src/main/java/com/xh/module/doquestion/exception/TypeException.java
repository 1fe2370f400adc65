/*
 * Checked exception whose only payload is the message given to its constructor.
 */
package com.xh.module.doquestion.exception;

/**
 * 类型异常
 */
public class TypeException extends Exception {

    private static final long serialVersionUID = -6716702154705908352L;

    public TypeException(String msg) {

        super(msg);
    }
}
