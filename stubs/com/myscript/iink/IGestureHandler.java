// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): decides what an editor gesture does.
package com.myscript.iink;

public interface IGestureHandler {
    GestureAction onTap(Editor editor, PointerTool tool, String blockId, float x, float y);

    GestureAction onDoubleTap(Editor editor, PointerTool tool, String[] blockIds, float x, float y);

    GestureAction onLongPress(Editor editor, PointerTool tool, String blockId, float x, float y);

    GestureAction onUnderline(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> selection);

    GestureAction onSurround(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> selection);

    GestureAction onJoin(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> before, NativeObjectHandle<ContentSelection> after);

    GestureAction onInsert(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> before, NativeObjectHandle<ContentSelection> after);

    GestureAction onStrikethrough(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> selection);

    GestureAction onScratch(Editor editor, PointerTool tool, String blockId, NativeObjectHandle<ContentSelection> selection);
}
