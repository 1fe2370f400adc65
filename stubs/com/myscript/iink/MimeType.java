// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): export and import formats, by the engine's numeric value.
package com.myscript.iink;

public enum MimeType {
    TEXT(0, "text/plain", true, false),
    HTML(1, "text/html", true, false),
    MATHML(2, "application/mathml+xml", true, false),
    LATEX(3, "application/x-latex", true, false),
    GRAPHML(4, "application/graphml+xml", true, false),
    MUSICXML(5, "application/vnd.recordare.musicxml+xml", true, false),
    SVG(6, "image/svg+xml", true, true),
    JIIX(7, "application/vnd.myscript.jiix", true, false),
    JPEG(8, "image/jpeg", false, true),
    PNG(9, "image/png", false, true),
    GIF(10, "image/gif", false, true),
    PDF(11, "application/pdf", false, false),
    DOCX(12, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", false, false),
    PPTX(13, "application/vnd.openxmlformats-officedocument.presentationml.presentation", false, false),
    OFFICE_CLIPBOARD(14, "application/vnd.microsoft.art-gvml-clipformat", false, false);

    private final int value;
    private final String typeName;
    private final boolean textual;
    private final boolean image;

    MimeType(int value, String typeName, boolean textual, boolean image) {
        this.value = value;
        this.typeName = typeName;
        this.textual = textual;
        this.image = image;
    }

    public static MimeType forValue(int value) {
        for (MimeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown mime type " + value);
    }

    public int value() {
        return value;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isTextual() {
        return textual;
    }

    public boolean isImage() {
        return image;
    }
}
