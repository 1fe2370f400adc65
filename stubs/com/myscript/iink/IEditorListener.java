// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): editor events.
package com.myscript.iink;

public interface IEditorListener {
    void partChanging(Editor editor, ContentPart oldPart, ContentPart newPart);

    void partChanged(Editor editor);

    void contentChanged(Editor editor, String[] blockIds);

    void selectionChanged(Editor editor);

    void activeBlockChanged(Editor editor, String blockId);

    void onError(Editor editor, String blockId, EditorError error, String message);
}
