package com.xh.questiontype.format;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * HTML格式化用到的工具类。
 */

public class QTHtmlFormatUtil {
    /**
     * These names are written into generated onclick and onInput attribute text, so the only link
     * to the page's functions is the string itself; renaming a constant without renaming the
     * matching page function breaks the handler.
     */
    private static final String    JS_DIV_CLICK       = "jsDivClick";
    private static final String    JS_BUTTON_CLICK    = "jsButtonClick";
    private static final String    JS_KEYBOARD_DOING  = "jsKeyboardDoing";

    /**
     * Prefixes non-empty content with an orange "详解" badge span and wraps the content in an orange
     * font tag; null or empty input is returned as it came in, so callers may pass a missing
     * explanation straight through.
     */
    public static String showExplain(String content) {
        if (!TextUtils.isEmpty(content)) {
            content = "<span style='background:#ff7f00;font-size:14px; color:white ; border-radius:4px ;padding:5px 9px; margin-right: 5px;'>详解</span>" + "<font color='"+ "ff7f00" +"' font-size = '16px'>" + content + "</font>";
        }
        return content;
    }

    /**
     * When showProofreadRed is false this returns an empty string, so every caller can append the
     * result unconditionally and get nothing. Otherwise each image becomes a 32x32 pin icon whose
     * click passes the original src to jsImgClick. For example, an image with src a.png comes out
     * pointing at ic_pin.png, with an onclick that calls jsImgClick('a.png', event).
     */
    public static String createAnswerElement(String content,boolean showProofreadRed,boolean isJudge){
        if (!showProofreadRed) {
            return "";
        }else {
            // Jsoup.parse wraps the fragment in a full document; body().html() below takes back
            // only the inner body markup, so no html or head tags end up in the returned fragment.
            Document document = Jsoup.parse(QTStringUtils.replaceNull(content));
            Elements select = document.select("img[src]");
            for (int i = 0; i < select.size(); i++) {
                Element element = select.get(i);
                String attr_src = element.attr("src");
                // The original src was saved in attr_src before this overwrite, because the
                // onclick built two lines later still needs it.
                element.attr("src", "file:///android_asset/ic_pin.png");
                element.attr("width","32").attr("height","32");
                element.attr("onclick","jsImgClick('" + attr_src + "', event)");
            }
            content = document.body().html();
            // For judge questions the stored letters are turned into words, so an answer "T" is
            // shown as 正确 and "F" as 错误; the replace runs over the whole serialized string.
            if (isJudge){
                content = content.replace("T","正确").replace("F","错误");
            }
            // Red #f23d3d is the colour used for correct answers here, in formatCorrectAll and in
            // getProofreadAnswerData.
            return "<font color='"+ "#f23d3d" +"'>" + content + "</font>";
        }
    }

    /**
     * Wraps the reply in blue #3f80ea after HTML-encoding it, so characters a student typed, such
     * as < or &, are shown as text instead of being read as markup.
     */
    static String createStuReplyElement(String stuReply) {
        return "<font color='"+ "#3f80ea" +"'>" + encodeReply(stuReply) + "</font>";
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, and both quote characters; a null reply is returned as
     * null instead of being encoded.
     */
    private static String encodeReply(String stuReply) {
        return stuReply == null ? null : TextUtils.htmlEncode(stuReply);
    }

    /**
     * Renders the two true/false buttons for one slot. The span whose data letter equals the
     * stored reply gets the extra "active" class, and a missing result array is replaced by an
     * empty one so the lookup below never dereferences null.
     */
    static String formatJudgeDoing(QTQuestionEntity entity, int index) {
        StringBuilder builder = new StringBuilder();
        SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
        }
        // Example: index 2 with a stored reply of "F" leaves the 正确 span plain and marks the 错误
        // span active.
        QTResultEntity inputBean = resultDataSparse.get(index, new QTResultEntity());
        String stuReply = inputBean.getStuReply();

        builder.append("<div class='judge'>");
        builder.append("<span class='btn ");
        if ("T".equals(stuReply)) {
            builder.append(" active");
        }
        builder.append("'");
        builder.append("data='T'>");
        builder.append("正确");
        builder.append("</span>");

        builder.append("<span class='btn ");
        if ("F".equals(stuReply)) {
            builder.append(" active");
        }
        builder.append("'");
        builder.append("data='F'>");
        builder.append("错误");
        builder.append("</span>");
        builder.append("</div>");
        return builder.toString();
    }

