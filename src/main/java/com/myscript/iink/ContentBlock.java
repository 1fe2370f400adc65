package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A selection whose handle is released with destroyContentBlock. Both close and finalize are
 * overridden, so the ContentSelection versions that call destroyContentSelection never run on a
 * block.
 */
public class ContentBlock extends ContentSelection {

  ContentBlock(long nativeRef) {
    super(nativeRef);
  }

  @Override
  protected void finalize() throws Throwable {
    AppMethodBeat.i(71944);
    // waits for any call holding the monitor in keepAlive()
    synchronized(this) {}
    // super.finalize() is not called, so destroyContentSelection is never applied to this handle.
    if (nativeRef != 0L) {
      NativeFunctions.destroyContentBlock(nativeRef);
      nativeRef = 0L;
    }
    AppMethodBeat.o(71944);
  }

  @Override
  synchronized void keepAlive() {}

  @Override
  public final void close() {
    AppMethodBeat.i(71946);
    if (nativeRef != 0L) {
      long handle = nativeRef;
      // The field is cleared before destroying, so a second close sees 0 and skips the native
      // call.
      nativeRef = 0L;
      NativeFunctions.destroyContentBlock(handle);
    }
    keepAlive();
    AppMethodBeat.o(71946);
  }

  @Override
  public final boolean isClosed() {
    return nativeRef == 0L;
  }

  @Override
  final void checkNotClosed() {
    AppMethodBeat.i(71948);
    if (nativeRef == 0L) {
      AppMethodBeat.o(71948);
      // The message carries the class name, e.g. "com.myscript.iink.ContentBlock closed".
      throw new IllegalStateException(getClass().getName() + " closed");
    }
    AppMethodBeat.o(71948);
  }

  /**
   * Gets the type of this {@link ContentBlock}.
   *
   * @return the type of this {@link ContentBlock}.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getType() {
    AppMethodBeat.i(71950);
    checkNotClosed();
    final String result = NativeFunctions.contentBlockGetType(nativeRef);
    keepAlive();
    AppMethodBeat.o(71950);
    return result;
  }

  /**
   * Gets the id of this {@link ContentBlock}.
   *
   * @return the id of this {@link ContentBlock}.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getId() {
    AppMethodBeat.i(71953);
    checkNotClosed();
    final String result = NativeFunctions.contentBlockGetId(nativeRef);
    keepAlive();
    AppMethodBeat.o(71953);
    return result;
  }

  /**
   * Gets the rendering id of this {@link ContentBlock}.
   *
   * @return the rendering id of this {@link ContentBlock}.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getRenderingId() {
    AppMethodBeat.i(71956);
    checkNotClosed();
    final String result = NativeFunctions.contentBlockGetRenderingId(nativeRef);
    keepAlive();
    AppMethodBeat.o(71956);
    return result;
  }

  /**
   * Gets the attributes of this {@link ContentBlock}.
   *
   * @return the attributes of this {@link ContentBlock}
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getAttributes() {
    AppMethodBeat.i(71958);
    checkNotClosed();
    final String result = NativeFunctions.contentBlockGetAttributes(nativeRef);
    keepAlive();
    AppMethodBeat.o(71958);
    return result;
  }

  /**
   * Gets the children of this {@link ContentBlock}.
   *
   * @return all children of this {@link ContentBlock}
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final ContentBlock[] getChildren() {
    AppMethodBeat.i(71961);
    checkNotClosed();
    // A count of 0 gives an empty array. Each child is a separate ContentBlock returned by native
    // code.
    final int count = NativeFunctions.contentBlockGetChildCount(nativeRef);
    final ContentBlock[] result = new ContentBlock[count];
    for(int i = 0; i < count; i++)
    {
      result[i] = NativeFunctions.contentBlockGetChildAt(nativeRef, i);
    }
    keepAlive();
    AppMethodBeat.o(71961);
    return result;
  }

  /**
   * Gets the parent of this {@link ContentBlock}.
   *
   * @return the parent of this {@link ContentBlock}.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final ContentBlock getParent() {
    AppMethodBeat.i(71962);
    checkNotClosed();
    final ContentBlock result = NativeFunctions.contentBlockGetParent(nativeRef);
    keepAlive();
    AppMethodBeat.o(71962);
    return result;
  }

  @Override
  public final String toString() {
    AppMethodBeat.i(71966);
    String result = getClass().getSimpleName() + " ";
    // A closed block prints as its simple class name followed by "closed", without calling native
    // code.
    if (!isClosed()) {
      result += NativeFunctions.contentBlockToString(nativeRef);
    } else {
      result += "closed";
    }
    keepAlive();
    AppMethodBeat.o(71966);
    return result;
  }
}
