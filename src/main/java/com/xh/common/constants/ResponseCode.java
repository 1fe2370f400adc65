/*
 * Integer response codes: zero for success, plus two catalog control codes.
 */
package com.xh.common.constants;

public class ResponseCode {

    public static final int SUCCESS_CODE = 0;

    public static final int CATALOG_STUDENT_CONTROL = 201;
    public static final int CATALOG_TEACHER_CONTROL = 202;
}
