/*
 * Declares the user-account network calls: user info, subscription status and check, ranked and
 * owned books, version notes, note update and delete, and a sign pop-up lookup. Every method
 * returns void and reports through an AbstractOnApiListener typed with its result, so results
 * arrive by callback rather than by return value.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrustu.networkapi.entity.NoteRequest;
import com.xh.abrustu.networkapi.entity.SignPopResponse;
import com.xh.abrustu.networkapi.entity.SubscribeEntity;
import com.xh.abrustu.networkapi.entity.VersionDescriptionEntity;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.requestBean.GetUserInfoReqBean;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;

public interface UserApi {

    void getUserInfo(GetUserInfoReqBean getUserInfoReqBean,AbstractOnApiListener<UserInfoBean> apiListener);

    void getUserInfo1(GetUserInfoReqBean getUserInfoReqBean,AbstractOnApiListener<UserInfoBean> apiListener);

    void getSubscribeStatus(AbstractOnApiListener<SubscribeEntity> apiListener);

    void checkSubscribeStatus(AbstractOnApiListener<Boolean> apiListener);

    void getRankBooks(AbstractOnApiListener<List<BookEntity>> apiListener);

    void versionDescription(AbstractOnApiListener<VersionDescriptionEntity> apiListener);

    void noteUpdate(NoteRequest noteRequest, AbstractOnApiListener<Boolean> apiListener);

    /**
     * Unlike the other calls here, this one takes the user id as an argument, with the word whose
     * note is deleted.
     */
    void noteDelete(String userId,Integer wordId, AbstractOnApiListener<Boolean> apiListener);

    /**
     * isbns lists the books to fetch; they come back as BookBean rows.
     */
    void getUserBooks(List<String> isbns, AbstractOnApiListener<List<BookBean>> apiListener);

    void signPop(int popId, AbstractOnApiListener<SignPopResponse> apiListener);
}
