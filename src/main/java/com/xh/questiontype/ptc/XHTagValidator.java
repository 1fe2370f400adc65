/*
 * Runs as each tag is parsed. When an opening img tag has class regionImg, it copies the image
 * source and the parsed width and height into the question's content object, if that object is a
 * QTQuestionContent. Every other tag, and every closing tag, is ignored.
 */
package com.xh.questiontype.ptc;

import com.daltezo.text.listener.ITagHandlerConfig;
import com.daltezo.text.listener.ITagValidator;
import com.daltezo.text.utils.AttributesUtils;
import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionContent;
import com.synevia.format.IQTQuestionEntity;
import com.xh.questiontype.bean.QTQuestionContent;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Node;

public class XHTagValidator<Config extends IQtQuestionConfig> implements ITagValidator {

    /**
     * Scratch buffer holding width at index 0 and height at index 1, reused on every call.
     */
    private float[] mDimens;

    public XHTagValidator() {
        this.mDimens = new float[2];
    }

    @Override
    public void validateTag(ITagHandlerConfig builder, Node node, boolean isOpen) {
        // Unchecked cast: the builder passed in must implement IQtQuestionConfig.
        validateTag((Config) builder, node, isOpen);
    }

    public void validateTag(Config config, Node node, boolean isOpen) {
        if (!isOpen) {
            return;
        }
        if ("img".equalsIgnoreCase(node.nodeName())) {
            Attributes att = node.attributes();
            String className = att.get("class");
            if ("regionImg".equalsIgnoreCase(className)) {
                QTQuestionContent tagQuestionContent = getQuestionContent(config);
                if (tagQuestionContent != null) {
                    String url = att.get("src");
                    AttributesUtils.INSTANCE.analysisWidthHeight(att, mDimens);
                    // Fractional dimensions are truncated, so 120.7 becomes 120.
                    int width = (int) mDimens[0];
                    int height = (int) mDimens[1];
                    tagQuestionContent.setFileDrawingUrl(url);
                    tagQuestionContent.setAnswerImgWidth(width);
                    tagQuestionContent.setAnswerImgHeight(height);
                }
            }
        }
    }

    /**
     * Walks question, then entity, then content, and returns null if any step is null or the
     * content is another implementation.
     */
    private QTQuestionContent getQuestionContent(Config tagQARoot) {
        IQTQuestion QTQuestion = tagQARoot.getQtQuestion();
        if (QTQuestion != null) {
            IQTQuestionEntity ptCQuestionEntity = QTQuestion.getQTQuestionEntity();
            if (ptCQuestionEntity != null) {
                IQTQuestionContent iPtcQuestionContent = ptCQuestionEntity.getQuestionContent();
                if (iPtcQuestionContent instanceof QTQuestionContent) {
                    return (QTQuestionContent) iPtcQuestionContent;
                }
            }
        }
        return null;
    }
}
