package com.xh.abrustu.pk.helper;

import com.xh.common.pk.LetterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The letter tiles of a spell-the-word question (PK and contest). The word's letters are offered
 * shuffled; picking a tile takes it off the offered list and onto the picked stack, whose letters
 * make the typed answer. Delete puts the last picked tile back, clear puts them all back. A
 * question that was left half answered brings its offered list and picked stack with it.
 */
public class PkAnswerHelper {
    private List<LetterBean> letterEntityList = new ArrayList<>();
    private Stack<LetterBean> selectedLetterStack = new Stack<>();
    private TextAnswerAction textAnswerAction;
    private ListAnswerAction listAnswerAction;

    /**
     * Starts on a question: the saved tiles when there are any, else the letters of tagName.
     */
    public void update(String tagName, List<LetterBean> totalLetters, Stack<LetterBean> selectedLetters) {
        selectedLetterStack = selectedLetters != null ? selectedLetters : new Stack<>();
        if (totalLetters != null && !(totalLetters.isEmpty() && selectedLetterStack.isEmpty())) {
            letterEntityList = totalLetters;
        } else {
            letterEntityList = lettersOf(tagName);
        }
        textAnswerAction = new TextAnswerAction();
        listAnswerAction = new ListAnswerAction();
    }

    private static List<LetterBean> lettersOf(String word) {
        List<LetterBean> letters = new ArrayList<>();
        if (word != null) {
            for (char c : word.toCharArray()) {
                if (!Character.isWhitespace(c)) {
                    LetterBean letter = new LetterBean();
                    letter.setName(String.valueOf(c));
                    letters.add(letter);
                }
            }
        }
        Collections.shuffle(letters);
        return letters;
    }

    public List<LetterBean> getLetterEntityList() {
        return letterEntityList;
    }

    public Stack<LetterBean> getSelectedLetterStack() {
        return selectedLetterStack;
    }

    /** The typed answer: the picked letters in order. */
    public String getInputText() {
        StringBuilder text = new StringBuilder();
        for (LetterBean letter : selectedLetterStack) {
            text.append(letter.getName());
        }
        return text.toString();
    }

    /** An unpicked tile goes back to the offered list, to be picked again. */
    private void putBack(LetterBean letter) {
        letter.setSelected(false);
        letterEntityList.add(letter);
    }

    public TextAnswerAction getTextAnswerAction() {
        return textAnswerAction;
    }

    public ListAnswerAction getListAnswerAction() {
        return listAnswerAction;
    }

    /** Picks and unpicks letters; each step returns the typed answer after it. */
    public class TextAnswerAction {
        public String push(LetterBean letter) {
            selectedLetterStack.push(letter);
            return getInputText();
        }

        public String pop() {
            if (!selectedLetterStack.isEmpty()) {
                putBack(selectedLetterStack.pop());
            }
            return getInputText();
        }

        public String clear() {
            while (!selectedLetterStack.isEmpty()) {
                putBack(selectedLetterStack.pop());
            }
            return getInputText();
        }
    }

    /**
     * Keeps the offered tiles in step with the picked ones. A push takes the picked tile off the
     * offered list; pop follows the text action's pop and hands back the list to show; clear puts
     * every picked tile back (whichever of the two clears runs first does the work).
     */
    public class ListAnswerAction {
        public List<LetterBean> push(LetterBean letter) {
            letterEntityList.remove(letter);
            return letterEntityList;
        }

        public List<LetterBean> pop() {
            return letterEntityList;
        }

        public List<LetterBean> clear() {
            while (!selectedLetterStack.isEmpty()) {
                putBack(selectedLetterStack.pop());
            }
            return letterEntityList;
        }
    }
}
