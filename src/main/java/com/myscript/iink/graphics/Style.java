package com.myscript.iink.graphics;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Objects;

/**
 * Object handling all style properties of graphical entities.
 */
public class Style
{
  /**
   * Each style field pairs with one StyleFlag in changeFlags. The setters add the flag only when
   * the new value differs from the stored one, so applyTo can push just what changed.
   */
  private Color strokeColor;
  private float strokeWidth;
  private LineCap strokeLineCap;
  private LineJoin strokeLineJoin;
  private float strokeMiterLimit;
  private float[] strokeDashArray;
  private float strokeDashOffset;
  private Color fillColor;
  private FillRule fillRule;
  private String fontFamily;
  private float fontLineHeight;
  private float fontSize;
  private String fontStyle;
  private String fontVariant;
  private int fontWeight;
  private float dropShadowXOffset;
  private float dropShadowYOffset;
  private float dropShadowRadius;
  private Color dropShadowColor;
  private EnumSet<StyleFlag> changeFlags;

  /**
   * Construct a new Style object.
   */
  public Style()
  {
    // A fresh style starts from the defaults with no change flags set.
    clear();
  }

  /**
   * Copy a Style object.
   * @param iStyle A Style object to copy data.
   */
  public Style(Style iStyle)
  {
    strokeColor = iStyle.strokeColor;
    strokeWidth = iStyle.strokeWidth;
    strokeLineCap = iStyle.strokeLineCap;
    strokeLineJoin = iStyle.strokeLineJoin;
    strokeMiterLimit = iStyle.strokeMiterLimit;
    // The dash array reference is shared with the source style, not cloned, so later edits to its
    // elements affect both styles.
    strokeDashArray = iStyle.strokeDashArray;
    strokeDashOffset = iStyle.strokeDashOffset;
    fillColor = iStyle.fillColor;
    fillRule = iStyle.fillRule;
    fontFamily = iStyle.fontFamily;
    fontLineHeight = iStyle.fontLineHeight;
    fontSize = iStyle.fontSize;
    fontStyle = iStyle.fontStyle;
    fontVariant = iStyle.fontVariant;
    fontWeight = iStyle.fontWeight;
    dropShadowXOffset = iStyle.dropShadowXOffset;
    dropShadowYOffset = iStyle.dropShadowYOffset;
    dropShadowRadius = iStyle.dropShadowRadius;
    dropShadowColor = iStyle.dropShadowColor;
    // The flags are copied, so clearing them on one style leaves the other untouched.
    // EnumSet.copyOf of an EnumSet also accepts an empty set.
    changeFlags = EnumSet.copyOf(iStyle.changeFlags);
  }

  /**
   * Clear style data.
   */
  public void clear()
  {
    // Resets every property to its default and drops all change flags. After clear, applyTo sends
    // nothing to the canvas even if values differed before, so a canvas already holding other
    // values keeps them.
    strokeColor = Color.NONE;
    strokeWidth = 1.f;
    strokeLineCap = LineCap.BUTT;
    strokeLineJoin = LineJoin.MITER;
    strokeMiterLimit = 4.f;
    strokeDashArray = null;
    strokeDashOffset = 0.f;
    fillColor = Color.BLACK;
    fillRule = FillRule.NONZERO;
    fontFamily = "sans-serif";
    fontLineHeight = 1.2f;
    fontSize = 10.f;
    fontStyle = "normal";
    fontVariant = "normal";
    fontWeight = 400;
    dropShadowXOffset = 0.5f;
    dropShadowYOffset = 0.5f;
    dropShadowRadius = 4.f;
    dropShadowColor = Color.NONE;
    changeFlags = EnumSet.noneOf(StyleFlag.class);
  }

  /**
   * Set stroke color.
   * @param iStrokeColor A color.
   */
  public void setStrokeColor(Color iStrokeColor)
  {
    // A call with the current value is a no-op and raises no flag, so repeated identical sets cost
    // nothing at applyTo.
    if (!strokeColor.equals(iStrokeColor))
    {
      strokeColor = iStrokeColor;
      changeFlags.add(StyleFlag.STROKE_COLOR);
    }
  }

