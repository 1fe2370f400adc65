// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): offscreen editor events.
package com.myscript.iink;

public interface IOffscreenEditorListener {
    void partChanged(OffscreenEditor editor);

    void contentChanged(OffscreenEditor editor, String[] blockIds);

    void onError(OffscreenEditor editor, String blockId, EditorError error, String message);
}
