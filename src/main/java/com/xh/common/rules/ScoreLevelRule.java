/*
 * Looks up per-textbook scoring and pass rules for exercises: points per question, deductions,
 * streak lengths, pass accuracy and surprise-round timers. A lazily created singleton parses the
 * stored student book config JSON into two maps, one keyed by book id and one by book type. Most
 * getters go through getStudentBookConfig, which tries the book id first and then the book's type.
 * The English accuracy checks also use per-question thresholds recorded by addEnglishAccuracy, and
 * the class settings. clean() drops the singleton, and with it those recorded thresholds, so the
 * next call re-parses preferences.
 */
package com.xh.common.rules;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.beans.ScoreLevelBean;
import com.xh.common.doexercise.beans.ClassSettingConfigBean;
import com.xh.common.interfaces.IClean;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.HashMap;
import java.util.List;

public class ScoreLevelRule implements IClean {

    /**
     * Created on demand by init(). Every static method that reads the maps calls init() first,
     * either directly or through getStudentBookConfig.
     */
    private static ScoreLevelRule instance;
    /** 记录拥有特殊设置的所有教材 */
    private HashMap<String, ScoreLevelBean> mHashMap;
    /** 按教材和题目记录的英语正确率 */
    private HashMap<String, Double> mBookAccuracyForEnglish;

    /** 一般是根据教材类型分类的 */
    private SparseArray<ScoreLevelBean> levelBeanMap;

    private ScoreLevelRule() {
        AppMethodBeat.i(147945);
        mHashMap = new HashMap<>();
        mBookAccuracyForEnglish = new HashMap<>();
        levelBeanMap = new SparseArray<>();
        inflateBookConfig();
        AppMethodBeat.o(147945);
    }

    /**
     * Entries with an empty book id list are skipped, so they enter neither map. An entry listing
     * several book ids is stored under each id. A later entry with the same book id or type
     * replaces an earlier one. The maps are not cleared here, so running this again keeps keys
     * that are absent from the new config. An empty or unparsable config leaves the maps
     * unchanged.
     */
    private void inflateBookConfig() {
        AppMethodBeat.i(147946);
        String studentBookConfig = PreferenceUtil.getStudentBookConfig();
        if (!TextUtils.isEmpty(studentBookConfig)) {
            List<ScoreLevelBean> list = null;
            try {
                list = new Gson().fromJson(studentBookConfig, new TypeToken<List<ScoreLevelBean>>() {
                }.getType());
            } catch (Exception e) {
                LogUtils.e("ScoreLevelRule", "PreferenceUtil.getStudentBookConfig() is do_exercise_continuous_mistake5");
            }
            if (Utils.isListEmpty(list)) {
                AppMethodBeat.o(147946);
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                ScoreLevelBean bean = list.get(i);

                if (!Utils.isListEmpty(bean.getBookId())) {
                    for (int j = 0; j < bean.getBookId().size(); j++) {
                        String key = bean.getBookId().get(j);
                        mHashMap.put(key, bean);
                    }

                    int key = bean.getType();
                    levelBeanMap.put(key, bean);
                }

            }
        }
        AppMethodBeat.o(147946);
    }