  /*
   * Get stroke color.
   * @return stroke color.
   */
  public Color getStrokeColor()
  {
    return strokeColor;
  }

  /**
   * Set stroke width.
   * @param iStrokeWidth A width.
   */
  public void setStrokeWidth(float iStrokeWidth)
  {
    // Float comparison uses !=, so NaN always counts as a change and -0.0 counts as equal to 0.0.
    if (strokeWidth != iStrokeWidth)
    {
      strokeWidth = iStrokeWidth;
      changeFlags.add(StyleFlag.STROKE_WIDTH);
    }
  }

  /*
   * Get stroke width.
   * @return stroke width.
   */
  public float getStrokeWidth()
  {
    return strokeWidth;
  }

  /**
   * Set stroke linecap.
   * @param iStrokeLineCap A LineCap value.
   */
  public void setStrokeLineCap(LineCap iStrokeLineCap)
  {
    if (strokeLineCap != iStrokeLineCap)
    {
      strokeLineCap = iStrokeLineCap;
      changeFlags.add(StyleFlag.STROKE_LINE_CAP);
    }
  }

  /*
   * Get stroke linecap.
   * @return a LineCap value.
   */
  public LineCap getStrokeLineCap()
  {
    return strokeLineCap;
  }

  /**
   * Set stroke linejoin.
   * @param iStrokeLineJoin A LineJoin value.
   */
  public void setStrokeLineJoin(LineJoin iStrokeLineJoin)
  {
    if (strokeLineJoin != iStrokeLineJoin)
    {
      strokeLineJoin = iStrokeLineJoin;
      changeFlags.add(StyleFlag.STROKE_LINE_JOIN);
    }
  }

  /*
   * Get stroke linejoin.
   * @return a LineJoin value.
   */
  public LineJoin getStrokeLineJoin()
  {
    return strokeLineJoin;
  }

  /**
   * Set stroke miter limit.
   * @param iStrokeMiterLimit A miter limit.
   */
  public void setStrokeMiterLimit(float iStrokeMiterLimit)
  {
    if (strokeMiterLimit != iStrokeMiterLimit)
    {
      strokeMiterLimit = iStrokeMiterLimit;
      changeFlags.add(StyleFlag.STROKE_MITER_LIMIT);
    }
  }

  /*
   * Get stroke miter limit.
   * @return a miter limit.
   */
  public float getStrokeMiterLimit()
  {
    return strokeMiterLimit;
  }

  /**
   * Set stroke dash array.
   * @param iStrokeDashArray A dash array.
   */
  public void setStrokeDashArray(float[] iStrokeDashArray)
  {
    // Null and non-null always differ, and two non-null arrays differ only when their contents
    // differ. An equal but distinct array is therefore not stored and raises no flag.
    if ((strokeDashArray == null && iStrokeDashArray != null) ||
        (strokeDashArray != null && iStrokeDashArray == null) ||
        (strokeDashArray != null && iStrokeDashArray != null && !Arrays.equals(strokeDashArray, iStrokeDashArray)))
    {
      // The caller's array is kept by reference. Mutating it afterwards changes this style without
      // setting STROKE_DASH_ARRAY.
      strokeDashArray = iStrokeDashArray;
      changeFlags.add(StyleFlag.STROKE_DASH_ARRAY);
    }
  }

  /*
   * Get stroke dash array.
   * @return a dash array or null if none.
   */
  public float[] getStrokeDashArray()
  {
    // Returns the stored array itself, or null when no dashing is set.
    return strokeDashArray;
  }

  /**
   * Set stroke dash offset.
   * @param iStrokeDashOffset The offset
   */
  public void setStrokeDashOffset(float iStrokeDashOffset)
  {
    if (strokeDashOffset != iStrokeDashOffset)
    {
      strokeDashOffset = iStrokeDashOffset;
      changeFlags.add(StyleFlag.STROKE_DASH_OFFSET);
    }
  }

  /*
   * Get stroke dash offset.
   * @return Stroke dash offset.
   */
  public float getStrokeDashOffset()
  {
    return strokeDashOffset;
  }