    /**
     * Renders one button per option letter for a choice question. The reply is always read from
     * slot 0, even when the question has several answer slots.
     */
    static String formatChoiceDoing(QTQuestionEntity entity) {
        StringBuilder builder = new StringBuilder();
        SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
        }
        QTResultEntity resultDataBean = resultDataSparse.get(0, new QTResultEntity());
        String stuReply = QTStringUtils.replaceNull(resultDataBean.getStuReply());
        // The option count comes only from the first answer entry, so the answer list must hold at
        // least one element; the div's data attribute carries the total number of answer slots.
        int length = entity.getQuestionContent().getAnswerFileList().get(0).getOptionsNum();
        int inputSum = entity.getQuestionContent().getAnswerFileList().size();
        builder.append("<div class='choice' data = ");
        builder.append(inputSum);
        builder.append(">");
        for (int i = 0; i < length; i++) {
            // 65 is the character code of 'A', so four options produce the letters A, B, C and D.
            String choice = String.valueOf((char) (65 + i));
            builder.append("<span class='btn ");
            // Uses contains instead of equals, so a multi-letter reply such as "BD" marks both B
            // and D active.
            if (stuReply.contains(choice)) {
                builder.append(" active");
            }
            builder.append("'");
            builder.append("data='");
            builder.append(choice);
            builder.append("'>");
            builder.append(choice);
            builder.append("</span>");
        }
        builder.append("</div>");
        return builder.toString();
    }

    /**
     * Renders a numbered 28px button followed by an editable element for typed answers. The
     * element's id is "answerSpan" followed by keyboardIndex and index written directly one after
     * the other, and its onInput calls jsKeyboardDoing(keyboardIndex,index). For example,
     * keyboardIndex 0 and index 3 give the id answerSpan03.
     */
    static String formatKeyboardDoing(QTQuestionEntity entity, int keyboardIndex, int index) {
        StringBuilder builder = new StringBuilder();
        SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
        }
        QTResultEntity inputBean = resultDataSparse.get(index, new QTResultEntity());
        String stuReply = inputBean.getStuReply();
        builder.append("<button style='width:28px; height:28px'>");
        // The visible label is one-based, while the id and handler arguments keep the zero-based
        // index.
        builder.append(index + 1);
        builder.append("</button>");
        String answerContent = entity.getQuestionContent().getAnswerFileList().get(index).getAnswerContent();
        // The width is estimated from the correct answer's content, not from the student's reply,
        // and rounded to whole pixels; the answer list must have an entry at this index.
        int width = Math.round(QTNbspUtils.getWidthByContent(answerContent));

        // Types 3 and 4 open a fixed-size span and type 5 opens a div without a width; the closing
        // tag chosen further down has to match the tag opened here.
        int type = entity.getQuestionContent().getQuestionSystemType();
        switch (type) {
            case 4:
                // Type 4 also carries an answerLength attribute equal to the answer's length plus
                // 8, so an answer "abc" writes answerLength = 11.
                int answerLength = answerContent.length() + 8;
                builder.append("<span contenteditable='true' ");
                    builder.append("style='width:" + width + "px; height:28px' " + "answerLength = " + answerLength + " ");
                builder.append("class='completionObjectivesInput' id='answerSpan");
                break;
            case 3:
                builder.append("<span contenteditable='true' ");
                builder.append("style='width:" + width + "px; height:28px' ");
                builder.append("class='completionObjectivesInput' id='answerSpan");
                break;
            case 5:
                builder.append("<div contenteditable='true' ");
                builder.append("class='subjectInput' id='answerSpan");
                break;
        }

        // The id text started in each switch branch is finished here, so every branch must end
        // with the open id='answerSpan fragment.
        builder.append(keyboardIndex);
        builder.append(index);
        builder.append("' onInput='javascript:");
        builder.append(JS_KEYBOARD_DOING);
        builder.append("(");
        builder.append(keyboardIndex);
        builder.append(",");
        builder.append(index);
        builder.append(");");
        builder.append("'");
        builder.append(">");
        // The reply is encoded first and newlines are replaced afterwards; reversing the order
        // would escape the inserted br tags into visible text.
        builder.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)).replace("\n","<br>"));
        // Type 5 opened a div in the switch, and every other type is closed as a span.
        if (type == 5) {
            builder.append("</div>");
        } else {
            builder.append("</span>");
        }
        return builder.toString();
    }

    /**
     * Read-only counterpart of formatKeyboardDoing: it uses the same id and onInput attributes but
     * sets contenteditable to false, omits the numbered button and width, and HTML-encodes the
     * reply without converting newlines.
     */
    static String formatKeyboardBrowse(QTQuestionEntity entity, int keyboardIndex, int index) {
        StringBuilder builder = new StringBuilder();
        SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
        }
        QTResultEntity inputBean = resultDataSparse.get(index, new QTResultEntity());
        String stuReply = inputBean.getStuReply();

        // Type 5 uses a div with the subjectInput class, and every other type uses a span with the
        // completionObjectivesInput class.
        if (entity.getQuestionContent().getQuestionSystemType() == 5) {
            builder.append("<div contenteditable='false' ");
            builder.append("class='subjectInput' id='answerSpan");
        } else {
            builder.append("<span contenteditable='false' ");
            builder.append("class='completionObjectivesInput' id='answerSpan");
        }
        builder.append(keyboardIndex);
        builder.append(index);
        builder.append("' onInput='javascript:");
        builder.append(JS_KEYBOARD_DOING);
        builder.append("(");
        builder.append(keyboardIndex);
        builder.append(",");
        builder.append(index);
        builder.append(");");
        builder.append("'");
        builder.append(">");
        // An empty or null reply writes a single &nbsp; so the element still has content instead
        // of being left blank.
        if (TextUtils.isEmpty(stuReply)) {
            builder.append("&nbsp;");
        } else {
            builder.append(encodeReply(stuReply));
        }
        if (entity.getQuestionContent().getQuestionSystemType() == 5) {
            builder.append("</div>");
        } else {
            builder.append("</span>");
        }
        return builder.toString();
    }

    /**
     * Renders the numbered selector button for one sub-question while answering. It has three
     * looks: the selected slot is green #32b48c with its number, an answered slot is light grey
     * with its number, and an unanswered slot is dark grey showing "?". The onclick is
     * jsButtonClick(question, slot, event), and data holds the one-based slot number.
     */
    static String formatWriteDoing(QTQuestion question, QTQuestionEntity entity, int tmpQuestionIndex, int tmpMethodsIndex) {
        StringBuilder builder = new StringBuilder();
        builder.append("<button ");
        // addOnClick ends with a space, so the data attribute can follow directly.
        addOnClick(builder, tmpQuestionIndex, tmpMethodsIndex, JS_BUTTON_CLICK);
        builder.append("data = ");
        builder.append((tmpMethodsIndex + 1));
        builder.append(" ");
        // 当前选中的模块
        if (tmpMethodsIndex == entity.getSelectedIndex()) {
            builder.append("style='width:64px; height:26px; color:#fff;background-color:#32b48c'>");
            builder.append(tmpMethodsIndex + 1);
        } else {

            // The result is only looked up for slots that are not selected, because the selected
            // look ignores whether the slot has an answer.
            SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
            if (resultDataSparse == null) {
                resultDataSparse = new SparseArray<>();
            }
            QTResultEntity resultDataBean = resultDataSparse.get(tmpMethodsIndex,new QTResultEntity());

            // 是否已作答
            String stuReply = resultDataBean.getStuReply();
            // Whitespace-only replies count as unanswered: a reply of two spaces passes the first
            // check but fails the trimmed one, so its button shows "?".
            boolean isNotEmpty = !TextUtils.isEmpty(stuReply) && !TextUtils.isEmpty(stuReply.trim());

            if (isNotEmpty) {
                builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
                builder.append(tmpMethodsIndex + 1);
            } else {
                builder.append("style='width:64px; height:26px;color:#fff; background-color:#888888'>");
                builder.append("?");
            }
        }

        builder.append("</button>");
        return builder.toString();
    }

    /**
     * Uses the same answered and unanswered looks as formatWriteDoing, but has no onclick handler,
     * no data attribute and no selected state, so the buttons only show progress.
     */
    static String formatWriteBrowse(QTQuestion question, QTQuestionEntity entity, int tmpQuestionIndex, int tmpMethodsIndex) {
        StringBuilder builder = new StringBuilder();
        builder.append("<button ");
        SparseArray<QTResultEntity> resultDataSparse = entity.getResultDataSparse();
        if (resultDataSparse == null) {
            resultDataSparse = new SparseArray<>();
        }
        QTResultEntity resultDataBean = resultDataSparse.get(tmpMethodsIndex,new QTResultEntity());

        // 是否已作答
        String stuReply = resultDataBean.getStuReply();
        // The same trimmed check as in formatWriteDoing, so both modes agree on which slots count
        // as answered.
        boolean isNotEmpty = !TextUtils.isEmpty(stuReply) && !TextUtils.isEmpty(stuReply.trim());

        if (isNotEmpty) {
            builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
            builder.append(tmpMethodsIndex + 1);
        } else {
            builder.append("style='width:64px; height:26px;color:#fff; background-color:#888888'>");
            builder.append("?");
        }

        builder.append("</button>");
        return builder.toString();
    }

    /**
     * 校对模式下的HTML格式化。
     * @param entity 对应的数据集合
     * @param isObjective 是否显示正确答案
     * @param questionIndex 当前习题的顺序
     * @param tmpMethodsIndex 本习题包含的Question的顺序
     * @return 格式化后的HTML数据
     */
    @SuppressWarnings("ConstantConditions")
    static String formatProofread(QTQuestionEntity entity, boolean isObjective, int questionIndex, int tmpMethodsIndex) {
        StringBuilder builder = new StringBuilder();
        // 结果数量不一定与答案数量一致，取不到时使用默认值
        QTResultEntity resultDataBean = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity());
        // The proofread result is read before branching because only the type 6 branch uses it: 0
        // shows "?", and any other value shows the grey number.
        byte isRight = resultDataBean.getProofreadResult();
        builder.append("<button ");
        // Only type 6 gets a clickable, selectable button; every other type gets a plain button
        // with the one-based number and no handler.
        if (entity.getQuestionContent().getQuestionSystemType() == 6) {

            addOnClick(builder, questionIndex, tmpMethodsIndex, JS_BUTTON_CLICK);
            builder.append("data = ");
            builder.append((tmpMethodsIndex + 1));
            builder.append(" ");
            // 当前选中的模块
            boolean isSelect = tmpMethodsIndex == entity.getSelectedIndex();
            // Selection takes priority over the proofread result, so the selected slot is green
            // even when its result is still 0.
            if (isSelect) {
                builder.append("style='width:64px; height:26px; color:#fff;background-color:#32b48c'>");
                builder.append(tmpMethodsIndex + 1);
            } else if (isRight == 0) {
                builder.append("style='width:64px; height:26px;color:#fff; background-color:#888888'>");
                builder.append("?");
            } else {
                builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
                builder.append(tmpMethodsIndex + 1);
            }

            builder.append("</button>");
        } else {
            // The closing bracket of the button tag is written here because this branch writes no
            // attributes.
            builder.append(">");
            builder.append(tmpMethodsIndex + 1);
            builder.append("</button>");
        }

        //每个题目所包含的正确答案数据集合
        List<QTQuestionAnswer> answerFileList = entity.getQuestionContent().getAnswerFileList();
        // Checked before get(0) below reads the input type, so an empty answer list stops with
        // this message instead of an index error.
        if (QTUtils.isListEmpty(answerFileList)) {
            throw new IllegalArgumentException("题目正确答案数量为0，题目有误。");
        }

        //输入类型
        int inputType = answerFileList.get(0).getInputType();
        //输入类型为3时显示正确答案
        if (inputType == 3) {
            // The input type of the first answer entry decides for every slot. When it is 3 and
            // isObjective is false, createAnswerElement returns an empty string, so only the
            // button is rendered; isJudge is true only for type 2.
            boolean showProofreadRed = isObjective;
            builder.append(createAnswerElement(answerFileList.get(tmpMethodsIndex).getAnswerContent(),showProofreadRed,entity.getQuestionContent().getQuestionSystemType() == 2));
        } else {
            //否则显示学生作答
            String stuReply = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getStuReply();
            // For other input types the student's reply is shown in blue instead of the correct
            // answer.
            builder.append(createStuReplyElement(stuReply));
        }

        return builder.toString();
    }

    /**
     * Emits, in this order, a correction mark image (only when the input type is not 3), the slot
     * button, and then the slot's content. The mark uses the red image set when the result's
     * isShowProofreadRed flag is set and the black set otherwise; result 1 gives a tick, 3 gives a
     * half mark, and any other value gives a cross. For example, result 2 with the red flag set
     * produces ic_poor_red.png.
     */
    static String formatRevise(QTQuestion question, QTQuestionEntity entity, boolean isDisplay, int questionIndex, int tmpMethodsIndex) {
        StringBuilder builder = new StringBuilder();
        //每个题目所包含的正确答案数据集合
        List<QTQuestionAnswer> answerFileList = entity.getQuestionContent().getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            throw new IllegalArgumentException("题目正确答案数量为0，题目有误。");
        }
        //输入类型
        int inputType = answerFileList.get(0).getInputType();
        //输入类型不为3时显示批改标记
        if (inputType != 3) {
            // The result is fetched with a default entity, so a slot with no stored result still
            // gets a mark, namely the cross chosen by the final else.
            byte isRight = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getProofreadResult();
            if (entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).isShowProofreadRed()) {
                if (isRight == 1) {
                    builder.append("<img src='file:///android_asset/ic_tick_red.png' class = 'active'/>");
                } else if (isRight == 3) {
                    builder.append("<img src='file:///android_asset/ic_half_red.png' class = 'active' />");
                } else {
                    builder.append("<img src='file:///android_asset/ic_poor_red.png' class = 'active' />");
                }
            } else {
                if (isRight == 1) {
                    builder.append("<img src='file:///android_asset/ic_tick_black.png' class = 'active' />");
                } else if (isRight == 3) {
                    builder.append("<img src='file:///android_asset/ic_half_black.png' class = 'active' />");
                } else {
                    builder.append("<img src='file:///android_asset/ic_poor_black.png' class = 'active' />");
                }
            }
        }
        // The button is always written after the mark image, so the image appears before the
        // number in the markup.
        builder.append("<button ");
        // Two types are compared: the one on the question's own entity and the one on the entity
        // passed in; only when both are 6 is the button clickable.
        int questionSystemType = question.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
        int qestionSystemType = entity.getQuestionContent().getQuestionSystemType();
        // Revise mode has no "?" state, so a non-selected slot is light grey whatever its result.
        if (questionSystemType == 6 && qestionSystemType == 6) {
            addOnClick(builder, questionIndex, tmpMethodsIndex, JS_BUTTON_CLICK);

            builder.append("data = ");
            builder.append((tmpMethodsIndex + 1));
            builder.append(" ");
            // 当前选中的模块
            boolean flag = tmpMethodsIndex == entity.getSelectedIndex();
            if (flag) {
                builder.append("style='width:64px; height:26px; color:#fff;background-color:#32b48c'>");
                builder.append(tmpMethodsIndex + 1);
            } else {
                builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
                builder.append(tmpMethodsIndex + 1);
            }

            builder.append("</button>");
        } else {
            builder.append(">");
            builder.append(tmpMethodsIndex + 1);
            builder.append("</button>");
        }

        // Type 2 is checked before the input type, so a judge question shows only the student's 正确
        // or 错误 choice and never the correct answer; a reply other than "T" or "F" adds nothing.
        if (entity.getQuestionContent().getQuestionSystemType() == 2) {
            String stuReply = QTStringUtils.replaceNull(entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getStuReply());
            if (stuReply.equals("T")) {
                builder.append("<span class='btn ");
                builder.append(" active");
                builder.append("' >");
                builder.append("正确");
                builder.append("</span>");

            } else if (stuReply.equals("F")) {
                builder.append("<span class='btn ");
                builder.append(" active");
                builder.append("' >");
                builder.append("错误");
                builder.append("</span>");
            }
        } else if (inputType == 3) {
            // isDisplay controls whether the red correct answer is shown; when it is false,
            // createAnswerElement contributes an empty string.
            boolean showProofreadRed = isDisplay;
            builder.append(createAnswerElement(answerFileList.get(tmpMethodsIndex).getAnswerContent(),showProofreadRed,entity.getQuestionContent().getQuestionSystemType() == 2));
        } else {
            String stuReply = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getStuReply();
            // An empty reply is drawn as an empty span with a light grey bottom border, so the
            // blank still appears as a line.
            if (TextUtils.isEmpty(stuReply)) {
                builder.append("<span ");
                builder.append("class='completionObjectivesInput' ");
                builder.append("style='border-bottom: #dcdcdc 1px solid'");
                builder.append(">");
                builder.append("</span>");
            } else {
                builder.append(createStuReplyElement(stuReply));
            }
        }

        return builder.toString();
    }

    /**
     * Finished-mode rendering: a mark image, then a plain numbered button, then the content. An
     * empty reply always gets the red cross regardless of its stored result. Objective questions
     * get only a red tick or a red cross. Type 5, and type 3 whose first answer entry has input
     * type 2, get red or black images that carry extra data, result and index attributes. Any
     * other case emits no image.
     */
    static String formatFinish(QTQuestion question, QTQuestionEntity entity, boolean isDisplay, int questionIndex, int tmpMethodsIndex) {
        StringBuilder builder = new StringBuilder();
        // The empty check looks the slot up with a default entity, the same way formatRevise does.
        boolean isEmpty = TextUtils.isEmpty(entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getStuReply());
        if (isEmpty) {
            builder.append("<img src='file:///android_asset/ic_poor_red.png' class = 'active' />");
        } else {
            byte isRight = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getProofreadResult();
            // For objective questions only a result of 1 counts as correct; 3 and every other
            // value show the red cross.
            if (QTQuestionUtils.isObjectiveSubject(entity)) {
                if (isRight == 1) {
                    builder.append("<img src='file:///android_asset/ic_tick_red.png' class = 'active' />");
                } else {
                    builder.append("<img src='file:///android_asset/ic_poor_red.png' class = 'active' />");
                }
            } else if (entity.getQuestionContent().getQuestionSystemType() == 5) {
                // result：1代表对号，3代表半对，2代表错号
                if(entity.getResultDataSparse().get(tmpMethodsIndex).isShowProofreadRed()){
                    // The result attribute normalises the stored byte: 1 and 3 are written as they
                    // are, and any other value is written as 2, matching the cross image chosen.
                    if (isRight == 1) {
                        // The data attribute is 1 for type 5 here and 2 for the type 3 branch
                        // below, and index holds the zero-based slot number.
                        builder.append("<img src='file:///android_asset/ic_tick_red.png' data = 1 result = 1 index =");
                    } else if (isRight == 3){
                        builder.append("<img src='file:///android_asset/ic_half_red.png' data = 1 result = 3 index =");
                    } else {
                        builder.append("<img src='file:///android_asset/ic_poor_red.png' data = 1 result = 2 index =");
                    }
                    // The index value and the closing part of the tag are appended after the
                    // if-chain, so each branch must end on the open index= attribute.
                    builder.append(tmpMethodsIndex);
                    builder.append(" class = 'active' />");
                } else {
                    if (isRight == 1) {
                        builder.append("<img src='file:///android_asset/ic_tick_black.png' data = 1 result = 1 index =");
                    } else if (isRight == 3){
                        builder.append("<img src='file:///android_asset/ic_half_black.png' data = 1 result = 3 index =");
                    } else {
                        builder.append("<img src='file:///android_asset/ic_poor_black.png' data = 1 result = 2 index =");
                    }
                    builder.append(tmpMethodsIndex);
                    builder.append(" class = 'active' />");
                }
            } else if (entity.getQuestionContent().getQuestionSystemType() == 3 &&
                    entity.getQuestionContent().getAnswerFileList().get(0).getInputType() == 2) {
                // The type 3 branch has no half mark: every result other than 1 gets a cross.
                if(entity.getResultDataSparse().get(tmpMethodsIndex).isShowProofreadRed()){
                    if (isRight == 1) {
                        builder.append("<img src='file:///android_asset/ic_tick_red.png' data = 2 result = 1 index =");
                    } else {
                        builder.append("<img src='file:///android_asset/ic_poor_red.png' data = 2 result = 2 index =");
                    }
                    builder.append(tmpMethodsIndex);
                    builder.append(" class = 'active' />");
                }else {
                    if (isRight == 1) {
                        builder.append("<img src='file:///android_asset/ic_tick_black.png' data = 2 result = 1 index =");
                    } else {
                        builder.append("<img src='file:///android_asset/ic_poor_black.png' data = 2 result = 2 index =");
                    }
                    builder.append(tmpMethodsIndex);
                    builder.append(" class = 'active' />");
                }
            }
        }

        // Finished mode never makes the button clickable, whatever the question type.
        builder.append("<button ");
        builder.append(">");
        builder.append(tmpMethodsIndex + 1);
        builder.append("</button>");

        // Type 2 shows the student's 正确 or 错误 choice and skips the answer-list check in the else
        // branch.
        if (entity.getQuestionContent().getQuestionSystemType() == 2) {
            String stuReply = QTStringUtils.replaceNull(entity.getResultDataSparse().get(tmpMethodsIndex, new QTResultEntity()).getStuReply());
            if (stuReply.equals("T")) {
                builder.append("<span class='btn ");
                builder.append(" active");
                builder.append("' >");
                builder.append("正确");
                builder.append("</span>");
            } else if (stuReply.equals("F")) {
                builder.append("<span class='btn ");
                builder.append(" active");
                builder.append("' >");
                builder.append("错误");
                builder.append("</span>");
            }
        } else {
            // The empty-list check runs only in the else branch, so a type 2 question passes even
            // with no answer entries.
            List<QTQuestionAnswer> questionAnswerList = entity.getQuestionContent().getAnswerFileList();
            if (QTUtils.isListEmpty(questionAnswerList)) {
                throw new IllegalArgumentException("题目正确答案数量为0，题目有误。");
            }

            //输入类型
            int inputType = questionAnswerList.get(0).getInputType();
            //输入类型为3时显示正确答案
            if (inputType == 3) {
                // As in formatRevise, isDisplay decides whether the red correct answer appears or
                // an empty string is appended.
                boolean showProofreadRed = isDisplay;
                builder.append(createAnswerElement(questionAnswerList.get(tmpMethodsIndex).getAnswerContent(),showProofreadRed,entity.getQuestionContent().getQuestionSystemType() == 2));
            } else {
                String stuReply = entity.getResultDataSparse().get(tmpMethodsIndex,new QTResultEntity()).getStuReply();
                // The empty placeholder takes the subjectInput class for type 5 and
                // completionObjectivesInput otherwise, the same split formatKeyboardBrowse uses.
                if (TextUtils.isEmpty(stuReply)) {
                    builder.append("<span ");
                    // Unlike formatRevise, this placeholder follows the question type, so type 5
                    // blanks keep the subjectInput styling.
                    if (entity.getQuestionContent().getQuestionSystemType() == 5) {
                        builder.append("class='subjectInput' ");
                    } else {
                        builder.append("class='completionObjectivesInput' ");
                    }

                    builder.append("style='border-bottom: #dcdcdc 1px solid'");
                    builder.append(">");
                    builder.append("</span>");
                } else {
                    builder.append(createStuReplyElement(stuReply));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Statistics view for one slot: a clickable button labelled with the slot's wrong-answer count
     * instead of its number, followed by the correct answer, which is always shown in red. The
     * button is green only when clickStatisticsModel is true and the slot is the selected one.
     */
    static String formatCorrectAll(QTQuestionEntity entity, int tmpQuestionIndex, int tmpMethodsIndex, boolean clickStatisticsModel) {
        StringBuilder builder = new StringBuilder();
        // The statistics array must exist, and the slot must have an entry, because get below is
        // called without a fallback value.
        if (entity.getStatisticsDataSparse() == null) {
            throw new IllegalArgumentException("题目统计数据集合为null，题目有误。");
        }
        // Example: a slot with 7 wrong answers shows a button labelled 7 instead of its slot
        // number.
        int wrongAnswerCount = entity.getStatisticsDataSparse().get(tmpMethodsIndex).getWrongAnswerCount();
        int wrongNum = wrongAnswerCount;
        builder.append("<button ");
        addOnClick(builder, tmpQuestionIndex, tmpMethodsIndex, JS_BUTTON_CLICK);

        // Outside statistics-click mode every button is grey, even for the selected slot.
        if (clickStatisticsModel) {
            if (tmpMethodsIndex == entity.getSelectedIndex()) {
                builder.append("style='width:64px; height:26px; color:#fff;background-color:#32b48c'>");
            } else {
                builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
            }
        } else {
            builder.append("style='width:64px; height:26px; color:#999999;background-color:#c8c8c8'>");
        }
        // The count goes straight into the button text, so a slot with no wrong answers shows 0.
        builder.append(wrongNum);
        builder.append("</button>");

        List<QTQuestionAnswer> questionAnswerList = entity.getQuestionContent().getAnswerFileList();
        if (QTUtils.isListEmpty(questionAnswerList)) {
            throw new IllegalArgumentException("题目正确答案数量为0，题目有误。");
        }
        // Passing true here means the correct answer is shown regardless of any display flag.
        boolean showProofreadRed = true;
        builder.append(createAnswerElement(questionAnswerList.get(tmpMethodsIndex).getAnswerContent(),showProofreadRed,entity.getQuestionContent().getQuestionSystemType() == 2));

        return builder.toString();
    }

    /**
     * A plain numbered button with no handler, followed by the correct answer for this slot in
     * red, which is always shown.
     */
    static String formatCorrectRevise(QTQuestion question, QTQuestionEntity entity, int tmpQuestionIndex, int tmpMethodsIndex) {

        StringBuilder builder = new StringBuilder();
        // The label is one-based: slot 0 is shown as 1.
        builder.append("<button>");
        builder.append(tmpMethodsIndex + 1);
        builder.append("</button>");
        List<QTQuestionAnswer> questionAnswerList = entity.getQuestionContent().getAnswerFileList();
        if (QTUtils.isListEmpty(questionAnswerList)) {
            throw new IllegalArgumentException("题目正确答案数量为0，题目有误。");
        }
        boolean showProofreadRed = true;
        builder.append(createAnswerElement(questionAnswerList.get(tmpMethodsIndex).getAnswerContent(),showProofreadRed,entity.getQuestionContent().getQuestionSystemType() == 2));

        return builder.toString();
    }

    /**
     * Wraps one question's content in a div whose onclick calls jsDivClick(tmpQuestionIndex), and
     * adds an empty div with class clear as its last child.
     */
    static String wrapDIV(String content, int tmpQuestionIndex) {
        StringBuilder builder = new StringBuilder();
        builder.append("<div ");
        addOnClick(builder, tmpQuestionIndex, JS_DIV_CLICK);
        builder.append(" >");
        builder.append(content);
        // The clear div sits inside the wrapper, after the content, so it is the last thing in
        // every wrapped question.
        builder.append("<div class=\"clear\"></div>");
        builder.append("</div>");
        return builder.toString();
    }

    /**
     * Writes the one-argument handler, for example onclick='jsDivClick(3)' , with a trailing space
     * so the next attribute can follow.
     */
    private static void addOnClick(StringBuilder builder, int tmpQuestionIndex, String methodName) {
        builder.append(" onclick='");
        builder.append(methodName);
        builder.append("(");
        builder.append(tmpQuestionIndex);
        builder.append(")' ");
    }

    /**
     * Writes the two-index handler, for example onclick='jsButtonClick(3,1,event)' , which also
     * passes the browser event object; the trailing space lets the next attribute follow directly.
     */
    private static void addOnClick(StringBuilder builder, int tmpQuestionIndex, int tmpMethodsIndex, String methodName) {
        builder.append(" onclick='");
        builder.append(methodName);
        builder.append("(");
        builder.append(tmpQuestionIndex);
        builder.append(",");
        builder.append(tmpMethodsIndex);
        // event is written as a bare identifier, so the handler receives the click event object,
        // not a string.
        builder.append(",event");
        builder.append(")' ");
    }

    /**
     * Builds a complete UTF-8 page that loads jQuery and MathQuill with its stylesheet from the
     * assets, and puts the content raw inside a red font tag without rewriting its images.
     */
    public static String getProofreadAnswerData(String content) {
        return "<html><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>" +
                "<script src=\"file:///android_asset/jquery.min.js\"></script>" + "<script src=\"file:///android_asset/mathquill.min.js\"></script>" +
                "<LINK rel=stylesheet type=text/css href=\"file:///android_asset/mathquill.css\"/>" +
                "</head>" +
                "<body>"
                + "<font color='"+ "#f23d3d" +"'>"
                + content
                + "</font>"
                + "</body>" +
                "</html>";
    }

    /**
     * Like getProofreadAnswerData, but also loads function.js and passes the content through
     * createAnswerElement with showProofreadRed set to true, so images become pins that call
     * jsImgClick. isJudge is false, so T and F are left unchanged.
     */
    public static String getAnswerRollAnswerData(String content) {
        return "<html><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>" +
                "<script src=\"file:///android_asset/jquery.min.js\"></script>" + "<script src=\"file:///android_asset/function.js\"></script>" +   "<script src=\"file:///android_asset/mathquill.min.js\"></script>" +
                "<LINK rel=stylesheet type=text/css href=\"file:///android_asset/mathquill.css\"/>" +
                "</head>" +
                "<body>"
                + createAnswerElement(content,true,false)
                + "</body>" +
                "</html>";
    }
}