    /**
     * 获取连续答对的题数要求
     */
    public static int getContinuityCount(String bookId) {
        AppMethodBeat.i(147947);
        // High school users get Integer.MAX_VALUE, so no realistic streak meets the requirement.
        if (UserManager.getInstance().isHighSchool()) {
            AppMethodBeat.o(147947);
            return Integer.MAX_VALUE;
        }
        int continuous = 5;
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147947);
            return continuous;
        }
        // A configured 0 means unset and keeps the default: 0 gives 5, 7 gives 7.
        continuous = bean.getContinuityCount() == 0 ? continuous : bean.getContinuityCount();
        AppMethodBeat.o(147947);
        return continuous;
    }

    /**
     * 根据某一本书获取的分类分数信息
     *
     * @param bookId 书籍的ID
     * @return ScoreLevelBean 该书的配置信息
     */
    public static ScoreLevelBean getStudentBookConfig(String bookId) {
        // Returns null when neither the book id map nor the type map from BookUtil has an entry.
        AppMethodBeat.i(147948);
        init();
        ScoreLevelBean scoreLevelBean = instance.mHashMap.get(bookId);
        if (scoreLevelBean == null) {
            int type = BookUtil.getBookType(bookId);
            scoreLevelBean = instance.levelBeanMap.get(type);
        }
        AppMethodBeat.o(147948);
        return scoreLevelBean;
    }

    /**
     * Re-parses preferences before the lookup, so a config saved after the singleton was built is
     * picked up. On a brand-new instance the config is parsed twice, once by the constructor and
     * once here.
     */
    public static ScoreLevelBean getRenewStudentBookConfig(String bookId) {
        AppMethodBeat.i(147949);
        init();
        instance.inflateBookConfig();
        ScoreLevelBean scoreLevelBean = instance.mHashMap.get(bookId);
        if (scoreLevelBean == null) {
            int type = BookUtil.getBookType(bookId);
            scoreLevelBean = instance.levelBeanMap.get(type);
        }
        AppMethodBeat.o(147949);
        return scoreLevelBean;
    }

    private static void init() {
        AppMethodBeat.i(147950);
        if (instance == null) {
            instance = new ScoreLevelRule();
        }
        AppMethodBeat.o(147950);
    }

    /** 第一次连错的极限 */
    private static final int CONTINUOUS_LIMIT_ONE = 3;
    /** 第二次连错的极限 */
    private static final int CONTINUOUS_LIMIT_TWO = 5;

    /**
     * 连错3次
     */
    public static int getContinuousMistakeLimit1(String bookId) {
        AppMethodBeat.i(147951);
        if (UserManager.getInstance().isHighSchool()) {
            AppMethodBeat.o(147951);
            return Integer.MAX_VALUE;
        }
        // The first entry of the streak list overrides the default 3 unless it is 0: [4, 6] gives
        // 4, [0, 6] gives 3, and an empty list gives 3.
        int continuous = CONTINUOUS_LIMIT_ONE;
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147951);
            return continuous;
        }
        List<Integer> continuityList = bean.getContinuityCountList();
        if (Utils.isListEmpty(continuityList)) {
            AppMethodBeat.o(147951);
            return continuous;
        }
        continuous = continuityList.get(0) == 0 ? continuous : continuityList.get(0);
        AppMethodBeat.o(147951);
        return continuous;
    }

    /**
     * 连错5次
     */
    public static int getContinuousMistakeLimit2(String bookId) {
        AppMethodBeat.i(147952);
        if (UserManager.getInstance().isHighSchool()) {
            AppMethodBeat.o(147952);
            return Integer.MAX_VALUE;
        }
        // Reads the second entry, falling back to 5 when the list has fewer than two entries or
        // that entry is 0: [4] gives 5, [4, 6] gives 6.
        int continuous = CONTINUOUS_LIMIT_TWO;
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null || bean.getContinuityCountList().size() == 0) {
            AppMethodBeat.o(147952);
            return continuous;
        }
        List<Integer> continuityList = bean.getContinuityCountList();
        if (Utils.isListEmpty(continuityList) || continuityList.size() < 2) {
            AppMethodBeat.o(147952);
            return continuous;
        }
        continuous = continuityList.get(1) == 0 ? continuous : continuityList.get(1);
        AppMethodBeat.o(147952);
        return continuous;
    }

    /**
     * 做一道题的题目总分数
     */
    public static int getSingleProblemScore(String bookId) {
        AppMethodBeat.i(147953);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147953);
            return 0;
        }
        // The double score is cast to int, which truncates toward zero: 2.9 becomes 2 and -1.5
        // becomes -1. Without a config the score is 0.
        int score = (int) bean.getScore();
        AppMethodBeat.o(147953);
        return score;
    }

    /**
     * 做一道题错的题目总减分数
     */
    public static int getSingleQuestionScoreWhenWrong(String bookId) {
        AppMethodBeat.i(147954);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147954);
            return 0;
        }
        // Truncated the same way, so a deduction of 1.5 counts as 1.
        int reduction = (int) bean.getReduction();
        AppMethodBeat.o(147954);
        return reduction;
    }

    /**
     * 旧题的单题分数
     */
    public static int getSingleProblemScoreForOldTopic(String bookId) {
        AppMethodBeat.i(147955);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147955);
            return 0;
        }
        int score = (int) bean.getOldQuestionScore();
        AppMethodBeat.o(147955);
        return score;
    }

    /**
     * 旧题做错的减分数
     */
    public static int getSingleProblemScoreWhenWrongForOldTopic(String bookId) {
        AppMethodBeat.i(147956);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147956);
            return 0;
        }
        int reduction = (int) bean.getOldQuestionReduction();
        AppMethodBeat.o(147956);
        return reduction;
    }

    /**
     * 根据教材配置，返回题目正确率是否过关。
     */
    public static boolean isQuestionRight(String bookId, int rightQuestions, int totalQuestion) {
        AppMethodBeat.i(147957);
        init();
        ScoreLevelBean bean;
        // Only the book id map is consulted, with no type fallback, so a book configured only by
        // type passes at the default 0.6; 6 of 10 gives 0.6 and passes exactly. With totalQuestion
        // 0 the double division gives NaN for 0 right, which never passes, or Infinity otherwise,
        // which always passes.
        double accuracy = (double) rightQuestions / totalQuestion;
        bean = instance.mHashMap.get(bookId);
        if (bean != null) {
            boolean passed = accuracy >= bean.getAccuracy();
            AppMethodBeat.o(147957);
            return passed;
        }
        boolean passed = accuracy >= 0.6;
        AppMethodBeat.o(147957);
        return passed;
    }

    /**
     * 获取教材配置的过关正确率，未配置时为0.6
     */
    public static double getAccuracy(String bookId) {
        AppMethodBeat.i(147958);
        init();
        // Like isQuestionRight, only the book id map counts, so the 0.6 returned here matches the
        // default that method applies.
        ScoreLevelBean bean = instance.mHashMap.get(bookId);
        if (bean != null) {
            double accuracy = bean.getAccuracy();
            AppMethodBeat.o(147958);
            return accuracy;
        }
        AppMethodBeat.o(147958);
        return 0.6;
    }

    /**
     * 根据教材配置，返回题目正确率是否过关。
     */
    public static boolean isQuestionRightNew(String bookId, int rightQuestions, int totalQuestion) {
        AppMethodBeat.i(147959);
        init();
        double accuracy = (double) rightQuestions / totalQuestion;
        // The wrong-question repository id requires every answer to be right: 9 of 10 gives 0.9
        // and fails.
        if ("WRONG_REPOSITORY".equals(bookId)) {
            boolean passed = accuracy >= 1f;
            AppMethodBeat.o(147959);
            return passed;
        }
        boolean questionRight = isQuestionRight(bookId, rightQuestions, totalQuestion);
        AppMethodBeat.o(147959);
        return questionRight;
    }

    /**
     * 添加英文正确率
     *
     * @param bookId     当前页面的教材
     * @param questionId 题目id
     */
    public static void addEnglishAccuracy(String bookId, String questionId, double accuracy) {
        AppMethodBeat.i(147960);
        init();
        if (instance.mBookAccuracyForEnglish == null) {
            instance.mBookAccuracyForEnglish = new HashMap<>();
        }
        // The value is stored as a percentage under the book id joined directly to the question
        // id. isQuestionRightForEnglish divides it by 100, while getQuestionAccuracyForEnglish
        // shows it unchanged.
        instance.mBookAccuracyForEnglish.put(bookId + questionId, accuracy);
        AppMethodBeat.o(147960);
    }

    /**
     * 根据教材配置，返回【英文】题目正确率是否过关。
     */
    public static boolean isQuestionRightForEnglish(String bookId, String questionId, int rightQuestions, int totalQuestion) {
        AppMethodBeat.i(147961);
        init();
        double accuracy = (double) rightQuestions / totalQuestion;
        ScoreLevelBean bean;

        bean = instance.mHashMap.get(bookId);

        // Here too the type fallback is not used, so a book without an id entry gets the default
        // 60%.
        if (bean == null) {
            // 没有配置这本书的信息，使用默认的（60%）
            boolean passed = accuracy >= 0.6;
            AppMethodBeat.o(147961);
            return passed;
        }

        double thresholdAccuracy;
        // Threshold precedence: a percentage recorded for this book and question comes first, else
        // the book's configured accuracy. The class settings are used only when no question id is
        // given: the classical Chinese or English value according to the book, with a 0 setting
        // falling back to the book accuracy.
        if (!TextUtils.isEmpty(questionId) && instance.mBookAccuracyForEnglish != null) {
            String key = bookId + questionId;
            if (instance.mBookAccuracyForEnglish.containsKey(key)) {
                thresholdAccuracy = instance.mBookAccuracyForEnglish.get(key) / 100;
            } else {
                thresholdAccuracy = bean.getAccuracy();
            }
        } else {
            ClassSettingConfigBean classSettingParms = TopicUtil.getClassSettingParms();
            // 教材默认正确率
            if (BookUtil.isClassicalChinese(bookId)) {
                // 文言文
                thresholdAccuracy = classSettingParms.getClassicalChineseAccuracy();
                if (thresholdAccuracy == 0) {
                    // 如果班级设置里文言文正确率为空(异常情况)，则用配置中的正确率
                    thresholdAccuracy = bean.getAccuracy();
                }
            } else {
                // 英语
                thresholdAccuracy = classSettingParms.getEnglishAccuracy();
                if (thresholdAccuracy == 0) {
                    // 如果班级设置里英语正确率为空(异常情况)，则用配置中的正确率
                    thresholdAccuracy = bean.getAccuracy();
                }
            }
        }
        // Both sides are truncated to whole percent before comparing. 2 of 3 is 0.666..., giving
        // 66, which passes a threshold of 0.665, also 66. With a recorded 80, 7 of 9 gives 77 and
        // fails.
        boolean passed = ((int) (accuracy * 100)) >= ((int) (thresholdAccuracy * 100));
        AppMethodBeat.o(147961);
        return passed;
    }

    /**
     * 获取题目正确率(英语)
     */
    public static String getQuestionAccuracyForEnglish(String bookId, String titleId) {
        AppMethodBeat.i(147962);
        init();
        ScoreLevelBean bean = instance.mHashMap.get(bookId);
        // A missing book id entry gives "60", the same default the pass checks use.
        if (bean == null) {
            AppMethodBeat.o(147962);
            return "60";
        }

        double thresholdAccuracy;
        // Picks the threshold in the same order as isQuestionRightForEnglish but in percent. A
        // recorded value is used as is, the book accuracy is multiplied by 100, and class settings
        // are multiplied by 100 after the 0 fallback.
        if (!TextUtils.isEmpty(titleId) && instance.mBookAccuracyForEnglish != null) {
            String key = bookId + titleId;
            if (instance.mBookAccuracyForEnglish.containsKey(key)) {
                thresholdAccuracy = instance.mBookAccuracyForEnglish.get(key);
            } else {
                thresholdAccuracy = bean.getAccuracy() * 100;
            }
        } else {
            ClassSettingConfigBean classSettingParms = TopicUtil.getClassSettingParms();
            // 教材默认正确率
            if (BookUtil.isClassicalChinese(bookId)) {
                // 文言文
                thresholdAccuracy = classSettingParms.getClassicalChineseAccuracy();
                if (thresholdAccuracy == 0) {
                    // 如果班级设置里文言文正确率为空(异常情况)，则用配置中的正确率
                    thresholdAccuracy = bean.getAccuracy();
                }
            } else {
                // 英语
                thresholdAccuracy = classSettingParms.getEnglishAccuracy();
                if (thresholdAccuracy == 0) {
                    // 如果班级设置里英语正确率为空(异常情况)，则用配置中的正确率
                    thresholdAccuracy = bean.getAccuracy();
                }
            }
            thresholdAccuracy *= 100;
        }

        // Truncated to an integer string: a recorded 85.5 shows "85", and a book accuracy of 0.75
        // shows "75".
        String accuracyText = "" + (int) (thresholdAccuracy);
        AppMethodBeat.o(147962);
        return accuracyText;
    }

    /** 获取连对分数 */
    public static double getContinuityScore(String bookId) {
        AppMethodBeat.i(147963);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        // Returns 0 when no config matches by id or type; unlike the per-question scores, the
        // value stays a double.
        if (bean == null) {
            AppMethodBeat.o(147963);
            return 0;
        }
        double continuityScore = bean.getContinuityScore();
        AppMethodBeat.o(147963);
        return continuityScore;
    }

    /** 获取惊喜环节分数 */
    public static double getSurpriseScore(String bookId) {
        AppMethodBeat.i(147964);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147964);
            return 0;
        }
        double surpriseScore = bean.getSurpriseScore();
        AppMethodBeat.o(147964);
        return surpriseScore;
    }

    /** 获取惊喜环节倒计时时间 */
    public static int getSurpriseTime(String bookId, int difficulty, int interfaceNum) {
        AppMethodBeat.i(147965);
        ScoreLevelBean bean = getStudentBookConfig(bookId);
        if (bean == null) {
            AppMethodBeat.o(147965);
            return 30;
        }

        List<ScoreLevelBean.SurpriseTimeBean> list;
        // Difficulty 2 and 3 select the B and C lists; any other value, including 0 or 1, uses the
        // A list. Without a config the timer is 30.
        switch (difficulty) {
            case 2:
                list = bean.getDifficultyBTimeList();
                break;
            case 3:
                list = bean.getDifficultyCTimeList();
                break;
            default:
                list = bean.getDifficultyATimeList();
                break;
        }

        int time = 30;
        if (!Utils.isListEmpty(list)) {
            int type;
            // Interface numbers 1 and 2 map to question type 1, numbers 3, 4 and 10 to type 2, and
            // any other number to type 3. For example, interfaceNum 10 at difficulty 3 looks for
            // type 2 in the C list.
            if (interfaceNum == 1 || interfaceNum == 2) {
                type = 1;
            } else if (interfaceNum == 3 || interfaceNum == 4 || interfaceNum == 10) {
                type = 2;
            } else {
                type = 3;
            }
            // The loop does not stop at a match, so when several entries share the type, the last
            // one's time is used; no match keeps 30.
            for (ScoreLevelBean.SurpriseTimeBean timeBean : list) {
                if (timeBean.getQuestionType() == type) {
                    time = timeBean.getQuestionTime();
                }
            }
        }
        AppMethodBeat.o(147965);
        return time;
    }

    @Override
    public void clean() {
        instance = null;
    }
}
