/*
 * Contract for the service-side presenter that uploads question sets and student answers;
 * MainService calls init on bind and onDestroy on unbind.
 */
package com.xh.abrustu.main.presenter;

import com.xh.common.interfaces.CallBack;

public interface IMainServicePresenter {

    /***
     * 上传习题到题库
     * @param questionIds
     * @param bookType
     */
    void exeNetForUploadOneGame(String questionIds, Long gameId, int bookType, CallBack callBack);

    /**
     * 上传学生答案
     */
    void uploadStuReply(Long gameId, int bookType, String questionId, String bookId);

    void init();

    void onDestroy();
}
