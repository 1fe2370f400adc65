package com.myscript.iink;

import com.myscript.iink.graphics.ICanvas;
import com.myscript.iink.graphics.Point;
import com.myscript.iink.graphics.Transform;
import com.myscript.iink.text.IFontMetricsProvider;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;

/**
 * Editor class for advanced usage of the SDK.
 *
 * @see Engine
 */
public class Editor implements AutoCloseable
{
  private final Engine engine;
  private final Renderer renderer;
  private final ToolController toolController;
  /**
   * Active part, or null when there is none. Only setPart changes it after construction.
   */
  private ContentPart part;
  private final ListenerList<IEditorListener> listeners;
  /**
   * When null, every gesture callback answers APPLY_GESTURE and closes the selections it was
   * given.
   */
  private IGestureHandler gestureHandler;
  private final Configuration configuration;

  /**
   * Handle to the native editor. 0 means closed, and every public operation except the getters,
   * getConfiguration's field read and toString checks it first.
   */
  long nativeRef;


  Editor(final Engine engine, final Renderer renderer)
  {
    AppMethodBeat.i(72402);
    this.engine = engine;
    this.renderer = renderer;
    this.toolController = engine.createToolController();
    // Needs the tool controller's native handle, so the controller must exist first. The editor
    // passes itself to the native side along with the three handles.
    this.nativeRef = NativeFunctions.createEditor(engine.nativeRef, renderer.nativeRef, this.toolController.nativeRef, this);
    this.part = null;
    this.listeners = new ListenerList<>();
    this.gestureHandler = null;
    // Must follow createEditor, because the configuration is read from the native editor handle.
    this.configuration = new Configuration(NativeFunctions.editorGetConfiguration(this.nativeRef));
    // Keeps the renderer and tool controller reachable until createEditor has used their native
    // handles.
    this.renderer.keepAlive();
    toolController.keepAlive();
    AppMethodBeat.o(72402);
  }


  /**
   * Same as the two-argument constructor, except that the caller supplies the tool controller.
   * gestureHandler keeps its default of null.
   */
  Editor(final Engine engine, final Renderer renderer, final ToolController toolController)
  {
    AppMethodBeat.i(72411);
    this.engine = engine;
    this.renderer = renderer;
    this.toolController = toolController;
    this.nativeRef = NativeFunctions.createEditor(engine.nativeRef, renderer.nativeRef, this.toolController.nativeRef, this);
    this.part = null;
    this.listeners = new ListenerList<IEditorListener>();
    this.configuration = new Configuration(NativeFunctions.editorGetConfiguration(this.nativeRef));
    this.renderer.keepAlive();
    this.toolController.keepAlive();
    AppMethodBeat.o(72411);
  }


  @Override
  protected void finalize() throws Throwable
  {
    AppMethodBeat.i(72419);
    // Takes the same monitor as keepAlive, setGestureHandler and the gesture callbacks, so native
    // destruction cannot overlap one of those calls.
    synchronized (this)
    {
      // wait for any synchronized call still in progress
    }
    // Releases only the native editor. Unlike close(), this path does not close the configuration
    // or the tool controller.
    if (this.nativeRef != 0L)
    {
      NativeFunctions.destroyEditor(this.nativeRef);
      this.nativeRef = 0L;
    }
    AppMethodBeat.o(72419);
  }


  /**
   * Called after each native call so the editor stays reachable until that call has returned;
   * otherwise the finalizer could destroy the native editor while it is still in use. Being
   * synchronized, it also pairs with the empty synchronized block in finalize.
   */
  synchronized void keepAlive()
  {
    // Keep editor instance alive
  }


  /**
   * Close editor and release native resources.
   */
  @Override
  public final void close()
  {
    AppMethodBeat.i(72427);
    // A second close() finds the handle at 0 and does nothing, so close is idempotent.
    if (this.nativeRef != 0L)
    {
      // Configuration and tool controller are closed while the native editor still exists. The
      // tool controller is closed here even when it was passed to the three-argument constructor,
      // so the editor owns it from that point on.
      this.configuration.close();
      this.toolController.close();
      // The handle is zeroed before destroyEditor runs, so isClosed and checkNotClosed already
      // report the editor as closed during destruction, and finalize will not destroy it a second
      // time.
      final long tmp = this.nativeRef;
      this.nativeRef = 0L;
      NativeFunctions.destroyEditor(tmp);
    }
    keepAlive();
    AppMethodBeat.o(72427);
  }


  /**
   * Returns the editor close status ({@code true} if editor is closed).
   */
  public final boolean isClosed()
  {
    return this.nativeRef == 0L;
  }


  private void checkNotClosed()
  {
    AppMethodBeat.i(72432);
    if (this.nativeRef == 0L)
    {
      // The message carries the runtime class name, so subclasses report their own name.
      final IllegalStateException e = new IllegalStateException(getClass().getName() + " closed");
      AppMethodBeat.o(72432);
      throw e;
    }
    AppMethodBeat.o(72432);
  }


  /**
   * Add listener to editor.
   *
   * @param listener listener
   */
  public final void addListener(final IEditorListener listener)
  {
    // Not synchronized, and fails on a closed editor just like the native-backed calls.
    AppMethodBeat.i(72437);
    checkNotClosed();
    this.listeners.add(listener);
    AppMethodBeat.o(72437);
  }


  /**
   * Remove listener from editor.
   *
   * @param listener listener
   */
  public final void removeListener(final IEditorListener listener)
  {
    AppMethodBeat.i(72439);
    checkNotClosed();
    this.listeners.remove(listener);
    AppMethodBeat.o(72439);
  }


  /**
   * Set gesture handler for editor.
   *
   * @param gestureHandler gesture handler, or {@code null} to remove handler
   */
  public final synchronized void setGestureHandler(final IGestureHandler gestureHandler)
  {
    // Synchronized so the handler cannot change in the middle of a gesture callback. null removes
    // the handler.
    AppMethodBeat.i(72443);
    checkNotClosed();
    this.gestureHandler = gestureHandler;
    keepAlive();
    AppMethodBeat.o(72443);
  }


  /**
   * Remove gesture handler from editor.
   */
  public final void removeGestureHandler()
  {
    AppMethodBeat.i(72446);
    // Goes through setGestureHandler, so it fails on a closed editor and waits for an in-progress
    // gesture callback.
    setGestureHandler(null);
    AppMethodBeat.o(72446);
  }


  /**
   * Set the font metrics provider, for font metrics request handling (text editing).
   *
   * @param provider Object allowing the fetching of some font metrics informations
   */
  public final void setFontMetricsProvider(final IFontMetricsProvider provider)
  {
    AppMethodBeat.i(72449);
    checkNotClosed();
    // The provider is handed to the native editor. No Java reference to it is kept in this class.
    NativeFunctions.setFontMetricsProvider(this.nativeRef, provider);
    keepAlive();
    AppMethodBeat.o(72449);
  }


