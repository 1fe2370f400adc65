package com.synevia.format;

/**
 * Groups of question constants; the app's QTConstants extends each group.
 */
public interface QTQuestionCons {

    interface QuestionType {
    }

    interface ResultType {
    }

    interface StemContentType {
    }

    interface InputType {
    }

    interface ExplainContentType {
    }

    interface SubjectType {
    }

    interface AnswerContentType {
    }

    interface ProofreadType {
    }

    interface SceneType {
    }

    interface ClientType {
    }
}
