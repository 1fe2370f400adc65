/*
 * An EditText that takes either Chinese characters or a pinyin spelling, as chosen by type, and
 * passes each accepted value to an ITextChange. Input method events arrive through
 * CustomInputConnection. Commits and digit keys go to addString, compositions go to
 * setComposingText, and delete keys go to delChar. Each of these paths checks the input with
 * QTCharacterUtils and rewrites the whole editable. In SPELL mode the text field holds the
 * committed letters, capped at max. Once addListener is called, a TextWatcher also checks every
 * edit and puts back the previous content when the new one is rejected.
 */
package com.xh.questiontype.widget.spell;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.synevia.format.utils.QTCharacterUtils;
import com.xh.questiontype.R;
import com.xh.questiontype.utils.InputMethodUtils;
import com.xh.questiontype.utils.QTSpellToastUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

/**
 * 拼音输入EditText
 * 通过自定义InputConnection处理输入法的提交、组合文本和按键
 */
public class SpellEdit extends AppCompatEditText {
    /**
     * Receives each string that passes checking; every call site tests it for null, so it may stay
     * unset.
     */
    private ITextChange change;
    /**
     * 输入的字符数量
     */
    private int max = 1;
    /**
     * 汉字或者拼音
     */
    private int type = SpellParams.CHARACTER;
    /**
     * SPELL-mode buffer of committed letters, kept at most max long; compositions are shown after
     * it without changing it.
     */
    private String text = "";
    /**
     * Handed unchanged to InputMethodUtils.initXHInputMethodConfig when an input connection is
     * made.
     */
    private int inputType;
    /**
     * 三星 Android 6.0 设备使用空输入类型
     */
    private static final boolean IS_SAMSUNG_M = "samsung".equalsIgnoreCase(Build.BRAND)
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;

    public SpellEdit(Context context) {
        super(context);
        init(null);
    }

