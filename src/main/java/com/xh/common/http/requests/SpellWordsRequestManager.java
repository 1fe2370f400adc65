/*
 * Sends the word-practice requests for the signed-in student: catalog lookups, words fetched by a
 * tag string, and a read-aloud upload. Every method returns without sending, and without calling
 * its callback, when UserManager reports no user. Otherwise it sends a relative path through the
 * HttpBaseReq overloads that take "SA101010".
 */
package com.xh.common.http.requests;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookVersionReqBean;
import com.xh.common.http.requestBean.WordsCatologReqBean;
import com.xh.common.spellword.bean.upload.ReadAloudBean;
import com.xh.common.user.UserManager;

import java.util.Locale;

/**
 * 刷词请求
 */
public class SpellWordsRequestManager {

    /**
     * 获取目录数据
     * @param catalogCallBack
     */
    public static void requestCatalogData(String bookId, WordsCatologReqBean bean, RequestCallBack.HttpCallBack catalogCallBack){
        AppMethodBeat.i(144880);
        if (UserManager.getInstance().isNotEmpty()){
            // The empty first argument keeps the path relative. bookId comes before the user id,
            // so bookId "7" and user "42" give "/api/v2/books/7/book/42/catalogs".
            String path = String.format(Locale.getDefault(), "%s/api/v2/books/%s/book/%s/catalogs", "", bookId, UserManager.getInstance().getUserId());
            HttpBaseReq.requestGet("SA101010", path, bean, catalogCallBack);
        }
        AppMethodBeat.o(144880);
    }

    /**
     * 获取学生的目录顺序
     * @param bookId
     * @param bean
     * @param catalogCallBack
     */
    public static void requestStudentCatalogData(String bookId, BookVersionReqBean bean, RequestCallBack.HttpCallBack catalogCallBack){
        AppMethodBeat.i(144883);
        if (UserManager.getInstance().isNotEmpty()){
            String userId = UserManager.getInstance().getUserId();
            // The argument order is reversed from requestCatalogData: userId fills the books
            // segment and bookId the last one, giving
            // "/api/v2/books/42/user/studentBookCatalog/7".
            String path = String.format(Locale.getDefault(), "%s/api/v2/books/%s/user/studentBookCatalog/%s", "", userId, bookId);
            HttpBaseReq.requestGet("SA101010", path, bean, catalogCallBack);
        }
        AppMethodBeat.o(144883);
    }

    /**按标签获取远程单词数据
     *
     * @param json
     * @param callBack
     */
    public static void getRemoteWord(String json, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(144884);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The json argument goes into the path unchanged as the tags segment, and no query
            // bean is sent (null).
            String path = String.format(Locale.getDefault(), "/api/v1/question/question/users/%s/tags/%s", userId, json);
            HttpBaseReq.requestGet("SA101010", path, null, callBack);
        }
        AppMethodBeat.o(144884);
    }

    public static void submitReadAloud(ReadAloudBean bean, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(144886);
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String path = String.format(Locale.getDefault(), "/api/v1/question/v1/question/student/%s/readAloud", userId);
            // Only the read-aloud list from bean is posted, not the bean itself. bean must be
            // non-null or the getReadAlouds() call throws.
            HttpBaseReq.requestPost("SA101010", path, bean.getReadAlouds(), callBack);
        }
        AppMethodBeat.o(144886);
    }
}
