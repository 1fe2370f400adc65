/*
 * Builds and sends the exercise-game network calls: fetching question sets for each kind of book
 * and practice mode, uploading finished game records, and listing finished games. Every method is
 * static and the class holds no state of its own; calls read the signed-in user from UserManager,
 * put that user's id into the request path, fill a request bean and hand it to HttpBaseReq,
 * GameApiImpl or BaseBrushApiImpl, whose results arrive later through the given callback or
 * listener. uploadOneGame is the upload entry point and routes by book type and isHomeWork to
 * private per-subject helpers, while most homework and series fetches share selectQuestionIml and
 * getSelectQuestionReqBean.
 */
package com.xh.common.http.requests;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.main.beans.GameCommitResponseBean;
import com.xh.abrustu.networkapi.BaseBrushApiImpl;
import com.xh.abrustu.networkapi.GameApiImpl;
import com.xh.common.annotation.FiledExclusionStrategy;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.constants.NetConst;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.ExamNodeReqBean;
import com.xh.common.http.requestBean.ExamSimulateTestReqBean;
import com.xh.common.http.requestBean.ExamWrongQuestionReqBean;
import com.xh.common.http.requestBean.GetFinishGameReqBean;
import com.xh.common.http.requestBean.GetFinishGameTopicListBean;
import com.xh.common.http.requestBean.GetQuestionDoneReqBean;
import com.xh.common.http.requestBean.SelectQuestionForStrengthenReqBean;
import com.xh.common.http.requestBean.SelectQuestionForStrengthenWithNodesReqBean;
import com.xh.common.http.requestBean.SelectQuestionReqBean;
import com.xh.common.http.requestBean.WrongRepositoryQuestionReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.ChooseBookRangeManager;
import com.xh.common.spellword.bean.upload.PostSelfStudyBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 做题/游戏
 */

public class GameManagerRequest {

