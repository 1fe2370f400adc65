/*
 * Opens the wrong-question note screen by building an explicit intent whose extras are the only
 * input that screen's fragments read.
 */
package com.xh.abrustu.homepage.note;

import android.content.Context;
import android.content.Intent;

public class HomePageRouter {

    /**
     * The extra keys here must match the names read by NoteQuestionFragment and
     * WrongQuestionNoteFragment; the boxed Integer arguments are stored as int extras.
     */
    public static void nextWrongQuestionNote(Context context, Integer questionIndex, String questionId,String noteUrl, Integer subjectId) {
        Intent intent = new Intent(context, WrongQuestionNoteActivity.class);
        intent.putExtra("questionIndex", questionIndex);
        intent.putExtra("questionId", questionId);
        intent.putExtra("noteUrl", noteUrl);
        intent.putExtra("subjectId",subjectId);
        context.startActivity(intent);
    }
    /**
     * Starts the same screen with fixed extras, so the note page can be opened without a real
     * question.
     */
    public static void nextWrongQuestionNoteForTest(Context context) {
        Intent intent = new Intent(context, WrongQuestionNoteActivity.class);
        intent.putExtra("questionIndex", 1);
        intent.putExtra("questionId", "5ea8e7df468d4a7a8754067f");
        intent.putExtra("noteUrl","http://notes.example/brush/sample-note.hw");
        intent.putExtra("subjectId",2);
        context.startActivity(intent);
    }
}
