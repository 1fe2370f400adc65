package com.myscript.iink;

import com.myscript.iink.graphics.Transform;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.EnumSet;

/**
 * An OffscreenEditor is a helper to handle editor operations without
 * rendering anything on the screen.
 */
public class OffscreenEditor implements AutoCloseable {

   /**
    * The engine instance backing this offscreen editor
    */
   private final Engine engine;

   /**
    * The native reference is nullified when the offscreen editor is
    * closed.
    */
   long nativeRef;

   /**
    * The current part on which this editor is working
    */
   private ContentPart part;

   /**
    * The offscreen editor listeners
    */
   private final ListenerList<IOffscreenEditorListener> listeners;

   /**
    * The offscreen gesture handler
    */
   private IOffscreenGestureHandler gestureHandler;

   /**
    * The offscreen editor configuration
    */
   private final Configuration configuration;

   /**
    * Passing this lets the native editor call back into the listener and gesture methods below.
    * The configuration wrapper is built from the new native handle, so it must come after
    * creation.
    */
   OffscreenEditor(Engine engine, float width, float height) {
      AppMethodBeat.i(76791);
      this.engine = engine;
      this.nativeRef = NativeFunctions.createOffscreenEditor(engine.nativeRef, width, height, this);
      this.part = null;
      this.listeners = new ListenerList<>();
      this.gestureHandler = null;
      this.configuration = new Configuration(NativeFunctions.offscreenEditorGetConfiguration(this.nativeRef));
      AppMethodBeat.o(76791);
   }

   /**
    * Frees the native editor when close was never called.
    */
   @Override
   protected void finalize() throws Throwable {
      AppMethodBeat.i(76794);
      // Waits for any synchronized call in progress
      synchronized (this) {
      }
      // Reached only after the empty synchronized block above, so a synchronized call still
      // running on another thread, such as a gesture callback or keepAlive, has finished first.
      if (nativeRef != 0) {
         NativeFunctions.destroyOffscreenEditor(nativeRef);
         nativeRef = 0;
      }
      AppMethodBeat.o(76794);
   }

   /**
    * Called after each native call so that this object, and with it nativeRef, stays reachable
    * until the call returns. Without it the finalizer could destroy the native editor during the
    * call.
    */
   synchronized void keepAlive() {
      // Keeps this object reachable until the calling method returns
   }

   /**
    * Close the resources associated with this editor
    */
   @Override
   public final void close() {
      // Calling close again is a no-op. The configuration is closed before the native editor it
      // was taken from is destroyed.
      AppMethodBeat.i(76797);
      if (nativeRef != 0) {
         configuration.close();

         // nativeRef is cleared before destruction, so isClosed and checkNotClosed already report
         // closed, and finalize cannot destroy the editor a second time.
         long nativeRefCopy = nativeRef;
         nativeRef = 0;
         NativeFunctions.destroyOffscreenEditor(nativeRefCopy);
      }

      keepAlive();
      AppMethodBeat.o(76797);
   }

   /**
    * To know if the offscreen editor has been closed
    *
    * @return true if the editor has been closed
    * {@link #close}
    */
   public final boolean isClosed() {
      return nativeRef == 0;
   }

   /**
    * Guards every native call. A closed editor throws IllegalStateException with the concrete
    * class name.
    */
   private void checkNotClosed() {
      AppMethodBeat.i(76800);
      if (nativeRef == 0) {
         AppMethodBeat.o(76800);
         throw new IllegalStateException(getClass().getName() + " closed");
      }
      AppMethodBeat.o(76800);
   }

   /**
    * {@link IOffscreenEditorListener Listener} management for this editor
    */
   public final void addListener(IOffscreenEditorListener listener) {
      AppMethodBeat.i(76802);
      // Adding or removing listeners on a closed editor throws, even though the list itself holds
      // no native state.
      checkNotClosed();
      listeners.add(listener);
      AppMethodBeat.o(76802);
   }

