/*
 * Turns custom tags met while Html builds a Spanned into styling and interactive spans on the
 * growing Editable. Paragraph, span-like and click tags are pushed onto a linked stack of
 * SymbolTag nodes. Their attributes are read from the parser by reflection and stored in mAttrMaps
 * under the tag name plus a running counter. Text is styled in runs: mStartIndex marks where
 * unstyled text begins. An opening tag gives the run so far to its parent's style, and a closing
 * tag gives it the closed tag's color, size, style and src spans; spelling, character and
 * text-area tags instead append one placeholder character carrying a custom span.
 */
package com.xh.questiontype.format.taghandle;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;

import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.format.span.ClickTranslateSpan;
import com.xh.questiontype.format.span.SectionClickableSpan;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.ptc.span.XHTextBaseSpellSpan;
import com.xh.questiontype.ptc.span.XHTextChineseCharacterSpan;
import com.xh.questiontype.ptc.span.XHTextInputTextSpan;
import com.xh.questiontype.ptc.span.XHTextSpellingSpan;
import com.xh.questiontype.utils.NumberUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {

    private final String TAG = CustomTagHandler.class.getSimpleName();

    /**
     * Used both as the substring that marks an attribute value carrying alignment and as the key
     * looked up in a parsed style.
     */
    private final String TEXT_ALIGN = "text-align";

    /**
     * Start of the run of output not yet given any tag's spans; moved to the output length when a
     * symbol tag opens over pending text and when one closes.
     */
    private volatile int mStartIndex = 0;

    /**
     * Output length when the last symbol tag closed; that tag's range ends here and the next run
     * starts here.
     */
    private volatile int mStopIndex = 0;

    /**
     * Suffix appended to tag names to form attribute keys; raised only after a symbol tag opens,
     * so "span0" and "span1" stay distinct while placeholder tags reuse the current value.
     */
    private int mTagCount;

    /**
     * Colors used by reductionFontColor when a color cannot be parsed; may be null, in which case
     * a fixed color is used instead.
     */
    private ColorStateList mOriginColors;

    /**
     * Attributes per tag key; symbol tag entries are removed on close, placeholder tag entries
     * stay until the body closes.
     */
    private HashMap<String, HashMap<String, String>> mAttrMaps = new HashMap<>();

    /**
     * Top of the stack of open symbol tags, linked downward through preTag; null when none is
     * open.
     */
    private SymbolTag mSymbolTag;

    /**
     * Stack node for one open symbol tag.
     */
    private class SymbolTag {
        /**
         * Output position at which an attribute value containing text-align was read while this
         * tag was on top; -1 if none, which disables alignment spans.
         */
        int textAlignStartIndex = -1;
        /**
         * Key into mAttrMaps, such as "xhp3".
         */
        String tagName;
        SymbolTag preTag;
    }

    /**
     * Matching is case-insensitive. The key is built before any counter change, so an opening span
     * when mTagCount is 2 stores its attributes under "span2"; its close, seen after nested tags
     * raised the count, finds them through the stacked SymbolTag rather than the rebuilt key.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String tagKey = tag + String.valueOf(mTagCount);
        if ("xhp".equalsIgnoreCase(tag)) {
            // Runs on both opening and closing; on close the break is appended before the end
            // index is taken, so it falls inside the closed range.
            handleXHP(output);
            handleSymbolTag(opening, output, xmlReader, tagKey);
        } else if ("span".equalsIgnoreCase(tag)
                || "xhspan".equalsIgnoreCase(tag)
                || "xhstu".equalsIgnoreCase(tag)
                || "xhfont".equalsIgnoreCase(tag)
                || "xhanswer".equalsIgnoreCase(tag)
                || "xhclick".equalsIgnoreCase(tag)) {
            handleSymbolTag(opening, output, xmlReader, tagKey);
        } else if ("xhtextarea".equalsIgnoreCase(tag)) {
            handleSymbolTextAreaTag(opening, output, xmlReader, tagKey);
        } else if ("xhts".equalsIgnoreCase(tag)) {
            handleSymbolSpell(opening, output, xmlReader, tagKey, XHTextSpellingSpan.class);
        } else if ("xhtcc".equalsIgnoreCase(tag)) {
            handleSymbolSpell(opening, output, xmlReader, tagKey, XHTextChineseCharacterSpan.class);
        } else if ("body".equalsIgnoreCase(tag) && !opening) {
            mStartIndex = 0;
            mStopIndex = 0;
            mTagCount = 0;
            mAttrMaps.clear();
        }
    }

    public CustomTagHandler(ColorStateList originColors) {
        mOriginColors = originColors;
    }

    /**
     * Acts only on opening tags: the placeholder U+FFFC is appended and the span built from the
     * attributes covers just it, e.g. output of length 10 gives a span on 10..11. mStartIndex is
     * not moved, so the placeholder also lies in the enclosing tag's run and gets its spans when
     * that tag closes.
     */
    private void handleSymbolSpell(boolean opening, Editable output, org.xml.sax.XMLReader xmlReader, String tagKey,
                                   Class<? extends XHTextBaseSpellSpan> spanClass) {
        if (!opening) {
            return;
        }
        processAttributes(tagKey, xmlReader);
        int len = output.length();
        output.append("\uFFFC");
        HashMap<String, String> attrMap = mAttrMaps.get(tagKey);
        // Without stored attributes, as when reflection failed, the placeholder stays with no
        // span.
        if (attrMap != null) {
            String text_spell_cc = attrMap.get("text_spell_cc");
            boolean textSpellCC = Boolean.parseBoolean(text_spell_cc);

            String indexStr = attrMap.get("index");

            String text_spell_pii = attrMap.get("text_spell_pii");

            String text_spell_json = attrMap.get("text_spell_json");

            String textSpellTxtStr = attrMap.get("text_spell_text");

            String text_spell_tc = attrMap.get("text_spell_tc");
            XHTextBaseSpellSpan span = null;
            // Both call sites in handleTag pass one of these two classes, so span is set for each
            // of them.
            if (spanClass == XHTextSpellingSpan.class)
                span = new XHTextSpellingSpan(text_spell_json);
            else if (spanClass == XHTextChineseCharacterSpan.class)
                span = new XHTextChineseCharacterSpan(text_spell_json);
            if (span == null) return;
            span.setCanClick(textSpellCC);
            // Numeric attributes are parsed through NumberUtils.parseInt with -1 passed as the
            // second argument.
            span.setIndex(NumberUtils.parseInt(indexStr, -1));
            span.setText(textSpellTxtStr);
            span.setTextColor(NumberUtils.parseInt(text_spell_tc, -1));
            span.setProofreadResultImgId(NumberUtils.parseInt(text_spell_pii, -1));
            output.setSpan(span, len, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Like handleSymbolSpell, reacts only to opening tags and attaches an input span to one
     * appended placeholder character.
     */
    private void handleSymbolTextAreaTag(boolean opening, Editable output,
                                         org.xml.sax.XMLReader xmlReader, String tagKey) {
        if (!opening) {
            return;
        }
        processAttributes(tagKey, xmlReader);
        int len = output.length();
        output.append("\uFFFC");
        String text_area_color;
        String text_area_width;
        String text_area_limit;
        String text_area_text;
        String text_area_can_click;
        String indexStr;

        HashMap<String, String> attrMap = mAttrMaps.get(tagKey);
        boolean textAreaCanClick = false;

        // Defaults used when no attributes were stored: index 0, color 0, width 0, limit -1 and no
        // text.
        indexStr = "0";

        text_area_color = "0";
        text_area_width = "0";
        text_area_limit = "-1";
        text_area_text = null;
        // With a stored map a missing key yields null, which the empty checks below turn into the
        // same numeric defaults.
        if (attrMap != null) {
            text_area_can_click = attrMap.get("text_area_can_click");
            textAreaCanClick = Boolean.parseBoolean(text_area_can_click);

            indexStr = attrMap.get("index");

            text_area_color = attrMap.get("text_area_color");

            text_area_width = attrMap.get("text_area_width");

            text_area_limit = attrMap.get("text_area_limit");

            text_area_text = attrMap.get("text_area_text");
        }

        // Values are parsed as decimal numbers: an index of "3" gives 3 and a width of "120.5"
        // gives 120.5f; the color must also be a decimal integer string.
        int indexVal = !TextUtils.isEmpty(indexStr) ? Integer.parseInt(indexStr) : 0;
        float textAreaW = !TextUtils.isEmpty(text_area_width)
                ? Float.parseFloat(text_area_width) : 0;
        int xhLimitLen = !TextUtils.isEmpty(text_area_limit)
                ? Integer.parseInt(text_area_limit) : -1;
        int tvColor = !TextUtils.isEmpty(text_area_color)
                ? Integer.parseInt(text_area_color) : 0;

        // The pen color is fixed to BLUE; only the text color and width come from attributes.
        XHTextInputTextSpan span = new XHTextInputTextSpan(QTConstants.PenColor.BLUE, tvColor, textAreaW);
        span.setCanClick(textAreaCanClick);
        span.setIndex(indexVal);
        span.setLimitLength(xhLimitLen);
        span.setText(text_area_text);
        output.setSpan(span, len, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Opening pushes a new node, lets handleStartTag flush pending text under the parent's style,
     * then reads attributes and bumps the counter. The flush comes before processAttributes so a
     * text-align mark on the new top records the start of this tag's own text. Closing styles the
     * run and pops the top node.
     */
    private void handleSymbolTag(boolean opening, Editable output,
                                 org.xml.sax.XMLReader xmlReader, String tagKey) {
        if (opening) {
            if (mSymbolTag == null) {
                mSymbolTag = new SymbolTag();
                mSymbolTag.tagName = tagKey;
                mSymbolTag.preTag = null;
            } else {
                SymbolTag symbolTag = new SymbolTag();
                symbolTag.tagName = tagKey;
                symbolTag.preTag = mSymbolTag;
                mSymbolTag = symbolTag;
            }
            handleStartTag(mSymbolTag, output);
            processAttributes(tagKey, xmlReader);
            mTagCount++;
        } else {
            handleEndTag(mSymbolTag, output);
        }

    }

    /**
     * Gives the text added since mStartIndex, which belongs directly to the enclosing tag, that
     * tag's style before a child starts. Example: with output "ab" and mStartIndex 0, opening a
     * nested tag styles 0..2 with the outer tag's style and moves mStartIndex to 2.
     */
    private void handleStartTag(SymbolTag tag, Editable output) {
        int size = output.length();
        if (mStartIndex < size) {
            // Pending text with no enclosing symbol tag, such as "ab" before the first tag, makes
            // this throw a RuntimeException out of handleTag.
            if (tag.preTag == null) {
                throw new RuntimeException("展示内容内部标签有误!!!请检查标签封装是否完整!");
            }
            HashMap<String, String> attributes = mAttrMaps.get(tag.preTag.tagName);
            analysisStyle(mStartIndex, size, output, attributes);
            mStartIndex = size;
        }
    }

    /**
     * Applies the closing tag's attributes to the run since the last boundary, so with nesting an
     * outer tag's close covers only its own trailing text, not its children's. Removing the entry
     * drops the attributes once the tag is closed.
     */
    private void handleEndTag(SymbolTag tag, Editable output) {
        mStopIndex = output.length();
        HashMap<String, String> attributes = mAttrMaps.remove(tag.tagName);
        analysisColor(mStartIndex, mStopIndex, output, attributes);
        analysisSize(mStartIndex, mStopIndex, output, attributes);
        analysisStyle(mStartIndex, mStopIndex, output, attributes);
        analysisSrc(mStartIndex, mStopIndex, output, attributes);

        // The tag passed in is the current top, so its preTag becomes the new top.
        if (mSymbolTag != null)
            mSymbolTag = tag.preTag;
        mStartIndex = mStopIndex;
    }

    // Reads the current element's attributes from the parser's internal fields via reflection.
    private void processAttributes(String key, org.xml.sax.XMLReader xmlReader) {
        try {
            // The chain walks the parser's current new element, its attribute set, and that set's
            // backing array and count; a missing field or another parser class makes it throw, and
            // the catch then leaves no entry for the key.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            HashMap<String, String> map = new HashMap<>();
            // Each attribute takes five consecutive strings in the array; slot 1 is taken as the
            // name and slot 4 as the value, so the second attribute (i = 1) reads data[6] and
            // data[9].
            for (int i = 0; i < len; i++) {
                String name = data[i * 5 + 1];
                String value = data[i * 5 + 4];
                // The check is on the value, so style="text-align:center" records the current
                // mStartIndex on whichever tag is on top, which for placeholder tags is the
                // enclosing tag.
                if (mSymbolTag != null && value.contains(TEXT_ALIGN)) {
                    mSymbolTag.textAlignStartIndex = mStartIndex;
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "mSymbolTag.tagName = [" + mSymbolTag.tagName + "], " +
                                "mSymbolTag.textAlignStartIndex = [" + mStartIndex + "]");
                    }
                }
                // A repeated attribute name keeps its last value.
                map.put(name, value);
            }
            mAttrMaps.put(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a line break unless the output is empty or already ends with one: "abc" becomes
     * "abc\n", while "" and "abc\n" stay as they are.
     */
    private static void handleXHP(Editable output) {
        int len = output.length();
        if (len >= 1 && output.charAt(len - 1) == '\n') {
            return;
        }
        if (len != 0) {
            output.append("\n");
        }
    }


    private void analysisColor(int startIndex, int stopIndex, Editable output,
                               HashMap<String, String> attributes) {
        if (attributes == null || attributes.size() == 0)
            return;
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "startIndex = [" + startIndex + "], stopIndex = [" + stopIndex + "], output = [" + output + "], attributes = [" + attributes + "]");
        }
        String color = attributes.get("color");
        if (!TextUtils.isEmpty(color)) {
            if (color.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = color.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(res.getColor(colorRes));
                    output.setSpan(foregroundColorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
                    output.setSpan(foregroundColorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    reductionFontColor(startIndex, stopIndex, output);

                }
            }
        }
    }

    /**
     * Reads the size attribute in pixels, dropping a px suffix: "18px" and "18" both give an
     * AbsoluteSizeSpan of 18 pixels.
     */
    private void analysisSize(int startIndex, int stopIndex, Editable output,
                              HashMap<String, String> attributes) {
        if (attributes == null || attributes.size() == 0)
            return;
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "startIndex = [" + startIndex + "], stopIndex = [" + stopIndex + "], output = [" + output + "], attributes = [" + attributes + "]");
        }
        String size = attributes.get("size");
        if (!TextUtils.isEmpty(size)) {
            String sizeStr = size.split("px")[0];
            int changeSize = TextUtils.isEmpty(sizeStr) ? 16 : Integer.parseInt(sizeStr);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(changeSize);
            output.setSpan(sizeSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Parses a CSS-like style attribute and adds color, size, decoration and alignment spans over
     * the range. It is called by handleEndTag for a closed tag and by handleStartTag for the
     * parent's pending text.
     */
    private void analysisStyle(int startIndex, int stopIndex, Editable output,
                               HashMap<String, String> attributes) {
        if (attributes == null || attributes.size() == 0) {
            return;
        }
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "startIndex = [" + startIndex + "], stopIndex = [" + stopIndex + "], editable = [" + output + "], attributes = [" + attributes + "]");
        }
        String style = attributes.get("style");
        if (TextUtils.isEmpty(style)) {
            return;
        }
        // Entries are split on ";" and then ":", keeping only those with exactly one colon. So
        // "color: red; font-size:14px" gives color=red and font-size=14px, while an entry whose
        // value itself holds a colon is dropped.
        String[] split = style.split(";");
        Map<String, String> map = new HashMap<>();
        for (String mSplit : split) {
            String[] keys = mSplit.split(":");
            if (keys.length == 2) {
                map.put(keys[0].trim(), keys[1].trim());
            }
        }
        String color = map.get("color");
        if (!TextUtils.isEmpty(color)) {
            // Same color rules as analysisColor, except for where the failure fallback starts.
            if (color.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = color.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(res.getColor(colorRes));
                    output.setSpan(foregroundColorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
                    output.setSpan(foregroundColorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback range begins two characters before startIndex and not below 0:
                    // startIndex 5 gives 3, startIndex 1 gives 0.
                    reductionFontColor(Math.max(startIndex - 2, 0), stopIndex, output);

                }
            }
        }
        // color_int takes a color already written as an integer and is applied after color over
        // the same range.
        String color_int = map.get("color_int");
        if (!TextUtils.isEmpty(color_int)) {
            try {
                int intPenColor = NumberUtils.parseInt(color_int, QTConstants.PenColor.RED);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(intPenColor);
                output.setSpan(foregroundColorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                reductionFontColor(Math.max(startIndex - 2, 0), stopIndex, output);
            }

        }
        // A size span is always added when a style exists: 16 when font-size is missing or not a
        // number, otherwise the value truncated, e.g. "14.8px" gives 14.
        int textSize = 0;
        String fontSize = map.get("font-size");
        if (!TextUtils.isEmpty(fontSize)) {
            try {
                textSize = (int) Float.parseFloat(fontSize.split("px")[0]);
            } catch (NumberFormatException e) {
                textSize = 16;
            }
        } else {
            textSize = 16;
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
        output.setSpan(sizeSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only underline and line-through are recognized, in any letter case; other values add
        // nothing.
        String textDecoration = map.get("text-decoration");
        if (!TextUtils.isEmpty(textDecoration)) {
            if ("underline".equalsIgnoreCase(textDecoration)) {
                UnderlineSpan uS = new UnderlineSpan();
                output.setSpan(uS, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("line-through".equalsIgnoreCase(textDecoration)) {
                StrikethroughSpan ss = new StrikethroughSpan();
                output.setSpan(ss, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A separate underline key underlines the range for any non-empty value.
        String underline = map.get("underline");
        if (!TextUtils.isEmpty(underline)) {
            UnderlineSpan uS = new UnderlineSpan();
            output.setSpan(uS, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String textAlign = map.get(TEXT_ALIGN);
        // Alignment starts at the position recorded on the current top tag, not at startIndex, and
        // runs up to stopIndex. right maps to ALIGN_OPPOSITE and left to ALIGN_NORMAL; other
        // values add nothing.
        if (mSymbolTag != null && mSymbolTag.textAlignStartIndex != -1 && !TextUtils.isEmpty(textAlign)) {
            Layout.Alignment alignment = null;
            if (textAlign.equalsIgnoreCase("center")) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            } else if (textAlign.equalsIgnoreCase("right")) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            } else if (textAlign.equalsIgnoreCase("left")) {
                alignment = Layout.Alignment.ALIGN_NORMAL;
            }
            if (alignment != null) {
                AlignmentSpan alignmentSpan = new AlignmentSpan.Standard(alignment);
                output.setSpan(alignmentSpan, mSymbolTag.textAlignStartIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The src attribute holds JSON; text that is not valid JSON is printed and ignored. A true
     * click_translate goes to analysisClickTranslate, and anything else, including a missing key,
     * goes to analysisSection.
     */
    private void analysisSrc(int startIndex, int stopIndex, Editable output, HashMap<String, String> attributes) {
        String src = attributes.get("src");
        if (TextUtils.isEmpty(src))
            return;
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "startIndex = [" + startIndex + "], stopIndex = [" + stopIndex +
                    "], output = [" + output + "]");
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) return;
        boolean clickTranslate = jsonObject.optBoolean("click_translate");
        if (clickTranslate) {
            analysisClickTranslate(startIndex, stopIndex, output, jsonObject);
        } else {
            analysisSection(startIndex, stopIndex, output, jsonObject);
        }
    }

    /**
     * Adds a ClickTranslateSpan only when imgCanChange is true; the holder stores the range and
     * the index, -1 when absent.
     */
    private void analysisClickTranslate(int startIndex, int stopIndex, Editable output,
                                        JSONObject jsonObject) {
        boolean isCanClick = jsonObject.optBoolean("imgCanChange");
        int index = jsonObject.optInt("index", -1);
        if (isCanClick) {
            ClickTranslateSpan.ClickTranslateHolder holder = new ClickTranslateSpan.ClickTranslateHolder();
            holder.isCanChange = true;
            holder.index = index;
            holder.start = startIndex;
            holder.end = stopIndex;
            ClickTranslateSpan span = new ClickTranslateSpan(holder);
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Maps sectionStatus to a text color: default gray, checked blue, wrong red, space 0, which as
     * a color int is fully transparent. An unknown or missing status keeps -1, which means no
     * color span, though a clickable holder still receives that -1.
     */
    private void analysisSection(int startIndex, int stopIndex, Editable output,
                                 JSONObject jsonObject) {
        boolean isCanClick = jsonObject.optBoolean("imgCanChange");
        int sectionIndex = jsonObject.optInt("sectionIndex", -1);
        int sectionStatus = jsonObject.optInt("sectionStatus", -1);

        int txColor = -1;
        switch (sectionStatus) {
            case QTConstants.SectionImgStatus.SECTION_DEF:
                txColor = QTConstants.QTColor.GRAY;
                break;
            case QTConstants.SectionImgStatus.SECTION_CHECKED:
                txColor = QTConstants.PenColor.BLUE;
                break;
            case QTConstants.SectionImgStatus.SECTION_WRONG:
                txColor = QTConstants.PenColor.RED;
                break;
            case QTConstants.SectionImgStatus.SECTION_SPACE:
                txColor = 0;
                break;
        }

        if (isCanClick) {
            SectionClickHolder holder = new SectionClickHolder();
            holder.isCanChange = true;
            holder.sectionIndex = sectionIndex;
            holder.sectionStatus = sectionStatus;
            holder.start = startIndex;
            holder.end = stopIndex;
            holder.color = txColor;
            SectionClickableSpan span = new SectionClickableSpan(holder);
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (txColor != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(txColor);
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Restores the original colors over the range through a TextAppearanceSpan that supplies only
     * the color list, leaving family empty and style and size zero; without them a fixed opaque
     * color is used.
     */
    private void reductionFontColor(int startIndex, int stopIndex, Editable output) {
        if (mOriginColors != null) {
            TextAppearanceSpan graySpan = new TextAppearanceSpan(null,
                    0, 0, mOriginColors, null);
            output.setSpan(graySpan, startIndex, stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff2b2b2b);
            output.setSpan(colorSpan, startIndex, stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