  /**
   * Set fill color.
   * @param iFillColor A color.
   */
  public void setFillColor(Color iFillColor)
  {
    if (!fillColor.equals(iFillColor))
    {
      fillColor = iFillColor;
      changeFlags.add(StyleFlag.FILL_COLOR);
    }
  }

  /*
   * Get fill color.
   * @return A color.
   */
  public Color getFillColor()
  {
    return fillColor;
  }

  /**
   * Set fill rule.
   * @param iFillRule A FillRule value.
   */
  public void setFillRule(FillRule iFillRule)
  {
    if (fillRule != iFillRule)
    {
      fillRule = iFillRule;
      changeFlags.add(StyleFlag.FILL_RULE);
    }
  }

  /*
   * Get fill rule.
   * @return A FillRule value.
   */
  public FillRule getFillRule()
  {
    return fillRule;
  }

  /**
   * Set font family.
   * @param iFontFamily A font family name.
   */
  public void setFontFamily(String iFontFamily)
  {
    if (!fontFamily.equals(iFontFamily))
    {
      fontFamily = iFontFamily;
      changeFlags.add(StyleFlag.FONT_FAMILY);
    }
  }

  /*
   * Get font family.
   * @return font family name.
   */
  public String getFontFamily()
  {
    return fontFamily;
  }

  /**
   * Set font line height.
   * @param iFontLineHeight A font line height.
   */
  public void setFontLineHeight(float iFontLineHeight)
  {
    if (fontLineHeight != iFontLineHeight)
    {
      fontLineHeight = iFontLineHeight;
      changeFlags.add(StyleFlag.FONT_LINE_HEIGHT);
    }
  }

  /*
   * Get font line height.
   * @return A font line height.
   */
  public float getFontLineHeight()
  {
    return fontLineHeight;
  }

  /**
   * Set font size.
   * @param iFontSize A font size.
   */
  public void setFontSize(float iFontSize)
  {
    if (fontSize != iFontSize)
    {
      fontSize = iFontSize;
      changeFlags.add(StyleFlag.FONT_SIZE);
    }
  }

  /*
   * Get font size.
   * @return A font size.
   */
  public float getFontSize()
  {
    return fontSize;
  }

  /**
   * Set font style.
   * @param iFontStyle A font style expression.
   */
  public void setFontStyle(String iFontStyle)
  {
    if (!fontStyle.equals(iFontStyle))
    {
      fontStyle = iFontStyle;
      changeFlags.add(StyleFlag.FONT_STYLE);
    }
  }

  /*
   * Get font style.
   * @return A font style expression.
   */
  public String getFontStyle()
  {
    return fontStyle;
  }

  /**
   * Set font variant.
   * @param iFontVariant A font variant expression.
   */
  public void setFontVariant(String iFontVariant)
  {
    if (!fontVariant.equals(iFontVariant))
    {
      fontVariant = iFontVariant;
      changeFlags.add(StyleFlag.FONT_VARIANT);
    }
  }

  /*
   * Get font variant.
   * @return A font variant expression.
   */
  public String getFontVariant()
  {
    return fontVariant;
  }

  /**
   * Set font weight.
   * @param iFontWeight A font weight.
   */
  public void setFontWeight(int iFontWeight)
  {
    if (fontWeight != iFontWeight)
    {
      fontWeight = iFontWeight;
      changeFlags.add(StyleFlag.FONT_WEIGHT);
    }
  }

  /*
   * Get font weight.
   * @return A font weight.
   */
  public int getFontWeight()
  {
    return fontWeight;
  }

  /**
   * Set drop shadow X offset.
   * @param iDropShadowXOffset A drop shadow X offset.
   */
  public void setDropShadowXOffset(float iDropShadowXOffset)
  {
    if (dropShadowXOffset != iDropShadowXOffset)
    {
      dropShadowXOffset = iDropShadowXOffset;
      changeFlags.add(StyleFlag.DROPSHADOW_XOFFSET);
    }
  }

  /*
   * Get drop shadow X offset.
   * @return A drop shadow X offset.
   */
  public float getDropShadowXOffset()
  {
    return dropShadowXOffset;
  }

