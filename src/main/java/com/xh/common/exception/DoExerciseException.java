/*
 * Checked exception that carries only a message, for failures while doing exercises.
 */
package com.xh.common.exception;

/**
 * 封装练习异常类
 */
public class DoExerciseException extends Exception{

    public DoExerciseException(String msg){
        super(msg);
    }
}
