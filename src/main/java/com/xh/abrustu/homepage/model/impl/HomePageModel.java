/*
 * Reads and writes the locally stored user profile and its books through the greenDAO query
 * builders reached via DBUtil, and forwards a few book requests to the server. saveUserInf2Db
 * first stores the profile through saveUserInf2DbWhenJudge, then stores classes, subjects and
 * every book list through saveUserBooks. saveUserBooks merges each book into the stored row with
 * the same book id, or inserts it when there is none. getUserInfFromDb reverses this by attaching
 * all stored books, classes and subjects to the profile row. The user-info table is treated as
 * holding one row: every read takes only the first row.
 */
package com.xh.abrustu.homepage.model.impl;

import android.text.TextUtils;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.abrustu.greendao.BookResBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.homepage.model.IHomePageModel;
import com.xh.common.bean.StudentClassInfoDtoEntity;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.PatchBookStatusReqBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.List;

public class HomePageModel implements IHomePageModel {
    @Override
    public long getMaxUserInfoTime() {
        // Takes the first row with no ordering and returns its update time; an empty table gives
        // 0.
        List<UserInfoBean> userInfoBeans=DBUtil.getUserInfoTable().queryBuilder().limit(1).list();
        if(Utils.isListEmpty(userInfoBeans)) {
            return 0;
        }
        return userInfoBeans.get(0).getUpdateTime();
    }

    /**
     * Returns before touching classes, subjects or books when the profile is null, because
     * saveUserInf2DbWhenJudge returns false only in that case. Books come from the top-level list,
     * the update-version list and each subject's top books, and all go through saveUserBooks, so a
     * book in several lists is merged into one row by book id rather than duplicated.
     */
    @Override
    public void saveUserInf2Db(UserInfoBean userInfoBean) {
        // 保存当前数据
        if(!saveUserInf2DbWhenJudge(userInfoBean)){
            return;
        }
        // 班级数据
        List<StudentClassInfoDtoEntity> classInfoDtoEntities=userInfoBean.getStudentClassDtoList();
        // A null class list leaves stored classes unchanged, while an empty list is still passed
        // on.
        if (classInfoDtoEntities != null) {
            PaperDBManager.updateStudentAllClass(classInfoDtoEntities);
        }

        // 更新书本到 BookBean 表中
        saveUserBooks(userInfoBean.getBooks());
        saveUserBooks(userInfoBean.getBookUpdateVersionDtoList());

        // 科目下的数据
        List<StudentSubjectDto> subjectDtoList=userInfoBean.getStudentSubjectDtoList();
        // A null or empty subject list returns early, so stored subject data is left as it was.
        if (Utils.isListEmpty(subjectDtoList)) {
            return;
        }
        // 分科目数据
        PaperDBManager.updateStudentSubjectDtoList(subjectDtoList);
        for (StudentSubjectDto dto:subjectDtoList){
            List<BookBean> beans=dto.getTopBookDtoList();
            if(Utils.isListEmpty(beans)) {
                continue;
            }
            saveUserBooks(beans);
        }
    }

    /**
     * For each incoming book, first flattens the teacher catalogs into a comma-joined id string;
     * for example, catalogs with ids 7 and 9 give "7,9". Then looks up the stored row with the
     * same book id. If there is none, the incoming bean is inserted as it is. If there is one,
     * only selected fields are copied onto the stored row, so fields the server sends as zero,
     * empty or false do not clear stored values.
     */
    @Override
    public void saveUserBooks(List<BookBean> topBookDtoList) {
        if(Utils.isListEmpty(topBookDtoList)){
            return;
        }
        BookBean mBookBean;
        for (int i=0;i<topBookDtoList.size();i++){
            mBookBean= topBookDtoList.get(i);
            //老师目录拼接为逗号分隔的字符串
            if (!Utils.isListEmpty(mBookBean.getTeacherCatalogs())) {
                StringBuilder teacherCatalogStr=new StringBuilder();
                for(int index=0;index<mBookBean.getTeacherCatalogs().size();index++){
                    // The comma goes before every id but the first, so there is no leading or
                    // trailing separator.
                    if(index!=0){
                        teacherCatalogStr.append(",");
                    }
                    teacherCatalogStr.append(mBookBean.getTeacherCatalogs().get(index).getCatalogId());
                }
                mBookBean.setTeacherCatalogStr(teacherCatalogStr.toString());
            }
            BookBean mDbBean=DBUtil.getBookBeanTable().queryBuilder()
                    .where(BookBeanDao.Properties.BookId.eq(mBookBean.getBookId()))
                    .limit(1)
                    .unique();
            if(mDbBean!=null){
                //修改bean,不可直接使用mBookBean 防止讲数据库 status = 1 覆盖为 status = null或者0
                mDbBean.setLibraryBookVersion(mBookBean.getLibraryBookVersion());
                mDbBean.setType(mBookBean.getType());
                if(!TextUtils.isEmpty(mBookBean.getBookCoverUrl())) {
                    mDbBean.setBookCoverUrl(mBookBean.getBookCoverUrl());
                }
                if(mBookBean.getStatus()!=0){
                    mDbBean.setStatus(mBookBean.getStatus());
                }
                // Zero counts as absent here, so a real value of 0 from the server can never
                // replace a stored non-zero rank or question count.
                if(mBookBean.getLastWeekClassRank()!=0) {
                    mDbBean.setLastWeekClassRank(mBookBean.getLastWeekClassRank());
                }
                if(mBookBean.getLastWeekQuestion()!=0){
                    mDbBean.setLastWeekQuestion(mBookBean.getLastWeekQuestion());
                }
                //仅在 recommend 为 true 时覆盖数据库中的值
                if (mBookBean.getRecommend()){
                    mDbBean.setRecommend(mBookBean.getRecommend());
                }
                // Writes the stored entity with its own primary key, so columns not copied above
                // keep their stored values.
                DBUtil.getBookBeanTable().update(mDbBean);
            }else {
                DBUtil.getBookBeanTable().insert(mBookBean);
            }
        }
    }

