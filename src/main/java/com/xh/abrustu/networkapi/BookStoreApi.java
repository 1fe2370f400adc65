/*
 * Declares the book-store requests: question ids for a book, question content for a list of ids,
 * and group text books for a request object. None returns a value, so each result arrives only
 * through the listener.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.GroupTextBookRequest;
import com.xh.abrustu.networkapi.entity.GroupTextBookResult;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;

public interface BookStoreApi {

    /**
     * 向云端请求书本对应的题目id
     *
     * @param bookId
     * @param listener
     */
    void getQuestionIdsByBookId(String bookId, AbstractOnApiListener<List<String>> listener);

    /**
     * 向云端请求指定id的题目内容
     * @param questionIds 题目的id
     * @param listener
     */
    void getQuestionListByIds(List<String> questionIds, AbstractOnApiListener<String> listener);

    void getGroupTextBooks(GroupTextBookRequest request, AbstractOnApiListener<List<GroupTextBookResult>> listener);
}