   /**
    * {@link IOffscreenEditorListener Listener} management for this editor
    */
   public final void removeListener(IOffscreenEditorListener listener) {
      AppMethodBeat.i(76803);
      checkNotClosed();
      listeners.remove(listener);
      AppMethodBeat.o(76803);
   }

   /**
    * {@link IOffscreenGestureHandler Gesture handler} management for this editor
    */
   public final synchronized void setGestureHandler(IOffscreenGestureHandler gestureHandler) {
      // Synchronized with the gesture callbacks, so the handler never changes while a callback is
      // using it.
      AppMethodBeat.i(76804);
      checkNotClosed();
      this.gestureHandler = gestureHandler;

      keepAlive();
      AppMethodBeat.o(76804);
   }

   /**
    * Remove the current {@link IOffscreenGestureHandler gesture handler}
    */
   public final void removeGestureHandler() {
      AppMethodBeat.i(76806);
      // Later gestures then fall back to ADD_STROKE. This still throws if the editor is closed.
      setGestureHandler(null);
      AppMethodBeat.o(76806);
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenEditorListener listeners} Part modification
    */
   final void partChanged() {
      AppMethodBeat.i(76808);
      // Unlike the gesture callbacks, listener notifications are not synchronized.
      listeners.forEach(listener -> {
         AppMethodBeat.i(76858);
         listener.partChanged(OffscreenEditor.this);
         AppMethodBeat.o(76858);
      });
      AppMethodBeat.o(76808);
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenEditorListener listeners} of content changes
    *
    * @param blockIds Modified block identifiers
    */
   final void contentChanged(String[] blockIds) {
      AppMethodBeat.i(76810);
      // blockIds is handed to each listener as the same array instance.
      listeners.forEach(listener -> {
         AppMethodBeat.i(76857);
         listener.contentChanged(OffscreenEditor.this, blockIds);
         AppMethodBeat.o(76857);
      });
      AppMethodBeat.o(76810);
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenEditorListener listeners} of errors
    *
    * @param blockId Original block identifier
    * @param error   Error identifier
    * @param message Error message
    */
   final void onError(String blockId, EditorError error, String message) {
      AppMethodBeat.i(76812);
      listeners.forEach(listener -> {
         AppMethodBeat.i(76856);
         listener.onError(OffscreenEditor.this, blockId, error, message);
         AppMethodBeat.o(76856);
      });
      AppMethodBeat.o(76812);
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onUnderline(OffscreenEditor, String, String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onUnderline(String blockId, String[] itemIds) {
      AppMethodBeat.i(76813);
      // With no handler, ADD_STROKE is used. The ordinal goes back to the native engine, so the
      // order of the OffscreenGestureAction constants must not change.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onUnderline(this, blockId, itemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76813);
      return result;
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onSurround(OffscreenEditor, String, String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onSurround(String blockId, String[] itemIds) {
      AppMethodBeat.i(76815);
      // Same default and ordinal rule as onUnderline.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onSurround(this, blockId, itemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76815);
      return result;
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onJoin(OffscreenEditor, String, String[], String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onJoin(String blockId, String[] itemIds, String[] joinedWithItemIds) {
      AppMethodBeat.i(76817);
      // joinedWithItemIds is passed to the handler unchanged. The default and ordinal rule are the
      // same as onUnderline.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onJoin(this, blockId, itemIds, joinedWithItemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76817);
      return result;
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onInsert(OffscreenEditor, String, String[], String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onInsert(String blockId, String[] itemIds, String[] insertedNeighborItemIds) {
      AppMethodBeat.i(76819);
      // insertedNeighborItemIds is passed to the handler unchanged. The default and ordinal rule
      // are the same as onUnderline.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onInsert(this, blockId, itemIds, insertedNeighborItemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76819);
      return result;
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onStrikethrough(OffscreenEditor, String, String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onStrikethrough(String blockId, String[] itemIds) {
      AppMethodBeat.i(76822);
      // Same default and ordinal rule as onUnderline.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onStrikethrough(this, blockId, itemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76822);
      return result;
   }

   /**
    * Callback invoked by the native engine to notify
    * {@link IOffscreenGestureHandler#onScratch(OffscreenEditor, String, String[])}
    *
    * @param blockId Original block identifier
    * @param itemIds Concerned item identifiers
    * @return The applied strategy
    */
   final synchronized int onScratch(String blockId, String[] itemIds) {
      AppMethodBeat.i(76825);
      // Same default and ordinal rule as onUnderline.
      OffscreenGestureAction action = OffscreenGestureAction.ADD_STROKE;
      if (gestureHandler != null)
         action = gestureHandler.onScratch(this, blockId, itemIds);
      int result = action.ordinal();
      AppMethodBeat.o(76825);
      return result;
   }

   /**
    * Get the {@link Engine engine} associated with this editor
    *
    * @return The associated engine
    */
   public final Engine getEngine() {
      // Works on a closed editor too, unlike getConfiguration.
      return engine;
   }

   /**
    * Get the {@link Configuration configuration}
    *
    * @return The associated configuration
    */
   public final Configuration getConfiguration() {
      AppMethodBeat.i(76828);
      // The configuration is closed together with the editor, so access after close throws here
      // instead of reaching a closed wrapper.
      checkNotClosed();
      AppMethodBeat.o(76828);
      return configuration;
   }

   /**
    * The scale for rendering strokes on the X axis.
    *
    * @return The scale applied on the X axis
    */
   public final float getScaleX() {
      AppMethodBeat.i(76831);
      checkNotClosed();
      float scale = NativeFunctions.offscreenEditorGetScaleX(nativeRef);
      keepAlive();
      AppMethodBeat.o(76831);
      return scale;
   }

   /**
    * The scale for rendering strokes on the Y axis.
    *
    * @return The scale applied on the Y axis
    */
   public final float getScaleY() {
      AppMethodBeat.i(76834);
      checkNotClosed();
      float scale = NativeFunctions.offscreenEditorGetScaleY(nativeRef);
      keepAlive();
      AppMethodBeat.o(76834);
      return scale;
   }

   /**
    * The current part on which this editor is working
    *
    * @return The current part or null
    */
   public final ContentPart getPart() {
      // Works on a closed editor too and may return null.
      return part;
   }

   /**
    * Set the current part on which this editor is working
    *
    * @param part Part to work on
    */
   public final void setPart(ContentPart part) {
      AppMethodBeat.i(76840);
      checkNotClosed();
      // Both the editor and any given part must be open.
      if (part != null)
         part.checkNotClosed();

      // Setting the same part again skips the native call.
      if (part == this.part) {
         AppMethodBeat.o(76840);
         return;
      }

      this.part = part;
      // A null part detaches the current one and is passed to the native editor as reference 0.
      NativeFunctions.offscreenEditorSetPart(nativeRef, part == null ? 0 : part.nativeRef);
      // Keeps the part reachable until the native call has used its reference.
      if (part != null)
         part.keepAlive();

      keepAlive();
      AppMethodBeat.o(76840);
   }

   /**
    * Clear the current part
    */
   public final void clear() {
      AppMethodBeat.i(76842);
      checkNotClosed();
      NativeFunctions.offscreenEditorClear(nativeRef);

      keepAlive();
      AppMethodBeat.o(76842);
   }

   /**
    * Check if the editor is idle
    *
    * @return true if the editor is idle
    */
   public final boolean isIdle() {
      AppMethodBeat.i(76844);
      checkNotClosed();
      boolean isIdle = NativeFunctions.offscreenEditorIsIdle(nativeRef);

      keepAlive();
      AppMethodBeat.o(76844);
      return isIdle;
   }

   /**
    * Wait for the editor to complete its internal work
    * This is a blocking operation
    */
   public final void waitForIdle() {
      AppMethodBeat.i(76846);
      checkNotClosed();
      // Blocks the calling thread until the native editor reports idle.
      NativeFunctions.offscreenEditorWaitForIdle(nativeRef);

      keepAlive();
      AppMethodBeat.o(76846);
   }

   /**
    * Get the 'root' block identifier
    *
    * @return The root block identifier
    */
   public final String getRootBlockId() {
      AppMethodBeat.i(76847);
      checkNotClosed();
      String blockId = NativeFunctions.offscreenEditorGetRootBlockId(nativeRef);

      keepAlive();
      AppMethodBeat.o(76847);
      return blockId;
   }

   /**
    * Add strokes built from the given pointer events.
    *
    * @param events The event flow
    * @param last   Flag forwarded to the native editor
    * @return The unique identifiers of the added items
    */
   public final String[] addStrokes(PointerEvent[] events, boolean last) {
      AppMethodBeat.i(76848);
      checkNotClosed();
      // Rejected in Java, so a null array never reaches the native call.
      if (events == null) {
         AppMethodBeat.o(76848);
         throw new NullPointerException("Event array is required");
      }

      // The last flag is forwarded to the native editor unchanged.
      String[] retval = NativeFunctions.offscreenEditorAddStrokes(nativeRef, events, last);

      keepAlive();
      AppMethodBeat.o(76848);
      return retval;
   }

   /**
    * Replace the items designated by their unique identifiers by the given
    * stroke.
    *
    * @param itemIds The item unique identifiers to be replaced
    * @param events  The event flow creating the replacement stroke
    * @return The unique identifier of the inserted item
    */
   public final String[] replaceStrokes(String[] itemIds, PointerEvent[] events) {
      AppMethodBeat.i(76849);
      checkNotClosed();
      // Both arrays are required, and each is checked before the native call.
      if (itemIds == null) {
         AppMethodBeat.o(76849);
         throw new NullPointerException("Item ids array is required");
      }
      if (events == null) {
         AppMethodBeat.o(76849);
         throw new NullPointerException("Event array is required");
      }

      String[] retval = NativeFunctions.offscreenEditorReplaceStrokes(nativeRef, itemIds, events);

      keepAlive();
      AppMethodBeat.o(76849);
      return retval;
   }

   /**
    * Erase the specified items
    *
    * @param itemIds The ids of the items to be erased
    */
   public final void erase(String[] itemIds) {
      AppMethodBeat.i(76850);
      checkNotClosed();
      // A null array is rejected before the native call. An empty one is passed through.
      if (itemIds == null) {
         AppMethodBeat.o(76850);
         throw new NullPointerException("Item ids array is required");
      }

      NativeFunctions.offscreenEditorErase(nativeRef, itemIds);

      keepAlive();
      AppMethodBeat.o(76850);
   }

   /**
    * Check transform status
    *
    * @param itemIds   The item unique identifiers to be checked
    * @param transform The transform to be checked
    * @return An enumset of {@link TransformError} describing how the transform could fail. A set holding only {@link TransformError#ALLOWED} means transform is allowed.
    */
   public final EnumSet<TransformError> getTransformStatus(String[] itemIds, Transform transform) {
      AppMethodBeat.i(76851);
      checkNotClosed();
      if (itemIds == null) {
         AppMethodBeat.o(76851);
         throw new NullPointerException("Item ids array is required");
      }
      if (transform == null) {
         AppMethodBeat.o(76851);
         throw new NullPointerException("Transform required");
      }

      // 0 means the transform is allowed. Otherwise bit n maps to the TransformError with ordinal
      // n; for example, 0b101 yields the constants with ordinals 0 and 2. The enum order must
      // therefore match the native bit layout.
      int raw_retval = NativeFunctions.offscreenEditorGetTransformStatus(nativeRef, itemIds, transform);

      EnumSet<TransformError> retval = EnumSet.noneOf(TransformError.class);
      if (raw_retval == 0) {
         retval.add(TransformError.ALLOWED);
      } else {
         for (TransformError flag : TransformError.values()) {
            if ((raw_retval & (1 << flag.ordinal())) != 0) {
               retval.add(flag);
            }
         }
      }

      keepAlive();
      AppMethodBeat.o(76851);
      return retval;
   }

   /**
    * Apply the given transform to the specified items
    *
    * @param itemIds   The item unique identifiers to be transformed
    * @param transform The transform to be applied
    */
   public final void transform(String[] itemIds, Transform transform) {
      AppMethodBeat.i(76852);
      checkNotClosed();
      if (itemIds == null) {
         AppMethodBeat.o(76852);
         throw new NullPointerException("Item ids array is required");
      }
      if (transform == null) {
         AppMethodBeat.o(76852);
         throw new NullPointerException("Transform required");
      }

      // Both arguments are checked as in getTransformStatus, but this call does not check that the
      // transform is allowed first.
      NativeFunctions.offscreenEditorTransform(nativeRef, itemIds, transform);

      keepAlive();
      AppMethodBeat.o(76852);
   }

   /**
    * Get an array of the supported export mime types
    *
    * @param itemIds The ids of the items to be exported
    * @return The supported mime Types
    */
   public final MimeType[] getSupportedExportMimeTypes(String[] itemIds) {
      AppMethodBeat.i(76853);
      checkNotClosed();
      if (itemIds == null) {
         AppMethodBeat.o(76853);
         throw new NullPointerException("Item ids array is required");
      }

      // Each native value is mapped through MimeType.forValue, keeping order and length.
      int[] raw_values = NativeFunctions.offscreenEditorGetSupportedExportMimeTypes(nativeRef, itemIds);

      MimeType[] mimeTypes = new MimeType[raw_values.length];
      for (int i = 0; i < raw_values.length; ++i) {
         mimeTypes[i] = MimeType.forValue(raw_values[i]);
      }

      keepAlive();
      AppMethodBeat.o(76853);
      return mimeTypes;
   }

   /**
    * Export from the specified items
    *
    * @param itemIds    The item unique identifiers to be exported
    * @param exportType The mime type to export to
    * @return The exported content
    * @throws NullPointerException     In case itemIds or exportType is null
    * @throws IllegalArgumentException In case exportType isn't textual
    * @throws IllegalStateException    In case an error occurred while exporting the content
    */
   public final String export_(String[] itemIds, MimeType exportType) throws NullPointerException, IllegalArgumentException, IllegalStateException {
      AppMethodBeat.i(76854);
      // Delegates with no export parameters, which reach the native side as reference 0.
      String retval = export_(itemIds, exportType, null);
      AppMethodBeat.o(76854);
      return retval;
   }

   /**
    * Export from the specified items
    *
    * @param itemIds       The item unique identifiers to be exported
    * @param exportType    The mime type to export to
    * @param exportParams  The export parameters
    * @return The exported content
    * @throws NullPointerException     In case itemIds or exportType is null
    * @throws IllegalArgumentException In case exportType isn't textual
    * @throws IllegalStateException    In case an error occurred while exporting the content
    */
   public final String export_(String[] itemIds, MimeType exportType, ParameterSet exportParams) throws NullPointerException, IllegalArgumentException, IllegalStateException {
      AppMethodBeat.i(76855);
      checkNotClosed();
      if (itemIds == null) {
         AppMethodBeat.o(76855);
         throw new NullPointerException("Item ids array is required");
      }
      if (exportType == null) {
         AppMethodBeat.o(76855);
         throw new NullPointerException("Mime type required");
      }
      // Only textual types can be returned as a String, so other types are refused before the
      // native call.
      if (!exportType.isTextual()) {
         AppMethodBeat.o(76855);
         throw new IllegalArgumentException("Needs textual output format");
      }
      String retval = NativeFunctions.offscreenEditorDoExport(nativeRef, itemIds, exportType.value(), exportParams == null ? 0 : exportParams.nativeRef);

      // Keeps the parameter set reachable until the native export has used its reference.
      if (exportParams != null)
         exportParams.keepAlive();
      keepAlive();
      AppMethodBeat.o(76855);
      return retval;
   }
}
