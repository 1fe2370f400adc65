/*
 * Declares the Java half of a JNI bridge: every method is static and native, so its body comes
 * from the shared libraries that NativeLibrary loads when this class initializes. Because the
 * class is package-private, only code in com.myscript.iink can call it. Calls follow an order of
 * creation: an engine handle leads to packages, parts, configurations, renderers, recognizers and
 * tool controllers, and createEditor needs part, configuration and renderer handles all at once.
 * Results come back as raw long handles, primitives, strings, int codes for mime types and modes,
 * or Java objects such as ContentPart and ContentBlock, while Java listener and interface objects
 * such as Editor, Renderer, ICanvas and IStrokerFactory go in as arguments.
 */
package com.myscript.iink;

import com.myscript.iink.graphics.ICanvas;
import com.myscript.iink.graphics.IStrokerFactory;
import com.myscript.iink.graphics.Point;
import com.myscript.iink.graphics.Rectangle;
import com.myscript.iink.graphics.Transform;
import com.myscript.iink.text.IFontMetricsProvider;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * Native objects cross this boundary as long handles; a handle returned by a create or get call is
 * the first argument of the later calls on that object.
 */
class NativeFunctions
{
  /**
   * A static method call triggers class initialization, so this block runs before any native
   * method here. NativeLibrary.init() then forces NativeLibrary's own initializer, which loads the
   * shared libraries. Without that, the first call fails with UnsatisfiedLinkError unless the
   * libraries were loaded some other way.
   */
  static
  {
    // AppMethodBeat.i and AppMethodBeat.o come in pairs with the same id, so keep them balanced
    // around any code added between them.
    AppMethodBeat.i(75442);
    // If the IINK_PREVENT_NATIVE_LIBS_LOADING property is exactly "true", this call loads nothing,
    // so the libraries must already be loaded before this class first initializes.
    NativeLibrary.init();
    AppMethodBeat.o(75442);
  }

