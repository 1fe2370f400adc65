/*
 * Holds one process-wide RecognitionEditor in a static field. The getter returns null until a
 * first set, and the setter ignores null, so the editor can be replaced but not cleared.
 */
package com.xh.questiontype.utils;

import com.xh.recognition.RecognitionEditor;

public class RecognitionUtils {

    private static RecognitionEditor sRecognitionEditor;

    public static RecognitionEditor getRecognitionEditor() {
        return sRecognitionEditor;
    }

    public static void setRecognitionEditor(RecognitionEditor editor) {
        if (editor!=null){
            sRecognitionEditor = editor;
        }
    }
}
