/*
 * Builds a full HTML page for one sub-question's stem. The stem content has its explain sections
 * removed, and each answer tag pair is swapped for markup chosen by the question's scene type and
 * the answer's input type. For choice questions the answers may be appended in red. The result is
 * wrapped in a div, then in a page that links stylesheets and scripts from the app assets. The
 * question and entity are fixed at construction, getQuestionHtml is the entry point, and
 * formatAnswer can also be called on its own.
 */
package com.xh.questiontype.format;

import android.text.TextUtils;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目内容格式化工具
 *
 */
public class QTStemFormatUtil {

	/**
	 * 题目对象。
	 */
	private QTQuestion mQuestion = null;

	/**
	 * 当前小题的对象
	 */
	private QTQuestionEntity mQuestionEntity;
	/**
	 * 答题卡样式
	 */
	private static final String ANSWER_START = "<answer>";

	/**
	 * These tags are passed to Pattern.compile in getMatchIndex. They hold no regex
	 * metacharacters, so they match literally.
	 */
	private static final String ANSWER_END = "</answer>";

	private static final String EXPLAIN_START ="<explain>";

	private static final String EXPLAIN_END = "</explain>";


	public QTStemFormatUtil(QTQuestion question, QTQuestionEntity qtQuestionEntity) {
		mQuestion = question;
		this.mQuestionEntity = qtQuestionEntity;
	}

	/**
	 * 获得题目数据。
	 * 
	 * @return
	 */
	public String getQuestionHtml() {
		StringBuilder builder = new StringBuilder();
		int questionIndex = 0;
		// The main entity gets index 0, and a sub-entity gets its list position plus one, so the
		// entity at list position 2 gets 3. An entity missing from the list gives indexOf -1,
		// which also yields 0.
		if (mQuestionEntity != mQuestion.getQTQuestionEntity())
			questionIndex = mQuestion.getQTQuestionEntityList().indexOf(
					mQuestionEntity) + 1;
		String content = formatAnswer(mQuestionEntity,
				questionIndex);
		builder.append(QTHtmlFormatUtil.wrapDIV(content, 0));
		content = wrapHTML(builder.toString());
		return content;
	}

	private String wrapHTML(String content) {
		StringBuilder builder = new StringBuilder();
		String header = "<html><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<LINK rel=stylesheet type=text/css href=\"file:///android_asset/style.css\"/>"
                + "<LINK rel=stylesheet type=text/css href=\"file:///android_asset/mathquill.css\"/>"
                + "<title>"+mQuestion.getSceneType()+"</title>"
				+ "</head><body style=\"word-wrap:break-word;word-break:normal;\"><div class=\"topicContent\" id=\"questionData\">";
		// The jQuery, page-function and MathQuill scripts are loaded from the app assets after the
		// question markup.
		String footer = "</div>" + "</body>" + "</html>"
				+"<script src=\"file:///android_asset/jquery.min.js\"></script>"
				+"<script src=\"file:///android_asset/function.js\"></script>"
				+"<script src=\"file:///android_asset/mathquill.min.js\"></script>";
		builder.append(header).append(content).append(footer);
		return builder.toString();
	}

	/**
	 * 判断是否是选择并是否需要显示答案
	 * 
	 * @param answerList
	 * @return
	 */
	private String showChoiceAnswer(List<QTQuestionAnswer> answerList){
		String answerContent = "";
		// Returns an empty string unless answers are shown and the scene type allows it. Answer
		// contents are joined with no separator, so "A" and "C" give "AC".
		if (mQuestion.isShowAnswer()
				&& QTQuestionUtils.isChoiceNeedShowAnswer(mQuestion.getSceneType())) {
			StringBuilder stringBuilder = new StringBuilder();
			for (QTQuestionAnswer qtQuestionAnswer : answerList) {
				stringBuilder.append(qtQuestionAnswer.getAnswerContent());
			}
			answerContent = "<p><font color='#f23d3d'>" + stringBuilder.toString() + "</font></p>";
		}
		return answerContent;
	}