  /* Engine */
  static native long createEngine(byte[] certificate);
  /**
   * Takes the long that createEngine returns; every engine-level call below takes that same handle
   * as its first argument.
   */
  static native void destroyEngine(long engine);
  static native long getUserObjCount(long engine);
  /**
   * This method and listJniObjects take no handle at all, so they are not tied to any one engine.
   */
  static native void clearJniObjectsList();
  static native String listJniObjects();
  /**
   * Takes a package handle, not an engine; the strings that getSupportedPartTypes returns are
   * listed per engine instead.
   */
  static native long createPart(long package_, String type);
  static native void destroyPart(long part);
  /**
   * Returns a Java ContentPackage object rather than a raw long, unlike createPart, which hands
   * back a bare handle.
   */
  static native ContentPackage getPartPackage(long part);
  static native String getPartType(long part);
  static native String getPartId(long part);
  /**
   * Each object kind has its own toString entry point taking that kind's handle, as with
   * contentPackageToString, contentBlockToString, recognizerToString and editorToString.
   */
  static native String contentPartToString(long part);
  static native String[] getSupportedPartTypes(long engine);
  /**
   * Only the package and file I/O calls declare the checked IOException, so Java callers must
   * catch it or propagate it.
   */
  static native ContentPackage openPackage(long engine, String path, int flags) throws IOException;
  static native void destroyPackage(long package_);
  /**
   * save and saveToTemp take no path, while saveAs and store each take one; all four declare
   * IOException.
   */
  static native void save(long package_) throws IOException;
  static native void saveAs(long package_, String path) throws IOException;
  static native void saveToTemp(long package_) throws IOException;
  static native String getPackagePath(long package_);
  static native String contentPackageToString(long package_);
  static native int getPartCount(long package_);
  /**
   * getPartByIndex and getPartById return ContentPart objects, while indexOfPart below takes a raw
   * part handle back and returns an int position.
   */
  static native ContentPart getPartByIndex(long package_, int index);
  static native ContentPart getPartById(long package_, String id);
  static native int indexOfPart(long package_, long part);
  /**
   * IndexOutOfBoundsException and IllegalArgumentException are unchecked, so clauses like this one
   * do not force callers to handle them.
   */
  static native void movePart(long package_, int movedPartIndex, int referenceSiblingIndex) throws IndexOutOfBoundsException;
  /**
   * Returns a bare long for the new part instead of a ContentPart, and takes the destination
   * package as a handle.
   */
  static native long clonePart(long part, long destPackage);
  static native void setPart(long package_, long part);
  static native void removePart(long package_, long part) throws IllegalArgumentException;
  static native String getPartLanguage(long part);
  static native Rectangle getPartViewBox(long part);
  /**
   * Takes the engine and a path instead of a package handle, so unlike destroyPackage it works on
   * a file location rather than an open package.
   */
  static native void deletePackage(long engine, String path) throws IOException, IllegalArgumentException;
  /**
   * Takes an object id string and a destination directory path; like the save calls it declares
   * IOException.
   */
  static native void extractObject(long package_, String id, String dstDirPath) throws IOException;
  static native void store(long package_, String path) throws IOException;
  /**
   * Metadata also crosses as a raw handle, and each getter has a matching setter that takes the
   * same handle type back.
   */
  static native long getPackageMetadata(long package_);
  static native void setPackageMetadata(long package_, long metadata);
  static native long getPartMetadata(long part);
  static native void setPartMetadata(long part, long metadata);
  /**
   * The getters below return ContentBlock objects, while this call and the contentBlock getters
   * take a raw block handle.
   */
  static native void destroyContentBlock(long block);
  static native ContentBlock contentBlockGetParent(long block);
  static native String contentBlockGetId(long block);
  static native String contentBlockGetRenderingId(long block);
  static native String contentBlockGetType(long block);
  static native String contentBlockGetAttributes(long block);
  /**
   * contentBlockGetChildCount and contentBlockGetChildAt together walk the children by int index.
   */
  static native int contentBlockGetChildCount(long block);
  static native ContentBlock contentBlockGetChildAt(long block, int childIndex);
  static native String contentBlockToString(long block);
  /**
   * Places the new block at float x and y with a type string, an int mime type code and the data
   * as a string; addImage takes an encoding string in place of data.
   */
  static native ContentBlock addBlock(long part, float x, float y, String type, int mimeType, String data);
  static native ContentBlock addImage(long part, float x, float y, String encoding, int mimeType);
  static native String[] getSupportedAddBlockTypes(long part);
  /**
   * Takes one type string, so the returned mime codes apply to that block type only.
   */
  static native int[] getSupportedAddBlockDataMimeTypes(long part, String type);
  static native ContentBlock getRootBlock(long part);
  static native ContentBlock getBlockById(long part, String id);
  /**
   * Looks up the block at a float position and returns it as a ContentBlock object.
   */
  static native ContentBlock hitBlock(long part, float x, float y);
  static native long getConfiguration(long engine);
  static native void destroyConfiguration(long configuration);
  /**
   * Passes a Java Configuration object for the configuration handle given first.
   */
  static native void setConfigurationListener(long configuration, Configuration listener);
  /**
   * Setters and getters address a value by a keyPath string; numbers cross as double in both
   * directions.
   */
  static native void setStringArray(long configuration, String keyPath, String[] value);
  static native void setBoolean(long configuration, String keyPath, boolean value);
  static native void setNumber(long configuration, String keyPath, double value);
  static native void setString(long configuration, String keyPath, String value);
  static native String[] getStringArray(long configuration, String keyPath);
  /**
   * The variants ending in 2 take an extra defaultValue of the same type as the result; the plain
   * variants take none.
   */
  static native String[] getStringArray2(long configuration, String keyPath, String[] defaultValue);
  static native boolean getBoolean(long configuration, String keyPath);
  static native boolean getBoolean2(long configuration, String keyPath, boolean defaultValue);
  static native double getNumber(long configuration, String keyPath);
  static native double getNumber2(long configuration, String keyPath, double defaultValue);
  static native String getString(long configuration, String keyPath);
  static native String getString2(long configuration, String keyPath, String defaultValue);

