/*
 * Robolectric tests that feed HTML pieces through PowerTextCore into a TagBuilder and check the
 * resulting spans: which span type covers which text, marks placed before their words, an inline
 * image, colours from style attributes, and the text reaching the target TextView. build wraps a
 * builder with a target view, size 30 and opaque black, and only and covered pick out the single
 * span of a type and the text under it.
 */
package com.daltezo.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.daltezo.text.core.TagBuilder;
import com.daltezo.text.span.ImageSpan;
import com.daltezo.text.span.SpotLineMarkSpan;
import com.daltezo.text.span.TextSpan;
import com.daltezo.text.span.WavyLineMarkSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerTextCoreTest {

    /** A 1x1 PNG. */
    private static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private TextView mTextView;

    @Before
    public void setUp() {
        // The core is initialised again before every test with the test application.
        PowerTextCore.INSTANCE.init(RuntimeEnvironment.getApplication());
        mTextView = new TextView(RuntimeEnvironment.getApplication());
    }

    private Spanned build(String html) {
        // 0xff000000 is opaque black; addTargetView lets the result be checked on mTextView
        // afterwards.
        TagBuilder builder = new TagBuilder().addTargetView(mTextView).textSize(30f).textColor(0xff000000);
        PowerTextCore.INSTANCE.text(html, builder);
        return builder.getSpannableBuilder();
    }

    private static <T> T only(Spanned text, Class<T> kind) {
        T[] spans = text.getSpans(0, text.length(), kind);
        // The span class's simple name is the failure message, so a wrong count names the type at
        // fault.
        assertEquals(kind.getSimpleName(), 1, spans.length);
        return spans[0];
    }

    private static String covered(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void questionHtmlBecomesStyledTextOnTheTargetView() {
        Spanned text = build("<p>Read <b>bold</b> <u>under</u> H<sub>2</sub>O x<sup>3</sup></p>"
                + "<p><wavyline>wave</wavyline> <spotline>dots</spotline> <img src=\"" + PNG + "\" width=\"4\" height=\"4\"></p>");

        StyleSpan bold = only(text, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("bold", covered(text, bold));
        assertEquals("under", covered(text, only(text, UnderlineSpan.class)));
        assertEquals("2", covered(text, only(text, SubscriptSpan.class)));
        assertEquals("3", covered(text, only(text, SuperscriptSpan.class)));
        // The marks stand just before the text they decorate.
        WavyLineMarkSpan wavy = only(text, WavyLineMarkSpan.class);
        // The mark span ends exactly where its decorated word starts, so startsWith at that offset
        // checks placement.
        assertTrue(text.toString().startsWith("wave", text.getSpanEnd(wavy)));
        SpotLineMarkSpan spot = only(text, SpotLineMarkSpan.class);
        assertTrue(text.toString().startsWith("dots", text.getSpanEnd(spot)));
        ImageSpan image = only(text, ImageSpan.class);
        // The image span covers one character of the text.
        assertEquals(1, text.getSpanEnd(image) - text.getSpanStart(image));
        // A positive bound width shows a drawable was made and sized.
        assertTrue(image.getDrawable().getBounds().width() > 0);

        // The body's handler hands the result to the view.
        assertEquals(text.toString(), mTextView.getText().toString());
        // Paragraph tags turn into a line break, and the other tags leave no characters of their
        // own.
        assertTrue(text.toString().startsWith("Read bold under H2O x3\n"));
    }

    @Test
    public void anUnderlinedSpanKeepsItsUnderlineOverASpanInsideIt() {
        Spanned text = build("<p><span style=\"text-decoration: underline\">one <span style=\"color: red\">two</span> three</span></p>");
        // trim allows whitespace at the ends of the underlined range; the inner colour span must
        // not split or end the underline.
        assertEquals("one two three", covered(text, only(text, UnderlineSpan.class)).trim());
    }

    private static int colourOf(Spanned text, String word) {
        // Searches every TextSpan for one covering exactly the word; a word with no matching span
        // fails the test.
        for (TextSpan span : text.getSpans(0, text.length(), TextSpan.class)) {
            if (covered(text, span).equals(word)) {
                return span.getColor();
            }
        }
        throw new AssertionError("no style over " + word);
    }

    @Test
    public void aStyleInOpaqueWhiteColoursItsText() {
        // #ffffff has to come out as Color.WHITE, with full alpha.
        assertEquals(Color.WHITE, colourOf(build("<p><span style=\"color: #ffffff\">white</span></p>"), "white"));
    }

    @Test
    public void aStyleColourByNameIsOpaque() {
        // A named colour must carry full alpha too, equal to Color.RED.
        assertEquals(Color.RED, colourOf(build("<p><span style=\"color: red\">red</span></p>"), "red"));
    }

    @Test
    public void appendAddsAnHtmlPieceToTheTextBeingBuilt() {
        TagBuilder builder = new TagBuilder();
        PowerTextCore.INSTANCE.text("<p>A</p>", builder);
        // The colour and size after the piece are opaque red and 20.
        PowerTextCore.INSTANCE.append(builder, "<b>B</b>", 0xffff0000, 20f);
        Spanned text = builder.getSpannableBuilder();
        assertEquals("B", covered(text, only(text, StyleSpan.class)));
        // The appended piece lands at the end of the text already built.
        assertTrue(text.toString().endsWith("B"));
    }
}
