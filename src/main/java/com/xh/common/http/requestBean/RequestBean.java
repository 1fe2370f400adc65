/*
 * Declares an empty class with no fields or methods.
 */
package com.xh.common.http.requestBean;

public class RequestBean {

}
