/*
 * Static helpers for the spell-word exercises: they parse stored JSON (grading results, word
 * details, saved question selections), pick audio and phonetic entries according to the configured
 * accent, validate question data, expand answer strings into the accepted variants, and map
 * numeric question types to labels, icons and type lists. Most methods are independent.
 * isQuestionWrong and getAudioUrl build on getSpellingBeanFromStr and
 * getAudioFileByPriorityAmerican. isExistListenQuestion reads its list through
 * getSelectQuestionListFromSP. Parse failures are mostly caught and turned into null, empty or
 * fallback values rather than thrown.
 */
package com.xh.common.spellword.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.R;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellWordTopicUtil {

  /**
   * Maps a question type to a grey type icon: 1201, 1202 and 1301 each get a resource, and every
   * other value yields -1, so callers must check for -1 before using the result as a resource id.
   */
  public static int getUserTypeImage(int userType) {
    int imageResource = -1;
    if (userType == 1201) {
      imageResource = R.mipmap.icon_zhong_ying_grey;
    } else if (userType == 1202) {
      imageResource = R.mipmap.icon_tingli_grey;
    } else if (userType == 1301) {
      imageResource = R.mipmap.icon_lamgdu_grey;
    }
    return imageResource;
  }

  /**
   * Expects a JSON array and returns only its first element. An empty array, a null parse result
   * or a syntax error gives null.
   */
  public static QTResultEntity qtresultentityfromjsonstr(String strResult) {
    QTResultEntity qtResultEntity = null;
    try {
      Gson gson = new Gson();
      Type listType = new TypeToken<List<QTResultEntity>>() {
      }.getType();

      List<QTResultEntity> list = gson.fromJson(strResult, listType);
      if (!Utils.isListEmpty(list)) {
        qtResultEntity = list.get(0);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return qtResultEntity;
  }

  /**
   * Never returns null: any parse exception, or a null result from blank input, is replaced by an
   * empty SpellingBean, so callers see missing fields rather than a null bean.
   */
  public static SpellingBean getSpellingBeanFromStr(String expertInfo) {
    Gson gson = new Gson();
    SpellingBean spellingBean = null;
    try {
      spellingBean = gson.fromJson(expertInfo, SpellingBean.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (spellingBean == null) {
      spellingBean = new SpellingBean();
    }
    return spellingBean;
  }

  /**
   * Blank input short-circuits to "" without parsing; otherwise delegates to the bean overload.
   */
  private static String getAudioFileByPriorityAmerican(String expertInfo) {
    String audioUrl = "";

    if (!TextUtils.isEmpty(expertInfo)) {
      SpellingBean spellingBean = getSpellingBeanFromStr(expertInfo);
      audioUrl = getAudioFileByPriorityAmerican(spellingBean);
    }
    return audioUrl;
  }

  /**
   * Walks the audio list, remembering each non-empty URL, and stops at the first entry whose type
   * PaperDBManager accepts for the configured accent. If no entry is accepted, the last non-empty
   * URL wins. Example: entries A(url1, rejected), B(empty), C(url3, rejected) return url3; if A
   * were accepted, url1 is returned at once. Entries with empty URLs are skipped even when their
   * type matches.
   */
  public static String getAudioFileByPriorityAmerican(SpellingBean spellingBean) {
    String audioUrl = "";
    if (spellingBean != null) {
      List<SpellingBean.AudioFileListBean> audioFileListBeans = spellingBean.getAudioFileList();
      if (!Utils.isListEmpty(audioFileListBeans)) {
        for (SpellingBean.AudioFileListBean audioFileListBean : audioFileListBeans) {
          if (!TextUtils.isEmpty(audioFileListBean.getAudioUrl())) {
            audioUrl = audioFileListBean.getAudioUrl();
            //优先选择美音或英音
            if (PaperDBManager.chooseAudioTypeByConfig(audioFileListBean.getAudioType())) {
              break;
            }
          }
        }
      }
    }
    return audioUrl;
  }

  //检测是否隐藏音标
  public static boolean isHiddenPhonetic(String phoneticRule) {
    // Only the exact string "[]" counts as hidden; null, "" or "[ ]" do not.
    return TextUtils.equals("[]", phoneticRule);
  }

  //获取音标
  public static String getPhonetic(SpellingBean spellingBean) {
    // Unlike the audio lookup, empty phonetics are not skipped, and the bean must be non-null.
    // With no accepted type the last entry's phonetic is returned, and with no list the result is
    // "".
    String phonetic = "";
    List<SpellingBean.PhoneticListBean> phoneticListBeans = spellingBean.getPhoneticList();
    if (!Utils.isListEmpty(phoneticListBeans)) {
      for (SpellingBean.PhoneticListBean phoneticListBean : phoneticListBeans) {
        phonetic = phoneticListBean.getPhonetic();
        //优先选择美音或英音
        if (PaperDBManager.chooseAudioTypeByConfig(phoneticListBean.getPhoneticType())) {
          break;
        }
      }
    }

    return phonetic;
  }

  //检测是否问题
  public static String isQuestionWrong(QuestionInfoBean questionInfoBean) {
    // Returns null when the question passes every check; otherwise returns, and logs, the message
    // of the first failed check, so the order of the checks decides which problem is reported.
    if (questionInfoBean == null) {
      XHLog.d("QuestionErrorLog", "题目信息类为空");
      return "题目信息类为空";
    }

    CatalogTagBean catalogTagBean = questionInfoBean.getCatalogTagBean();
    if (catalogTagBean == null) {
      XHLog.d("QuestionErrorLog", "单词为空");
      return "单词为空";
    } else if (TextUtils.isEmpty(catalogTagBean.getTagCode())) {
      XHLog.d("QuestionErrorLog", "单词tagcode为空");
      return "单词tagcode为空";
    }

    String tagDescription = catalogTagBean.getTagDescription();
    if (TextUtils.isEmpty(tagDescription)) {
      XHLog.d("QuestionErrorLog", "单词tagDescription为空");
      return "单词tagDescription为空";
    }
    // Rejects the word when no usable audio URL can be picked from its description, since
    // getSpellingBeanFromStr never returns null.
    SpellingBean spellingBean = SpellWordTopicUtil.getSpellingBeanFromStr(tagDescription);
    if (spellingBean == null || TextUtils.isEmpty(
        SpellWordTopicUtil.getAudioFileByPriorityAmerican(spellingBean))) {
      XHLog.d("QuestionErrorLog", "单词tagDescription异常");
      return "单词tagDescription异常";
    }

    QuestionBean questionBean = questionInfoBean.getQuestionBean();
    if (questionBean == null) {
      XHLog.d("QuestionErrorLog", "题目为空");
      return "题目为空";
    } else if (questionBean.getQuestionUserType() != 1202
        && TextUtils.isEmpty(questionBean.getStemContent())) {
      XHLog.d("QuestionErrorLog", "题干内容为空(QuestionBean#stemContent)");
      return "题干内容为空(QuestionBean#stemContent)";
    }

    QuestionAnswer questionAnswer = questionInfoBean.getQuestionAnswer();
    if (questionAnswer == null) {
      XHLog.d("QuestionErrorLog", "答案为空(QuestionAnswer)");
      return "答案为空(QuestionAnswer)";
    } else if (TextUtils.isEmpty(questionAnswer.getAnswerContent())) {
      XHLog.d("QuestionErrorLog", "答案内容为空(QuestionAnswer#answerContent)");
      return "答案内容为空(QuestionAnswer#answerContent)";
    }
    // 选择题可选答案
    int questionUserType = questionBean.getQuestionUserType();
    // Types 1101 and 1102 additionally require a non-empty option list.
    if ((questionUserType == 1102 || questionUserType == 1101)
        && Utils.isListEmpty(questionAnswer.getOptionContentFileList())) {
      XHLog.d("QuestionErrorLog", "选择题可选答案列表为空(QuestionAnswer#optionContentFileList)");
      return "选择题可选答案列表为空(QuestionAnswer#optionContentFileList)";
    }

    return null;
  }

  /**
   * 重新分配英翻中的音标和题干的内容
   *
   * @param tagBean
   * @param questionBean
   */
  public static QuestionBean reAssignContextAndSymbol(CatalogTagBean tagBean,
    QuestionBean questionBean, int questionUserType) {
    // Only type 1101 (labelled English-to-Chinese by getUserType) is rewritten; other types are
    // returned untouched.
    if (questionUserType == 1101) {
      String content = questionBean.getStemContent();
      String symbol = "";
      try {
        // Splits the stem at the first "[": the text before it becomes the stem and the span up to
        // and including the first "]" becomes the symbol. For "apple [ab]" the stem becomes "apple
        // " and the symbol "[ab]". A null stem, or a stem with no "]", throws and is caught; in
        // the latter case the stem has already been shortened and the symbol stays "".
        int spanBeginIndex = content.indexOf("[");
        int spanEndIndex = content.indexOf("]") + 1;
        if (spanBeginIndex != -1) {
          questionBean.setStemContent(content.substring(0, spanBeginIndex));
          symbol = content.substring(spanBeginIndex, spanEndIndex);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      //有单词描述时从中解析音标，否则使用题干中的音标
      if (tagBean != null && !TextUtils.isEmpty(tagBean.getTagDescription())) {
        SpellingBean spellingBean = getSpellingBeanFromStr(tagBean.getTagDescription());
        symbol = getPhonetic(spellingBean);
      }
      questionBean.setQuestionSymbol(symbol);
    }
    return questionBean;
  }

  // 音频需要根据下载的类型判断
  public static String getAudioUrl(String jsonAudioUrl, String expertInfo) {
    // The URL parsed from the word details wins; the separately supplied URL is used only when
    // that comes out empty. When both are empty a toast is shown and "" or the empty input is
    // returned.
    String ret = getAudioFileByPriorityAmerican(expertInfo);
    if (TextUtils.isEmpty(ret) && !TextUtils.isEmpty(jsonAudioUrl)) {
      ret = jsonAudioUrl;
    }
    if (TextUtils.isEmpty(ret)) {
      XHToast.show("音频地址为空", 1);
    }
    return ret;
  }

  /**
   * 是否存在听写题或朗读题
   *
   * @param bookId
   * @param realHomeWorkId
   * @param homeWorkType
   * @param gameType
   * @return
   */
  public static boolean isExistListenQuestion(String bookId, String realHomeWorkId,
    int homeWorkType, int gameType) {
    // Loads the saved selection and reports whether it contains any 1202 or 1301 question.
    List<SelectSpellWordsQuestion> tempList = getSelectQuestionListFromSP(bookId, realHomeWorkId,
        homeWorkType, gameType);
    return isExistListenQuestion(tempList);
  }

  /**
   * The list must be non-null; the result is true as soon as one question of type 1202 or 1301 is
   * found.
   */
  public static boolean isExistListenQuestion(List<SelectSpellWordsQuestion> tempList) {
    boolean isExistListen = false;
    for (SelectSpellWordsQuestion selectQuestion : tempList) {
      if (selectQuestion.getQuestionUserType() == 1202
          || selectQuestion.getQuestionUserType() == 1301) {
        isExistListen = true;
        break;
      }
    }
    return isExistListen;
  }

  /**
   * 获取已抽取的题目列表
   */
  public static List<SelectSpellWordsQuestion> getSelectQuestionListFromSP(String bookId,
    String realHomeWorkId, int homeWorkType, int gameType) {
    // The storage key is derived from the game type and homework id together with the book id.
    // Empty, missing or malformed data yields a new empty list.
    String strSelectQuestion = PaperDBManager.getSelectQuestionData(bookId,
        PaperDBManager.gameTypeFromHomeWorkId(gameType, realHomeWorkId));
    if (TextUtils.isEmpty(strSelectQuestion)) {
      return new ArrayList<SelectSpellWordsQuestion>();
    }
    Gson gson = new Gson();
    List<SelectSpellWordsQuestion> tempList;
    // Homework types 6 and 2 and game types -1 and -2 store a flat JSON list; everything else
    // stores a list of groups, of which only the first group is used.
    if (homeWorkType == 6
        || homeWorkType == 2
        || gameType == -1
        || gameType == -2) {
      try {
        tempList = gson.fromJson(strSelectQuestion,
            new TypeToken<List<SelectSpellWordsQuestion>>() {
            }.getType());
      } catch (JsonSyntaxException e) {
        tempList = new ArrayList<>();
      }
      if (Utils.isListEmpty(tempList)) {
        return new ArrayList<>();
      }
    } else {
      //嵌套列表时取第一组题目
      List<List<SelectSpellWordsQuestion>> tempAllList;
      try {
        tempAllList = gson.fromJson(strSelectQuestion,
            new TypeToken<List<List<SelectSpellWordsQuestion>>>() {
            }.getType());
      } catch (JsonSyntaxException e) {
        tempAllList = new ArrayList<>();
      }
      if (Utils.isListEmpty(tempAllList)) {
        return new ArrayList<>();
      }
      tempList = tempAllList.get(0);
    }
    return tempList;
  }

  /**
   * 优先取答案对象中的内容，为空时取传入的答案
   *
   * @return
   */
  public static String getQuestionAnswer(QuestionAnswer questionAnswer, String questionAnswer1) {
    // A null answer object yields the fallback string unchanged, even if that fallback is null or
    // empty.
    if (questionAnswer == null) {
      return questionAnswer1;
    }
    String answer = questionAnswer.getAnswerContent();
    // The fallback replaces the object's content only when the content is empty and the fallback
    // is not, so two empty values leave the object's value.
    if (TextUtils.isEmpty(questionAnswer.getAnswerContent()) && !TextUtils.isEmpty(
        questionAnswer1)) {
      answer = questionAnswer1;
    }
    return answer;
  }

  /**
   * 处理答案选项，例子 China (Chinese) 小括号内也是答案
   *
   * @return
   */
  public static List<String> dealAnswerContext(String originAnswer) {
    // Builds the list of accepted spellings for a parenthesised answer: the original text, the
    // text without the brackets, and the text with the bracketed word(s) spliced in. The input
    // must be non-null. Example "China (Chinese)" gives ["China (Chinese)", "China", "China
    // Chinese"].
    originAnswer = originAnswer.trim();
    List<String> tempAnswerBeans = new ArrayList<>();
    boolean isHandleOK = false;
    // Lookbehind and lookahead capture the text strictly inside the first non-empty "(...)" pair,
    // without the brackets.
    String regex = "(?<=\\()(.+?)(?=\\))";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(originAnswer);
    if (matcher.find()) {
      try {
        //每个答案之间使用空格拼接，只处理第一个小括号
        //正常答案
        tempAnswerBeans.add(originAnswer);
        //取最前面的小括号
        int spanBeginIndex = originAnswer.indexOf("(");
        int spanEndIndex = originAnswer.indexOf(")");
        String normalLeftStr = originAnswer.substring(0, spanBeginIndex).trim();
        String normalRightStr = originAnswer.substring(spanEndIndex + 1).trim();
        //括号后没有内容，只取左边
        if (spanEndIndex == originAnswer.length() - 1) {
          tempAnswerBeans.add(normalLeftStr);
        } else {
          tempAnswerBeans.add(normalLeftStr + " " + normalRightStr);
        }
        //括号里面有多个答案时使用/进行分隔
        String fullText = matcher.group();
        if (!TextUtils.isEmpty(fullText)) {
          //取最后一个空格之前的内容
          int firstBlankSpaceIndex = fullText.lastIndexOf(" ");
          String normalMiddleStr = "";
          if (firstBlankSpaceIndex != -1) {
            normalMiddleStr = fullText.substring(0, firstBlankSpaceIndex) + " ";
          }
          String[] multAsnwer = fullText.split("/");
          // With a slash inside the brackets the first two alternatives each produce a full
          // answer. "look (at/after) it" adds "look at it" and "look after it" after "look
          // (at/after) it" and "look it"; any parts beyond the second are ignored.
          if (multAsnwer.length > 1) {
            //第二个答案又分为左和右
            String leftAnswer = normalLeftStr + " " + multAsnwer[0];
            //括号后有内容时拼接在后面
            if (!TextUtils.isEmpty(normalRightStr)) {
              leftAnswer = leftAnswer + " " + normalRightStr;
            }
            tempAnswerBeans.add(leftAnswer);
            //第三个答案，替换了一个answer
            String rightAnswer =
                normalLeftStr + " " + normalMiddleStr + multAsnwer[1];
            //括号后有内容时拼接在后面
            if (!TextUtils.isEmpty(normalRightStr)) {
              rightAnswer = rightAnswer + " " + normalRightStr;
            }
            tempAnswerBeans.add(rightAnswer);
          } else {
            String leftAnswer = normalLeftStr + " " + multAsnwer[0];
            //括号后有内容时拼接在后面
            if (!TextUtils.isEmpty(normalRightStr)) {
              leftAnswer = leftAnswer + " " + normalRightStr;
            }
            tempAnswerBeans.add(leftAnswer);
          }
        }
        isHandleOK = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
      //处理出现异常时，按多种答案处理
      if (!isHandleOK) {
        tempAnswerBeans = dealMoreAnswer(originAnswer);
      }
    } else {
      tempAnswerBeans = dealMoreAnswer(originAnswer);
    }
    return tempAnswerBeans;
  }

  /**
   * 可能有多个答案，使用/进行分隔
   *
   * @param originAnswer
   * @return java.util.List<java.lang.String>
   */
  private static List<String> dealMoreAnswer(String originAnswer) {
    // Collapses runs of spaces to single spaces, then splits on "/" and keeps only non-empty
    // trimmed parts. Example "a  b / c" becomes "a b / c " and then ["a b", "c"].
    List<String> tempAnswerBeans = new ArrayList<>();

    originAnswer = HtmlUtil.stringFilter(originAnswer);

    String[] stringArray = originAnswer.split(" ");
    StringBuilder newOriginAnswer = new StringBuilder();

    for (String stringBlank : stringArray) {
      if (!TextUtils.isEmpty(stringBlank)) {
        newOriginAnswer.append(stringBlank + " ");
      }
    }

    String[] multAns = (newOriginAnswer.toString()).split("/");
    for (String multStr : multAns) {
      multStr = multStr.trim();
      if (!TextUtils.isEmpty(multStr)) {
        tempAnswerBeans.add(multStr);
      }
    }
    return tempAnswerBeans;
  }

  /**
   * 过滤用户答案
   */
  public static List<String> dealUserAnswer(String originAnswer) {
    // Empty input after filtering gives an empty list. An answer containing a "(...)" pair is kept
    // whole as a single entry.
    List<String> tempAnswerBeans = new ArrayList<>();

    originAnswer = HtmlUtil.stringFilter(originAnswer);

    if (TextUtils.isEmpty(originAnswer)) {
      return tempAnswerBeans;
    }
    String regex = "(?<=\\()(.+?)(?=\\))";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(originAnswer);
    if (matcher.find()) {
      tempAnswerBeans.add(originAnswer);
    } else {
      // The single ellipsis character is normalised to three dots before splitting.
      originAnswer = originAnswer.replace("…", "...");
      // The -1 limit keeps trailing empty parts, and empty entries are not dropped, so "a/" yields
      // ["a", ""]. The number of entries therefore always matches the number of slashes plus one,
      // unlike dealMoreAnswer.
      String[] multAns = originAnswer.trim().split("/", -1);
      for (String multStr : multAns) {
        tempAnswerBeans.add(multStr.trim());
      }
    }
    return tempAnswerBeans;
  }

  /**
   * 获取朗读题的单词
   */
  public static String getQuestionAnswerByReadQuestion(String strAnswer) {
    // For read-aloud answers the stored content is a JSON object; its inner answer content is
    // returned. Malformed JSON, or a null parse result from null input, leaves the input returned
    // unchanged.
    Gson gson = new Gson();
    try {
      QuestionAnswer.AnswerContent answerContent =
          gson.fromJson(strAnswer, new TypeToken<QuestionAnswer.AnswerContent>() {
          }.getType());
      strAnswer = answerContent.getAnswerContent();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return strAnswer;
  }

  /**
   * 根据userType显示单词
   *
   * @param userType
   * @param questionAnswer
   * @param tagName
   * @return java.lang.String
   */
  public static String getTagNameByQuestionAnswer(int userType, QuestionAnswer questionAnswer,
    String tagName) {
    // A non-empty tag name is kept as is. Only an empty one is replaced by the answer content,
    // which is first unwrapped from JSON for read-aloud (1301) questions.
    if (questionAnswer != null && TextUtils.isEmpty(tagName)) {
      tagName = questionAnswer.getAnswerContent();
      if (isReadQuestion(userType)) {
        tagName = getQuestionAnswerByReadQuestion(tagName);
      }
    }
    return tagName;
  }

  /**
   * 将多答案分隔符$$替换为/
   *
   * @param str
   * @return java.lang.String
   */
  public static String replaceAllMoreAnswer(String str) {
    // A null input throws inside the try and is returned as null.
    try {
      str = str.replace("$$", "/");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }

  /**
   * 检查题目是否有异常情况
   */
  public static boolean checkSelectedQuestion(String bookId, String realHomeWorkId,
    int homeWorkType, int gameType) {
    // Checks the saved selection for the given book and homework, using the same flat-or-nested
    // rule as getSelectQuestionListFromSP, and flags it when any question lacks an id or tag code.
    boolean isException = false;
    String selectHomeWorkId = PaperDBManager.gameTypeFromHomeWorkId(gameType, realHomeWorkId);
    String strSelectQuestion = PaperDBManager.getSelectQuestionData(bookId, selectHomeWorkId);
    // 做题数据异常
    try {
      Gson gson = new Gson();
      List<SelectSpellWordsQuestion> tempList;
      if (homeWorkType == 6
          || homeWorkType == 2
          || gameType == -1
          || gameType == -2) {
        tempList = gson.fromJson(strSelectQuestion,
            new TypeToken<List<SelectSpellWordsQuestion>>() {
            }.getType());
        // Gson returns null for null or blank stored data, so a missing selection returns true
        // here, before the upload step below is reached.
        if (tempList == null) {
          return true;
        }
        for (SelectSpellWordsQuestion selectQuestion : tempList) {
          if (TextUtils.isEmpty(selectQuestion.getQuestionId())
              || TextUtils.isEmpty(selectQuestion.getTagCode())) {
            isException = true;
            break;
          }
        }
      } else {
        List<List<SelectSpellWordsQuestion>> tempAllList = gson.fromJson(strSelectQuestion,
            new TypeToken<List<List<SelectSpellWordsQuestion>>>() {
            }.getType());
        if (tempAllList == null) {
          return true;
        }
        // For the nested layout only the first group is validated; an empty outer list also
        // returns true without uploading.
        if (Utils.isListEmpty(tempAllList)) {
          return true;
        }
        tempList = tempAllList.get(0);
        for (SelectSpellWordsQuestion selectQuestion : tempList) {
          if (TextUtils.isEmpty(selectQuestion.getQuestionId())
              || TextUtils.isEmpty(selectQuestion.getTagCode())) {
            isException = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      isException = true;
    }

    //上传异常数据
    if (isException) {
      // The report carries type 600, the raw stored string as message, and the book, homework id,
      // homework type and game type packed into the question id field.
      QuestionErrorReqBean reqBean = new QuestionErrorReqBean();
      reqBean.setCreateTime(System.currentTimeMillis());
      reqBean.setMessage("抽题数据异常：" + strSelectQuestion);
      reqBean.setType(600);
      reqBean.setQuestionId(
          "bookId:" + bookId + ",homeworkId:" + selectHomeWorkId + ",homeworkType:" + homeWorkType
              + ",gameType:" + gameType);
      TopicUtil.uploadQuestionError(reqBean);
    }
    return isException;
  }

  /**
   * 检查题目是否有异常情况
   */
  public static boolean checkSelectedQuestion(
    List<StudentSpellWordQuestionBean> selectSpellWordsQuestionList) {
    // Same id and tag-code check for already loaded rows, with no upload; the list must be
    // non-null, and an empty list gives false.
    boolean isException = false;
    for (StudentSpellWordQuestionBean selectQuestion : selectSpellWordsQuestionList) {
      if (TextUtils.isEmpty(selectQuestion.getQuestionId())
          || TextUtils.isEmpty(selectQuestion.getTagCode())) {
        isException = true;
        break;
      }
    }
    return isException;
  }

  public static List<ExerciseBean> getTagList() {
    // Builds the six exercise entries in display order, with types -2, -1, 1, 1202, 1301 and 1201;
    // type 1 matches the combined list expanded by getGameTypeList.
    List<ExerciseBean> exerciseBeans = new ArrayList<>();

    ExerciseBean prepare = new ExerciseBean();
    prepare.setIcon(R.mipmap.prepare_icon);
    prepare.setDesc("预习");
    prepare.setType(-2);
    exerciseBeans.add(prepare);

    ExerciseBean prepareTest = new ExerciseBean();
    prepareTest.setIcon(R.mipmap.own_learn_icon);
    prepareTest.setDesc("预习测评");
    prepareTest.setType(-1);
    exerciseBeans.add(prepareTest);

    ExerciseBean comprehensive = new ExerciseBean();
    comprehensive.setIcon(R.mipmap.exercise_icon);
    comprehensive.setType(1);
    comprehensive.setDesc("综合练");
    exerciseBeans.add(comprehensive);

    ExerciseBean SelectChoiceQuestion = new ExerciseBean();
    SelectChoiceQuestion.setIcon(R.mipmap.listen_write_icon);
    SelectChoiceQuestion.setType(1202);
    SelectChoiceQuestion.setDesc("听写题");
    exerciseBeans.add(SelectChoiceQuestion);

    ExerciseBean GroupChoiceQuestion = new ExerciseBean();
    GroupChoiceQuestion.setIcon(R.mipmap.read_aloud_icon);
    GroupChoiceQuestion.setType(1301);
    GroupChoiceQuestion.setDesc("朗读题");
    exerciseBeans.add(GroupChoiceQuestion);

    ExerciseBean ChineseEnglishQuestion = new ExerciseBean();
    ChineseEnglishQuestion.setIcon(R.mipmap.chinses_translate_english_icon);
    ChineseEnglishQuestion.setType(1201);
    ChineseEnglishQuestion.setDesc("中翻英");
    exerciseBeans.add(ChineseEnglishQuestion);

    return exerciseBeans;
  }

  public static List<Integer> getQuestionList(int gameType) {
    // Wraps the single game type in a new mutable list, without the expansion done by
    // getGameTypeList.
    List<Integer> typeList = new ArrayList<>();
    typeList.add(gameType);
    return typeList;
  }

  /**
   * 展示评测结果icon
   *
   * @return
   */
  public static int showReadResultIcon(Integer readScore, int passScore) {
    int icon;
    // A missing score counts as 0.
    if (readScore == null) {
      readScore = 0;
    }
    // Scores below passScore fail, scores of at least 1.5 times passScore are perfect, and the
    // rest pass. With passScore 60, 59 fails, 60 to 89 pass and 90 or more are perfect. With
    // passScore 0 every score, including 0, is perfect.
    double perfectScore = passScore * 1.5;
    if (readScore < passScore) {
      icon = R.mipmap.read_fai_icon;
    } else if (readScore >= perfectScore) {
      icon = R.mipmap.bg_prefect;
    } else {
      icon = R.mipmap.read_pass;
    }
    return icon;
  }

  //综合练时返回其包含的全部题型
  public static List<Integer> getGameTypeList(int mGameType) {
    List<Integer> typeList = new ArrayList<>();
    // Type 1 expands to itself plus 1202, 1301 and 1201, in the same order as getTagList; any
    // other type yields a one-element list.
    if (mGameType == 1) {
      typeList.add(1);
      typeList.add(1202);
      typeList.add(1301);
      typeList.add(1201);
    } else {
      typeList.add(mGameType);
    }
    return typeList;
  }

  /**
   * 根据typeInt类型获取文字
   *
   * @param typeInt
   * @return java.lang.String
   */
  public static String getUserType(int typeInt) {
    // 1201 and 1102 share the Chinese-to-English label; unknown types give "".
    String typeName = "";
    if (typeInt == 1201 || typeInt == 1102) {
      typeName = "中翻英";
    } else if (typeInt == 1101) {
      typeName = "英翻中";
    } else if (typeInt == 1202) {
      typeName = "听写题";
    } else if (typeInt == 1301) {
      typeName = "朗读题";
    }
    return typeName;
  }

  /**
   * 答案是否为地址（朗读题）
   *
   * @param typeInt
   * @return boolean
   */
  public static boolean isAnswerUrl(int typeInt) {
    // Identical to isReadQuestion: only type 1301 stores its answer as a URL.
    return 1301 == typeInt;
  }

  /**
   * 是否个人练习题
   *
   * @param typeInt
   * @return boolean
   */
  public static boolean isOwnExerciseQuestion(int typeInt) {
    // Covers the three single-type entries offered in getTagList (1202, 1301, 1201) but not 1101,
    // 1102 or the combined type 1.
    return typeInt == 1202
        || typeInt == 1301
        || typeInt == 1201;
  }

  /**
   * 是否是朗读题
   *
   * @param questionUserType
   * @return
   */
  public static boolean isReadQuestion(int questionUserType) {
    return 1301 == questionUserType;
  }

  /**
   * 是否是听写题
   *
   * @param questionUserType
   * @return
   */
  public static boolean isWordListenQuestion(int questionUserType) {
    return 1202 == questionUserType;
  }
}
