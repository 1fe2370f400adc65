// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): what the engine draws on.
package com.myscript.iink.graphics;

public interface ICanvas {
    void setStrokeColor(Color color);

    void setStrokeWidth(float width);

    void setStrokeLineCap(LineCap lineCap);

    void setStrokeLineJoin(LineJoin lineJoin);

    void setStrokeMiterLimit(float limit);

    void setStrokeDashArray(float[] array);

    void setStrokeDashOffset(float offset);

    void setFillColor(Color color);

    void setFillRule(FillRule rule);

    void setFontProperties(String family, float lineHeight, float size, String style, String variant, int weight);

    void setDropShadow(float xOffset, float yOffset, float radius, Color color);
}