    /**
     * 获取完成游戏
     */
    public static void getFinishGame(GetFinishGameReqBean bean, RequestCallBack.HttpCallBack callBack) {
        // Nothing is sent and the callback is not invoked when no user is signed in; the same
        // guard opens most methods below.
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // studentId is narrowed from the long user id with an int cast, which keeps only the
            // low 32 bits; the path uses the string form of the same id.
            bean.setStudentId((int) UserManager.getInstance().getLongUserId());
            // SA101010 is the first argument passed unchanged to every HttpBaseReq and
            // BaseBrushApiImpl call in this class.
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(),
                    "/api/v1/games/%s/user/student/game", userId), bean, callBack);
        }
    }

    /**
     * 上传游戏
     */
    public static void uploadOneGame(final StudentGameBean bean, int bookType, RequestCallBack.HttpCallBack httpCallBack) {
        // Science and knowledge books are tested first, so a bookType that BookUtil counts as
        // either never reaches the numeric cases 2, 5, 8, 4 and 6 below; any value matching none
        // of them falls through to the English upload.
        if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            // isHomeWork 为 2 时提交弱项练习
            if (bean.getIsHomeWork() == 2) {
                // Weak-practice submissions post the bean as is through HttpBaseReq, without the
                // custom Gson and without the log written on the other path.
                if (UserManager.getInstance().isNotEmpty()) {
                    String userId = UserManager.getInstance().getUserId();
                    HttpBaseReq.requestPost("SA101010",String.format(Locale.getDefault(), "/api/v2/depthStudy/students/%s/games/weak", userId), bean, httpCallBack);
                }
            } else {
                // url starts null but is always set before use, because the enclosing branch
                // guarantees science or knowledge and the two inner branches cover exactly those
                // two cases.
                String url = null;
                String userId = UserManager.getInstance().getUserId();
                // A builder rather than a plain Gson, so the knowledge branch can add an exclusion
                // strategy before the JSON body is produced at create time.
                GsonBuilder builder = new GsonBuilder();
                if (BookUtil.isScience(bookType)) {
                    // 理科
                    if (!TextUtils.isEmpty(bean.getMatchId())) {
                        // A non-empty matchId takes priority over the book id checks: the record
                        // goes to the audition match submit path built from the match, user and
                        // book ids.
                        url = String.format(Locale.getDefault(), "/api/v1/audition/match/%s/student/%s/book/%s/game/submit", bean.getMatchId(), userId, bean.getBookId());
                    } else if ("WRONG_REPOSITORY".equals(bean.getBookId())) {
                        url = String.format(Locale.getDefault(), "/api/v1/games/wrongHomeWork/students/%s/submit/game", userId);
                        // Within the wrong-repository case, isHomeWork 4 replaces the URL just
                        // built with the repeat-submit path; other values keep the wrongHomeWork
                        // submit path.
                        if (bean.getIsHomeWork() == 4) {
                            url = String.format(Locale.getDefault(), "/api/v1/wrong/repeat/game/student/%s/submit", UserManager.getInstance().getUserId());
                        }
                    } else {
                        url = String.format(Locale.getDefault(), "/api/v2/depthStudy/students/%s/game", userId);
                    }
                } else if (BookUtil.isKnowledge(bookType)) {
                    // 知识树
                    url = String.format(Locale.getDefault(), "/api/v4/depthStudy/students/%s/game", userId);
                    // Only knowledge uploads skip fields and classes carrying
                    // FiledExclusionStrategy; science uploads serialize every field the default
                    // Gson would.
                    builder.setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return f.getAnnotation(FiledExclusionStrategy.class) != null;
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return clazz.getAnnotation(FiledExclusionStrategy.class) != null;
                        }
                    });

                }

                // 写日志
                if(!TextUtils.isEmpty(bean.getHomeWorkId())){
                    String log = String.format(Locale.getDefault(),"理科局上传：\nurl: %s\nhomeworkId: %s\nlocalId: %s\n",url,bean.getHomeWorkId(),bean.getLocalId());
                    LocalLogManager.getInstance().write("KEY_LOG_BEFORE_DO_EXERCISE",log);
                }


                Gson gson = builder.create();
                // The bean is serialized with the builder configured above and posted as a raw
                // JSON string to the chosen url; the listener adapts the typed result back to the
                // string-based HttpCallBack.
                GameApiImpl.getGameApi().depthStudyGame(gson.toJson(bean), url, new AbstractOnApiListener<GameCommitResponseBean>() {
                    @Override
                    public void onSuccess(GameCommitResponseBean result) {
                        // The service's answer is handed to the callback re-serialized as a JSON
                        // string.
                        // The callback may be null. Then success and failure are both dropped
                        // silently.
                        if (httpCallBack != null) {
                            httpCallBack.success(new Gson().toJson(result));
                        }
                    }

                    @Override
                    public void onError(RequestFailBean requestFailBean) {
                        // Failures pass the RequestFailBean through unchanged.
                        if (httpCallBack != null) {
                            httpCallBack.failed(requestFailBean);
                        }
                    }
                });
            }
        } else if (bookType == 2) {
            // Types 2, 5 and 8 convert the generic bean to StudentEnglishGameBean before posting;
            // type 8 does its conversion inside its helper.
            uploadOneGameForEnglish(StudentEnglishGameBean.fromStudentGameBean(bean), httpCallBack);
        } else if (bookType == 5) {
            uploadOneGameForArtSerial(StudentEnglishGameBean.fromStudentGameBean(bean), httpCallBack);
        } else if (bookType == 8) {
            uploadOneGameForAncientSubscription(bean, httpCallBack);
        } else if (bookType == 4 || bookType == 6) {
            // The own-exercise check runs on the caller's bean before conversion, so
            // fromStudentGameBean reads the isHomeWork value of 1, and the caller's bean stays
            // changed after the call.
            if (ChineseBasicTopicUtil.isOwnExerciseQuestion(bean.getIsHomeWork())
                    || SpellWordTopicUtil.isOwnExerciseQuestion(bean.getIsHomeWork())) {
                bean.setIsHomeWork(1);
            }
            uploadOneExerciseGameForSpellWord(StudentSpellWordGameBean.fromStudentGameBean(bean), httpCallBack);
        } else {
            // Types not matched above fall back to the English endpoint.
            uploadOneGameForEnglish(StudentEnglishGameBean.fromStudentGameBean(bean), httpCallBack);
        }
    }

    /**
     * 上传字词练习游戏记录，isHomeWork 为 -1 或 -2 时按自学提交
     */
    private static void uploadOneExerciseGameForSpellWord(StudentSpellWordGameBean bean, RequestCallBack.HttpCallBack httpCallBack) {
        // isHomeWork -1 or -2 sends a self-study summary built from the questions instead of the
        // full game bean; every other value posts the whole bean to the word game path.
        if (bean.getIsHomeWork() == -1 || bean.getIsHomeWork() == -2) {
            PostSelfStudyBean selfStudyBean = new PostSelfStudyBean();
            // questionList must be non-null, since the loop dereferences it directly.
            List<StudentSpellWordQuestionBean> questionList = bean.getQuestionList();
            List<PostSelfStudyBean.Word> wordList = new ArrayList<>();
            for (StudentSpellWordQuestionBean question : questionList) {
                // Only questions with status 5 become words; for example statuses 5, 3, 5 yield
                // two Word entries. An empty or fully filtered list still posts, with an empty
                // wordList.
                if (question.getStatus() != 5) {
                    continue;
                }
                PostSelfStudyBean.Word word = new PostSelfStudyBean.Word();
                word.setCatalogId(question.getCatalogId());
                word.setTagCode(question.getTagCode());
                word.setWrongWord(question.isWrongWord());
                wordList.add(word);
            }
            selfStudyBean.setWordList(wordList);
            selfStudyBean.setBookId(bean.getBookId());
            // The signed-in check happens inside the helper, so the summary is built even when no
            // user is present and is then dropped there.
            uploadOneLearnGameForSpellWord(selfStudyBean, httpCallBack);
        } else {
            if (UserManager.getInstance().isNotEmpty()) {
                String userId = UserManager.getInstance().getUserId();
                HttpBaseReq.requestPost("SA101010", String.format(Locale.getDefault(), "/api/v1/games/%s/word/game", userId), bean, httpCallBack);
            }
        }
    }

    /**
     * Posts the self-study summary; reached only from uploadOneExerciseGameForSpellWord.
     */
    private static void uploadOneLearnGameForSpellWord(PostSelfStudyBean bean, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            HttpBaseReq.requestPost("SA101010", String.format(Locale.getDefault(), "/api/v1/games/%s/selfStudy/game", userId)
                    , bean, httpCallBack);
        }
    }

    /**
     * 上传国艺系列游戏
     */
    private static void uploadOneGameForArtSerial(final StudentEnglishGameBean bean, final RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url;
            // Match play has priority: any non-empty matchId sends to the audition submit path,
            // otherwise the record goes to the ancient game path.
            if (!TextUtils.isEmpty(bean.getMatchId())) {
                url = String.format(Locale.getDefault(), "/api/v1/audition/match/%s/student/%s/book/%s/game/submit", bean.getMatchId(), userId, bean.getBookId());
            } else {
                url = String.format(Locale.getDefault(), "/api/v1/games/%s/ancient/game", userId);
            }
            HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack);
        }
    }

    /**
     * 上传古诗词/订阅
     */
    private static void uploadOneGameForAncientSubscription(final StudentGameBean bean, final RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            UserManager.getInstance().getUserId();
            StudentEnglishGameBean netBean = StudentEnglishGameBean.fromStudentGameBean(bean);
            // The path takes the student id stored on the game bean, not the signed-in user id,
            // while the body is the StudentEnglishGameBean conversion of that same bean.
            String url = String.format(Locale.getDefault(), "/api/v1/ancient/%s/submit", bean.getStudentId());
            HttpBaseReq.requestPost("SA101010",url, netBean, httpCallBack);
        }
    }

    /**
     * 上传一次英语测试
     */
    private static void uploadOneGameForEnglish(final StudentEnglishGameBean bean, final RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url;
            // Same routing rule as the art series upload: a non-empty matchId selects the audition
            // submit path, otherwise the learn game path is used.
            if (!TextUtils.isEmpty(bean.getMatchId())) {
                url = String.format(Locale.getDefault(), "/api/v1/audition/match/%s/student/%s/book/%s/game/submit", bean.getMatchId(), userId, bean.getBookId());
            } else {
                url = String.format(Locale.getDefault(), "/api/v1/games/%s/learn/game", userId);
            }
            HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack);
        }
    }

    /**
     * 获取指定更新时间之后做过的题
     */
    public static void selectQuestionDone(long updateTime, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            GetQuestionDoneReqBean bean = new GetQuestionDoneReqBean();
            // There is no page argument, so each call asks for the first page only, sized by
            // NetConst.PAGE_SIZE; updateTime limits the result to questions done after it.
            bean.setUpdateTime(updateTime);
            bean.setPage(1);
            bean.setPageSize(NetConst.PAGE_SIZE);
            HttpBaseReq.requestGet("SA101010",String.format(Locale.getDefault(),
                    "/api/v1/games/%s/question", userId), bean, httpCallBack);
        }
    }

    /**
     * 获取作业题
     */
    public static void selectQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The old and new homework fetches differ only in the path suffix; both leave bean
            // building to selectQuestionIml.
            String url = String.format(Locale.getDefault(), "/api/v1/games/%s/questions", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }


    /**
     * 获取作业题
     */
    public static void newSelectQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/games/%s/questions/new", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }


    /**
     * 获取对应书籍作业下的题目
     */
    private static void selectQuestionIml(String url, String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            // type carries the signed-in user's type, and the long student id is added only when
            // BookUtil treats bookId as a knowledge book.
            SelectQuestionReqBean reqBean = getSelectQuestionReqBean(bookId, homeWorkId);
            reqBean.setType(UserManager.getInstance().getUserType());
            if (BookUtil.isKnowledge(bookId)) {
                reqBean.setStudentId(UserManager.getInstance().getLongUserId());
            }
            HttpBaseReq.requestGet("SA101010",url, reqBean, httpCallBack,true);
        }
    }

    /**
     * 作业请求
     */
    private static SelectQuestionReqBean getSelectQuestionReqBean(String bookId, String homeWorkId) {
        SelectQuestionReqBean bean = new SelectQuestionReqBean();
        // The library book version is read from the local download-status store each time a
        // request bean is built, so it reflects the book as currently downloaded.
        bean.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
        bean.setBookId(bookId);//书籍id
        // A null or empty homework id leaves homeWorkId unset, which lets non-homework fetches
        // share this builder.
        if (!TextUtils.isEmpty(homeWorkId)) {
            bean.setHomeWorkId(homeWorkId);//作业id
        }
        // versionCode is the literal 735 for every request built here.
        bean.setVersionCode(735);
        return bean;
    }

    /**
     * 获取理科非作业游戏题
     */
    public static void selectScienceSerialQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/games/%s/Series/questions", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 获取英语游戏题
     */
    public static void selectEnglishQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/games/%s/English/questions", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 获取订阅古诗训练习题
     */
    public static void selectAncientSubscriptionQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url;
            url = String.format(Locale.getDefault(), "/api/v1/games/%s/subscribe/ancient/questions", userId);
            // This fetch goes straight to HttpBaseReq without a request bean, unlike the question
            // fetches that route through selectQuestionIml.
            HttpBaseReq.requestGet("SA101010", url,null,httpCallBack,true);

        }
    }

    /**
     * 国艺系列 获取游戏题（非作业游戏题）
     */
    public static void selectArtSerialQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url;
            url = String.format(Locale.getDefault(), "/api/v1/games/%s/learn/Series/questions", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 题本作业取题
     */
    public static void pickQuestionTest(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            // The homework and book ids are written to the local log before the request is sent.
            LocalLogManager.getInstance().write("pickQuestionTest",homeWorkId+":"+bookId);
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/HomeWorkGame/%s/question", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 获取所有的错题
     */
    public static void selectWrongQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            LocalLogManager.getInstance().write("selectWrongQuestion",homeWorkId+":"+bookId);
            String wrongQuestionUrl = String.format(Locale.getDefault(), "/api/v1/HomeWorkGame/wrongHomeWork/student/%s/question", userId);
            selectQuestionIml(wrongQuestionUrl, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 一次游戏答题列表
     */
    public static void getFinishGameTopicList(String gameId, int id, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            GetFinishGameTopicListBean bean = new GetFinishGameTopicListBean();
            // studentId comes from the id argument, not from the signed-in user whose id fills the
            // path; gameId selects the finished game whose answers are listed.
            bean.setStudentId(id);
            bean.setGameId(gameId);
            String url;
            url = String.format(Locale.getDefault(), "/api/v2/games/%s/user/game/question", userId);
            HttpBaseReq.requestGet("SA101010", url, bean, httpCallBack);
        }
    }

    /**
     * 获取弱项练习（指定知识点）
     */
    public static void selectQuestionForStrengthenWithNodes(int gradeId, int textbookId, int subjectId,List<String> nodeIds,
                                                            RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v2/depthStudy/students/%s/nodes", userId);
            SelectQuestionForStrengthenWithNodesReqBean bean = new
                    SelectQuestionForStrengthenWithNodesReqBean();
            // The student id is parsed from the string user id by NumberUtil.toInt; subject is
            // sent as its decimal string.
            bean.setStudentId(NumberUtil.toInt(userId));
            bean.setSubject(String.valueOf(subjectId));
            bean.setNodeIds(nodeIds);
            // Zero grade or textbook means not given and leaves the field unset; any other value
            // is sent as text, for example gradeId 3 becomes "3".
            if (gradeId != 0) {
                bean.setGradeId(gradeId + "");
            }
            if (textbookId != 0) {
                bean.setTextBook(textbookId + "");
            }
            HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack,true);
        }

    }


    /**
     * 获取弱项练习
     */
    public static void selectQuestionForStrengthen(int subjectId, int gradeId, int textbookId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Locale.ROOT keeps %d in ASCII digits whatever the device language; gradeId appears
            // both in the path and in the body.
            String url = String.format(Locale.ROOT, "/api/v2/depthStudy/students/%s/weakness/%d", userId, gradeId);
            SelectQuestionForStrengthenReqBean bean = new SelectQuestionForStrengthenReqBean();
            bean.setStudentId(NumberUtil.toInt(userId));
            bean.setSubject(String.valueOf(subjectId));
            bean.setGradeId(gradeId);
            // textbookId is sent even when 0, as "0", unlike the nodes variant above; bookRange is
            // whatever ChooseBookRangeManager holds at the moment of the call.
            bean.setTextbook(String.valueOf(textbookId));
            bean.setBookRange(ChooseBookRangeManager.get().getBookRange());
            HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack,true);
        }
    }

    /**
     * @param bookId             书籍id
     * @param homeWorkId         作业id
     * @param questionTypeList   题目类型列表
     */
    public static void getSpellWordQuestionsByExercise(String bookId, String homeWorkId, List<Integer> questionTypeList, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/spellWords/games/user/%s/questions", userId);
            SelectQuestionReqBean reqBean = getSelectQuestionReqBean(bookId, homeWorkId);
            reqBean.setType(UserManager.getInstance().getUserType());
            // The question types are flattened into one string by StringUtils.listIntToString
            // before the GET.
            reqBean.setQuestionType(StringUtils.listIntToString(questionTypeList));
            HttpBaseReq.requestGet("SA101010", url, reqBean, httpCallBack,true);
        }
    }

    /**
     * @param studyType 学习状态
     */
    public static void getSpellWordQuestionsByLearn(String bookId, String homeWorkId, int studyType, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/spellWords/games/student/%s/questions/study", userId);
            SelectQuestionReqBean reqBean = getSelectQuestionReqBean(bookId, homeWorkId);
            // Here the type field carries studyType instead of the user type that the other
            // builders put there.
            reqBean.setType(studyType);
            HttpBaseReq.requestGet("SA101010", url, reqBean, httpCallBack,true);
        }
    }

    /**
     * @param bookId             书籍id
     * @param homeWorkId         作业id
     * @param questionTypeList   题目类型列表
     */
    public static void getChineseBasicQuestionsByExercise(String bookId, String homeWorkId, List<Integer> questionTypeList, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Same request as the spell-word exercise fetch, sent to the chineseBase path.
            String url = String.format(Locale.getDefault(), "/api/v1/chineseBase/games/user/%s/questions", userId);
            SelectQuestionReqBean reqBean = getSelectQuestionReqBean(bookId, homeWorkId);
            reqBean.setType(UserManager.getInstance().getUserType());
            reqBean.setQuestionType(StringUtils.listIntToString(questionTypeList));
            HttpBaseReq.requestGet("SA101010", url, reqBean, httpCallBack,true);
        }
    }
    /**
     * @param bookId             书籍id
     * @param homeWorkId         作业id
     */
    public static void getChineseBasicQuestionsByPreparation(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/chineseBase/games/student/%s/questions/study", userId);
            // Preparation reuses selectQuestionIml, so unlike the exercise fetch it sends no
            // question type list.
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }


    /**
     * 考试- 单个知识点弱项练
     */
    public static void requestKnowledgeNodeQuestions(ExamNodeReqBean requestBean, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            // Exam paths embed the long user id with %d under Locale.ROOT so digits stay ASCII in
            // any locale; the caller's bean is sent unchanged.
            String url = String.format(Locale.ROOT,
                    "/api/v1/exam/game/student/%d/weakness/node", UserManager.getInstance().getLongUserId());
            // Node weakness practice is a POST with the bean as body, while the two exam fetches
            // below use GET with their beans.
            HttpBaseReq.requestPost("SA101010", url, requestBean, httpCallBack);
        }
    }

    /**
     * 考试- 错题攻克
     */
    public static void requestWrongOvercomeQuestions(ExamWrongQuestionReqBean requestBean, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String url = String.format(Locale.ROOT,
                    "/api/v1/exam/game/student/%d/wrong/question", UserManager.getInstance().getLongUserId());
            HttpBaseReq.requestGet("SA101010", url, requestBean, httpCallBack);
        }
    }

    /**
     * 考试- 模拟练习
     */
    public static void requestSimulateTestQuestions(ExamSimulateTestReqBean requestBean, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String url = String.format(Locale.ROOT,
                    "/api/v1/exam/game/student/%d/practice/exam", UserManager.getInstance().getLongUserId());
            HttpBaseReq.requestGet("SA101010", url, requestBean, httpCallBack);
        }
    }

    /**
     * 考试- 上传游戏记录
     */
    public static void uploadExamGame(StudentGameBean bean, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {

            // isHomeWork 4 marks a wrong-question redo: the exam fields are cleared on the
            // caller's bean, which stays cleared after the call, and the record goes to the
            // wrong-game submit path; any other value goes to the exam submit path with exam
            // fields intact.
            if(bean.getIsHomeWork() == 4){
                // 错题重做不带考试信息
                bean.setExamId(null);
                // examCaptureType is reset to 0 while the other exam fields are set to null.
                bean.setExamCaptureType(0);
                bean.setExamWrongQuestionId(null);
                bean.setExamNodeIdListJson(null);
                bean.setExamNodeIdList(null);

                String url = String.format(Locale.ROOT,
                        "/api/v1/wrong/game/student/%d/submit", UserManager.getInstance().getLongUserId());
                HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack);
            }else{
                String url = String.format(Locale.ROOT,
                        "/api/v1/exam/game/student/%d/submit", UserManager.getInstance().getLongUserId());
                HttpBaseReq.requestPost("SA101010", url, bean, httpCallBack);
            }

        }
    }

    /**
     * 题本作业取题-改错
     */
    public static void selectCorrectionQuestion(String bookId, String homeWorkId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            // Logs under the same key as pickQuestionTest, so correction fetches appear alongside
            // homework fetches in that log.
            LocalLogManager.getInstance().write("pickQuestionTest",homeWorkId+":"+bookId);
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(),
                    "/api/v1/homeWorkGame/correction/homeWork/student/%s/question", userId);
            selectQuestionIml(url, bookId, homeWorkId, httpCallBack);
        }
    }

    /**
     * 海选赛 - 获取题目
     */
    public static void selectQuestionForSeaElectionMatch(String matchId, String bookId, AbstractOnApiListener<String> abstractOnApiListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/audition/match/student/%s/game", userId);
            // Unlike the other fetches, this one passes a plain query map to BaseBrushApiImpl and
            // reports through an AbstractOnApiListener of String rather than an HttpCallBack.
            Map<String, String> queryMap = new HashMap<>(2);
            queryMap.put("matchId", matchId);
            queryMap.put("bookId", bookId);
            new BaseBrushApiImpl().getRequest("SA101010", url, queryMap, abstractOnApiListener);
        }
    }


    /**
     * 拉取错题本
     */
    public static void requestWrongRepository(String bookId, RequestCallBack.HttpCallBack httpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // The path is joined from two literals around the user id; bookId travels in
            // WrongRepositoryQuestionReqBean.
            String url = String.format(Locale.getDefault(), "/api/v1/HomeWorkGame/%s" + "/select/wrongHomeWork/question", userId);
            WrongRepositoryQuestionReqBean reqBean = new WrongRepositoryQuestionReqBean(bookId);
            HttpBaseReq.requestGet("SA101010", url, reqBean, httpCallBack);
        }
    }

    /**
     * 拉取游戏整体
     */
    public static void requestStudentGame(String gameId, AbstractOnApiListener<StudentGameBean> abstractOnApiListener) {
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            String url = String.format(Locale.getDefault(), "/api/v1/grouping/task/%s/Transcript", userId);
            // Only gameId goes in the query; the listener is typed StudentGameBean rather than
            // taking a string.
            Map<String, String> queryMap = new HashMap<>(1);
            queryMap.put("gameId", gameId);
            new BaseBrushApiImpl().getRequest("SA101010", url, queryMap, abstractOnApiListener);
        }
    }

    /**
     * 订阅/古诗词
     */
    public static void getFinishGameSubscribeAncient(GetFinishGameReqBean bean, RequestCallBack.HttpCallBack httpCallBack) {
        // Uses the same path and the same studentId narrowing as getFinishGame; which finished
        // games come back depends on what the caller sets in the bean.
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            bean.setStudentId((int)UserManager.getInstance().getLongUserId());
            HttpBaseReq.requestGet("SA101010", String.format(Locale.getDefault(), "/api/v1/games/%s/user/student/game", userId),
                    bean, httpCallBack);
        }
    }
}