  /**
   * Forwards to every registered listener, in the order ListenerList iterates.
   */
  final void partChanging(final ContentPart previousPart, final ContentPart nextPart)
  {
    AppMethodBeat.i(72452);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72944);
      listener.partChanging(this, previousPart, nextPart);
      AppMethodBeat.o(72944);
    });
    AppMethodBeat.o(72452);
  }


  final void partChanged()
  {
    AppMethodBeat.i(72460);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72941);
      listener.partChanged(this);
      AppMethodBeat.o(72941);
    });
    AppMethodBeat.o(72460);
  }


  /**
   * Passes the same blockIds array to every listener; any changes one listener makes are visible
   * to the next.
   */
  final void contentChanged(final String[] blockIds)
  {
    AppMethodBeat.i(72462);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72939);
      listener.contentChanged(this, blockIds);
      AppMethodBeat.o(72939);
    });
    AppMethodBeat.o(72462);
  }


  final void selectionChanged()
  {
    AppMethodBeat.i(72463);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72936);
      listener.selectionChanged(this);
      AppMethodBeat.o(72936);
    });
    AppMethodBeat.o(72463);
  }


  final void activeBlockChanged(final String blockId)
  {
    AppMethodBeat.i(72465);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72933);
      listener.activeBlockChanged(this, blockId);
      AppMethodBeat.o(72933);
    });
    AppMethodBeat.o(72465);
  }


  /**
   * Every listener receives the block id, the error kind and the message unchanged.
   */
  final void onError(final String blockId, final EditorError error, final String message)
  {
    AppMethodBeat.i(72468);
    this.listeners.forEach(listener -> {
      AppMethodBeat.i(72930);
      listener.onError(this, blockId, error, message);
      AppMethodBeat.o(72930);
    });
    AppMethodBeat.o(72468);
  }


  /**
   * Synchronized with setGestureHandler, so a handler swap waits for a gesture callback already in
   * progress. The result is the ordinal of the chosen GestureAction, and APPLY_GESTURE when no
   * handler is set.
   */
  final synchronized int onTap(final PointerTool tool, final String blockId, final float x, final float y)
  {
    AppMethodBeat.i(72474);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final GestureAction gestureAction = this.gestureHandler.onTap(this, tool, blockId, x, y);
      ret = gestureAction.ordinal();
    }
    AppMethodBeat.o(72474);
    return ret;
  }


  /**
   * Same contract as onTap, but with every block id involved in the double tap.
   */
  final synchronized int onDoubleTap(final PointerTool tool, final String blockIds[], final float x, final float y)
  {
    AppMethodBeat.i(72477);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final GestureAction gestureAction = this.gestureHandler.onDoubleTap(this, tool, blockIds, x, y);
      ret = gestureAction.ordinal();
    }
    AppMethodBeat.o(72477);
    return ret;
  }


  final synchronized int onLongPress(final PointerTool tool, final String blockId, final float x, final float y)
  {
    AppMethodBeat.i(72479);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final GestureAction gestureAction = this.gestureHandler.onLongPress(this, tool, blockId, x, y);
      ret = gestureAction.ordinal();
    }
    AppMethodBeat.o(72479);
    return ret;
  }


  final synchronized int onUnderline(final PointerTool tool, final String blockId, final ContentSelection selection)
  {
    AppMethodBeat.i(72484);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      // The handler only receives the selection through a handle, which is closed as soon as the
      // handler returns. The handler must not use it after the call.
      final NativeObjectHandle<ContentSelection> selectionRef = new NativeObjectHandle<>(selection);
      final GestureAction gestureAction = this.gestureHandler.onUnderline(this, tool, blockId, selectionRef);
      ret = gestureAction.ordinal();
      selectionRef.close();
    }
    else
    {
      // Without a handler nobody else receives the selection, so it is closed here. On both paths
      // the selection is closed before returning.
      selection.close();
    }
    AppMethodBeat.o(72484);
    return ret;
  }


  final synchronized int onSurround(final PointerTool tool, final String blockId, final ContentSelection selection)
  {
    AppMethodBeat.i(72490);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final NativeObjectHandle<ContentSelection> selectionRef = new NativeObjectHandle<>(selection);
      final GestureAction gestureAction = this.gestureHandler.onSurround(this, tool, blockId, selectionRef);
      ret = gestureAction.ordinal();
      selectionRef.close();
    }
    else
    {
      selection.close();
    }
    AppMethodBeat.o(72490);
    return ret;
  }


  /**
   * Both selections follow the same rule as in onUnderline: handles closed after the handler, or
   * selections closed directly when there is no handler.
   */
  final synchronized int onJoin(final PointerTool tool, final String blockId, final ContentSelection selection0, final ContentSelection selection1)
  {
    AppMethodBeat.i(72499);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final NativeObjectHandle<ContentSelection> selectionRef0 = new NativeObjectHandle<>(selection0);
      final NativeObjectHandle<ContentSelection> selectionRef1 = new NativeObjectHandle<>(selection1);
      final GestureAction gestureAction = this.gestureHandler.onJoin(this, tool, blockId, selectionRef0, selectionRef1);
      ret = gestureAction.ordinal();
      selectionRef0.close();
      selectionRef1.close();
    }
    else
    {
      selection0.close();
      selection1.close();
    }
    AppMethodBeat.o(72499);
    return ret;
  }


  final synchronized int onInsert(final PointerTool tool, final String blockId, final ContentSelection selection0, final ContentSelection selection1)
  {
    AppMethodBeat.i(72507);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {

      final NativeObjectHandle<ContentSelection> selectionRef0 = new NativeObjectHandle<>(selection0);
      final NativeObjectHandle<ContentSelection> selectionRef1 = new NativeObjectHandle<>(selection1);
      final GestureAction gestureAction = this.gestureHandler.onInsert(this, tool, blockId, selectionRef0, selectionRef1);
      ret = gestureAction.ordinal();
      selectionRef0.close();
      selectionRef1.close();
    }
    else
    {
      selection0.close();
      selection1.close();
    }
    AppMethodBeat.o(72507);
    return ret;
  }


  final synchronized int onStrikethrough(final PointerTool tool, final String blockId, final ContentSelection selection)
  {
    AppMethodBeat.i(72509);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final NativeObjectHandle<ContentSelection> selectionRef = new NativeObjectHandle<>(selection);
      final GestureAction gestureAction = this.gestureHandler.onStrikethrough(this, tool, blockId, selectionRef);
      ret = gestureAction.ordinal();
      selectionRef.close();
    }
    else
    {
      selection.close();
    }
    AppMethodBeat.o(72509);
    return ret;
  }


  final synchronized int onScratch(final PointerTool tool, final String blockId, final ContentSelection selection)
  {
    AppMethodBeat.i(72515);
    int ret = GestureAction.APPLY_GESTURE.ordinal();
    if (this.gestureHandler != null)
    {
      final NativeObjectHandle<ContentSelection> selectionRef = new NativeObjectHandle<>(selection);
      final GestureAction gestureAction = this.gestureHandler.onScratch(this, tool, blockId, selectionRef);
      ret = gestureAction.ordinal();
      selectionRef.close();
    }
    else
    {
      selection.close();
    }
    AppMethodBeat.o(72515);
    return ret;
  }


  /**
   * Returns the engine.
   *
   * @return engine
   */
  public final Engine getEngine()
  {
    return this.engine;
  }


  /**
   * Returns the renderer associated to the editor.
   *
   * @return renderer
   */
  public final Renderer getRenderer()
  {
    return this.renderer;
  }


  /**
   * Returns the tool controller.
   *
   * @return tool controller
   */
  public final ToolController getToolController()
  {
    return this.toolController;
  }


  /**
   * Returns the active part, if any, {@code null} otherwise.
   *
   * @return part
   */
  public final ContentPart getPart()
  {
    return this.part;
  }


  /**
   * Set active part (pass {@code null} to close active part).
   *
   * @param part part or {@code null}
   */
  public final void setPart(final ContentPart part)
  {
    AppMethodBeat.i(72530);
    checkNotClosed();
    if (part != null)
    {
      // A closed part is rejected before any listener is notified or any state changes.
      part.checkNotClosed();
    }
    final ContentPart oldPart = this.part;
    // Setting the current part again is a no-op and notifies no listener.
    if (part == oldPart)
    {
      AppMethodBeat.o(72530);
      return;
    }
    // Listeners see partChanging while getPart still returns the old part. Only after that is the
    // field updated and the native part switched.
    partChanging(oldPart, part);
    this.part = part;
    // A null part is sent as handle 0, which detaches the part on the native side.
    NativeFunctions.setPart(this.nativeRef, part == null ? 0L : part.nativeRef);
    if (part != null)
    {
      part.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72530);
  }


  /**
   * Clear editor content.
   */
  public final void clear()
  {
    AppMethodBeat.i(72534);
    checkNotClosed();
    NativeFunctions.editorClear(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72534);
  }


  /**
   * Check ability to undo.
   *
   * @return {@code true} if undo action possible, {@code false} otherwise
   */
  public final boolean canUndo()
  {
    AppMethodBeat.i(72539);
    checkNotClosed();
    final boolean ret = NativeFunctions.canUndo(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72539);
    return ret;
  }


  /**
   * Undo last user action.
   */
  public final void undo()
  {
    AppMethodBeat.i(72542);
    checkNotClosed();
    NativeFunctions.undo(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72542);
  }


  /**
   * Check ability to redo.
   *
   * @return {@code true} if redo action possible, {@code false} otherwise
   */
  public final boolean canRedo()
  {
    AppMethodBeat.i(72547);
    checkNotClosed();
    final boolean ret = NativeFunctions.canRedo(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72547);
    return ret;
  }


  /**
   * Redo last undone user action.
   */
  public final void redo()
  {
    AppMethodBeat.i(72553);
    checkNotClosed();
    NativeFunctions.redo(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72553);
  }


  /**
   * Returns current undo/redo stack index.
   *
   * @return undo/redo stack index
   */
  public final int getUndoStackIndex()
  {
    AppMethodBeat.i(72557);
    checkNotClosed();
    final int ret = NativeFunctions.getUndoStackIndex(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72557);
    return ret;
  }


  /**
   * Returns number of possible undo actions.
   *
   * @return number of possible undo actions
   */
  public final int getPossibleUndoCount()
  {
    AppMethodBeat.i(72559);
    checkNotClosed();
    final int ret = NativeFunctions.getPossibleUndoCount(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72559);
    return ret;
  }


  /**
   * Returns number of possible redo actions.
   *
   * @return number of possible redo actions
   */
  public final int getPossibleRedoCount()
  {
    AppMethodBeat.i(72562);
    checkNotClosed();
    final int ret = NativeFunctions.getPossibleRedoCount(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72562);
    return ret;
  }


  /**
   * Get identifier for a given undo/redo level.
   *
   * @param level undo/redo level to consider
   * @return identifier associated to requested level
   */
  public final String getUndoRedoIdAt(final int level)
  {
    AppMethodBeat.i(72565);
    checkNotClosed();
    final String ret = NativeFunctions.getUndoRedoIdAt(this.nativeRef, level);
    keepAlive();
    AppMethodBeat.o(72565);
    return ret;
  }


  /**
   * Pointer down notification (mouse left down or finger touch).
   *
   * @param x         x coordinate in user space
   * @param y         y coordinate in user space
   * @param timestamp timestamp in milliseconds
   * @param force     pressure
   * @param type      pointer type, pen or finger
   * @param id        pen or finger identifier
   * @return identifier returned by the native editor
   */
  public final String pointerDown(final float x, final float y, final long timestamp, final float force, final PointerType type, final int id)
  {
    AppMethodBeat.i(72571);
    checkNotClosed();
    // The pointer type crosses as its ordinal, so the PointerType constant order must match the
    // native side's codes.
    final String ret = NativeFunctions.editorPointerDown(this.nativeRef, x, y, timestamp, force, type.ordinal(), id);
    keepAlive();
    AppMethodBeat.o(72571);
    return ret;
  }


  /**
   * Pointer move notification (mouse left down move or finger down move).
   *
   * @param x         x coordinate in user space
   * @param y         y coordinate in user space
   * @param timestamp timestamp in milliseconds
   * @param force     pressure
   * @param type      pointer type, pen or finger
   * @param id        pen or finger identifier
   */
  public final void pointerMove(final float x, final float y, final long timestamp, final float force, final PointerType type, final int id)
  {
    AppMethodBeat.i(72579);
    checkNotClosed();
    NativeFunctions.editorPointerMove(this.nativeRef, x, y, timestamp, force, type.ordinal(), id);
    keepAlive();
    AppMethodBeat.o(72579);
  }


  /**
   * Pointer up notification (mouse left up or finger up).
   *
   * @param x         x coordinate in user space
   * @param y         y coordinate in user space
   * @param timestamp timestamp in milliseconds
   * @param force     pressure
   * @param type      pointer type, pen or finger
   * @param id        pen or finger identifier
   */
  public final void pointerUp(final float x, final float y, final long timestamp, final float force, final PointerType type, final int id)
  {
    AppMethodBeat.i(72587);
    checkNotClosed();
    NativeFunctions.editorPointerUp(this.nativeRef, x, y, timestamp, force, type.ordinal(), id);
    keepAlive();
    AppMethodBeat.o(72587);
  }


  /**
   * Pointer cancel notification (mouse left cancel or finger cancel).
   *
   * @param id identifier of event to cancel
   */
  public final void pointerCancel(final int id)
  {
    AppMethodBeat.i(72592);
    checkNotClosed();
    NativeFunctions.editorPointerCancel(this.nativeRef, id);
    keepAlive();
    AppMethodBeat.o(72592);
  }


  /**
   * Pointer up/down/move notifications (mouse left up/down/move or finger up/down/move).
   *
   * @param events Array of pointer events (pen or finger)
   * @param async  flag passed to the native editor along with the events
   * @throws NullPointerException {@code events} argument is {@code null}
   */
  public final void pointerEvents(final PointerEvent[] events, boolean async)
  {
    AppMethodBeat.i(72603);
    checkNotClosed();
    // The closed check runs first, so on a closed editor a null array reports
    // IllegalStateException rather than NullPointerException.
    if (events == null)
    {
      final NullPointerException e = new NullPointerException("Event array required");
      AppMethodBeat.o(72603);
      throw e;
    }
    NativeFunctions.editorPointerEvents(this.nativeRef, events, async);
    keepAlive();
    AppMethodBeat.o(72603);
  }


  /**
   * Set view size to interpret pointer input events.
   *
   * @param width  view width in pixels
   * @param height view height in pixels
   */
  public final void setViewSize(final int width, final int height)
  {
    AppMethodBeat.i(72605);
    checkNotClosed();
    NativeFunctions.setViewSize(this.nativeRef, width, height);
    keepAlive();
    AppMethodBeat.o(72605);
  }


  /**
   * Get view width.
   *
   * @return view width in pixel
   */
  public final int getViewWidth()
  {
    AppMethodBeat.i(72612);
    checkNotClosed();
    final int ret = NativeFunctions.getViewWidth(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72612);
    return ret;
  }


  /**
   * Get view height.
   *
   * @return view height in pixel
   */
  public final int getViewHeight()
  {
    AppMethodBeat.i(72616);
    checkNotClosed();
    final int ret = NativeFunctions.getViewHeight(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72616);
    return ret;
  }


  /**
   * Clamp the view offset.
   *
   * @param pos view position offset in pixels
   */
  public void clampViewOffset(Point pos)
  {
    AppMethodBeat.i(72619);
    checkNotClosed();
    NativeFunctions.clampViewOffset(this.nativeRef, pos);
    keepAlive();
    AppMethodBeat.o(72619);
  }


  /**
   * Set current theme.
   *
   * @param css CSS stylesheet
   */
  public final void setTheme(final String css)
  {
    AppMethodBeat.i(72621);
    checkNotClosed();
    NativeFunctions.setTheme(this.nativeRef, css);
    keepAlive();
    AppMethodBeat.o(72621);
  }


  /**
   * Get current theme.
   *
   * @return css stylesheet
   */
  public final String getTheme()
  {
    AppMethodBeat.i(72624);
    checkNotClosed();
    final String ret = NativeFunctions.getTheme(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72624);
    return ret;
  }


  /**
   * Returns the root block associated with the part.
   *
   * @return content block
   */
  public final ContentBlock getRootBlock()
  {
    AppMethodBeat.i(72626);
    checkNotClosed();
    final ContentBlock ret = NativeFunctions.getRootBlock(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72626);
    return ret;
  }


  /**
   * Returns the block associated with the part and provided identifier.
   *
   * @param blockId block identifier
   * @return content block
   */
  public final ContentBlock getBlockById(final String blockId)
  {
    AppMethodBeat.i(72628);
    checkNotClosed();
    final ContentBlock ret = NativeFunctions.getBlockById(this.nativeRef, blockId);
    keepAlive();
    AppMethodBeat.o(72628);
    return ret;
  }


  /**
   * Check if blocks intersecting with selection are empty.
   *
   * @param selection content selection
   * @return {@code true} if blocks containing selection are empty, {@code false} otherwise
   */
  public final boolean isEmpty(final ContentSelection selection)
  {
    AppMethodBeat.i(72634);
    checkNotClosed();
    // Each selection-taking method sends a null selection as handle 0. It then keeps the selection
    // reachable until the native call has returned.
    final boolean ret = NativeFunctions.isEmpty(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72634);
    return ret;
  }


  /**
   * Returns the list of supported block types that may be added.
   *
   * @return block types
   */
  public final String[] getSupportedAddBlockTypes()
  {
    AppMethodBeat.i(72638);
    checkNotClosed();
    final String[] ret = NativeFunctions.getSupportedAddBlockTypes(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72638);
    return ret;
  }


  /**
   * Returns the list of supported mime types that may be attached to a added block.
   *
   * @param blockType block type
   * @return supported input format mime types
   */
  public final MimeType[] getSupportedAddBlockDataMimeTypes(final String blockType)
  {
    AppMethodBeat.i(72647);
    checkNotClosed();
    final int[] ret = NativeFunctions.getSupportedAddBlockDataMimeTypes(this.nativeRef, blockType);
    // Converts each native code with MimeType.forValue. The output has exactly as many entries as
    // the native array.
    final MimeType[] mimeTypes = new MimeType[ret.length];
    for (int i = 0; i < mimeTypes.length; ++i)
    {
      mimeTypes[i] = MimeType.forValue(ret[i]);
    }
    keepAlive();
    AppMethodBeat.o(72647);
    return mimeTypes;
  }


  /**
   * Add new block.
   *
   * @param x         block position on the x-axis
   * @param y         block position on the y-axis
   * @param blockType block type
   * @return added block
   */
  public final ContentBlock addBlock(final float x, final float y, final String blockType)
  {
    AppMethodBeat.i(72652);
    checkNotClosed();
    // Passes -1 in the mime-type slot and an empty string as data, where the overload below passes
    // dataType.value() and data.
    final ContentBlock ret = NativeFunctions.addBlock(this.nativeRef, x, y, blockType, -1, "");
    keepAlive();
    AppMethodBeat.o(72652);
    return ret;
  }


  /**
   * Add new block with attached data.
   *
   * @param x         block position on the x-axis
   * @param y         block position on the y-axis
   * @param blockType block type
   * @param dataType  data type
   * @param data      data content
   * @return added block
   */
  public final ContentBlock addBlock(final float x, final float y, final String blockType, final MimeType dataType, final String data)
  {
    AppMethodBeat.i(72658);
    checkNotClosed();
    // A null dataType throws NullPointerException here, without any explicit check.
    final ContentBlock ret = NativeFunctions.addBlock(this.nativeRef, x, y, blockType, dataType.value(), data);
    keepAlive();
    AppMethodBeat.o(72658);
    return ret;
  }


  /**
   * Add new picture block.
   *
   * @param x        block position on the x-axis
   * @param y        block position on the y-axis
   * @param source   picture file to add to editor
   * @param sourceIO input format of provided source
   * @return added block
   * @throws NullPointerException     {@code source} or {@code sourceIO} argument is {@code null}
   * @throws IllegalArgumentException {@code sourceIO} is not an image format
   * @throws IOException              provided source access error
   */
  public final ContentBlock addImage(final float x, final float y, final File source, final MimeType sourceIO) throws NullPointerException, IllegalArgumentException, IOException
  {
    AppMethodBeat.i(72670);
    checkNotClosed();

    // Checks run in order: closed editor, null file, null type, then a non-image type.
    if (source == null)
    {
      final NullPointerException e = new NullPointerException("Input file required");
      AppMethodBeat.o(72670);
      throw e;
    }
    if (sourceIO == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72670);
      throw e;
    }
    if (!sourceIO.isImage())
    {
      final IllegalArgumentException e = new IllegalArgumentException("Needs image input format");
      AppMethodBeat.o(72670);
      throw e;
    }
    // A relative File is resolved against the process working directory before the path reaches
    // the native side.
    final ContentBlock ret = NativeFunctions.addImage(this.nativeRef, x, y, source.getAbsolutePath(), sourceIO.value());
    keepAlive();
    AppMethodBeat.o(72670);
    return ret;
  }


  /**
   * Erase selected parts of the specified content.
   *
   * @param selection selected content to erase
   */
  public final void erase(final ContentSelection selection)
  {
    AppMethodBeat.i(72674);
    checkNotClosed();
    NativeFunctions.erase(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72674);
  }


  /**
   * Retrieve the content block under a specified point.
   *
   * @param x position in world space
   * @param y position in world space
   * @return content block under point if any, null otherwise.
   */
  public final ContentBlock hitBlock(final float x, final float y)
  {
    AppMethodBeat.i(72678);
    checkNotClosed();
    final ContentBlock ret = NativeFunctions.hitBlock(this.nativeRef, x, y);
    keepAlive();
    AppMethodBeat.o(72678);
    return ret;
  }


  /**
   * Get target conversion states that the editor may support.
   *
   * @param selection selected content to be converted
   * @return supported conversion states
   */
  public final ConversionState[] getSupportedTargetConversionStates(final ContentSelection selection)
  {
    AppMethodBeat.i(72687);
    checkNotClosed();
    final int[] ret = NativeFunctions.getSupportedTargetConversionStates(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    final ConversionState[] conversionStates = new ConversionState[ret.length];
    for (int i = 0; i < conversionStates.length; ++i)
    {
      // The native side returns single-bit values: the state with ordinal n is encoded as 1 << n,
      // so 4 maps to the state with ordinal 2. Any other value leaves that array slot null.
      if (ret[i] == (1 << ConversionState.HANDWRITING.ordinal()))
      {
        conversionStates[i] = ConversionState.HANDWRITING;
      }
      else if (ret[i] == (1 << ConversionState.DIGITAL_PUBLISH.ordinal()))
      {
        conversionStates[i] = ConversionState.DIGITAL_PUBLISH;
      }
      else if (ret[i] == (1 << ConversionState.DIGITAL_EDIT.ordinal()))
      {
        conversionStates[i] = ConversionState.DIGITAL_EDIT;
      }
    }
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72687);
    return conversionStates;
  }


  /**
   * Convert selected content to specified state.
   *
   * @param selection        selected content to convert
   * @param targetState      target state
   */
  public final void convert(final ContentSelection selection, final ConversionState targetState)
  {
    AppMethodBeat.i(72695);
    checkNotClosed();
    int ret = 0;
    // Encodes the target state as 1 << ordinal, the same encoding the method above decodes. Any
    // other state sends 0. A null targetState throws NullPointerException at the switch.
    switch (targetState)
    {
      case HANDWRITING:
        ret = (1 << ConversionState.HANDWRITING.ordinal());
        break;

      case DIGITAL_PUBLISH:
        ret = (1 << ConversionState.DIGITAL_PUBLISH.ordinal());
        break;

      case DIGITAL_EDIT:
        ret = (1 << ConversionState.DIGITAL_EDIT.ordinal());
        break;

      default:
        break;
    }
    NativeFunctions.convert(this.nativeRef, selection == null ? 0L : selection.nativeRef, ret);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72695);
  }


  /**
   * Get MIME types supported for export.
   *
   * @param selection selection to export
   * @return supported output format mime types
   */
  public final MimeType[] getSupportedExportMimeTypes(final ContentSelection selection)
  {
    AppMethodBeat.i(72702);
    checkNotClosed();
    final int[] ret = NativeFunctions.getSupportedExportMimeTypes(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    final MimeType[] mimeTypes = new MimeType[ret.length];
    for (int i = 0; i < mimeTypes.length; ++i)
    {
      mimeTypes[i] = MimeType.forValue(ret[i]);
    }
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72702);
    return mimeTypes;
  }


  /**
   * Export selected content to a string in the specified textual format.
   *
   * @param selection  selection to export
   * @param textOutput textual output format
   * @return string content
   * @throws NullPointerException     {@code textOutput} argument is {@code null}
   * @throws IllegalArgumentException {@code textOutput} argument is not a textual format
   * @throws IllegalStateException    editor is closed
   * @throws IOException              an error occurs during exportation
   */
  public final String export_(final ContentSelection selection, final MimeType textOutput) throws NullPointerException, IllegalArgumentException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72713);
    checkNotClosed();
    if (textOutput == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72713);
      throw e;
    }
    if (!textOutput.isTextual())
    {
      final IllegalArgumentException e = new IllegalArgumentException("Needs textual output format");
      AppMethodBeat.o(72713);
      throw e;
    }
    // Uses 0 as the parameter handle, meaning no export options.
    final String ret = NativeFunctions.doExport1(this.nativeRef, selection == null ? 0L : selection.nativeRef, textOutput.value(), 0L);

    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72713);
    return ret;
  }


  /**
   * Export selected content to a writable stream.
   *
   * @param selection   selection to export
   * @param output      receiver of export result
   * @param imageIo     output format
   * @param imagePainter image painter
   * @throws NullPointerException         {@code output} or {@code imageIo} argument is {@code null}
   * @throws IllegalStateException        editor is closed
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final OutputStream output, final MimeType imageIo, final IImagePainter imagePainter) throws NullPointerException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72717);
    export_(selection, output, imageIo, imagePainter, null);
    AppMethodBeat.o(72717);
  }


  /**
   * Export selected content to a writable stream.
   * <p>
   * Textual formats are written as UTF-8 text, other formats as binary data.
   *
   * @param selection   selection to export
   * @param output      receiver of export result
   * @param imageIo     output format
   * @param imagePainter image painter
   * @param parameters  export options
   * @throws NullPointerException         {@code output} or {@code imageIo} argument is {@code null}
   * @throws IllegalStateException        editor is closed
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final OutputStream output, final MimeType imageIo, final IImagePainter imagePainter, final ParameterSet parameters) throws NullPointerException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72736);
    checkNotClosed();

    if (output == null)
    {
      final NullPointerException e = new NullPointerException("Output stream required");
      AppMethodBeat.o(72736);
      throw e;
    }
    if (imageIo == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72736);
      throw e;
    }

    // Textual formats go through the string export and are written as UTF-8. Every other format is
    // streamed as binary data.
    if (imageIo.isTextual())
    {
      // The whole string is produced before anything is written, so a failing export writes
      // nothing to the stream.
      final String ret = NativeFunctions.doExport1(this.nativeRef, selection == null ? 0L : selection.nativeRef, imageIo.value(), parameters != null ? parameters.nativeRef : 0L);
      // The writer is flushed but not closed, so the caller's OutputStream stays open, as in the
      // binary branch below.
      final Writer writer = new OutputStreamWriter(output, StandardCharsets.UTF_8);
      writer.write(ret);
      writer.flush();
    }
    else
    {
      // The channel wraps the caller's stream and is not closed here. The native export writes
      // through it.
      final WritableByteChannel outputChannel = Channels.newChannel(output);
      NativeFunctions.doExport3(this.nativeRef, selection == null ? 0L : selection.nativeRef, outputChannel, imageIo.value(), imagePainter, parameters != null ? parameters.nativeRef : 0L);
    }

    // Selection and parameters are kept reachable until after both export paths have finished with
    // their handles.
    if (selection != null)
    {
      selection.keepAlive();
    }
    if (parameters != null)
    {
      parameters.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72736);
  }


  /**
   * Export selected content to file.
   *
   * @param selection     selection to export
   * @param outputFile    output file
   * @param imagePainter  image painter
   * @throws NullPointerException         {@code outputFile} argument is {@code null}
   * @throws IllegalStateException        editor is closed
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final String outputFile, final IImagePainter imagePainter) throws NullPointerException, IllegalArgumentException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72739);
    checkNotClosed();
    if (outputFile == null)
    {
      final NullPointerException e = new NullPointerException("Output file name required");
      AppMethodBeat.o(72739);
      throw e;
    }
    // Passes -1 in the mime-type slot, where the overloads that take imageIo pass imageIo.value().
    NativeFunctions.doExport2(this.nativeRef, selection == null ? 0L : selection.nativeRef, outputFile, -1, imagePainter, 0L);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72739);
  }


  /**
   * Export selected content to file.
   *
   * @param selection     selection to export
   * @param outputFile    output file
   * @param imageIo       output format
   * @param imagePainter  image painter
   * @throws NullPointerException         {@code outputFile} or {@code imageIo} argument is {@code null}
   * @throws IllegalStateException        editor is closed
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final String outputFile, final MimeType imageIo, final IImagePainter imagePainter) throws NullPointerException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72746);
    checkNotClosed();
    if (outputFile == null)
    {
      final NullPointerException e = new NullPointerException("Output file name required");
      AppMethodBeat.o(72746);
      throw e;
    }
    if (imageIo == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72746);
      throw e;
    }
    NativeFunctions.doExport2(this.nativeRef, selection == null ? 0L : selection.nativeRef, outputFile, imageIo.value(), imagePainter, 0L);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72746);
  }


  /**
   * Export selected content to a string in the specified textual format.
   *
   * @param selection  selection to export
   * @param textOutput textual output format
   * @param parameters export options
   * @return string content
   * @throws NullPointerException     {@code textOutput} argument is {@code null}
   * @throws IllegalArgumentException {@code textOutput} argument is not a textual format
   * @throws IllegalStateException    editor is closed
   * @throws IOException              an error occurs during exportation
   */
  public final String export_(final ContentSelection selection, final MimeType textOutput, final ParameterSet parameters) throws NullPointerException, IllegalArgumentException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72763);
    checkNotClosed();
    if (textOutput == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72763);
      throw e;
    }
    if (!textOutput.isTextual())
    {
      final IllegalArgumentException e = new IllegalArgumentException("Needs textual output format");
      AppMethodBeat.o(72763);
      throw e;
    }

    final String ret = NativeFunctions.doExport1(this.nativeRef, selection == null ? 0L : selection.nativeRef, textOutput.value(), parameters != null ? parameters.nativeRef : 0L);

    if (selection != null)
    {
      selection.keepAlive();
    }
    if (parameters != null)
    {
      parameters.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72763);
    return ret;
  }


  /**
   * Export selected content to file.
   *
   * @param selection     selection to export
   * @param outputFile    output file
   * @param imagePainter  image painter
   * @param parameters    export options
   * @throws NullPointerException         {@code outputFile} argument is {@code null}
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final String outputFile, final IImagePainter imagePainter, final ParameterSet parameters) throws NullPointerException, IllegalArgumentException, IOException
  {
    AppMethodBeat.i(72777);
    checkNotClosed();
    if (outputFile == null)
    {
      final NullPointerException e = new NullPointerException("Output file name required");
      AppMethodBeat.o(72777);
      throw e;
    }

    // Passes -1 in the mime-type slot, as in the overload without parameters, plus the parameter
    // handle or 0.
    NativeFunctions.doExport2(this.nativeRef, selection == null ? 0L : selection.nativeRef, outputFile, -1, imagePainter, parameters != null ? parameters.nativeRef : 0L);

    if (selection != null)
    {
      selection.keepAlive();
    }
    if (parameters != null)
    {
      parameters.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72777);
  }


  /**
   * Export selected content to file.
   *
   * @param selection     selection to export
   * @param outputFile    output file
   * @param imageIo       output format
   * @param imagePainter  image painter
   * @param parameters    export options
   * @throws NullPointerException         {@code outputFile} or {@code imageIo} argument is {@code null}
   * @throws IllegalStateException        editor is closed
   * @throws IOException                  an error occurs during exportation
   */
  public final void export_(final ContentSelection selection, final String outputFile, final MimeType imageIo, final IImagePainter imagePainter, final ParameterSet parameters) throws NullPointerException, IllegalStateException, UnsupportedOperationException, IOException
  {
    AppMethodBeat.i(72791);
    checkNotClosed();

    if (outputFile == null)
    {
      final NullPointerException e = new NullPointerException("Output file name required");
      AppMethodBeat.o(72791);
      throw e;
    }
    if (imageIo == null)
    {
      final NullPointerException e = new NullPointerException("Mime type required");
      AppMethodBeat.o(72791);
      throw e;
    }
    NativeFunctions.doExport2(this.nativeRef, selection == null ? 0L : selection.nativeRef, outputFile, imageIo.value(), imagePainter, parameters != null ? parameters.nativeRef : 0L);

    if (selection != null)
    {
      selection.keepAlive();
    }
    if (parameters != null)
    {
      parameters.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72791);
  }


  /**
   * Return list of mime types supported for import.
   *
   * @param selection selection to import to
   * @return supported input format mime types
   */
  public final MimeType[] getSupportedImportMimeTypes(final ContentSelection selection)
  {
    AppMethodBeat.i(72797);
    checkNotClosed();
    final int[] ret = NativeFunctions.getSupportedImportMimeTypes(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    final MimeType[] mimeTypes = new MimeType[ret.length];
    for (int i = 0; i < mimeTypes.length; ++i)
    {
      mimeTypes[i] = MimeType.forValue(ret[i]);
    }
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72797);
    return mimeTypes;
  }


  /**
   * Import data to the editor
   *
   * @param importIo      import format, see {@link Editor#getSupportedImportMimeTypes(ContentSelection)}
   * @param data          data to include in the editor
   * @param selection     selection to replace by the new content
   * @throws IllegalStateException editor is closed
   */
  public final void import_(final MimeType importIo, final String data, final ContentSelection selection) throws IllegalStateException
  {
    AppMethodBeat.i(72805);
    checkNotClosed();
    // importIo must not be null; its value() is read without a check. A null selection is sent as
    // handle 0.
    NativeFunctions.doImport(this.nativeRef, importIo.value(), data, selection == null ? 0L : selection.nativeRef, 0L);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72805);
  }


  /**
   * Import data to the editor
   *
   * @param importIo      import format, see {@link Editor#getSupportedImportMimeTypes(ContentSelection)}
   * @param data          data to include in the editor
   * @param selection     selection to replace by the new content
   * @param parameters    import options
   * @throws IllegalStateException editor is closed
   */
  public final void import_(final MimeType importIo, final String data, final ContentSelection selection, final ParameterSet parameters) throws IllegalStateException
  {
    AppMethodBeat.i(72817);
    checkNotClosed();
    // Same as the overload above, with the parameter handle, or 0 when no parameters are given.
    NativeFunctions.doImport(this.nativeRef, importIo.value(), data, selection == null ? 0L : selection.nativeRef, parameters != null ? parameters.nativeRef : 0L);
    if (selection != null)
    {
      selection.keepAlive();
    }
    if (parameters != null)
    {
      parameters.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72817);
  }


  /**
   * Copy selected content.
   *
   * @param selection selection to copy
   * @throws IllegalStateException editor is closed
   */
  public final void copy(final ContentSelection selection) throws IllegalStateException
  {
    AppMethodBeat.i(72821);
    checkNotClosed();
    NativeFunctions.copy(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72821);
  }


  /**
   * Paste clipboard content.
   *
   * @throws IllegalStateException editor is closed
   */
  public final void paste(final float x, final float y) throws IllegalStateException
  {
    AppMethodBeat.i(72822);
    checkNotClosed();
    NativeFunctions.paste(this.nativeRef, x, y);
    keepAlive();
    AppMethodBeat.o(72822);
  }


  /**
   * Check if editor is idle.
   *
   * @return {@code true} if idle, {@code false} otherwise
   */
  public final boolean isIdle()
  {
    AppMethodBeat.i(72825);
    checkNotClosed();
    final boolean ret = NativeFunctions.editorIsIdle(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72825);
    return ret;
  }


  /**
   * Blocks thread until the editor is idle.
   */
  public final void waitForIdle()
  {
    AppMethodBeat.i(72827);
    checkNotClosed();
    // Blocks the calling thread until the native editor is idle; the editor stays reachable for
    // the whole wait.
    NativeFunctions.editorWaitForIdle(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72827);
  }


  /**
   * Check if editor allows client app to scroll
   *
   * @return {@code true} if client app is allow to scroll, {@code false} otherwise
   */
  public final boolean isScrollAllowed()
  {
    AppMethodBeat.i(72832);
    checkNotClosed();
    final boolean ret = NativeFunctions.isScrollAllowed(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72832);
    return ret;
  }


  /**
   * Get Configuration
   *
   * @return configuration, must not be closed
   * @throws IllegalStateException editor is closed
   */
  public final Configuration getConfiguration()
  {
    AppMethodBeat.i(72837);
    checkNotClosed();
    // Returns the shared instance created in the constructor. It is closed by close(), so callers
    // must not close it themselves.
    final Configuration ret = this.configuration;
    AppMethodBeat.o(72837);
    return ret;
  }


  /**
   * Draw stroke to the canvas.
   *
   * @param events pointer events
   * @param canvas screen canvas
   * @throws NullPointerException {@code events} or {@code canvas} argument is {@code null}
   */
  public final void drawStroke(final PointerEvent[] events, final ICanvas canvas)
  {
    AppMethodBeat.i(72843);
    // Arguments are validated before the closed check, the opposite order from pointerEvents.
    if (events == null)
    {
      final NullPointerException e = new NullPointerException("Event array required");
      AppMethodBeat.o(72843);
      throw e;
    }
    if (canvas == null)
    {
      final NullPointerException e = new NullPointerException("Canvas required");
      AppMethodBeat.o(72843);
      throw e;
    }
    checkNotClosed();
    NativeFunctions.drawStroke(this.nativeRef, events, canvas);
    keepAlive();
    AppMethodBeat.o(72843);
  }


  /**
   * Check presence of selection.
   *
   * @return {@code true} if a selection is defined, {@code false} if selection is empty
   */
  public final boolean hasSelection()
  {
    AppMethodBeat.i(72845);
    checkNotClosed();
    final boolean ret = NativeFunctions.editorHasSelection(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72845);
    return ret;
  }


  /**
   * Get current selection.
   *
   * @return current selection, or {@code null} if none
   */
  public final ContentSelection getSelection()
  {
    AppMethodBeat.i(72846);
    checkNotClosed();
    final ContentSelection ret = NativeFunctions.editorGetSelection(this.nativeRef);
    keepAlive();
    AppMethodBeat.o(72846);
    return ret;
  }


  /**
   * Set current selection.
   *
   * @param selection new current selection
   */
  public final void setSelection(final ContentSelection selection)
  {
    AppMethodBeat.i(72852);
    checkNotClosed();
    NativeFunctions.editorSetSelection(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72852);
  }


  /**
   * Test if point is located inside current selection.
   *
   * @param x X position relative to editor root
   * @param y Y position relative to editor root
   * @return selection if point inside, {@code null} if outside
   */
  public final ContentSelection hitSelection(final float x, final float y)
  {
    AppMethodBeat.i(72856);
    checkNotClosed();
    final ContentSelection ret = NativeFunctions.editorHitSelection(this.nativeRef, x, y);
    keepAlive();
    AppMethodBeat.o(72856);
    return ret;
  }


  /**
   * Get identifiers of blocks which intersect with specified selection.
   *
   * @param selection specified selection
   * @return identifiers of intersecting blocks
   */
  public final String[] getIntersectingBlocks(final ContentSelection selection)
  {
    AppMethodBeat.i(72861);
    checkNotClosed();
    final String[] ret = NativeFunctions.editorGetIntersectingBlocks(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72861);
    return ret;
  }


  /**
   * Get identifiers of blocks which are completely included in specified selection.
   *
   * @param selection specified selection
   * @return identifiers of included blocks
   */
  public final String[] getIncludedBlocks(final ContentSelection selection)
  {
    AppMethodBeat.i(72864);
    checkNotClosed();
    final String[] ret = NativeFunctions.editorGetIncludedBlocks(this.nativeRef, selection == null ? 0L : selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72864);
    return ret;
  }


  /**
   * Checks whether a transform specified by {@code transform} argument may be applied.
   *
   * @param selection specified selection
   * @param transform transform to apply
   * @return {@link TransformError#ALLOWED} if the transform may be applied, the errors preventing it otherwise
   * @throws NullPointerException {@code transform} argument is {@code null}
   */
  public final EnumSet<TransformError> getTransformStatus(final ContentSelection selection, final Transform transform)
  {
    AppMethodBeat.i(72872);
    checkNotClosed();
    if (transform == null)
    {
      final NullPointerException e = new NullPointerException("Transform required");
      AppMethodBeat.o(72872);
      throw e;
    }
    // A null selection is sent as handle 0. transform has already been checked for null above.
    final int ret = NativeFunctions.editorGetTransformStatus(this.nativeRef, selection == null ? 0L : selection.nativeRef, transform);
    final EnumSet<TransformError> transformErrors = EnumSet.noneOf(TransformError.class);
    // A status of 0 means no error bits are set, so the set contains ALLOWED alone. ALLOWED never
    // appears together with an error.
    if (ret == 0)
    {
      transformErrors.add(TransformError.ALLOWED);
    }
    else
    {
      // Ordinal 0 is ALLOWED and has no bit. The error with ordinal n is tested at bit n - 1. For
      // example, ret = 5 (bits 0 and 2) yields the errors with ordinals 1 and 3.
      for (TransformError error : TransformError.values())
      {
        if (error.ordinal() != 0)
        {
          if ((ret & (1 << (error.ordinal() - 1))) != 0)
          {
            transformErrors.add(error);
          }
        }
      }
    }
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72872);
    return transformErrors;
  }


  /**
   * Transform blocks specified in {@code selection} argument using transform specified
   * by {@code transform} argument.
   *
   * @param selection specified selection
   * @param transform transform to apply
   * @throws NullPointerException {@code transform} argument is {@code null}
   */
  public final void transform(final ContentSelection selection, final Transform transform)
  {
    AppMethodBeat.i(72881);
    checkNotClosed();
    if (transform == null)
    {
      final NullPointerException e = new NullPointerException("Transform required");
      AppMethodBeat.o(72881);
      throw e;
    }
    NativeFunctions.editorTransform(this.nativeRef, selection == null ? 0L : selection.nativeRef, transform);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72881);
  }


  /**
   * Apply style to specified selection.
   *
   * @param selection specified selection
   * @param style     style to apply
   */
  public final void applyStyle(final ContentSelection selection, final String style)
  {
    AppMethodBeat.i(72883);
    checkNotClosed();
    NativeFunctions.editorApplyStyle(this.nativeRef, selection == null ? 0L : selection.nativeRef, style);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72883);
  }


  /**
   * Apply text format to content defined by the {@code selection}.
   *
   * @param selection content selection
   * @param format    text format, not {@code null}
   */
  public final void setTextFormat(final ContentSelection selection, final TextFormat format)
  {
    AppMethodBeat.i(72889);
    checkNotClosed();
    // format must not be null; its ordinal is read without a check.
    NativeFunctions.editorSetTextFormat(this.nativeRef, selection == null ? 0L : selection.nativeRef, format.ordinal());
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72889);
  }


  /**
   * Get list of text formats that may be applied to the selection.
   *
   * @param selection content selection
   * @return text formats which may be applied to the selection
   */
  public final EnumSet<TextFormat> getSupportedTextFormats(final ContentSelection selection)
  {
    AppMethodBeat.i(72897);
    checkNotClosed();
    // Unlike most methods here, selection must not be null; a null argument throws
    // NullPointerException when its handle is read.
    final int[] formats = NativeFunctions.editorGetSupportedTextFormats(this.nativeRef, selection.nativeRef);
    final EnumSet<TextFormat> textFormats = EnumSet.noneOf(TextFormat.class);

    // Codes are matched to formats by ordinal. Unknown codes are dropped and duplicates collapse
    // into a single set entry.
    for (int format : formats)
    {
      for (TextFormat textFormat : TextFormat.values())
      {
        if (format == textFormat.ordinal())
        {
          textFormats.add(textFormat);
        }
      }
    }
    selection.keepAlive();
    keepAlive();
    AppMethodBeat.o(72897);
    return textFormats;
  }


  /**
   * Returns the current selection mode.
   *
   * @return current selection mode
   */
  public final ContentSelectionMode getSelectionMode()
  {
    AppMethodBeat.i(72902);
    checkNotClosed();
    final int ret = NativeFunctions.editorGetSelectionMode(this.nativeRef);
    keepAlive();
    // A code that matches no mode ordinal falls back to NONE instead of failing.
    for (ContentSelectionMode mode : ContentSelectionMode.values())
    {
      if (ret == mode.ordinal())
      {
        AppMethodBeat.o(72902);
        return mode;
      }
    }
    AppMethodBeat.o(72902);
    return ContentSelectionMode.NONE;
  }


  /**
   * Set the selection mode.
   *
   * @param mode selection mode to apply
   */
  public final void setSelectionMode(final ContentSelectionMode mode)
  {
    AppMethodBeat.i(72906);
    checkNotClosed();
    // mode must not be null; its ordinal is read without a check.
    NativeFunctions.editorSetSelectionMode(this.nativeRef, mode.ordinal());
    keepAlive();
    AppMethodBeat.o(72906);
  }


  /**
   * Return the list of available selection modes.
   *
   * @return list of available selection modes
   */
  public final EnumSet<ContentSelectionMode> getAvailableSelectionModes()
  {
    AppMethodBeat.i(72911);
    checkNotClosed();
    final int[] modes = NativeFunctions.editorGetAvailableSelectionModes(this.nativeRef);
    final EnumSet<ContentSelectionMode> selectionModes = EnumSet.noneOf(ContentSelectionMode.class);

    // Codes with no matching mode ordinal are ignored, and repeated codes collapse into one entry.
    for (int mode : modes)
    {
      for (ContentSelectionMode selectionMode : ContentSelectionMode.values())
      {
        if (mode == selectionMode.ordinal())
        {
          selectionModes.add(selectionMode);
        }
      }
    }
    keepAlive();
    AppMethodBeat.o(72911);
    return selectionModes;
  }


  /**
   * Enables/disables the given type for the selection.
   *
   * @param selection content selection
   * @param type      selection type to enable/disable
   * @param enabled   {@code true} to enable the type, {@code false} to disable it
   */
  public final void setSelectionType(final ContentSelection selection, final String type, final boolean enabled)
  {
    AppMethodBeat.i(72913);
    checkNotClosed();
    // selection must not be null; a null argument throws NullPointerException when its handle is
    // read, before the native call.
    NativeFunctions.editorSetSelectionType(this.nativeRef, selection.nativeRef, type, enabled);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72913);
  }


  /**
   * Return the list of available selection types for the given selection.
   *
   * @param selection content selection
   * @return list of available selection type
   */
  public final String[] getAvailableSelectionTypes(final ContentSelection selection)
  {
    AppMethodBeat.i(72915);
    checkNotClosed();
    // selection must not be null; a null argument throws NullPointerException when its handle is
    // read.
    final String[] types = NativeFunctions.editorGetAvailableSelectionTypes(this.nativeRef, selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72915);
    return types;
  }


  /**
   * Return the indentation levels of the given selection.
   *
   * @param selection content selection
   * @return indentation levels
   */
  public final IndentationLevels getIndentationLevels(final ContentSelection selection)
  {
    AppMethodBeat.i(72917);
    checkNotClosed();
    // selection must not be null; a null argument throws NullPointerException when its handle is
    // read.
    final IndentationLevels levels = NativeFunctions.editorGetIndentationLevels(this.nativeRef, selection.nativeRef);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72917);
    return levels;
  }


  /**
   * Indent the selected blocks using the indentation level specified.
   *
   * @param selection      content selection
   * @param indentationLevel indentation level to apply
   */
  public final void indent(final ContentSelection selection, final int indentationLevel)
  {
    AppMethodBeat.i(72919);
    checkNotClosed();
    // selection must not be null; a null argument throws NullPointerException when its handle is
    // read.
    NativeFunctions.editorIndent(this.nativeRef, selection.nativeRef, indentationLevel);
    if (selection != null)
    {
      selection.keepAlive();
    }
    keepAlive();
    AppMethodBeat.o(72919);
  }


  /**
   * Get editor description
   *
   * @return editor description
   */
  @Override
  public String toString()
  {
    AppMethodBeat.i(72925);
    String s = getClass().getSimpleName() + " ";
    // Works on a closed editor too, printing "closed" instead of calling the native side.
    s += (!isClosed()) ?
         NativeFunctions.editorToString(this.nativeRef) :
         "closed";
    keepAlive();
    AppMethodBeat.o(72925);
    return s;
  }
}
