/*
 * Supplies the tag handlers that the base factory uses to turn question markup into spans. It
 * replaces the body, text and span handlers with the XH variants. It also resolves two extra tag
 * names to their own handlers.
 */
package com.xh.questiontype.ptc;

import com.daltezo.text.core.TagHandlerFactory;
import com.daltezo.text.listener.ITagHandler;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.questiontype.ptc.xhtag.XHTagBody;
import com.xh.questiontype.ptc.xhtag.XHTagSpan;
import com.xh.questiontype.ptc.xhtag.XHTagTextNode;
import com.xh.questiontype.ptc.xhtag.XHTagTranslate;

public class QuestionTypeTagHandlerFactory<Config extends IQtQuestionConfig> extends TagHandlerFactory<Config> {

    @Override
    protected ITagHandler<Config> createTagBodyHandler() {
        return new XHTagBody<>();
    }

    @Override
    protected ITagHandler<Config> createTagTextHandler() {
        return new XHTagTextNode<>();
    }

    @Override
    protected ITagHandler<Config> createTagSpanHandler() {
        return new XHTagSpan<>();
    }

    /**
     * This name is also the key that QuestionTypeTagBuilder uses to fetch the answer handler.
     */
    public static final String TAG_ANSWER = "answer";
    public static final String TAG_TRANSLATE = "translate";

    @Override
    protected ITagHandler<Config> initSupplementHandler(String name) {
        if (TAG_ANSWER.equalsIgnoreCase(name)) {
            return new XHTagAnswer<>();
        }
        if (TAG_TRANSLATE.equalsIgnoreCase(name)) {
            return new XHTagTranslate<>();
        }
        return null;
    }

}