  /**
   * Strokers are registered under a key path, and unregisterStroker takes the same key path to
   * remove that registration.
   */
  static native void registerStroker(long configuration, String keyPath, IStrokerFactory strokerFactory);
  static native void unregisterStroker(long configuration, String keyPath);
  /**
   * Returns a long handle for one key path within the configuration.
   */
  static native long getSection(long configuration, String keyPath);

  static native void destroyRecognizer(long recognizer);
  static native long recognizerGetConfiguration(long recognizer);
  static native float recognizerGetScaleX(long recognizer);
  static native float recognizerGetScaleY(long recognizer);
  /**
   * Takes a whole batch of PointerEvent objects, whereas the single-point calls below take x, y, a
   * long t and a float f.
   */
  static native void recognizerPointerEvents(long recognizer, PointerEvent[] events);
  /**
   * Of the single-point recognizer calls only pointer down returns a String; up and move return
   * nothing.
   */
  static native String recognizerPointerDown(long recognizer, float x, float y, long t, float f);
  static native void recognizerPointerCancel(long recognizer);
  static native void recognizerPointerUp(long recognizer, float x, float y, long t, float f);
  static native void recognizerPointerMove(long recognizer, float x, float y, long t, float f);
  /**
   * recognizerIsIdle returns a boolean at once, while recognizerWaitForIdle returns nothing.
   */
  static native boolean recognizerIsIdle(long recognizer);
  static native void recognizerWaitForIdle(long recognizer);
  /**
   * Takes an int mime type code like those recognizerGetSupportedResultMimeTypes returns as an int
   * array.
   */
  static native String recognizerGetResult(long recognizer, int mimeType);
  static native int[] recognizerGetSupportedResultMimeTypes(long recognizer);
  static native void recognizerClear(long recognizer);
  static native String recognizerToString(long recognizer);

