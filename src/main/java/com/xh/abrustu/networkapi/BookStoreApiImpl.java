/*
 * Implements the book-store requests as one shared instance on top of BaseBrushApiImpl. Each
 * method first checks for a current user, then builds a URL that contains the user id and sends it
 * through getRequest or postRequest with the same server type.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.GroupTextBookRequest;
import com.xh.abrustu.networkapi.entity.GroupTextBookResult;
import com.xh.common.http.requestBean.QueryQuestions;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;
import java.util.Locale;

public class BookStoreApiImpl extends BaseBrushApiImpl implements BookStoreApi {

    private static class SingletonHolder {
        /**
         * Created once, when getInstance first touches this holder.
         */
        private static BookStoreApiImpl instance = new BookStoreApiImpl();
    }

    public static BookStoreApiImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void getQuestionIdsByBookId(String bookId, AbstractOnApiListener<List<String>> onApiListener) {
        // With no user nothing is sent and the listener is never called.
        if (checkUserNotEmpty()) {
            // For bookId b1 and user u9 the path is /api/v1/books/b1/user/u9/questions/offLine,
            // and the null body means none is set.
            getRequest("SA101010", String.format("/api/v1/books/%s/user/%s/questions/offLine",
                    bookId, getUserId()),
                    null, onApiListener);
        }
    }

    @Override
    public void getQuestionListByIds(List<String> questionIds, AbstractOnApiListener<String> onApiListener) {
        if (checkUserNotEmpty()) {
            QueryQuestions questions = new QueryQuestions();
            questions.setQuestionIdList(questionIds);
            String userId = getUserId();
            postRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/question/question/users/%s", userId),
                    questions, onApiListener);
        }
    }

    @Override
    public void getGroupTextBooks(GroupTextBookRequest body, AbstractOnApiListener<List<GroupTextBookResult>> onApiListener) {
        if (checkUserNotEmpty()) {
            String userId = getUserId();
            // body is declared as GroupTextBookRequest, so the Object overload is chosen and the
            // request goes out as a GET body, not as query parameters.
            getRequest("SA101010", String.format(Locale.getDefault(), "/api/v1/bookCity/student/%s/groupTextBooks/textBooks", userId),
                    body, onApiListener);
        }
    }
}