	/**
	 * 组织题干内容，像填空题，主观填空题，选择题这种包含了答案或者 书写区域的题目都需要格式化题干。
	 * 
	 * @param questionEntity
	 * @param questionIndex
	 * @return
	 */
	 public String formatAnswer(QTQuestionEntity questionEntity, int questionIndex) {
		StringBuilder result = new StringBuilder();
		//去掉解析
		String content =  ignoreExplain(QTStringUtils.replaceNull(questionEntity.getQuestionContent().getStemContent()));
		// content格式参考：<answer>2</answer><answer>2</answer>啊啊啊啊啊<answer>2</answer>
        QTMatchResult startMatch = getMatchIndex(content, ANSWER_START);
        QTMatchResult endMatch = getMatchIndex(content, ANSWER_END);
		
		int index = 0;
		
        // The loop stops when the start index is negative or when the first end tag does not lie
        // after the first start tag. Any text left over, including stray tags, is appended
        // unchanged below.
        while (startMatch.getStart() >= 0 && endMatch.getStart() > startMatch.getStart()) {
            if(startMatch.getStart()>0) {
                result.append(content.substring(0,startMatch.getStart()));
            }
            result.append(
                    formatViewHtml(questionEntity, questionIndex, index));
            index++;
            // Cutting at the end of the end tag drops the text between the tags. The view markup
            // comes from the entity's answer list by index, not from that inner text.
            content = content.substring(endMatch.getEnd());
			startMatch = getMatchIndex(content, ANSWER_START);
			endMatch = getMatchIndex(content, ANSWER_END);
        }
		result.append(content);
		// 选择题
		if (questionEntity.getQuestionContent()
				.getQuestionSystemType() == 1) {
			result.append(showChoiceAnswer(questionEntity.getQuestionContent().getAnswerFileList()));
		}
		return result.toString();
	}


	/**
	 * Removes each explain pair together with its contents, so "a<explain>b</explain>c" gives
	 * "ac". If an end tag comes before the first start tag, removal stops and the rest is kept as
	 * it is.
	 */
	private String ignoreExplain(String content) {
		QTMatchResult startMatch = getMatchIndex(content, EXPLAIN_START);
		QTMatchResult endMatch = getMatchIndex(content, EXPLAIN_END);

		StringBuilder result = new StringBuilder();
		while (startMatch.getStart() >= 0 && endMatch.getStart() > startMatch.getStart()) {
			result.append(content.substring(0, startMatch.getStart()));
			content = content.substring(endMatch.getEnd());
			startMatch = getMatchIndex(content, EXPLAIN_START);
			endMatch = getMatchIndex(content ,EXPLAIN_END);
		}
		result.append(content);
		return result.toString();
	}

	/**
	 * 根据答案位置，添加不同的格式
	 * 
	 * @return
	 */
     private String formatViewHtml(QTQuestionEntity questionEntity, int questionIndex, int index) {
		// A stem with more answer tags than entries in the answer list throws here, and the whole
		// formatAnswer call fails.
		if (questionEntity.getQuestionContent().getAnswerFileList().size() <= index) {
			throw new IllegalArgumentException("题目答案数量有问题，题目有误。");
		}
		String mViewHtml;
		// The scene type picks the renderer. An unlisted value yields an empty string, so the
		// answer slot vanishes from the stem.
		switch (mQuestion.getSceneType()) {
		case 0: // 浏览
			mViewHtml = formatBrowse(questionEntity, questionIndex, index);
			break;
		case 1: // 答题
			mViewHtml = formatDoing(questionEntity, questionIndex, index);
			break;
		case 2: // 审题
		    mViewHtml = QTHtmlFormatUtil.formatProofread(questionEntity, mQuestion.isShowAnswer(), questionIndex, index);
            break;
		case 3:
			mViewHtml = QTHtmlFormatUtil.formatRevise(mQuestion, questionEntity, mQuestion.isShowAnswer(), questionIndex, index);
			break;
		case 4:
        case 5:
        case 7:
            // 完成视图，
            mViewHtml = QTHtmlFormatUtil.formatFinish(mQuestion, questionEntity, mQuestion.isShowAnswer(), questionIndex, index);
            break;
		case 6:
		case 10:
			// 答案展示
			// 判断是否是选择并且判断是否需要显示答案
			 mViewHtml = showAnswer(questionEntity.getQuestionContent().getAnswerFileList().get(index).getAnswerContent());
			break;
        case 8:
            // 批改视图
            mViewHtml = QTHtmlFormatUtil.formatCorrectAll(questionEntity, questionIndex, index, false);
            break;
        case 9:
        case 12:
            // 讲评视图
            mViewHtml = QTHtmlFormatUtil.formatCorrectRevise(mQuestion, questionEntity, questionIndex, index);
            break;
        case 11: {
            mViewHtml = QTHtmlFormatUtil.formatCorrectAll(questionEntity, questionIndex, index, true);
        }
            break;
        default:
			mViewHtml = "";
			break;
		}
		return mViewHtml;
	}

