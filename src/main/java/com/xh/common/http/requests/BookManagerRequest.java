/*
 * Builds and sends book-related HTTP requests through HttpBaseReq: fetching a student's book,
 * patching its catalog or status, collecting a question, listing book-city books and asking for a
 * book's type. Every method first checks UserManager.isNotEmpty. When that check is false, it
 * sends nothing and never calls the callback. Each method takes the current user id from
 * UserManager and puts it in the URL path, and some also copy it into the request bean. Results
 * come back only through the HttpCallBack passed in.
 */
package com.xh.common.http.requests;

import com.xh.abrustu.bookstore.bean.BookCityBookListReqBean;
import com.xh.abrustu.networkapi.entity.BookReqBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookTypeReqBean;
import com.xh.common.http.requestBean.GetStudentBookReqBean;
import com.xh.common.http.requestBean.PatchBookCatalogReqBean;
import com.xh.common.http.requestBean.PatchBookStatusReqBean;
import com.xh.common.http.requestBean.PostCollectTopicReqBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookManagerRequest {

    public static void getStudentBookInfo(GetStudentBookReqBean req, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            // Logs the book id locally before sending, so when no user is present there is no log
            // entry either.
            LocalLogManager.getInstance().write("getStudentBookInfo",req.getBookId());
            String userId = UserManager.getInstance().getUserId();
            // The first placeholder is filled with an empty prefix, so the path begins at /api.
            // The user id comes before the book id.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v1/books/%s/user/%s/book", "",userId,req.getBookId()), req, httpCallBack);
        }
    }


    public static void patchBookCatalogReq(PatchBookCatalogReqBean req, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            HttpBaseReq.requestPatch("SA101010", String.format(Locale.getDefault(),"%s/api/v1/books/%s/book", "",userId), req, httpCallBack);
        }
    }


    public static void patchBookStatusReq(String bookId,PatchBookStatusReqBean req, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            LocalLogManager.getInstance().write("patchBookStatusReq",bookId);

            String userId = UserManager.getInstance().getUserId();
            // Unlike getStudentBookInfo, the book id fills the path before the user id, giving
            // /api/v1/books/{bookId}/book/{userId}/status.
            HttpBaseReq.requestPatch("SA101010", String.format(Locale.getDefault(),"%s/api/v1/books/%s/book/%s/status", "",bookId,userId), req, httpCallBack);
        }
    }

    public static void postCollectTopic(int collectType,String questionId,String bookId,RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            // Converts the string user id to an int once and uses it both in the body and in the
            // %d path segment.
            int studentId = NumberUtil.toInt(UserManager.getInstance().getUserId());
            PostCollectTopicReqBean postCollectTopicReqBean = new PostCollectTopicReqBean();
            postCollectTopicReqBean.setStudentId(studentId);
            postCollectTopicReqBean.setQuestionId(questionId);
            // The package name is fixed here rather than passed in by the caller.
            postCollectTopicReqBean.setPackageName("com.xh.abrutch");
            postCollectTopicReqBean.setCollectType(collectType);
            postCollectTopicReqBean.setBookId(bookId);
            // Locale.ROOT keeps the %d digits ASCII whatever the device locale is.
            HttpBaseReq.requestPost("SA101010", String.format(Locale.ROOT,"%s/api/v2/books/student/%d/question/collect", "",studentId), postCollectTopicReqBean, httpCallBack);
        }
    }


    public static void getBookCityBookList(BookCityBookListReqBean req,RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            // Narrows the user id to int and writes it into req before sending, overwriting any
            // user id the caller set.
            int studId = (int)UserManager.getInstance().getLongUserId();
            req.setUserId(studId);
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"%s/api/v1/bookCity/%s/books", "",studId), req, httpCallBack);
        }
    }
    public static void getBookList(BookReqBean req, RequestCallBack.HttpCallBack httpCallBack){
        if(UserManager.getInstance().isNotEmpty()) {
            long studId = UserManager.getInstance().getLongUserId();
            // This path has no empty-prefix placeholder and uses the long id directly.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),"/api/v1/bookCity/student/%s/query/books", studId), req, httpCallBack);
        }
    }

    /**
     * 依据书籍 id 获取书籍的类型
     */
    public static void getBookType(String bookId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            BookTypeReqBean bookTypeReqBean = new BookTypeReqBean();
            List<String> bookIds = new ArrayList<>();
            // Wraps the one book id in a single-element list, because the request bean takes a
            // list of book ids.
            bookIds.add(bookId);
            bookTypeReqBean.setBookIds(bookIds);
            HttpBaseReq.requestPost("SA101010", String.format(Locale.getDefault(), "/api/v1/configs/user/%s/libraryBook/config", userId), bookTypeReqBean, httpCallBack);
        }
    }
}
