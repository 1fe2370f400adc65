/*
 * Holds a label string split into glyphs by an array of end offsets. Glyph i covers label from
 * ends[i-1] to ends[i], and glyph 0 starts at 0. The index accessors throw
 * IndexOutOfBoundsException outside 0 to glyph count minus one, and getGlyphCount(begin, end)
 * turns an offset range into a number of glyphs.
 */
package com.myscript.iink.text;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class Text
{
    private final String label;
    private final int[] ends;

    /**
     * The array is stored as passed, not copied.
     */
    Text(String label, int[] ends)
    {
        this.label = label;
        this.ends = ends;
    }

    public final String getLabel()
    {
        return this.label;
    }

    public final int getGlyphCount()
    {
        return ends.length;
    }

    /**
     * endIndex is inclusive, so endIndex + 1 must equal some glyph end, and beginIndex must be 0
     * or a glyph end, that is, the start of the next glyph. With ends {1, 3, 6}, begin 1 and end 5
     * find 6 at index 2 and 1 at index 0 plus 1, giving 2 glyphs.
     */
    public final int getGlyphCount(int beginIndex, int endIndex)
    {
        AppMethodBeat.i(79856);
        if (beginIndex > endIndex)
        {
            IllegalArgumentException e = new IllegalArgumentException("beginIndex should be <= endIndex");
            AppMethodBeat.o(79856);
            throw e;
        }
        // Boxed into a list so indexOf can search it; each call scans linearly.
        List<Integer> endsList = new ArrayList<>(ends.length);
        for (int end : ends)
        {
            endsList.add(end);
        }
        int beginGlyphIndex;
        int endGlyphIndex = endsList.indexOf((Integer)(endIndex + 1));
        if (endGlyphIndex == -1)
        {
            IllegalArgumentException e = new IllegalArgumentException("ending byte not in the end of a glyph");
            AppMethodBeat.o(79856);
            throw e;
        }

        if (beginIndex == 0)
        {
            beginGlyphIndex = 0;
        }
        else
        {
            beginGlyphIndex = endsList.indexOf(beginIndex);
            if (beginGlyphIndex == -1)
            {
                IllegalArgumentException e = new IllegalArgumentException("beginning byte not in the beginning of a glyph");
                AppMethodBeat.o(79856);
                throw e;
            }
            ++beginGlyphIndex;
        }
        int result = endGlyphIndex - beginGlyphIndex + 1;
        AppMethodBeat.o(79856);
        return result;
    }

    public final int getGlyphBeginAt(int index)
    {
        AppMethodBeat.i(79858);
        final int result;
        if (index < 0 || index >= ends.length)
        {
            IndexOutOfBoundsException e = new IndexOutOfBoundsException();
            AppMethodBeat.o(79858);
            throw e;
        }
        if (index == 0)
        {
            result = 0;
        }
        else
        {
            // A glyph starts where the one before it ends.
            result = ends[index - 1];
        }
        AppMethodBeat.o(79858);
        return result;
    }

    public final int getGlyphEndAt(int index)
    {
        AppMethodBeat.i(79859);
        final int result;
        if (index < 0 || index >= ends.length)
        {
            IndexOutOfBoundsException e = new IndexOutOfBoundsException();
            AppMethodBeat.o(79859);
            throw e;
        }
        result = ends[index];
        AppMethodBeat.o(79859);
        return result;
    }

    public final String getGlyphLabelAt(int index)
    {
        AppMethodBeat.i(79861);
        final String result;
        if (index < 0 || index >= ends.length)
        {
            IndexOutOfBoundsException e = new IndexOutOfBoundsException();
            AppMethodBeat.o(79861);
            throw e;
        }

        if (index == 0)
        {
            result = label.substring(0, ends[0]);
            AppMethodBeat.o(79861);
            return result;
        }
        result = label.substring(ends[index - 1], ends[index]);
        AppMethodBeat.o(79861);
        return result;
    }
}