	/**
	 * 答题视图
	 * 
	 * @param questionEntity
	 * @param index
	 *            当前答案在当前小题中的位置
	 * @return
	 */
	private String formatDoing(QTQuestionEntity questionEntity, int questionIndex, int index) {
		// 获取这道小题的信息
		QTQuestionContent questionContent = questionEntity.getQuestionContent();
		String htmlCotent;
		// System type 2 uses the judge renderer whatever the input type is. For other types, input
		// type 2 gives a keyboard box, 3 gives a handwriting box, and any other value throws.
		if (questionContent.getQuestionSystemType() == 2) {
			// 判断题输入框
			htmlCotent = QTHtmlFormatUtil.formatJudgeDoing(questionEntity, index);
		} else {
			if (questionContent.getAnswerFileList().size() <= index) {
				throw new IllegalArgumentException("题目答案数量有问题，题目有误。");
			}
			// 获取当前答案的输入模式
			int inputType = questionContent.getAnswerFileList().get(index).getInputType();
			switch (inputType) {
			case 2:
				// 键盘输入框
				htmlCotent = QTHtmlFormatUtil.formatKeyboardDoing(questionEntity, questionIndex, index);
				break;
			case 3:
				// 手写输入框
				htmlCotent = QTHtmlFormatUtil.formatWriteDoing(mQuestion, questionEntity, questionIndex, index);
				break;
			default:
				throw new IllegalArgumentException("题目答案输入模式有问题，题目有误。");
			}
		}
		return htmlCotent;
	}

	/**
	 * 浏览模式的视图
	 * 
	 * @param questionEntity
	 * @param index
	 *            当前答案在当前小题中的位置
	 * @return
	 */
	private String formatBrowse(QTQuestionEntity questionEntity, int questionIndex, int index) {
		String htmlCotent;
		QTQuestionContent questionContent = questionEntity.getQuestionContent();
		if (questionContent.getQuestionSystemType() == 2) {
			// 判断题输入框
			htmlCotent = QTHtmlFormatUtil.formatJudgeDoing(questionEntity, index);
		} else {
			// 获取当前答案的输入模式
			int inputType = questionContent.getAnswerFileList().get(index).getInputType();
			switch (inputType) {
			case 2:
				// 键盘输入框
				htmlCotent = QTHtmlFormatUtil.formatKeyboardBrowse(questionEntity, questionIndex, index);
				break;
			case 3:
				// 手写输入框
				htmlCotent = QTHtmlFormatUtil.formatWriteBrowse(mQuestion, questionEntity, questionIndex, index);
				break;
			default:
				throw new IllegalArgumentException("题目答案输入模式有问题，题目有误。");
			}
		}
		return htmlCotent;
	}

	/**
	 * 答案展示视图处理
	 * 
	 * @param answerContent
	 * @return
	 */
	private String showAnswer(String answerContent) {
		// 判断是否是选择并且判断是否需要显示答案
		if (QTQuestionUtils.isChoiceNeedShowAnswer(mQuestion.getSceneType())) {
			// The judge flag (system type 2) is read from the entity given to the constructor, not
			// from the entity passed to formatAnswer.
			QTQuestionEntity qtQuestionEntity = mQuestionEntity;
			return QTHtmlFormatUtil.createAnswerElement(answerContent, mQuestion.isShowAnswer(), qtQuestionEntity
					.getQuestionContent().getQuestionSystemType() == 2);
		}
		return "";
	}

	/**
	 * The pattern is compiled on every call, and only the first match's start and end are
	 * recorded. For null or empty content, or when nothing matches, a fresh QTMatchResult is
	 * returned unchanged.
	 */
	private QTMatchResult getMatchIndex(String content, String patternString) {
		QTMatchResult matchResult = new QTMatchResult();
		if (TextUtils.isEmpty(content)) {
		    return matchResult;
        }
		Pattern p = Pattern.compile(patternString);
		Matcher m = p.matcher(content);
		if (m.find()) {
            matchResult.setStart(m.start());
            matchResult.setEnd(m.end());
        }
		return matchResult;
	}

}
