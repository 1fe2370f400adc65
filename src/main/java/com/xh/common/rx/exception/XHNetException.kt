/*
 * Exception carrying a RequestFailBean, passing its tipInfo to CustomException.
 */
package com.xh.common.rx.exception

import com.xh.common.http.RequestFailBean

class XHNetException(val failBean: RequestFailBean) : CustomException(failBean.tipInfo)
