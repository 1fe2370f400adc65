package com.myscript.iink.text;

import com.myscript.iink.graphics.Style;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Objects;

/**
 * A range of positions with a style, where end is exclusive: begin 2 and end 5 cover three
 * positions. The constructor checks nothing, but equals and toString call methods on style, so
 * style is expected to be non-null.
 */
public final class TextSpan
{
    /** Beginning of the span range. */
    public final int beginPosition;

    /** One past the end of the span range. */
    public final int endPosition;

    /** Display style of the text span. */
    public final Style style;

    /** Creates a text span from a range and a display style.
     * @param begin beginning of the span range.
     * @param end one past the end of the span range.
     * @param style display style of the text span.
     */
    public TextSpan(int begin, int end, Style style)
    {
        this.beginPosition = begin;
        this.endPosition   = end;
        this.style         = style;
    }

    /** Checks for equality to another text span.
     * @param obj the other text span to compare with.
     * @return true iff the text spans are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        AppMethodBeat.i(80212);
        if (obj == this)
        {
            AppMethodBeat.o(80212);
            return true;
        }
        if (!(obj instanceof TextSpan))
        {
            AppMethodBeat.o(80212);
            return false;
        }
        TextSpan other = (TextSpan)obj;
        // Equal only when both bounds match and the styles are equal by Style.equals.
        boolean result = beginPosition == other.beginPosition
                && endPosition == other.endPosition
                && style.equals(other.style);
        AppMethodBeat.o(80212);
        return result;
    }

    @Override
    public int hashCode()
    {
        AppMethodBeat.i(80214);
        // Hashes the same three fields that equals compares, so equal spans hash alike.
        int hashCode = Objects.hash(beginPosition, endPosition, style);
        AppMethodBeat.o(80214);
        return hashCode;
    }

    @Override
    public String toString()
    {
        AppMethodBeat.i(80219);
        String result = getClass().getSimpleName()
                + "(" + beginPosition + ", " + endPosition + ", " + style.toString() + ")";
        AppMethodBeat.o(80219);
        return result;
    }
}
