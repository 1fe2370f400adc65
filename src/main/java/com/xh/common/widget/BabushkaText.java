/*
 * Builds a styled text view from an ordered list of pieces. addPiece only records a piece; the
 * view changes when display() turns the whole list into one spannable text. Callers add all their
 * pieces, call display(), and call reset() before starting a new set. Pieces are made only through
 * Piece.Builder, which takes the text and, if wanted, a colour and an underline.
 */
package com.xh.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view made of pieces, each with its own colour and underline; the pieces are shown
 * one after another by {@link #display()}.
 */
public class BabushkaText extends AppCompatTextView {

    /**
     * Held in display order; it only grows until reset() clears it, and each display() shows all
     * of it again.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /**
     * Clears the shown text as well, so old pieces do not stay on screen until the next display().
     */
    public void reset() {
        pieces.clear();
        setText("");
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // Example: "Read " in red, then "terms" underlined, gives a colour span over 0..5 and
            // an underline over 5..10 of "Read terms".
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // Without a colour the piece keeps the view's own text colour.
            if (piece.textColor != null) {
                // Exclusive on both ends, so text inserted right at a piece's edge does not take
                // its style.
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.underline) {
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    public static class Piece {
        private final String text;
        /**
         * An Integer, so null can mean "no colour set"; an int 0 would be a valid, transparent
         * colour.
         */
        private final Integer textColor;
        private final boolean underline;

        /**
         * Private, so a Piece can only come from its Builder.
         */
        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            underline = builder.underline;
        }

        public static class Builder {
            private final String text;
            private Integer textColor;
            private boolean underline;

            public Builder(String text) {
                this.text = text;
            }

            /**
             * Takes a colour value such as 0xFFFF0000, since it goes straight into a
             * ForegroundColorSpan.
             */
            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder underline() {
                this.underline = true;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
