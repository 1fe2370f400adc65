package com.myscript.iink;

import com.myscript.iink.graphics.Rectangle;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A part of a {@link ContentPackage}, backed by a native object.
 *
 * @see ContentPackage
 */
public class ContentPart implements AutoCloseable {
  /**
   * Native part handle, where 0 means closed. close and finalize set it to 0 after releasing it.
   */
  long nativeRef;

  ContentPart(long nativeRef) {
    this.nativeRef = nativeRef;
  }

  @Override protected void finalize() throws Throwable {
    AppMethodBeat.i(72010);
    // waits for any call holding the monitor in keepAlive()
    synchronized(this) {}
    final long handle = nativeRef;
    if (handle != 0L) {
      NativeFunctions.destroyPart(handle);
      nativeRef = 0L;
    }
    AppMethodBeat.o(72010);
  }

  /**
   * Called after each native call so this part stays reachable, and finalize cannot destroy the
   * handle until the call has returned.
   */
  synchronized void keepAlive() {}

  @Override public final void close() {
    AppMethodBeat.i(72011);
    final long handle = nativeRef;
    if (handle != 0L) {
      // The field is zeroed first, so a second close or a later finalize skips destroyPart.
      nativeRef = 0L;
      NativeFunctions.destroyPart(handle);
    }
    keepAlive();
    AppMethodBeat.o(72011);
  }

  /**
   * @return whether this object is no longer valid. Once a {@link ContentPart} instance is closed it should no longer be used.
   */
  public final boolean isClosed() {
    return nativeRef == 0L;
  }

  /**
   * Package-private so ContentPackage can validate a part before passing its handle to native
   * code.
   */
  final void checkNotClosed() {
    AppMethodBeat.i(72012);
    if (nativeRef == 0L) {
      AppMethodBeat.o(72012);
      // The message carries the class name, e.g. "com.myscript.iink.ContentPart closed".
      throw new IllegalStateException(getClass().getName() + " closed");
    }
    AppMethodBeat.o(72012);
  }

  /**
   * @return the package that contains this part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final ContentPackage getPackage() {
    AppMethodBeat.i(72013);
    checkNotClosed();
    final ContentPackage result = NativeFunctions.getPartPackage(nativeRef);
    keepAlive();
    AppMethodBeat.o(72013);
    return result;
  }

  /**
   * @return the id of this part.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getId() {
    AppMethodBeat.i(72014);
    checkNotClosed();
     final String result = NativeFunctions.getPartId(nativeRef);
    keepAlive();
    AppMethodBeat.o(72014);
    return result;
  }

  /**
   * @return the type of this part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getType() {
    AppMethodBeat.i(72015);
    checkNotClosed();
    final String result = NativeFunctions.getPartType(nativeRef);
    keepAlive();
    AppMethodBeat.o(72015);
    return result;
  }

  /**
   * @return the view box of the part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public Rectangle getViewBox() {
    AppMethodBeat.i(72016);
    checkNotClosed();
    Rectangle result = NativeFunctions.getPartViewBox(nativeRef);
    keepAlive();
    AppMethodBeat.o(72016);
    return result;
  }

  /**
   * @return the language of the part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getLanguage() {
    AppMethodBeat.i(72017);
    checkNotClosed();
    final String result = NativeFunctions.getPartLanguage(nativeRef);
    keepAlive();
    AppMethodBeat.o(72017);
    return result;
  }

  /**
   * Access to the part metadata.
   *
   * @return the part metadata
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ParameterSet
   */
  public final ParameterSet getMetadata() {
    AppMethodBeat.i(72018);
    checkNotClosed();
    ParameterSet result = new ParameterSet(NativeFunctions.getPartMetadata(nativeRef));
    keepAlive();
    AppMethodBeat.o(72018);
    return result;
  }

  /**
   * Sets the part metadata.
   *
   * @param metadata the metadata
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ParameterSet
   */
  public final void setMetadata(ParameterSet metadata) {
    AppMethodBeat.i(72019);
    checkNotClosed();
    // The metadata must also be open, and it is kept alive until the native call returns.
    metadata.checkNotClosed();
    NativeFunctions.setPartMetadata(nativeRef, metadata.nativeRef);
    metadata.keepAlive();
    keepAlive();
    AppMethodBeat.o(72019);
  }

  @Override public String toString() {
    AppMethodBeat.i(72020);
    String name = getClass().getSimpleName() + " ";
    // A closed part prints as its simple class name followed by "closed", without calling native
    // code.
    if (!isClosed()) {
      name += NativeFunctions.contentPartToString(nativeRef);
    } else {
      name += "closed";
    }
    keepAlive();
    AppMethodBeat.o(72020);
    return name;
  }
}
