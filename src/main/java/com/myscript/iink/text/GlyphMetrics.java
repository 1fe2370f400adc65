package com.myscript.iink.text;

import com.myscript.iink.graphics.Rectangle;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Objects;

/**
 * Metrics of one character: its box plus a bearing on each side. The fields are public and
 * mutable, so the hash changes whenever they do.
 */
public final class GlyphMetrics
{
    /** Bounding box of the character. */
    public Rectangle boundingBox;

    /** Left side bearing of the character. */
    public float leftSideBearing;

    /** Right side bearing of the character. */
    public float rightSideBearing;

    /** Creates glyph metrics at (0, 0), of size (0, 0) and side bearings of 0. */
    public GlyphMetrics()
    {
        // AppMethodBeat.i and .o bracket a traced method with the same id, and every exit path
        // calls .o first.
        AppMethodBeat.i(79809);
        this.boundingBox = new Rectangle(0.0f, 0.0f, 0.0f, 0.0f);
        this.leftSideBearing = 0.0f;
        this.rightSideBearing = 0.0f;
        AppMethodBeat.o(79809);
    }

    /** Creates glyph metrics from bounding box and side bearings. */
    public GlyphMetrics(float x, float y, float width, float height, float leftSideBearing, float rightSideBearing)
    {
        AppMethodBeat.i(79811);
        this.boundingBox = new Rectangle(x, y, width, height);
        this.leftSideBearing = leftSideBearing;
        this.rightSideBearing = rightSideBearing;
        AppMethodBeat.o(79811);
    }

    /** Checks for equality to other glyph metrics.
     * @param obj the other glyph metrics to compare with.
     * @return true iff the glyph metrics are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GlyphMetrics))
        {
            return false;
        }
        GlyphMetrics other = (GlyphMetrics)obj;
        // Boxes are compared with Objects.equals, so two null boxes match. Bearings are compared
        // with ==.
        return Objects.equals(boundingBox, other.boundingBox)
                && leftSideBearing == other.leftSideBearing
                && rightSideBearing == other.rightSideBearing;
    }

    @Override
    public int hashCode()
    {
        AppMethodBeat.i(79816);
        // Objects.hash boxes the floats and covers the same three fields that equals compares.
        int hashCode = Objects.hash(leftSideBearing, rightSideBearing, boundingBox);
        AppMethodBeat.o(79816);
        return hashCode;
    }

    @Override
    public String toString()
    {
        AppMethodBeat.i(79819);
        // Box x, y, width and height come first, then both bearings. The default gives
        // "GlyphMetrics(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)".
        String result = getClass().getSimpleName()
                + "(" + boundingBox.x + ", " + boundingBox.y + ", " + boundingBox.width + ", " + boundingBox.height
                + ", " + leftSideBearing + ", " + rightSideBearing + ")";
        AppMethodBeat.o(79819);
        return result;
    }
}