    public SpellEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SpellEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The maxEms value is reused as the SPELL-mode letter cap.
        max = getMaxEms();
        setTypeface(TextViewAdaptationUtil.getFullTypeface());
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SpellEdit);
            // Falls back to CHARACTER when the attribute is missing.
            type = array.getInt(R.styleable.SpellEdit_se_input_type, SpellParams.CHARACTER);
            array.recycle();
        }
    }

    /**
     * The watcher is not attached by the constructors, so edits made outside the input connection
     * are only checked after this call.
     */
    public void addListener() {
        addTextChangedListener(listener);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Puts the cursor at the end of the text; the direction and rectangle passed in are
        // ignored and FOCUS_DOWN is always used.
        setSelection(getText().toString().length());
        return super.requestFocus(FOCUS_DOWN, null);
    }

    public void setChange(ITextChange change) {
        this.change = change;
    }

    public void setInput(int inputType) {
        this.inputType = inputType;
    }

    private TextWatcher listener = new TextWatcher() {
        // Content before the current edit, kept so that character or spell can restore it.
        private String sText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            sText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            switch (type) {
                case SpellParams.CHARACTER:
                    // character and spell rewrite the editable themselves, which runs this watcher
                    // again with the new content.
                    character(text, sText);
                    break;
                case SpellParams.SPELL:
                    spell(text, sText);
                    break;
            }
        }
    };

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        if (IS_SAMSUNG_M) {
            outAttrs.inputType = InputType.TYPE_NULL;
        } else {
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        }
        // Runs after the input type is set, so the helper sees the TYPE_NULL or TYPE_CLASS_TEXT
        // choice.
        InputMethodUtils.initXHInputMethodConfig(outAttrs, inputType, false);
        // Every IME call is routed through this connection, so typed text reaches the validating
        // methods below.
        return new CustomInputConnection(this, true);
    }

    private static class CustomInputConnection extends BaseInputConnection {
        private SpellEdit edit;

        CustomInputConnection(SpellEdit edit, boolean fullEditor) {
            super(edit, fullEditor);
            this.edit = edit;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // An empty commit is consumed without changing anything.
            if (TextUtils.isEmpty(text)) {
                return true;
            }
            super.commitText(text, newCursorPosition);
            if (null != edit) {
                edit.addString(text.toString());
            }
            return true;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only key-up events act; every event, including key-down and unhandled keys, returns
            // true, so none falls through to default handling.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (null == edit) {
                    return true;
                }
                int keyCode = event.getKeyCode();
                // Maps a digit key to its character, for example KEYCODE_7 minus KEYCODE_0 gives
                // "7", which is then checked like committed text.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    edit.addString(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                }
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edit.delChar();
                }
            }
            return true;
        }

        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            super.setComposingText(text, newCursorPosition);
            if (null != edit) {
                edit.setComposingText(text.toString());
            }
            return true;
        }

        @Override
        public boolean finishComposingText() {
            super.finishComposingText();
            // The connection's own editable is emptied so the next composition starts fresh; in
            // SPELL mode the view's shown text then becomes the buffer.
            getEditable().clear();
            if (null != edit) {
                edit.finishComposingText();
            }
            return true;
        }
    }

    private void addString(String string) {
        switch (type) {
            case SpellParams.CHARACTER:
                addCharacter(string);
                break;
            case SpellParams.SPELL:
                addSpell(string);
                break;
        }
    }

    /**
     * Accepts one Chinese character, or a two-length string that QTCharacterUtils accepts, and
     * replaces the whole content with it; anything else shows a toast and changes nothing.
     */
    private void addCharacter(String string) {
        int validLen;
        if (string.length() > 1) {
            if (QTCharacterUtils.isTwoLengthCharacter(string)) {
                validLen = 2;
            } else {
                QTSpellToastUtils.showErrorChineseCharacterToast();
                return;
            }
        } else {
            if (QTCharacterUtils.isChines(string)) {
                validLen = 1;
            } else {
                QTSpellToastUtils.showErrorChineseCharacterToast();
                return;
            }
        }
        if (string.length() > validLen) {
            string = string.substring(0, validLen);
        }
        getText().clear();
        getText().append(string);
        if (null != change) {
            change.onTextChanged(string);
        }
    }

    /**
     * Appends a lowercased commit to the buffer. For example, with max 6 and buffer "zhon", the
     * commit "ang" gives "zhonang", which is cut to "zhonan" and hides the keyboard. Once the
     * buffer is full, a further commit only hides the keyboard.
     */
    private void addSpell(String word) {
        word = word.toLowerCase();
        if (!QTCharacterUtils.isTone(word)) {
            QTSpellToastUtils.showErrorSpellingToast();
            return;
        }
        // A full buffer accepts nothing more.
        if (text.length() == max) {
            InputMethodUtils.hideSoftInput(this);
            return;
        }
        if (text.length() < max) {
            text += word;
            if (text.length() > max) {
                InputMethodUtils.hideSoftInput(this);
                text = text.substring(0, max);
            }
            getText().clear();
            getText().append(text);
            if (null != change) {
                change.onTextChanged(text);
            }
        }
    }

    private void setComposingText(String text) {
        switch (type) {
            case SpellParams.CHARACTER:
                setComposingCharacter(text);
                break;
            case SpellParams.SPELL:
                setComposingSpell(text);
                break;
        }
    }

    /**
     * In CHARACTER mode a delete clears everything, since the field holds a single character. In
     * SPELL mode it drops the last shown character and resyncs the buffer, so "zhi" becomes "zh".
     */
    private void delChar() {
        if (type == SpellParams.SPELL) {
            text = getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            text = text.substring(0, text.length() - 1); // 去掉最后一个字符
            getText().clear();
            getText().append(text);
        } else {
            getText().clear();
        }
    }

    private void finishComposingText() {
        if (type == SpellParams.SPELL) {
            // Keeps the buffer equal to what is shown once a composition ends.
            text = getText().toString();
        }
    }

    private void setComposingCharacter(String composing) {
        // Invalid compositions are left unshown without a toast; the toast comes only on commit.
        if (composing.length() > 1 && !QTCharacterUtils.isTwoLengthCharacter(composing)) {
            return;
        }
        if (composing.length() == 1 && !QTCharacterUtils.isChines(composing)) {
            return;
        }
        getText().clear();
        getText().append(composing);
        if (null != change) {
            change.onTextChanged(composing);
        }
    }

    private void setComposingSpell(String word) {
        // Shows a preview of committed text plus the lowercased composing word, cut to max as
        // addSpell cuts a commit. The text field is left unchanged.
        if (text.length() != max && QTCharacterUtils.isTone(word.toLowerCase())) {
            String spell = text + word.toLowerCase();
            if (spell.length() > max) {
                spell = spell.substring(0, max);
            }
            getText().clear();
            getText().append(spell);
            if (null != change) {
                change.onTextChanged(spell);
            }
        }
    }

    /**
     * s is the text after the edit and sText the text before it. An empty s matches neither check
     * and is reported as an empty string.
     */
    private void character(String s, String sText) {
        // A rejected multi-character edit is put back silently, while a rejected single character
        // also shows a toast.
        if (s.length() > 1 && !QTCharacterUtils.isTwoLengthCharacter(s)) {
            getText().clear();
            getText().append(sText);
            return;
        }
        if (s.length() == 1 && !QTCharacterUtils.isChines(s)) {
            QTSpellToastUtils.showErrorChineseCharacterToast();
            getText().clear();
            getText().append(sText);
            return;
        }
        if (null != change) {
            change.onTextChanged(s.toLowerCase());
        }
    }

    /**
     * Empty text is reported directly so the listener learns of a full delete.
     */
    private void spell(String s, String sText) {
        if (TextUtils.isEmpty(s)) {
            if (null != change) {
                change.onTextChanged(s);
            }
            return;
        }
        if (!QTCharacterUtils.isTone(s.toLowerCase())) {
            QTSpellToastUtils.showErrorSpellingToast();
            getText().clear();
            getText().append(sText);
            return;
        }
        // This is reached when s passes the check only once lowercased. It is rewritten in
        // lowercase, and the rerun watcher reports it on the next pass.
        if (!QTCharacterUtils.isTone(s)) {
            getText().clear();
            getText().append(s.toLowerCase());
            return;
        }
        if (null != change) {
            change.onTextChanged(s);
        }
    }
}
