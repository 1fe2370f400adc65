package com.myscript.iink;

/** Helper to query and transform the item ids of an offscreen editor's content. */
public class ItemIdHelper implements AutoCloseable
{
  long nativeRef;
  /**
   * Holding the engine and editor keeps them reachable as long as this helper, so they are not
   * finalized while its native object is still alive.
   */
  private final Engine engine;
  private final OffscreenEditor offscreenEditor;

  /**
   * @param engine the engine which produced this helper, must not be null.
   * @param offscreenEditor the offscreen editor whose content is processed for item ids, must not be null.
   */
  ItemIdHelper(Engine engine, OffscreenEditor offscreenEditor)
  {
    this.engine = engine;
    this.offscreenEditor = offscreenEditor;
    // Reads both native handles at construction; a null engine or editor throws
    // NullPointerException here.
    this.nativeRef = NativeFunctions.createItemIdHelper(this.engine.nativeRef,
                                                        this.offscreenEditor.nativeRef);
  }

  @Override
  protected void finalize() throws Throwable
  {
    // Shares the monitor with keepAlive, so destruction cannot overlap a call still inside
    // keepAlive.
    synchronized(this)
    {
      if (nativeRef != 0)
      {
        NativeFunctions.destroyItemIdHelper(nativeRef);
        nativeRef = 0;
      }
    }
  }

  /**
   * Prevents the internal helper object from being destroyed during close() invocation time.
   * This is usually needed when the object is referenced in a local block scope which allows
   * automatic garbage collection of that object before the finalizer runs to destroy associated
   * native C/C++ object.
   */
  synchronized void keepAlive()
  {
  }

  @Override
  public final void close()
  {
    // Only the helper's own native object is destroyed; the engine and editor stay open. A second
    // close does nothing.
    if (nativeRef != 0)
    {
      // nativeRef is cleared before destroying, so the finalizer cannot destroy the same handle
      // again.
      final long ref = nativeRef;
      nativeRef = 0;
      NativeFunctions.destroyItemIdHelper(ref);
    }
    // Keeps this helper reachable until the native destroy has returned.
    keepAlive();
  }
  
  public final boolean isClosed()
  {
    return (nativeRef == 0);
  }

  private void checkNotClosed()
  {
    if (nativeRef == 0)
      throw new IllegalStateException(getClass().getName() + " closed");
  }

  /**
   * Returns isEmpty flag for block with given id.
   *
   * @param block id of the block.
   *
   * @return true if block with given id is empty.
   */
  public final boolean isEmpty(final String block)
  {
    checkNotClosed();
    final boolean result = NativeFunctions.itemIdHelperIsEmpty(nativeRef, block);
    keepAlive();
    return result;
  }

  /**
   * Returns all items id for given block id.
   *
   * @param block id of the block.
   *
   * @return a string array of all items id's that belong to block with given block id.
   */
  public final String[] getItemsByBlockId(final String block)
  {
    checkNotClosed();
    final String[] result = NativeFunctions.itemIdHelperGetItemsByBlockId(nativeRef, block);
    keepAlive();
    return result;
  }

  /**
   * Combine item ids.
   *
   * @param undoItems the items to be undone.
   * @param redoItems the items to be redone.
   * @param operation the combination modifier.
   *
   * @return a array of items id's.
   */
  public final String[] combine(final String[] undoItems, final String[] redoItems, ItemIdCombinationModifier operation)
  {
    checkNotClosed();
    // The closed check comes first, so a closed helper reports IllegalStateException even when
    // arguments are null.
    if (undoItems == null || redoItems == null)
      throw new NullPointerException("Item ids arrays are required");
    if (operation == null)
      throw new NullPointerException("Item id combination modifier is required");

    // The modifier is passed as its ordinal, so the declaration order of ItemIdCombinationModifier
    // is part of the native contract.
    final String[] result = NativeFunctions.itemIdHelperCombine(nativeRef, undoItems, redoItems, operation.ordinal());
    keepAlive();
    return result;
  }

  /**
   * Check if item id is partial item id
   *
   * @param id the item id.
   * @return true if item id is partial item id.
   */
  public final boolean isPartialItem(final String id)
  {
    checkNotClosed();
    if (id == null)
      throw new NullPointerException("Item id is required");

    final boolean result = NativeFunctions.itemIdHelperIsPartialItem(nativeRef, id);
    keepAlive();
    return result;
  }

  /**
   * Get full id of partial item id
   *
   * @param id the partial item id.
   * @return the full item id.
   */
  public final String getFullItemId(final String id)
  {
    checkNotClosed();
    if (id == null)
      throw new NullPointerException("Partial item id is required");

    final String result = NativeFunctions.itemIdHelperGetFullItemId(nativeRef, id);
    keepAlive();
    return result;
  }

  /**
   * Returns all points for given item id.
   *
   * @param id item id.
   *
   * @return the points of the item pointed to by `id`.
   */
  public final PointerEvent[] getPointsForItemId(final String id)
  {
    checkNotClosed();
    if (id == null)
      throw new NullPointerException("Item id is required");
    
    final PointerEvent[] result = NativeFunctions.itemIdHelperGetPointsForItemId(nativeRef, id);
    keepAlive();
    return result;
  }

  /**
   * convert item ids to canonical item ids.
   *
   * @param id items id.
   *
   * @return a string array of canonical items id.
   */
  public final String[] toCanonicalItemIds(final String[] id)
  {
    checkNotClosed();
    if (id == null)
      throw new NullPointerException("Item ids is required");

    final String[] result = NativeFunctions.itemIdHelperToCanonicalItemIds(nativeRef, id);
    keepAlive();
    return result;
  }
}
