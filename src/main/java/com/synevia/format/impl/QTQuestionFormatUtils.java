package com.synevia.format.impl;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionFormat;
import com.synevia.format.base.XHBaseNodeVisitor;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * @className: QTQuestionFormatUtils
 * @packageName: com.synevia.format.impl
 * @description: question format angine
 */
public class QTQuestionFormatUtils {

    public static boolean IS_POWERFUL_FORMAT = true;
    private static QTQuestionFormatProxy sProxy;


    /**
     * @param iQuestionFormat construct an angine,you can construct
     * your owner {@link IQTQuestionFormat}; without it the default one is used
     *
     * use this method to initialize the question format angine
     */
    public static void initProxy(IQTQuestionFormat iQuestionFormat) {
        AppMethodBeat.i(84376);
        sProxy = QTQuestionFormatProxy.getInstance(iQuestionFormat);
        AppMethodBeat.o(84376);
    }


    /**
     * Convert question string into html text
     */
    public static void formatQuestion(IQTQuestion iQuestion) throws Exception {
        AppMethodBeat.i(84379);
        if (null != sProxy) {
            sProxy.formatQuestion(iQuestion);
        } else {
            QTQuestionFormatProxy.getDefault().formatQuestion(iQuestion);
        }
        AppMethodBeat.o(84379);
    }



    /**
     * get the stem content html text
     */
    public static CharSequence getFormatStemContent() {
        AppMethodBeat.i(84380);
        if (null != sProxy) {
            CharSequence formatStemContent = sProxy.getFormatStemContent();
            AppMethodBeat.o(84380);
            return formatStemContent;
        }
        CharSequence formatStemContent = QTQuestionFormatProxy.getDefault().getFormatStemContent();
        AppMethodBeat.o(84380);
        return formatStemContent;
    }


    /**
     * @return the delegate of the angine, or null if it has not been initialized
     *
     * You can use this method to see the information of the angine it delegate
     */
    public static IQTQuestionFormat getDelegate() {
        AppMethodBeat.i(84381);
        if (null != sProxy) {
            IQTQuestionFormat delegate = sProxy.getDelegate();
            AppMethodBeat.o(84381);
            return delegate;
        }
        AppMethodBeat.o(84381);
        return null;
    }



    /**
     * @param text
     * Validate the text if it's sure legal of Html syntactic
     */
    public static void validateHtml(String text) {
        AppMethodBeat.i(84383);
        Document parsedDocument = Jsoup.parseBodyFragment(text);
        Element body = parsedDocument.body();
        body.children().filter(new XHBaseNodeVisitor());
        AppMethodBeat.o(84383);
    }

    /**
     * release the resource
     */
    public static void release() {
        AppMethodBeat.i(84385);
        if (null != sProxy) {
            sProxy.release();
            sProxy = null;
        }
        AppMethodBeat.o(84385);
    }


    /**
     * judge whether the string is empty
     */
    public static boolean isStrEmpty(CharSequence charSequence) {
        AppMethodBeat.i(84386);
        if (null == charSequence || charSequence.length() == 0) {
            AppMethodBeat.o(84386);
            return true;
        }
        AppMethodBeat.o(84386);
        return false;
    }

    /**
     * judge whether the list is empty
     */
    public static boolean isListEmpty(List<?> charSequence) {
        AppMethodBeat.i(84388);
        if (null == charSequence || charSequence.size() == 0) {
            AppMethodBeat.o(84388);
            return true;
        }
        AppMethodBeat.o(84388);
        return false;
    }
}
