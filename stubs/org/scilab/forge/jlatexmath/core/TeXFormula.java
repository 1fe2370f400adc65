// Stand-in for the JLaTeXMath Android port (org.scilab.forge.jlatexmath.core), which no registry serves: turns LaTeX into plain text (fractions as a/b, roots, Greek letters and operators as their characters) for TeXIcon.
package org.scilab.forge.jlatexmath.core;

import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Flattens LaTeX into one line of plain text, where JLaTeXMath lays out a full formula: fractions
 * become a/b, with parts longer than one character in brackets, roots take √, known commands
 * become their characters, and other commands, braces, ^, _ and & are dropped.
 */
public class TeXFormula {

    private static final Map<String, String> SYMBOLS = new LinkedHashMap<>();

    static {
        String[] pairs = {
                "times", "\u00d7", "div", "\u00f7", "pm", "\u00b1", "cdot", "\u00b7", "le", "\u2264",
                "leq", "\u2264", "ge", "\u2265", "geq", "\u2265", "neq", "\u2260", "ne", "\u2260",
                "approx", "\u2248", "infty", "\u221e", "pi", "\u03c0", "alpha", "\u03b1", "beta", "\u03b2",
                "gamma", "\u03b3", "delta", "\u03b4", "theta", "\u03b8", "lambda", "\u03bb", "mu", "\u03bc",
                "sigma", "\u03c3", "omega", "\u03c9", "Delta", "\u0394", "angle", "\u2220", "degree", "\u00b0",
                "circ", "\u00b0", "perp", "\u22a5", "parallel", "\u2225", "triangle", "\u25b3", "because", "\u2235",
                "therefore", "\u2234", "in", "\u2208", "cup", "\u222a", "cap", "\u2229", "subset", "\u2282",
                "rightarrow", "\u2192", "leftarrow", "\u2190", "%", "%", "{", "{", "}", "}", "left", "", "right", "",
                "quad", " ", "qquad", "  ", ",", " ", ";", " ", " ", " "
        };
        for (int i = 0; i < pairs.length; i += 2) {
            SYMBOLS.put(pairs[i], pairs[i + 1]);
        }
    }

    private static final Pattern FRAC = Pattern.compile("\\\\[dt]?frac\\{([^{}]*)\\}\\{([^{}]*)\\}");
    private static final Pattern SQRT = Pattern.compile("\\\\sqrt(?:\\[([^\\]]*)\\])?\\{([^{}]*)\\}");
    private static final Pattern COMMAND = Pattern.compile("\\\\([A-Za-z]+|.)");

    private final String mLatex;
    private final String mText;

    private TeXFormula(String latex) {
        mLatex = latex == null ? "" : latex;
        mText = toText(mLatex);
    }

    public static TeXFormula getPartialTeXFormula(String latex) {
        return new TeXFormula(latex);
    }

    static String toText(String latex) {
        String s = latex;
        String before;
        // Innermost first, so nested fractions and roots come out too.
        do {
            before = s;
            s = replaceAll(FRAC, s, m -> wrap(m.group(1)) + "/" + wrap(m.group(2)));
            s = replaceAll(SQRT, s, m -> (m.group(1) != null ? m.group(1) : "") + "\u221a" + wrap(m.group(2)));
        } while (!s.equals(before));
        s = replaceAll(COMMAND, s, m -> {
            String symbol = SYMBOLS.get(m.group(1));
            return symbol != null ? symbol : "";
        });
        s = s.replace("{", "").replace("}", "").replace("^", "").replace("_", "").replace("&", "");
        return s.trim();
    }

    private static String wrap(String part) {
        return part.length() > 1 ? "(" + part + ")" : part;
    }

    private interface Replacer {
        String replace(Matcher m);
    }

    private static String replaceAll(Pattern pattern, String s, Replacer replacer) {
        Matcher m = pattern.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(replacer.replace(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TeXFormula && mLatex.equals(((TeXFormula) o).mLatex);
    }

    @Override
    public int hashCode() {
        return mLatex.hashCode();
    }

    public class TeXIconBuilder {

        private float mPixelSize = 16f;

        /**
         * Ignored here, whereas JLaTeXMath sets display, text or script style from it.
         */
        public TeXIconBuilder setStyle(int style) {
            return this;
        }

        /**
         * @param size the size in points, as density-independent pixels
         */
        public TeXIconBuilder setSize(float size) {
            mPixelSize = size * Resources.getSystem().getDisplayMetrics().density;
            return this;
        }

        public TeXIconBuilder setPixelSize(float pixelSize) {
            mPixelSize = pixelSize;
            return this;
        }

        /**
         * Ignored here, so the text never wraps, unlike JLaTeXMath, which breaks the formula to
         * fit the width.
         */
        public TeXIconBuilder setWidth(int unit, float width, int align) {
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            return this;
        }

        public TeXIcon build() {
            return new TeXIcon(mText, mPixelSize);
        }
    }
}
