/*
 * Turns JSON strings and question objects for Chinese basics exercises (pinyin, writing and
 * listen-write items) into beans, display text, audio links and type lists. Parsing is done with
 * Gson, and most parse helpers catch errors and fall back to null, empty values or the raw input
 * instead of throwing. The audio and phonetic pickers walk a list and stop at the first entry that
 * PaperDBManager.chooseAudioTypeByConfig accepts. Numeric type codes 2101, 2102, 2201, 2202 and
 * 2301 tie the tag list, question lists, icons and labels together. Cached selections from
 * PaperDBManager are read back to find listen-write questions. Each traced method brackets its
 * body with AppMethodBeat.i and o using one shared id, including on every early return.
 */
package com.xh.common.chinesebasics.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.chinesebasics.bean.SelectChineseBasicQuestion;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ChineseBasicTopicUtil {

    /**
     * 题目json串生成QTResultEntity
     */
    public static QTResultEntity qtresultentityfromjsonstr(String jsonstr) {
        // Parses a JSON array of results and keeps only its first element; the loop with an
        // immediate break is the same as taking index 0. An empty array, a JSON null or a
        // JsonSyntaxException all yield null, so callers must check the result.
        AppMethodBeat.i(134842);
        QTResultEntity qtResultEntityReturn = null;

        Gson gson = new Gson();

        List<QTResultEntity> qtResultEntityList = null;
        try {
            qtResultEntityList = gson.fromJson(jsonstr, new TypeToken<List<QTResultEntity>>() {
            }.getType());
            if (!Utils.isListEmpty(qtResultEntityList)) {
                for (QTResultEntity qtResultEntity : qtResultEntityList) {
                    qtResultEntityReturn = qtResultEntity;
                    break;
                }
            }
        } catch (JsonSyntaxException jsonException) {
            jsonException.printStackTrace();
        }
        AppMethodBeat.o(134842);
        return qtResultEntityReturn;
    }

    /**
     * description : 拼音json串生成拼音内容实体
     */
    public static SpellingBean getSpellingBeanFromStr(String strData) {
        // Every exception from Gson is printed and swallowed, so the result is null both for
        // malformed JSON and for null or empty input.
        AppMethodBeat.i(134843);
        SpellingBean spellingBean = null;
        Gson gson = new Gson();
        try {
            spellingBean = gson.fromJson(strData, SpellingBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(134843);
        return spellingBean;
    }


    /**
     * description :读取音频播放链接
     */
    private static String getAudioFileByPriorityAmerican(String strData) {
        // Parses the string and then applies the same selection as the SpellingBean overload
        // below. Empty input gives the empty string.
        AppMethodBeat.i(134844);
        String strAudioUrl = "";
        if (!TextUtils.isEmpty(strData)) {
            SpellingBean spellingBean = getSpellingBeanFromStr(strData);
            List<SpellingBean.AudioFileListBean> audioFileListBeanList = spellingBean.getAudioFileList();
            if (!Utils.isListEmpty(audioFileListBeanList)) {
                for (SpellingBean.AudioFileListBean audioFileListBean : audioFileListBeanList) {
                    strAudioUrl = audioFileListBean.getAudioUrl();
                    if (PaperDBManager.chooseAudioTypeByConfig(audioFileListBean.getAudioType())) {
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(134844);
        return strAudioUrl;
    }
    public static String getAudioFileByPriorityAmerican(SpellingBean spellingBean) {
        // Returns the URL of the first audio entry whose type the configuration accepts. Until one
        // matches, strAudioUrl keeps being overwritten, so with no match the last entry's URL
        // wins. Example: with types 1 then 2 and only 2 accepted, the second URL is returned; with
        // neither accepted, the second URL is also returned. A null bean or an empty list gives
        // "".
        AppMethodBeat.i(134845);
        String strAudioUrl = "";
        if (spellingBean != null) {            List<SpellingBean.AudioFileListBean> audioFileListBeanList = spellingBean.getAudioFileList();
            if (!Utils.isListEmpty(audioFileListBeanList)) {
                for (SpellingBean.AudioFileListBean audioFileListBean : audioFileListBeanList) {
                    strAudioUrl = audioFileListBean.getAudioUrl();
                    if (PaperDBManager.chooseAudioTypeByConfig(audioFileListBean.getAudioType())) {
                        break;
                    }
                }
            }
        }
        AppMethodBeat.o(134845);
        return strAudioUrl;
    }

    /**
     * description :是否隐藏音标
     */
    public static boolean isHiddenPhonetic(String strPhonetic) {
        AppMethodBeat.i(134848);
        // TextUtils.equals tolerates null, so a null phonetic is not treated as hidden; only the
        // exact text "[]" is.
        boolean isSh = TextUtils.equals("[]", strPhonetic);
        AppMethodBeat.o(134848);
        return isSh;

    }

    /**
     * Picks a phonetic by the same rule as the audio picker: the first accepted phoneticType wins,
     * otherwise the last entry, and "" for an empty list. spellingBean must be non-null because it
     * is dereferenced without a check.
     */
    public static String getPhonetic(SpellingBean spellingBean) {
        AppMethodBeat.i(134849);
        String strPhonetic = "";
        List<SpellingBean.PhoneticListBean> phoneticListBeanList = spellingBean.getPhoneticList();
        if (!Utils.isListEmpty(phoneticListBeanList)) {
            for (SpellingBean.PhoneticListBean phoneticListBean : phoneticListBeanList) {
                strPhonetic = phoneticListBean.getPhonetic();
                if (PaperDBManager.chooseAudioTypeByConfig(phoneticListBean.getPhoneticType())) {
                    break;
                }
            }
        }
        AppMethodBeat.o(134849);
        return strPhonetic;
    }


    /**
     *
     * 用于判断是否题目有问题
     */
    public static String isQuestionWrong(QTQuestion qtQuestion) {
        // Checks run from the outermost object inward and report only the first failing level, so
        // each later getter is reached only after its parents are known to be non-null. Returns
        // null when the question passes; any message is also logged under the tag
        // "QuestionErrorLog".
        AppMethodBeat.i(134853);
        String errorMessage = null;
        if (qtQuestion == null) {
            errorMessage = "题目为空(QtQuestion)";
        } else if (qtQuestion.getQTQuestionEntity() == null) {
            errorMessage = "题目实体为空(QTQuestionEntity)";
        } else if (qtQuestion.getQTQuestionEntity().getQuestionContent() == null) {
            errorMessage = "题目未找到(QTQuestion#QTQuestionEntity#QuestionContent)";
        } else if(TextUtils.isEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getStemContent())) {
            errorMessage = "题干内容为空(QTQuestion#QTQuestionEntity#QuestionContent#StemContent)";
        }else if (TextUtils.isEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds()) && Utils.isListEmpty(qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList())) {
            errorMessage = "答案列表为空(QtQuestion#QTQuestionEntity#QuestionContent#AnswerFileList)";
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            XHLog.d("QuestionErrorLog", errorMessage);
        }
        AppMethodBeat.o(134853);
        return errorMessage;
    }

    /**
     * Rewrites bean2 in place and returns the same instance; for any nType other than 1101 it is
     * returned untouched.
     */
    public static QuestionBean reAssignContextAndSymbol(CatalogTagBean catalogTagBean, QuestionBean bean2,int nType) {
        AppMethodBeat.i(134857);
        String questionContextNew = "";
        String questionSymbolNew = "";
        if(1101 == nType) {
            String questionContext = bean2.getStemContent();
            String strBeginToOnChar = "";
            String strOnToLastChar = "";
            try {
                // Splits the stem at the first "[": the text before it becomes the stem, and the
                // bracketed part through the first "]" becomes the symbol. Example: "cat [k]"
                // gives stem "cat " and symbol "[k]". Without a "[", indexOf returns -1, substring
                // throws, the exception is printed and both parts stay "".
                strBeginToOnChar = questionContext.substring(0, questionContext.indexOf("["));
                strOnToLastChar = questionContext.substring(questionContext.indexOf("["), questionContext.indexOf("]") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A tag description that parses as a SpellingBean replaces the bracketed symbol with
            // its configured phonetic. The stem cut above is kept either way.
            if(catalogTagBean != null && !TextUtils.isEmpty(catalogTagBean.getTagDescription())) {
                String tagDescription = catalogTagBean.getTagDescription();
                SpellingBean spellingBean = getSpellingBeanFromStr(tagDescription);
                if (spellingBean != null) {
                    strOnToLastChar = getPhonetic(spellingBean);
                }
            }
            questionContextNew = strBeginToOnChar;
            questionSymbolNew = strOnToLastChar;

            bean2.setStemContent(questionContextNew);
            bean2.setQuestionSymbol(questionSymbolNew);
        }

        AppMethodBeat.o(134857);
        return bean2;
    }




    public static String getAudioUrl(String audioUrl, String audioUrl2010) {
        AppMethodBeat.i(134860);
        String audioUrl2 = "";
        // getWordsDetailBeanFromStr always returns a bean, so getWordsUrl can be called without a
        // null check. The URL parsed from the second argument is preferred, and the plain first
        // argument is only a fallback. When both are empty, a toast is shown and the empty value
        // is still returned.
        WordsDetailBean wordsDetailBean = getWordsDetailBeanFromStr(audioUrl2010);
        audioUrl2 = wordsDetailBean.getWordsUrl();
        if (TextUtils.isEmpty(audioUrl2) && !TextUtils.isEmpty(audioUrl)) {
            audioUrl2 = audioUrl;

        }
        if (TextUtils.isEmpty(audioUrl2)) {
            XHToast.show("音频地址为空", 1);
        }
        AppMethodBeat.o(134860);
        return audioUrl2;
    }

    /**
     * 判断处理该作业是否存在听写题目
     *
     * @return true 存在听写题目(挑之前缓存过的)，false 不存在听写题目
     */
    public static boolean isExistListenQuestion(String type, String questionIds, int upLoadQuestionNum, int nHomeWorkType) {
        AppMethodBeat.i(134861);
        // Reads the cached selection for this homework and checks it for a listen-write entry.
        List<SelectChineseBasicQuestion> selectChineseBasicQuestionList = getSelectQuestionListFromSP(type, questionIds, upLoadQuestionNum, nHomeWorkType);
        boolean isExist = isExistListenQuestion(selectChineseBasicQuestionList);
        AppMethodBeat.o(134861);
        return isExist;
    }

    /**
     * 判断处理该作业是否存在听写题目
     *
     * @return true 存在听写题目(挑之前缓存过的)，false 不存在听写题目
     */
    public static boolean isExistListenQuestion(List<SelectChineseBasicQuestion> selectChineseBasicQuestionList) {
        AppMethodBeat.i(134862);
        // 2301 is the listen-write code, the same one isListeningWriteQuestion tests; the first
        // match returns true at once. The list must be non-null.
        for (SelectChineseBasicQuestion selectChineseBasicQuestion : selectChineseBasicQuestionList) {
            if (selectChineseBasicQuestion.getQuestionUserType() == 2301) {
                AppMethodBeat.o(134862);
                return true;
            }
        }

        AppMethodBeat.o(134862);
        return false;
    }

    /**
     * description:从缓存中读取挑选的练习题目列表，没有缓存则返回空列表
     */
    public static List<SelectChineseBasicQuestion> getSelectQuestionListFromSP(String type, String questionIds, int upLoadQuestionNum, int nHomeWorkType) {
        AppMethodBeat.i(134865);
        // The cache key pairs type with a game type derived from the homework type and the
        // question ids.
        String strGetCache = PaperDBManager.getSelectQuestionData(type, PaperDBManager.gameTypeFromHomeWorkId(nHomeWorkType, questionIds));
        if (TextUtils.isEmpty(strGetCache)) {
            ArrayList<SelectChineseBasicQuestion> selectQuestionList = new ArrayList<>();
            AppMethodBeat.o(134865);
            return selectQuestionList;
        } else {
            Gson gson = new Gson();
            // The cache format depends on the caller. When upLoadQuestionNum is 6 or 2, or the
            // homework type is -2 (the type getTagList gives the preview entry), the cache is a
            // flat JSON list. Otherwise it is a list of lists and only the first inner list is
            // returned.
            if (upLoadQuestionNum == 6 || upLoadQuestionNum == 2 || nHomeWorkType == -2) {
                List<SelectChineseBasicQuestion> selectChineseBasicQuestionList;
                try {
                    selectChineseBasicQuestionList = gson.fromJson(strGetCache, new TypeToken<List<SelectChineseBasicQuestion>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    // Malformed cache JSON is treated like a missing cache and gives a new empty
                    // list rather than an exception.
                    ArrayList<SelectChineseBasicQuestion> selectQuestionList = new ArrayList<>();
                    AppMethodBeat.o(134865);
                    return selectQuestionList;
                }
                if (Utils.isListEmpty(selectChineseBasicQuestionList) ) {
                    ArrayList<SelectChineseBasicQuestion> selectQuestionList = new ArrayList<>();
                    AppMethodBeat.o(134865);
                    return selectQuestionList;
                } else {
                    AppMethodBeat.o(134865);
                    return selectChineseBasicQuestionList;
                }
            } else {
                List<List<SelectChineseBasicQuestion>> selectQuestionList;
                try {
                    selectQuestionList = gson.fromJson(strGetCache, new TypeToken<List<List<SelectChineseBasicQuestion>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    ArrayList<SelectChineseBasicQuestion> selectChineseBasicQuestionList2 = new ArrayList<>();
                    AppMethodBeat.o(134865);
                    return selectChineseBasicQuestionList2;
                }
                if (Utils.isListEmpty(selectQuestionList)) {
                    ArrayList<SelectChineseBasicQuestion> selectChineseBasicQuestionList2 = new ArrayList<>();
                    AppMethodBeat.o(134865);
                    return selectChineseBasicQuestionList2;
                } else {
                    AppMethodBeat.o(134865);
                    // Only the first group is used; for example, [[a,b],[c]] yields [a,b].
                    return selectQuestionList.get(0);
                }
            }
        }

    }

    public static String getQuestionAnswer(QuestionAnswer questionAnswer, String questionAnswer2) {
        AppMethodBeat.i(134868);
        // Falls back to questionAnswer2 when there is no answer object. It also falls back when
        // the content is empty and the fallback is not. If both are empty, the empty content is
        // returned.
        if(questionAnswer == null) {
            AppMethodBeat.o(134868);
            return questionAnswer2;
        }
        String answerTxt = questionAnswer.getAnswerContent();
        if(TextUtils.isEmpty(questionAnswer.getAnswerContent()) && !TextUtils.isEmpty(questionAnswer2)) {
            answerTxt = questionAnswer2;
        }

        AppMethodBeat.o(134868);
        return answerTxt;
    }

    public static List<String> dealAnswerContext(String strContext) {
        AppMethodBeat.i(134871);
        // Normalises an answer string: after trimming and dropping the characters stringFilter
        // removes, runs of spaces collapse to one and the result splits on "/" into alternatives.
        // Example: " a  b / c " becomes "a b / c", which splits into "a b " and " c", because
        // spaces next to the slash are kept. strContext must be non-null.
        String strContextNew = HtmlUtil.stringFilter(strContext.trim());
        String[] strArrayAndWhith = strContextNew.split(" ");
        StringBuilder stringBuffer = new StringBuilder();
        for (String str : strArrayAndWhith
                ) {
            if (!TextUtils.isEmpty(str)) {
                stringBuffer.append(str + " ");
            }
        }
        String collapsedContext = stringBuffer.toString();
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove elements. An
        // input with no "/" yields a single element.
        List<String> stringListOfAnswer = Arrays.asList(collapsedContext.trim().split("/"));
        AppMethodBeat.o(134871);
        return stringListOfAnswer;
    }

    public static String getQuestionAnswerByReadQuestion(String questionAnswer) {
        AppMethodBeat.i(134876);
        String strReturn = questionAnswer;
        try {
            Gson gson = new Gson();
            // The answer string is expected to be JSON wrapping an answerContent field. On any
            // failure the raw string is returned unchanged, including when Gson returns null for
            // empty input and the getter then throws.
            QuestionAnswer.AnswerContent answerContent = gson.fromJson(questionAnswer, new TypeToken<QuestionAnswer.AnswerContent>() {
            }.getType());
            strReturn = answerContent.getAnswerContent();
        } catch (Exception e) {
            e.printStackTrace();
            strReturn = questionAnswer;
        }
        AppMethodBeat.o(134876);
        return strReturn;
    }

    public static int getUserTypeImage(int tagType) {
        // Maps the five Chinese basics question codes to their grey icons; any other code gives
        // -1, so callers must check for -1 before using the result as a drawable.
        return (tagType == 2301) ? R.mipmap.icon_tingxie_grey :
                (tagType == 2101) ? R.mipmap.icon_zici_grey_pinyin :
                        (tagType == 2201) ? R.mipmap.icon_juzi_grey_pinyin :
                                (tagType == 2102) ? R.mipmap.icon_zici_grey_xiezi :
                                        (tagType == 2202) ? R.mipmap.icon_juzi_grey_xiezi : -1;
    }

    public static String getTagNameByQuestionAnswer(int questionType, QuestionAnswer questionAnswer2, String strTagName) {
        AppMethodBeat.i(134879);
        // A non-empty tag name is always returned as given. Only an empty one is filled from the
        // answer content; for listen-write questions (2301) that content is JSON and is unwrapped
        // through getQuestionAnswerByReadQuestion.
        String strTagNameNew = strTagName;
        if(questionAnswer2 != null && TextUtils.isEmpty(strTagName)) {
            String strTagNameOringinal = questionAnswer2.getAnswerContent();
            if(ChineseBasicTopicUtil.isListeningWriteQuestion(questionType)) {
                strTagNameNew = getQuestionAnswerByReadQuestion(strTagNameOringinal);
            }
            else {
                strTagNameNew = strTagNameOringinal;
            }
        }
        AppMethodBeat.o(134879);
        return strTagNameNew;
    }

    public static String replaceAllMoreAnswer(String strAnswer) {
        AppMethodBeat.i(134880);
        try {
            // String.replace treats "$$" literally rather than as a regex, so "a$$b" becomes
            // "a/b", using the separator that dealAnswerContext splits on. A null input throws
            // inside the try and is returned as null.
            strAnswer = strAnswer.replace("$$","/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(134880);
        return strAnswer;
    }

    public static WordsDetailBean getWordsDetailBeanFromStr(String strData) {
        AppMethodBeat.i(134883);
        WordsDetailBean wordsDetailBean = null;
        Gson gson = new Gson();
        try {
            // Never returns null: both a parse exception and a null result from empty input fall
            // back to a new empty WordsDetailBean.
            wordsDetailBean = gson.fromJson(strData, WordsDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            wordsDetailBean = new WordsDetailBean();
        }
        if (wordsDetailBean == null) {
            wordsDetailBean = new WordsDetailBean();
        }
        AppMethodBeat.o(134883);
        return wordsDetailBean;

    }
    public static String getStudentAnswer(String strUseAnswerData) {
        AppMethodBeat.i(134886);
        // Appends a trailing space after each recovered stuReply, so replies "a" and "b" give "a b
        // " with the final space kept.
        List<QTResultEntity> qtResultEntityList = TopicUtil.getRecoverStudentAnswerData(strUseAnswerData);
        StringBuilder stringBuilder = new StringBuilder();
        for (QTResultEntity qtResultEntity : qtResultEntityList
                ) {
            stringBuilder.append(qtResultEntity.getStuReply() + " ");
        }
        String strUseAnswer = stringBuilder.toString();
        AppMethodBeat.o(134886);
        return strUseAnswer;
    }

    public static List<WordsDetailBean.WordsSegment> getWordsSpellList(CatalogTagBean catalogTagBean) {
        AppMethodBeat.i(134893);
        List<WordsDetailBean.WordsSegment> wordsSegmentList = new ArrayList<>();
        if(catalogTagBean == null) {
            AppMethodBeat.o(134893);
            return wordsSegmentList;
        }

        try {
            String strTagName = catalogTagBean.getTagName();
            // Builds one segment per char of the tag name and copies the spell from the first
            // description segment with the same character; characters with no match get no spell.
            // Example: tag name "AB" with only A listed as "x" yields A with spell x and B without
            // one. toCharArray splits by UTF-16 unit, so a character outside the BMP becomes two
            // segments.
            char chars[] = strTagName.toCharArray();
            WordsDetailBean wordsDetailBean = ChineseBasicTopicUtil.getWordsDetailBeanFromStr(catalogTagBean.getTagDescription());
            for (char c : chars) {
                WordsDetailBean.WordsSegment wordsSegment = new WordsDetailBean.WordsSegment();
                wordsSegment.setCharacter(String.valueOf(c));
                wordsSegmentList.add(wordsSegment);
                for (WordsDetailBean.WordsSegment wordsSegmentTag : wordsDetailBean.getWordsSegmentList()
                        ) {
                    if(TextUtils.equals(wordsSegmentTag.getCharacter(),String.valueOf(c))) {
                        String spell = wordsSegmentTag.getSpell();
                        wordsSegment.setSpell(spell);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(134893);
        return wordsSegmentList;
    }

    public static String getWordsSpellStr(CatalogTagBean catalogTagBean) {
        AppMethodBeat.i(134896);
        StringBuilder stringBuilder = new StringBuilder();
        if(catalogTagBean == null) {
            AppMethodBeat.o(134896);
            return "";
        }
        // Each character is followed by its spell in parentheses when it has one, so the example
        // above becomes "A(x)B".
        for (WordsDetailBean.WordsSegment wordsSegment : ChineseBasicTopicUtil.getWordsSpellList(catalogTagBean)) {
            stringBuilder.append(wordsSegment.getCharacter());
            if(!TextUtils.isEmpty(wordsSegment.getSpell())) {
                stringBuilder.append("(" + wordsSegment.getSpell() + ")");
            }
        }
        String strWordsSpell = stringBuilder.toString();
        AppMethodBeat.o(134896);
        return strWordsSpell;
    }

    public static int getWordsSpellTime(QTQuestion qtQuestion) {
        AppMethodBeat.i(134899);
        int nReturn = 1;
        try {
            // The number of answer files sets the count. A null anywhere along the chain falls
            // back to 1, while an empty list gives 0.
            nReturn = qtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList().size();
        } catch (Exception e) {
            e.printStackTrace();
            nReturn = 1;

        }
        AppMethodBeat.o(134899);
        return nReturn;
    }

    public static List<ExerciseBean> getTagList() {
        AppMethodBeat.i(134907);
        // Builds the five exercise tabs in display order: preview (-2), comprehensive (1), pinyin,
        // writing and listen-write. The question type lists set here match what getQuestionList
        // returns for the same type.
        List<ExerciseBean> dataList = new ArrayList<>();
        ExerciseBean bean = new ExerciseBean();
        bean.setIcon(R.mipmap.prepare_icon);
        bean.setDesc("预习");
        bean.setType(-2);
        dataList.add(bean);

        ExerciseBean bean2 = new ExerciseBean();
        bean2.setIcon(R.mipmap.exercise_icon);
        bean2.setType(1);
        bean2.setDesc("综合练");
        dataList.add(bean2);

        ExerciseBean bean3 = new ExerciseBean();
        bean3.setIcon(R.mipmap.spell_icon);
        bean3.setType(2101);
        List<Integer> questionTypeList = new ArrayList<>();
        questionTypeList.add(2101);
        questionTypeList.add(2201);
        bean3.setQuestionTypeList(questionTypeList);
        bean3.setDesc("拼音题");
        dataList.add(bean3);

        ExerciseBean bean4 = new ExerciseBean();
        bean4.setIcon(R.mipmap.write_word_icon);
        bean4.setType(2102);
        List<Integer> questionTypeList2 = new ArrayList<>();
        questionTypeList2.add(2102);
        questionTypeList2.add(2202);
        bean4.setQuestionTypeList(questionTypeList2);
        bean4.setDesc("写字题");
        dataList.add(bean4);

        ExerciseBean bean5 = new ExerciseBean();
        bean5.setIcon(R.mipmap.listen_write_icon);
        bean5.setType(2301);
        List<Integer> questionTypeList3 = new ArrayList<>();
        questionTypeList3.add(2301);
        bean5.setQuestionTypeList(questionTypeList3);
        bean5.setDesc("听写题");
        dataList.add(bean5);

        AppMethodBeat.o(134907);
        return dataList;
    }

    public static List<Integer> getQuestionList(int type) {
        AppMethodBeat.i(134912);
        List<Integer> dataList = new ArrayList<>();
        // Each word-level code expands to itself plus its sentence-level code (2101 with 2201,
        // 2102 with 2202). 2301 stands alone, and any other type gives an empty list.
        if(type == 2101) {
            dataList.add(2101);
            dataList.add(2201);
        }
        else if(type == 2102) {
            dataList.add(2102);
            dataList.add(2202);
        }
        else if(type == 2301) {
            dataList.add(2301);
        }
        AppMethodBeat.o(134912);
        return dataList;
    }

    public static List<Integer> getGameTypeList(int type) {
        AppMethodBeat.i(134914);
        List<Integer> dataList = new ArrayList<>();
        // The comprehensive type 1 expands to itself plus the three single-skill tab types; any
        // other type yields a list holding just that type.
        if(type == 1) {
            dataList.add(1);
            dataList.add(2101);
            dataList.add(2102);
            dataList.add(2301);
        }
        else {
            dataList.add(type);
        }
        AppMethodBeat.o(134914);
        return dataList;
    }

    public static String getUserType(int questionType) {
        // Unknown codes fall through the switch and give the empty string.
        String userTypeMessgage = "";
        switch (questionType) {
            case 2101:
                userTypeMessgage = "字词拼写拼音题";
                break;
            case 2102:
                userTypeMessgage = "字词拼写写字题";
                break;
            case 2201:
                userTypeMessgage = "句子拼写拼音题";
                break;
            case 2202:
                userTypeMessgage = "句子拼写写字题";
                break;
            case 2301:
                userTypeMessgage = "听写题";
                break;
        }
        return userTypeMessgage;
    }

    public static boolean isAnswerUrl(int nQuestionType) {
        return 1301 == nQuestionType;
    }

    public static boolean isListeningWriteQuestion(int nQuestionType) {
        return 2301 == nQuestionType;
    }

    public static boolean isOwnExerciseQuestion(int nQuestionType) {
        // Only the three tab-level codes count; the sentence codes 2201 and 2202 do not.
        return nQuestionType == 2101
                || nQuestionType == 2102
                || nQuestionType == 2301;
    }

    public static boolean isWordListenQuestion(int nQuestionType) {
        return 1202 == nQuestionType;
    }
}