  static native void destroyEditor(long editor);
  /**
   * getPossibleUndoCount gives an int count and canUndo a boolean for the same editor handle.
   */
  static native int getPossibleUndoCount(long editor);
  static native boolean canUndo(long editor);
  static native void undo(long editor);
  static native boolean canRedo(long editor);
  static native void redo(long editor);
  static native String editorToString(long editor);
  /**
   * Takes an int historyIndex; getUndoStackIndex returns an int position in the same history.
   */
  static native String getUndoRedoIdAt(long editor, int historyIndex);
  static native int getUndoStackIndex(long editor);
  /**
   * Returns an int status code for applying a Transform to a selection, while editorTransform
   * takes the same three arguments and returns nothing.
   */
  static native int editorGetTransformStatus(long editor, long selection, Transform transform);
  static native void editorTransform(long editor, long selection, Transform transform);
  static native void copy(long editor, long selection);
  /**
   * Takes only a position, no selection handle, unlike copy, which takes the selection to copy.
   */
  static native void paste(long editor, float x, float y);
  static native void setFontMetricsProvider(long configuration, IFontMetricsProvider fontProvider);
  static native String getTheme(long configuration);
  /**
   * The theme crosses as a single CSS string, both here and from getTheme.
   */
  static native void setTheme(long configuration, String css);
  /**
   * Takes an int mime type, the data as a string, the target package handle and a parameters
   * handle.
   */
  static native void doImport(long engine, int mimeType, String data, long package_, long parameters);
  /**
   * The three export calls differ by destination: doExport1 returns a String, doExport2 takes a
   * path, and doExport3 takes a WritableByteChannel; only the last two take an IImagePainter.
   */
  static native String doExport1(long engine, long part, int mimeType, long parameters);
  static native void doExport2(long engine, long part, String path, int mimeType, IImagePainter imagePainter, long parameters);
  static native void doExport3(long engine, long part, WritableByteChannel writer, int mimeType, IImagePainter imagePainter, long parameters);
  /**
   * Takes the engine, horizontal and vertical dpi, an IRenderTarget and a Renderer listener, and
   * returns the renderer handle.
   */
  static native long createRenderer(long engine, float dpiX, float dpiY, IRenderTarget renderTarget, Renderer listener);
  static native void destroyRenderer(long renderer);
  /**
   * The view size goes in and comes back as int width and height.
   */
  static native void setViewSize(long renderer, int width, int height);
  static native int getViewHeight(long renderer);
  static native int getViewWidth(long renderer);
  static native void rendererZoom(long renderer, float factor);
  /**
   * Unlike rendererZoom, this one also takes a float center point for the zoom.
   */
  static native void rendererZoomAt(long renderer, float centerX, float centerY, float factor);
  /**
   * This returns nothing, so any clamped offset can only come back through the Point argument.
   */
  static native void clampViewOffset(long renderer, Point point);
  static native float rendererGetPixelSize(long renderer);
  static native void rendererSetViewScale(long renderer, float scale);
  static native void rendererSetViewOffset(long renderer, float x, float y);
  static native float rendererGetViewScale(long renderer);
  static native Point rendererGetViewOffset(long renderer);
  static native boolean isScrollAllowed(long renderer);
  static native float rendererGetDpiX(long renderer);
  static native float rendererGetDpiY(long renderer);
  static native Transform rendererGetViewTransform(long renderer);
  /**
   * The long returned here matches the drawStatus parameter of commitModelDraw.
   */
  static native long drawModelAsync(long renderer, int x, int y, int width, int height, ICanvas canvas);
  /**
   * Returns nothing, unlike drawModelAsync, so no status handle follows it to commitModelDraw.
   */
  static native void drawCaptureStrokes(long renderer, int x, int y, int width, int height, ICanvas canvas);
  static native void commitModelDraw(long renderer, long drawStatus);
  static native void drawStroke(long renderer, PointerEvent[] events, ICanvas canvas);
  /**
   * Takes two file paths; IllegalArgumentException and RuntimeException are unchecked, so callers
   * are not forced to catch them, and getCompilationErrors returns errors as a String.
   */
  static native void compile(long configuration, String pathToJz, String pathToRiq) throws IllegalArgumentException, RuntimeException;
  static native void injectJson(long configuration, String json);
  static native String getCompilationErrors(long configuration);
  /**
   * Needs part, configuration and renderer handles, so all three must be obtained before the
   * editor can be created.
   */
  static native long createEditor(long part, long configuration, long renderer, Editor listener);
  /**
   * Declares the unchecked IllegalStateException; contentSelectionIsValid returns a boolean for
   * the same selection handle.
   */
  static native ContentPart contentSelectionGetPart(long selection) throws IllegalStateException;
  static native Rectangle contentSelectionGetBox(long selection);
  static native int contentSelectionGetConversionState(long selection);
  static native boolean contentSelectionIsValid(long selection);
  static native void destroyContentSelection(long selection);
  static native String contentSelectionToString(long selection);
  /**
   * Takes only an engine handle and returns the tool controller handle used by
   * destroyToolController and toolControllerToString.
   */
  static native long createToolController(long engine);
  static native void destroyToolController(long toolController);
  static native int getToolForType(long selection, int pointerToolType);
  static native void setToolForType(long selection, int pointerToolType, int tool);
  static native String getToolStyle(long selection, int toolStyle);
  static native void setToolStyle(long selection, int pointerToolType, String style);
  static native String getToolStyleClasses(long selection, int toolStyle);
  static native void setToolStyleClasses(long selection, int pointerToolType, String styleClasses);
  static native String toolControllerToString(long toolController);
  /**
   * Both lists take the engine and a part handle and return int mime codes.
   */
  static native int[] getSupportedImportMimeTypes(long engine, long part);
  static native int[] getSupportedExportMimeTypes(long engine, long part);
  static native boolean editorIsIdle(long editor);
  static native void editorWaitForIdle(long editor);
  /**
   * Returns a ContentSelection object, while editorSetSelection takes a raw long selection handle
   * back.
   */
  static native ContentSelection editorGetSelection(long editor);
  static native long getDragAndDropSession(long editor);
  static native void editorSetSelection(long editor, long selection);
  static native boolean editorHasSelection(long editor);
  static native ContentSelection editorHitSelection(long editor, float x, float y);
  static native int editorGetSelectionMode(long editor);
  static native void editorSetSelectionMode(long editor, int selectionMode);
  static native int[] editorGetAvailableSelectionModes(long editor);
  static native void editorClear(long editor);
  /**
   * Both calls return block ids as a String array for a given selection.
   */
  static native String[] editorGetIncludedBlocks(long editor, long selection);
  static native String[] editorGetIntersectingBlocks(long editor, long selection);
  /**
   * The boolean append selects between adding to and replacing, going by its name only as the
   * parameter list shows a target string and a flag.
   */
  static native void editorSetSelectionType(long editor, long selection, String target, boolean append);
  static native String[] editorGetAvailableSelectionTypes(long editor, long selection);
  /**
   * pointerId links the down, move, up and cancel calls for one pointer; editorPointerCancel takes
   * only the id.
   */
  static native String editorPointerDown(long editor, float x, float y, long t, float f, int pointerToolType, int pointerId);
  static native void editorPointerCancel(long editor, int pointerId);
  static native void editorPointerUp(long editor, float x, float y, long t, float f, int pointerToolType, int pointerId);
  static native void editorPointerMove(long editor, float x, float y, long t, float f, int pointerToolType, int pointerId);
  /**
   * Takes a batch of PointerEvent objects plus a discardable flag, which the single-pointer calls
   * above do not take.
   */
  static native void editorPointerEvents(long editor, PointerEvent[] events, boolean discardable);
  static native void erase(long editor, long selection);
  /**
   * Takes a block handle as well as the editor handle.
   */
  static native boolean isEmpty(long editor, long block);
  static native long editorGetConfiguration(long editor);
  /**
   * Both this call and getDragAndDropSession take an editor and return a long session handle.
   */
  static native long createDragAndDropSession(long editor);
  static native void destroyDragAndDropSession(long session);
  static native Rectangle dragAndDropGetDragItemSize(long session);
  static native void dragAndDropSetDragItemSize(long session, Rectangle itemBox);
  /**
   * Start, update, drop and canDrop take a float position; dragAndDropCancel takes only the
   * session.
   */
  static native void dragAndDropStart(long session, float x, float y);
  static native void dragAndDropUpdate(long session, float x, float y);
  static native void dragAndDropCancel(long session);
  static native boolean dragAndDropCanDrop(long session, float x, float y);
  /**
   * Indentation level, style string and int text format each apply to a selection handle.
   */
  static native void editorIndent(long editor, long selection, int indentationLevel);
  static native void editorApplyStyle(long editor, long selection, String style);
  static native void editorSetTextFormat(long editor, long selection, int textFormat);
  static native int[] editorGetSupportedTextFormats(long editor, long selection);
  /**
   * Takes a configuration but no renderer or part, unlike createEditor; offscreenEditorSetPart
   * supplies the part later.
   */
  static native long createOffscreenEditor(long configuration, float dpiX, float dpiY, OffscreenEditor listener);
  static native void destroyOffscreenEditor(long offscreenEditor);
  static native long offscreenEditorGetConfiguration(long offscreenEditor);
  static native float offscreenEditorGetScaleX(long offscreenEditor);
  static native float offscreenEditorGetScaleY(long offscreenEditor);
  static native void offscreenEditorSetPart(long offscreenEditor, long part);
  static native String offscreenEditorGetRootBlockId(long offscreenEditor);
  /**
   * Returns a String array, and the offscreen calls below address content by block id strings
   * instead of selection handles.
   */
  static native String[] offscreenEditorAddStrokes(long offscreenEditor, PointerEvent[] events, boolean discardable);
  /**
   * Takes the ids of the blocks to erase together with the new strokes.
   */
  static native String[] offscreenEditorReplaceStrokes(long offscreenEditor, String[] erasedBlockIdsArray, PointerEvent[] events);
  static native void offscreenEditorErase(long offscreenEditor, String[] blockIdsArray);
  static native void offscreenEditorClear(long offscreenEditor);
  static native int getPossibleRedoCount(long offscreenEditor);
  static native boolean offscreenEditorIsIdle(long offscreenEditor);
  static native void offscreenEditorWaitForIdle(long offscreenEditor);
  /**
   * Takes block ids, an int mime code and a parameters handle, and returns the export as a String.
   */
  static native String offscreenEditorDoExport(long offscreenEditor, String[] blockIdsArray, int mimeType, long parameters);
  static native void dragAndDropDrop(long session, float x, float y);
  /**
   * Mirrors editorGetTransformStatus and editorTransform, but with block ids in place of a
   * selection handle.
   */
  static native int offscreenEditorGetTransformStatus(long offscreenEditor, String[] blockIdsArray, Transform transform);
  static native void offscreenEditorTransform(long offscreenEditor, String[] blockIdsArray, Transform transform);
  static native int[] offscreenEditorGetSupportedExportMimeTypes(long offscreenEditor, String[] blockIdsArray);
  /**
   * Returns int conversion state codes; convert then takes one such int.
   */
  static native int[] getSupportedTargetConversionStates(long engine, long contentSelection);
  static native void convert(long engine, long selection, int conversionState);

