// Stand-in for a type of the MyScript iink SDK (com.myscript.iink, not served; its native engine
// can't be loaded here): decides what an offscreen gesture does.
package com.myscript.iink;

public interface IOffscreenGestureHandler {
    OffscreenGestureAction onUnderline(OffscreenEditor editor, String blockId, String[] itemIds);

    OffscreenGestureAction onSurround(OffscreenEditor editor, String blockId, String[] itemIds);

    OffscreenGestureAction onJoin(OffscreenEditor editor, String blockId, String[] itemIds, String[] joinedWithItemIds);

    OffscreenGestureAction onInsert(OffscreenEditor editor, String blockId, String[] itemIds, String[] insertedNeighborItemIds);

    OffscreenGestureAction onStrikethrough(OffscreenEditor editor, String blockId, String[] itemIds);

    OffscreenGestureAction onScratch(OffscreenEditor editor, String blockId, String[] itemIds);
}