  /**
   * Set drop shadow Y offset.
   * @param iDropShadowYOffset A drop shadow Y offset.
   */
  public void setDropShadowYOffset(float iDropShadowYOffset)
  {
    if (dropShadowYOffset != iDropShadowYOffset)
    {
      dropShadowYOffset = iDropShadowYOffset;
      changeFlags.add(StyleFlag.DROPSHADOW_YOFFSET);
    }
  }

  /*
   * Get drop shadow Y offset.
   * @return A drop shadow Y offset.
   */
  public float getDropShadowYOffset()
  {
    return dropShadowYOffset;
  }

  /**
   * Set drop shadow radius.
   * @param iDropShadowRadius A drop shadow radius.
   */
  public void setDropShadowRadius(float iDropShadowRadius)
  {
    if (dropShadowRadius != iDropShadowRadius)
    {
      dropShadowRadius = iDropShadowRadius;
      changeFlags.add(StyleFlag.DROPSHADOW_RADIUS);
    }
  }

  /*
   * Get drop shadow radius.
   * @return A drop shadow radius.
   */
  public float getDropShadowRadius()
  {
    return dropShadowRadius;
  }

  /**
   * Set drop shadow color.
   * @param iDropShadowColor A drop shadow color.
   */
  public void setDropShadowColor(Color iDropShadowColor)
  {
    if (!dropShadowColor.equals(iDropShadowColor))
    {
      dropShadowColor = iDropShadowColor;
      changeFlags.add(StyleFlag.DROPSHADOW_COLOR);
    }
  }

  /*
   * Get drop shadow color.
   * @return A drop shadow color.
   */
  public Color getDropShadowColor()
  {
    return dropShadowColor;
  }

  /**
   * Get change flags.
   * @return Set of flags representing changes.
   */
  public EnumSet<StyleFlag> getChangeFlags()
  {
    // Returns a copy, so callers cannot add or remove flags through the result.
    return EnumSet.copyOf(changeFlags);
  }

  /**
   * Reset change flags.
   */
  public void clearChangeFlags()
  {
    // Values are kept and only the record of changes is emptied. Call this after applyTo, which
    // does not reset the flags itself.
    changeFlags.clear();
  }

  /**
   * Set this style to the given canvas.
   * Only changed properties are applied.
   * @param iCanvas Canvas object.
   */
  public void applyTo(ICanvas iCanvas)
  {
    // With no pending changes the canvas is not touched at all.
    if (changeFlags.isEmpty())
      return;

    if (changeFlags.contains(StyleFlag.STROKE_COLOR))
      iCanvas.setStrokeColor(strokeColor);

    if (changeFlags.contains(StyleFlag.STROKE_WIDTH))
      iCanvas.setStrokeWidth(strokeWidth);

    if (changeFlags.contains(StyleFlag.STROKE_LINE_CAP))
      iCanvas.setStrokeLineCap(strokeLineCap);

    if (changeFlags.contains(StyleFlag.STROKE_LINE_JOIN))
      iCanvas.setStrokeLineJoin(strokeLineJoin);

    if (changeFlags.contains(StyleFlag.STROKE_MITER_LIMIT))
      iCanvas.setStrokeMiterLimit(strokeMiterLimit);

    if (changeFlags.contains(StyleFlag.STROKE_DASH_ARRAY))
      iCanvas.setStrokeDashArray(strokeDashArray);

    if (changeFlags.contains(StyleFlag.STROKE_DASH_OFFSET))
      iCanvas.setStrokeDashOffset(strokeDashOffset);

    if (changeFlags.contains(StyleFlag.FILL_COLOR))
      iCanvas.setFillColor(fillColor);

    if (changeFlags.contains(StyleFlag.FILL_RULE))
      iCanvas.setFillRule(fillRule);

    // The canvas takes font properties as one call. A change to any single font field therefore
    // resends all six, using the current values of the unchanged ones.
    if (changeFlags.contains(StyleFlag.FONT_FAMILY) ||
        changeFlags.contains(StyleFlag.FONT_LINE_HEIGHT) ||
        changeFlags.contains(StyleFlag.FONT_SIZE) ||
        changeFlags.contains(StyleFlag.FONT_STYLE) ||
        changeFlags.contains(StyleFlag.FONT_VARIANT) ||
        changeFlags.contains(StyleFlag.FONT_WEIGHT))
      iCanvas.setFontProperties(fontFamily, fontLineHeight, fontSize, fontStyle, fontVariant, fontWeight);

    // Drop shadow is set as a whole, so any one flag among offset, radius and color resends all
    // four values.
    if (changeFlags.contains(StyleFlag.DROPSHADOW_XOFFSET) ||
        changeFlags.contains(StyleFlag.DROPSHADOW_YOFFSET) ||
        changeFlags.contains(StyleFlag.DROPSHADOW_RADIUS) ||
        changeFlags.contains(StyleFlag.DROPSHADOW_COLOR))
      iCanvas.setDropShadow(dropShadowXOffset, dropShadowYOffset, dropShadowRadius, dropShadowColor);
  }

