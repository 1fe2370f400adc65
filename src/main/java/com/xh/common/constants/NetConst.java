/*
 * Resolves server hosts and builds REST paths for the app's network calls. Each host getter reads
 * the environment type from the UserManager singleton on every call, so a change of environment
 * shows up on the next call: 3 selects the dev host, 2 the test host, and 1 or any other value the
 * production host. The path builders read the current user id from the same singleton at call time
 * and insert it into fixed templates. Most of them fill a leading %s with an empty string, so the
 * returned text starts at the slash before api.
 */
package com.xh.common.constants;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.rules.IntegrityScoreRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;

public class NetConst {

    private static String BASE_URL_FOR_DEV = "http://192.168.5.78:8888/";
    private static final String BASE_URL_FOR_TEST = "https://api.test.example";
    private static final String BASE_URL_FOR_PRODUCT = "https://api.prod.example";
    /**
     * Returned in place of the plain production host only when the environment type is 1 and
     * KeyConst.STW_TYPE is 2 or 3.
     */
    private static final String BASE_URL_FOR_PRODUCT_WITH_OPERATION = "https://api-ops.prod.example";
    /**
     * Public and not final, so any caller can change the page size for every later reader.
     */
    public static int PAGE_SIZE = 30;

    /**
     * Main API host for the current environment. Example: type 1 with KeyConst.STW_TYPE 3 gives
     * the operation host, and type 1 with STW_TYPE 1 gives the plain production host. Type 0 also
     * gives the plain production host, because it falls through to the final return.
     */
    public static String getBaseUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        // Types 3, 2 and 1 are checked here; every other value resolves to the production host.
        if (environmentType == 3) {
            return BASE_URL_FOR_DEV;
        }
        if (environmentType == 2) {
            return BASE_URL_FOR_TEST;
        }
        if (environmentType == 1) {
            // The operation host is checked only inside the type 1 branch, so a type such as 0 or
            // 5 never reaches it, even when STW_TYPE is 2 or 3.
            if (KeyConst.STW_TYPE == 2 || KeyConst.STW_TYPE == 3) {
                return BASE_URL_FOR_PRODUCT_WITH_OPERATION;
            }
            return BASE_URL_FOR_PRODUCT;
        }
        return BASE_URL_FOR_PRODUCT;
    }

    public static String BOOK_BASE_URL_FOR_DEV = "https://res.dev.example/";
    public static String BOOK_BASE_URL = "https://res.test.example/";//中转资源
    public static String BOOK_BASE_URL_PRODUCT = "https://res.prod.example/";//正式

    /**
     * Resource host. It uses the same 3/2/1 mapping as getBaseUrl but has no STW_TYPE check, and
     * the type 1 branch and the fallback return the same value.
     */
    public static String getBookBaseUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        if (environmentType == 3) {
            return BOOK_BASE_URL_FOR_DEV;
        } else if (environmentType == 2) {
            return BOOK_BASE_URL;
        } else if (environmentType == 1) {
            return BOOK_BASE_URL_PRODUCT;
        } else {
            return BOOK_BASE_URL_PRODUCT;
        }
    }

    public static String BOOK_DOWN_LOAD_BASE_URL_DEV = "https://pkg.dev.example";
    public static String BOOK_DOWN_LOAD_BASE_URL = "https://pkg.test.example";
    public static String BOOK_DOWN_LOAD_BASE_URL_PRODUCT = "https://pkg.prod.example";

    /**
     * Download host, chosen by the same environment mapping as getBookBaseUrl.
     */
    public static String getBookDownLoadBaseUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        if (environmentType == 3) {
            return BOOK_DOWN_LOAD_BASE_URL_DEV;
        } else if (environmentType == 2) {
            return BOOK_DOWN_LOAD_BASE_URL;
        } else if (environmentType == 1) {
            return BOOK_DOWN_LOAD_BASE_URL_PRODUCT;
        } else {
            return BOOK_DOWN_LOAD_BASE_URL_PRODUCT;
        }
    }

    public static String BOOK_STATISTICS_URL_DEV = "https://stats.dev.example/";
    public static String BOOK_STATISTICS_URL = "https://stats.test.example/";
    public static String BOOK_STATISTICS_URL_PRODUCT = "https://stats.prod.example/";


    /**
     * Statistics host, chosen by the same environment mapping.
     */
    public static String getBookStatisticsUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        if (environmentType == 3) {
            return BOOK_STATISTICS_URL_DEV;
        } else if (environmentType == 2) {
            return BOOK_STATISTICS_URL;
        } else if (environmentType == 1) {
            return BOOK_STATISTICS_URL_PRODUCT;
        } else {
            return BOOK_STATISTICS_URL_PRODUCT;
        }

    }

    //公共域名
    private static final String QUESTIONROOTURLFORTEST = "https://question.dev.example/";
    private static final String QUESTIONROOTURL = "https://question.test.example/";
    private static final String QUESTIONROOTURL_PRODUCT = "https://question.prod.example/";

    /**
     * The constant with FORTEST in its name is what type 3 returns; type 2 returns the unsuffixed
     * constant.
     */
    public static String getQuestionRootUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        if (environmentType == 3) {
            return QUESTIONROOTURLFORTEST;
        } else if (environmentType == 2) {
            return QUESTIONROOTURL;
        } else if (environmentType == 1) {
            return QUESTIONROOTURL_PRODUCT;
        } else {
            return QUESTIONROOTURL_PRODUCT;
        }
    }

    //错题基础域名
    private static final String WRONGQUESTIONROOTURLFORTEST = "https://wrong.dev.example/";
    private static final String WRONGQUESTIONROOTURL = "https://wrong.test.example/";
    private static final String WRONGQUESTIONROOTURL_PRODUCT = "https://wrong.prod.example/";

    /**
     * Same mapping as getQuestionRootUrl, including which constant type 3 returns.
     */
    public static String getWrongQuestionRootUrl() {
        int environmentType = UserManager.getInstance().getEnvironmentType();
        if (environmentType == 3) {
            return WRONGQUESTIONROOTURLFORTEST;
        } else if (environmentType == 2) {
            return WRONGQUESTIONROOTURL;
        } else if (environmentType == 1) {
            return WRONGQUESTIONROOTURL_PRODUCT;
        } else {
            return WRONGQUESTIONROOTURL_PRODUCT;
        }
    }


    private static final String HELP_CENTER_FOR_TEST = "https://192.168.8.55:8081/helpCenter/helpCenter.html";
    private static final String HELP_CENTER_URL = "https://docs.prod.example/helpCenter/helpCenter.html";
    private static final String HELP_CENTER_PRODUCT = "https://docs.prod.example/helpCenter/helpCenter.html";

    /**
     * Example: for user type 2 the result is the IntegrityScoreRule help center address followed
     * by ?userType=2.
     */
    public static String getHelpCenterRootUrl() {
        int userType = UserManager.getInstance().getUserType();
        return IntegrityScoreRule.getHelpCenterUrl() + "?userType=" + userType;
    }


    /**
     * Delegates entirely to IntegrityScoreRule, with no environment switch here.
     */
    public static String getNodeUrl() {
        return IntegrityScoreRule.getNodePointDetailUrl();
    }


    public static final boolean ISUSINGBI = false;


    private static final String BASE_FILE_OSS_UPLOAD_URL = "https://files.prod.example/FileServer/file/upload/CA101010";

    /**
     * Same fixed upload address for every environment type.
     */
    public static String getBaseFileOssUploadUrl() {
        return BASE_FILE_OSS_UPLOAD_URL;
    }

    /**
     * Fixed host for every environment type.
     */
    public static String getControlServiceUrl() {
        return "https://control.prod.example";
    }


    /**
     * The value starts with // and carries no scheme of its own.
     */
    public static String getPkSocketConnectUrl() {
        return "//203.0.113.10:8888";
    }

    /**
     * The empty string fills the leading %s, so the result begins with /api. Example: user id 42
     * gives /api/v2/users/42/creditBlack.
     */
    public static String creditBlackUrl() {
        return String.format("%s/api/v2/users/%s/creditBlack", "", UserManager.getInstance().getUserId());
    }


    public static String homeWorkListUrl() {
        return String.format("%s/api/v4/homeWorks/student/%s", "", UserManager.getInstance().getUserId());
    }

    /**
     * The same user id fills both placeholders; user id 42 gives
     * /api/v2/homeWorks/42/user/42/student/homeWork.
     */
    public static String homeWorkDetailUrl() {
        String userId = UserManager.getInstance().getUserId();
        return String.format("%s/api/v2/homeWorks/%s/user/%s/student/homeWork", "", userId, userId);
    }

    public static String bookStoreList() {
        // Environment type 3 uses the v1 bookMark endpoint, and every other type uses v2.
        if (UserManager.getInstance().getEnvironmentType() == 3) {
            return String.format("%s/api/v1/bookOnlineTypes/bookMark", "");
        } else {
            return String.format("%s/api/v2/bookOnlineTypes/bookMark", "");
        }
    }

    public static String bookStoreTeacherSelfBookList() {
        return String.format("%s/api/v1/bookOnlineTypes/teacherSelfBook", "");
    }

    public static String bookDownloadSuccess() {
        return String.format("%s/api/v1/books/%s/book", "", UserManager.getInstance().getUserId());
    }

    /**
     * String.format writes a null type as the text null in the path.
     */
    public static String bookRankingList(String type) {
        return String.format("%s/api/v1/ranks/%s/rank", "", type);
    }

    /**
     * This path ends with a slash after the user id, unlike the other paths here.
     */
    public static String mineDownLoadBookList() {
        return String.format("%s/api/v2/books/student/%s/", "", UserManager.getInstance().getUserId());
    }

    /**
     * Writes the book id to the local log before building the path. bookId fills the books segment
     * and the user id the book segment; book 7 with user 42 gives /api/v1/books/7/book/42/status.
     */
    public static String updateBookStatus(String bookId) {
        String userId = UserManager.getInstance().getUserId();
        LocalLogManager.getInstance().write("updateBookStatus", "bookId:" + bookId);
        return String.format("%s/api/v1/books/%s/book/%s/status", "", bookId, userId);
    }

    public static String bookStoreScopes() {
        return String.format("%s/api/v1/bookAppScopes/gradeAndSubject", "");
    }

    public static String bookStoreConfig() {
        return String.format("%s/api/v1/question/question/user/%s/bookCity/grade/subject", "", UserManager.getInstance().getUserId());
    }

    public static String questionUserTypeDict() {
        return String.format("%s/api/v1/dictionaries", "");
    }

    public static String addBookStoreDownloadInfo() {
        return String.format("%s/api/v1/bookCity/%s/book/download/statistics", "", UserManager.getInstance().getUserId());
    }

    public static String bookStoreDetail() {
        return String.format("%s/api/v1/bookOnlineTypes/bookId", "");
    }

    public static String praise() {
        return String.format("%s/api/v1/students/%s/praise", "", UserManager.getInstance().getUserId());
    }

    public static String studentBookCatalog(String bookId) {
        // There is no empty-string prefix here: the user id fills the first slot and bookId the
        // second. User 42 with book 7 gives /api/v2/books/42/user/studentBookCatalog/7.
        return String.format("/api/v2/books/%s/user/studentBookCatalog/%s", UserManager.getInstance().getUserId(), bookId);
    }

    public static String studentOnlineBookCatalog(String onlineBookId) {
        String userId = UserManager.getInstance().getUserId();
        // userType is joined into the pattern before formatting, so only two placeholders remain:
        // onlineBookId, then userId. Book 9, user 42 and user type 2 give
        // /api/v1/books/9/user/42/catalogs/offLine?userType=2.
        return String.format("/api/v1/books/%s/user/%s/catalogs/offLine?userType=" + UserManager.getInstance().getUserType(), onlineBookId, userId);
    }

    public static String bookDownloadPermissionCheck2(int configId) {
        // The user id fills the configs segment and configId the user segment, and %s writes the
        // int as decimal text. User 42 with config 3 gives /api/v1/configs/42/user/3/version.
        return String.format("/api/v1/configs/%s/user/%s/version", UserManager.getInstance().getUserId(), configId);
    }

    public static String bookDownloadPermissionCheckNew(int id) {
        // Same layout as bookDownloadPermissionCheck2, under v2.
        return String.format("/api/v2/configs/%s/user/%s/version", UserManager.getInstance().getUserId(), id);
    }

    public static String bookDownloadPermissionCheck(String bookId) {
        String userId = UserManager.getInstance().getUserId();
        // Logs the book id first, then puts the user id in the books segment and bookId in the
        // student segment.
        LocalLogManager.getInstance().write("bookDownloadPermissionCheck", "bookId:" + bookId);
        return String.format("/api/v1/books/%s/student/%s/book/verify", userId, bookId);
    }

    public static String deleteHomeWorkList() {
        // The user id is the only variable segment.
        return String.format("/api/v1/homeWorks/%s/delete", UserManager.getInstance().getUserId());
    }

    public static String wish() {
        // The user id fills the users segment.
        return String.format("/api/v1/activity/users/%s/festival/wish", UserManager.getInstance().getUserId());
    }

    public static String hp() {
        // The user id fills the student segment.
        return String.format("/api/v1/activity/student/%s/festival/hp", UserManager.getInstance().getUserId());
    }
}
