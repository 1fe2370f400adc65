package com.xh.player.model;

/**
 * The event named by the first field of each line of a lecture's action file. The value is the
 * name written in the file (the mouse events keep the Windows message names of the recorder).
 */
public enum MouseAction {
    LBUTTONDOWN("WM_LBUTTONDOWN"),
    MOUSEMOVE("WM_MOUSEMOVE"),
    LBUTTONUP("WM_LBUTTONUP"),
    WM_VSCROLL("WM_VSCROLL"),
    WM_CANVASBMPLOAD_STATIC("WM_CANVASBMPLOAD_STATIC"),
    WM_INSERT_STANDARDPICTURES("WM_INSERT_STANDARDPICTURES"),
    WM_INSERT_STANDARDPICTURES_STATIC("WM_INSERT_STANDARDPICTURES_STATIC"),
    WM_DELETE_PICTURES("WM_DELETE_PICTURES"),
    WM_INSERT_STANDARDVIDEO("WM_INSERT_STANDARDVIDEO"),
    WM_GEOMETRIC_VIEW("WM_GEOMETRIC_VIEW"),
    WM_PPT_ANIMATION("WM_PPT_ANIMATION"),
    WM_PPT_FULLSCREEN("WM_PPT_FULLSCREEN"),
    WM_PPT_MEDIA_ACTION("WM_PPT_MEDIA_ACTION"),
    STROKES_ACTION("STROKES_ACTION"),
    PPT_STROKES_ACTION("PPT_STROKES_ACTION"),
    CLEAR_CANVAS("CLEAR_CANVAS"),
    AREA_CLEAR("AREA_CLEAR"),
    AREA_MOVE("AREA_MOVE"),
    AREA_COPY("AREA_COPY"),
    HANDWRITING_REVOKE("HANDWRITING_REVOKE"),
    HANDWRITING_RECOVERY("HANDWRITING_RECOVERY"),
    PDF_PEN_DOWN("PDF_PEN_DOWN"),
    PDF_PEN_MOVE("PDF_PEN_MOVE"),
    PDF_PEN_UP("PDF_PEN_UP"),
    PDF_GEOMETRIC_VIEW("PDF_GEOMETRIC_VIEW"),
    PDF_SCROLL("PDF_SCROLL"),
    PDF_ZOOM("PDF_ZOOM"),
    PDF_STROKES_ACTION("PDF_STROKES_ACTION"),
    PDF_CLEAR_CANVAS("PDF_CLEAR_CANVAS"),
    PDF_AREA_CLEAR("PDF_AREA_CLEAR"),
    PDF_AREA_COPY("PDF_AREA_COPY"),
    PDF_AREA_MOVE("PDF_AREA_MOVE"),
    PDF_REVOKE("PDF_REVOKE"),
    PDF_RECOVERY("PDF_RECOVERY"),
    PDF_PIC_INSERT("PDF_PIC_INSERT"),
    PDF_PIC_DEL("PDF_PIC_DEL"),
    VIDEO_INSERT("VIDEO_INSERT"),
    VIDEO_START("VIDEO_START"),
    VIDEO_PAUSE("VIDEO_PAUSE"),
    VIDEO_DELETE("VIDEO_DELETE"),
    VIDEO_VOLUME("VIDEO_VOLUME"),
    CANVAS_ZOOM("CANVAS_ZOOM"),
    PPT_CANVAS_MATRIX("PPT_CANVAS_MATRIX"),
    PPT_PAGE_CHANGE("PPT_PAGE_CHANGE"),
    HANDWRITING_LAYER_ACTION("HANDWRITING_LAYER_ACTION"),
    PPT_HANDWRITING_LAYER_ACTION("PPT_HANDWRITING_LAYER_ACTION"),
    EXPLAIN_HANDWRITING_LAYER_ACTION("EXPLAIN_HANDWRITING_LAYER_ACTION"),
    PAGE_CHANGE_HANDWRITING_PARAM_ACTION("PAGE_CHANGE_HANDWRITING_PARAM_ACTION"),
    PPT_DRAFT_HANDWRITING_PARAM_ACTION("PPT_DRAFT_HANDWRITING_PARAM_ACTION"),
    /** A name the player does not know; switchReadAction reads nothing for it. */
    UNKNOWN("");

    private final String value;

    MouseAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The action a file token names: its written value or its enum name; UNKNOWN otherwise. */
    public static MouseAction toEnum(String token) {
        if (token == null) {
            return UNKNOWN;
        }
        String name = token.trim();
        if (name.isEmpty()) {
            return UNKNOWN;
        }
        for (MouseAction action : values()) {
            if (action != UNKNOWN && (action.value.equals(name) || action.name().equals(name))) {
                return action;
            }
        }
        return UNKNOWN;
    }

    public static boolean equalsAction(MouseAction action, MouseAction other) {
        return action != null && action == other;
    }
}
