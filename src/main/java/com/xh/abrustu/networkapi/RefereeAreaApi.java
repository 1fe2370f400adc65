/*
 * Declares the two credit calls, a record list and a detail lookup, each taking a request bean and
 * delivering its typed response through an AbstractOnApiListener callback instead of a return
 * value.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.abrustu.networkapi.entity.CreditDetailRequestEntity;
import com.xh.abrustu.networkapi.entity.CreditRecordReq;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.common.listener.AbstractOnApiListener;

public interface RefereeAreaApi {

    void getCreditList(CreditRecordReq creditRecordReq, AbstractOnApiListener<CreditRecordResponse> apiListener);

    void creditDetailInfo(CreditDetailRequestEntity creditDetailRequestEntity, AbstractOnApiListener<CreditDetailEntity> apiListener);
}