  /**
   * Returns a Java IndentationLevels object for the selection rather than a primitive.
   */
  static native IndentationLevels editorGetIndentationLevels(long editor, long selection);

  static native String[] getSupportedRecognizerTypes(long engine);

  /**
   * Takes the engine, horizontal and vertical dpi, a type string and a Recognizer listener, and
   * returns the recognizer handle.
   */
  static native long createRecognizer(long engine, float dpiX, float dpiY, String type, Recognizer listener);

  /**
   * Takes engine and part handles; each itemIdHelper call below takes the returned handle first.
   */
  static native long createItemIdHelper(long engine, long part);
  static native void destroyItemIdHelper(long itemIdHelper);
  static native String[] itemIdHelperGetItemsByBlockId(long itemIdHelper, String blockId);
  static native String[] itemIdHelperToCanonicalItemIds(long itemIdHelper, String[] targetItemIds);
  /**
   * Takes base and replaced id arrays and an int replacedItemIndex, and returns the combined ids
   * as a String array.
   */
  static native String[] itemIdHelperCombine(long itemIdHelper, String[] baseItemIds, String[] replacedItemIds, int replacedItemIndex);
  static native String itemIdHelperGetFullItemId(long itemIdHelper, String itemIdPart);
  static native boolean itemIdHelperIsPartialItem(long itemIdHelper, String partialItemId);
  /**
   * Returns the points for one item id as PointerEvent objects.
   */
  static native PointerEvent[] itemIdHelperGetPointsForItemId(long itemIdHelper, String itemId);
  static native boolean itemIdHelperIsEmpty(long itemIdHelper, String itemId);

  /**
   * The returned handle fits the long parameters argument of doImport, doExport1 to doExport3 and
   * offscreenEditorDoExport.
   */
  static native long createParameterSet(long engineHandle);
  /**
   * Takes the handle that createParameterSet returns.
   */
  static native void destroyParameterSet(long parameterSet);

  /**
   * Takes an engine handle and returns the builder handle that destroyRecognitionAssetsBuilder
   * takes.
   */
  static native long createRecognitionAssetsBuilder(long engine);
  static native void destroyRecognitionAssetsBuilder(long recognitionAssetsBuilder);

  /**
   * Returns the asset types as a String array per engine.
   */
  static native String[] getSupportedRecognitionAssetsTypes(long engine);
}
