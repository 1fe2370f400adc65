/*
 * Implements RefereeAreaApi as a lazily created single instance; both calls build a v2 credit URL
 * from the current UserManager user id and pass the caller's request bean and listener to the
 * inherited getRequest. Neither sends anything when checkUserNotEmpty returns false.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.abrustu.networkapi.entity.CreditDetailRequestEntity;
import com.xh.abrustu.networkapi.entity.CreditRecordReq;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;

public class RefereeAreaApiImpl extends BaseBrushApiImpl implements RefereeAreaApi {
    /**
     * volatile so double-checked locking hands every thread a fully built instance.
     */
    private static volatile RefereeAreaApiImpl refereeAreaApi;

    private RefereeAreaApiImpl() {
    }

    public static RefereeAreaApi getRefereeAreaApi(){
        if(refereeAreaApi == null){
            synchronized (RefereeAreaApiImpl.class){
                // Re-checked under the class lock so that concurrent first calls create only one
                // instance.
                if(refereeAreaApi == null){
                    refereeAreaApi = new RefereeAreaApiImpl();
                }
            }
        }
        return refereeAreaApi;
    }

    @Override
    public void getCreditList(CreditRecordReq creditRecordReq, AbstractOnApiListener<CreditRecordResponse> apiListener) {
        if(checkUserNotEmpty()) {
            String url = String.format("/api/v2/students/user/%s/credit/detail", UserManager.getInstance().getUserId());
            getRequest("SA101010", url, creditRecordReq, apiListener);
        }
    }

    @Override
    public void creditDetailInfo(CreditDetailRequestEntity  creditDetailRequestEntity, AbstractOnApiListener<CreditDetailEntity> apiListener) {
        if(checkUserNotEmpty()) {
            // Differs from getCreditList only by the /info suffix and the request and response
            // types.
            String url = String.format("/api/v2/students/user/%s/credit/detail/info", UserManager.getInstance().getUserId());
            getRequest("SA101010", url, creditDetailRequestEntity, apiListener);
        }
    }
}