    @Override
    public BookBean getBook(String bookId) {

        // Returns null when no row matches. There is no limit, so unique() expects at most one row
        // per book id.
        return (BookBean) DBUtil.getBookBeanTable().queryBuilder().where(
                BookBeanDao.Properties.BookId.eq(bookId)).build().unique();
    }

    /**
     * Copying the stored row's id onto the incoming bean makes insertOrUpdate replace that row
     * instead of adding a second one. Returns false only for null input and true otherwise. When
     * there is no stored row, the bean is written with whatever id it carries.
     */
    @Override
    public boolean saveUserInf2DbWhenJudge(UserInfoBean userInfoBean) {
        if(userInfoBean==null){
            return false;
        }
        UserInfoBean mUserInfoBean = DBUtil.getUserInfoTable()
                .queryBuilder()
                .limit(1)
                .unique();
        if(mUserInfoBean!=null){
            userInfoBean.setId(mUserInfoBean.getId());
            //有未上传的游戏数据
            if(getUnUploadGameForJudge()>0){
                //保留本地的金币和成长积分
                userInfoBean.setHp(mUserInfoBean.getHp());
                userInfoBean.setCredit(mUserInfoBean.getCredit());
            }
        }
        DBUtil.getUserInfoTable().insertOrUpdate(userInfoBean);
        return true;
    }

    @Override
    public int getUnUploadGame() {
        // Counts rows of the general game table whose status is 2, 3 or 4. Unlike
        // getUnUploadGameForJudge, it leaves out the English game table.
        int unupdateGameCount= (int) DBUtil.getStudentGameTable()
                .queryBuilder()
                .where(StudentGameBeanDao.Properties.Status.in(
                        3,
                        4,
                        2))
                .buildCount()
                .count();
        return unupdateGameCount;
    }

    @Override
    public int getUnUploadGameForJudge() {
        // Sums the same status filter over the English and the general game tables; for example, 1
        // matching English record and 2 others give 3. Each long count is cast to int.
        int baseCount=0;
        // 英语游戏
        baseCount=(int)DBUtil.getStudentEnglishGameTable()
                .queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.Status.in(
                        3, 4,
                        2))
                .buildCount()
                .count();
        // 加上其他游戏未上传的数量
        baseCount+=(int)DBUtil.getStudentGameTable()
                .queryBuilder()
                .where(StudentGameBeanDao.Properties.Status.in(
                        3,
                        4,
                        2))
                .buildCount()
                .count();
        return baseCount;
    }

    @Override
    public UserInfoBean getUserInfFromDb() {
        UserInfoBean _userInfoBean=DBUtil.getUserInfoTable()
                .queryBuilder()
                .limit(1)
                .unique();
        if(_userInfoBean==null){
            return null;
        }
        // Attaches every stored book row, with no filter by subject or user, as the update-version
        // list.
        _userInfoBean.setBookUpdateVersionDtoList(DBUtil.getBookBeanTable().queryBuilder().list());
        //拍照判卷信息
        _userInfoBean.setStudentClassDtoList(PaperDBManager.getStudentAllClass());
        _userInfoBean.setStudentSubjectDtoList(PaperDBManager.getStudentSubjectDtoList());
        return _userInfoBean;
    }

    @Override
    public void patchBookStatus(String bookId, RequestCallBack.HttpCallBack callBack) {
        // Sends status 1 together with the current user type for the given book.
        BookManagerRequest.patchBookStatusReq(bookId,
                new PatchBookStatusReqBean(UserManager.getInstance().getUserType(),1),
                callBack);
    }

    @Override
    public boolean deleteBookById(String bookId) {
        // Only removes the book's download record and closes the question database, and returns
        // true whatever the outcome.
        new FileDownloadStatusDaoHelper().deleteBookDownload(bookId);
        DBForQuestionUtil.close();
        return true;
    }

    @Override
    public int queryBookQuestionCount(String booksBean) {
        // Reads the count from the first resource row with this book id, and returns 0 when there
        // is none.
        List<BookResBean> bookResBean=DBUtil.getBookResBeanTable()
                .queryBuilder()
                .where(BookResBeanDao.Properties.BookId.eq(booksBean))
                .limit(1)
                .list();
        if(Utils.isListEmpty(bookResBean)){
            return 0;
        }else {
            return bookResBean.get(0).getCount();
        }
    }
}
