// Stand-in for the JLaTeXMath Android port (org.scilab.forge.jlatexmath.core), which no registry serves: the shared paint formulas are drawn with.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Paint;

public final class AjLatexMath {

    private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AjLatexMath() {
    }

    public static Paint getPaint() {
        return sPaint;
    }
}