  /**
   * Check this style is equal to another style.
   * @param obj Object to compare with.
   * @return True style are equal
   */
  @Override
  public boolean equals(Object obj)
  {
    // changeFlags takes no part in equality. Two styles with the same values but different pending
    // changes compare equal.
    if (obj == this)
      return true;

    if (!(obj instanceof Style))
      return false;

    Style style = (Style) obj;

    return (strokeWidth == style.strokeWidth &&
        strokeLineCap == style.strokeLineCap &&
        strokeLineJoin == style.strokeLineJoin &&
        strokeMiterLimit == style.strokeMiterLimit &&
        Arrays.equals(strokeDashArray, style.strokeDashArray) &&
        strokeDashOffset == style.strokeDashOffset &&
        strokeColor.equals(style.strokeColor) &&
        fillRule == style.fillRule &&
        fillColor.equals(style.fillColor) &&
        fontLineHeight == style.fontLineHeight &&
        fontWeight == style.fontWeight &&
        fontSize == style.fontSize &&
        fontFamily.equals(style.fontFamily) &&
        fontStyle.equals(style.fontStyle) &&
        fontVariant.equals(style.fontVariant) &&
        dropShadowXOffset == style.dropShadowXOffset &&
        dropShadowYOffset == style.dropShadowYOffset &&
        dropShadowRadius == style.dropShadowRadius &&
        dropShadowColor.equals(style.dropShadowColor));
  }

  /**
   * Compute hash code for this object.
   * @return The hash code
   */
  @Override
  public int hashCode()
  {
    // Covers the same fields as equals, with changeFlags excluded in both.
    return Objects.hash(strokeColor,
        strokeWidth,
        strokeLineCap,
        strokeLineJoin,
        strokeMiterLimit,
        Arrays.hashCode(strokeDashArray),
        strokeDashOffset,
        fillColor,
        fillRule,
        fontFamily,
        fontLineHeight,
        fontSize,
        fontStyle,
        fontVariant,
        fontWeight,
        dropShadowXOffset,
        dropShadowYOffset,
        dropShadowRadius,
        dropShadowColor);
  }

  /**
   * @return the string representation of the Style
   */
  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "(" +
        " strokeColor=" + strokeColor +
        ", strokeWidth=" + strokeWidth +
        ", strokeLineCap=" + strokeLineCap +
        ", strokeLineJoin=" + strokeLineJoin +
        ", strokeMiterLimit=" + strokeMiterLimit +
        ", strokeDashArray=" + strokeDashArray +
        ", strokeDashOffset=" + strokeDashOffset +
        ", fillColor=" + fillColor +
        ", fillRule=" + fillRule +
        ", fontFamily=" + fontFamily +
        ", fontLineHeight=" + fontLineHeight +
        ", fontSize=" + fontSize +
        ", fontStyle=" + fontStyle +
        ", fontVariant=" + fontVariant +
        ", fontWeight=" + fontWeight +
        ", dropShadowXOffset=" + dropShadowXOffset +
        ", dropShadowYOffset=" + dropShadowYOffset +
        ", dropShadowRadius=" + dropShadowRadius +
        ", dropShadowColor=" + dropShadowColor +
        ")";
  }
}
