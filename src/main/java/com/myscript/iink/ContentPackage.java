package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;

/**
 * A package of content parts, backed by a native object.
 */
public class ContentPackage implements AutoCloseable {
  /**
   * Native package handle, where 0 means closed. Every public method except isClosed and toString
   * checks it before use.
   */
  long nativeRef;

  ContentPackage(long nativeRef) {
    this.nativeRef = nativeRef;
  }

  @Override protected void finalize() throws Throwable {
    AppMethodBeat.i(71972);
    // waits for any call holding the monitor in keepAlive()
    synchronized(this) {}
    // The handle is read once, and a package that is already closed is not destroyed again.
    final long handle = nativeRef;
    if (handle != 0L) {
      NativeFunctions.destroyPackage(handle);
      nativeRef = 0L;
    }
    AppMethodBeat.o(71972);
  }

  /**
   * Called after each native call so this object stays reachable, and finalize cannot free
   * nativeRef until that call has returned.
   */
  synchronized void keepAlive() {}

  /**
   * Close this ContentPackage.
   */
  @Override
  public final void close() {
    AppMethodBeat.i(71974);
    final long handle = nativeRef;
    if (handle != 0L) {
      // The field is zeroed before destroyPackage, so a repeated close or a later finalize finds 0
      // and skips the native call.
      nativeRef = 0L;
      NativeFunctions.destroyPackage(handle);
    }
    keepAlive();
    AppMethodBeat.o(71974);
  }

  /**
   * @return True if this ContentPackage has been closed, false otherwise.
   */
  public final boolean isClosed() {
    return nativeRef == 0L;
  }

  private void checkNotClosed() {
    AppMethodBeat.i(71975);
    if (nativeRef == 0L) {
      AppMethodBeat.o(71975);
      // The message carries the class name, e.g. "com.myscript.iink.ContentPackage closed".
      throw new IllegalStateException(getClass().getName() + " closed");
    }
    AppMethodBeat.o(71975);
  }

  /**
   * Saves this package. To save a package in an other file, use ContentPackage.saveAs.
   *
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws java.io.IOException if an IO error occurs.
   *
   * @see ContentPackage#saveAs
   */
  public final void save() throws IOException {
    AppMethodBeat.i(71976);
    checkNotClosed();
    NativeFunctions.save(nativeRef);
    keepAlive();
    AppMethodBeat.o(71976);
  }

  /**
   * Saves the temporary working copy of this package.
   *
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws java.io.IOException if an IO error occurs.
   *
   * @see ContentPackage#saveAs
   */
  public final void saveToTemp() throws IOException {
    AppMethodBeat.i(71977);
    checkNotClosed();
    NativeFunctions.saveToTemp(nativeRef);
    keepAlive();
    AppMethodBeat.o(71977);
  }

  /**
   * Saves this package to the given file.
   *
   * @param file new Package location
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws java.io.IOException if an IO error occurs.
   */
  public final void saveAs(File file) throws IOException {
    AppMethodBeat.i(71978);
    checkNotClosed();
    // A null file throws NullPointerException here, before native code is reached.
    NativeFunctions.saveAs(nativeRef, file.getAbsolutePath());
    keepAlive();
    AppMethodBeat.o(71978);
  }

  /**
   * Gets the number of parts in this package.
   *
   * @return the number of parts in this package
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ContentPart
   */
  public final int getPartCount() {
    AppMethodBeat.i(71979);
    checkNotClosed();
    final int result = NativeFunctions.getPartCount(nativeRef);
    keepAlive();
    AppMethodBeat.o(71979);
    return result;
  }

  /**
   * Get the Part at the given index.
   *
   * @param index index of the Part to retrieve
   * @return the Part at the given index
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws IndexOutOfBoundsException if no part at the given index
   * @see ContentPart
   */
  public final ContentPart getPart(int index) throws IndexOutOfBoundsException {
    AppMethodBeat.i(71980);
    checkNotClosed();
    final ContentPart result = NativeFunctions.getPartByIndex(nativeRef, index);
    keepAlive();
    AppMethodBeat.o(71980);
    return result;
  }

  /**
   * Gets the Part with the given id.
   *
   * @param id id of the Part to retrieve
   * @return the Part with the given Part id.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws IllegalArgumentException if no part with the given id
   * @see ContentPart
   */
  public final ContentPart getPart(String id) throws IllegalArgumentException {
    AppMethodBeat.i(71982);
    checkNotClosed();
    final ContentPart result = NativeFunctions.getPartById(nativeRef, id);
    keepAlive();
    AppMethodBeat.o(71982);
    return result;
  }

  /**
   * Gets the index of the Part.
   *
   * @param part Part to get the index of
   * @return index of the Part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final int indexOfPart(ContentPart part) {
    AppMethodBeat.i(71985);
    checkNotClosed();
    // Both objects are checked before the call and both are kept alive after it, because native
    // code reads both handles.
    part.checkNotClosed();
    final int result = NativeFunctions.indexOfPart(nativeRef, part.nativeRef);
    part.keepAlive();
    keepAlive();
    AppMethodBeat.o(71985);
    return result;
  }

  /**
   * Creates a new Part of the given type.
   *
   * @param partType the type of the part to create
   * @return the new Part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws IllegalArgumentException if the part type is invalid
   * @see ContentPart
   */
  public final ContentPart createPart(String partType) throws IllegalArgumentException {
    AppMethodBeat.i(71989);
    checkNotClosed();
    // The new ContentPart takes the returned handle, and its close or finalize destroys it.
    final ContentPart result = new ContentPart(NativeFunctions.createPart(nativeRef, partType));
    keepAlive();
    AppMethodBeat.o(71989);
    return result;
  }

  /**
   * Removes a Part.
   *
   * @param part Part to remove
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ContentPart
   */
  public final void removePart(ContentPart part) throws IllegalArgumentException {
    AppMethodBeat.i(71992);
    checkNotClosed();
    part.checkNotClosed();
    // Only handles are passed. The Java part is not closed here, so its isClosed() still returns
    // false afterwards.
    NativeFunctions.removePart(nativeRef, part.nativeRef);
    part.keepAlive();
    keepAlive();
    AppMethodBeat.o(71992);
  }

  /**
   * Moves the part from the old index to the new one.
   *
   * @param oldIndex current index of the part
   * @param newIndex target index of the part
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws IndexOutOfBoundsException if no part at the given index
   * @see ContentPart
   */
  public final void movePart(int oldIndex, int newIndex) throws IndexOutOfBoundsException {
    AppMethodBeat.i(71995);
    checkNotClosed();
    NativeFunctions.movePart(nativeRef, oldIndex, newIndex);
    keepAlive();
    AppMethodBeat.o(71995);
  }

  /**
   * Clones a Part.
   *
   * @param part Part to clone
   * @return the clone
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ContentPart
   */
  public final ContentPart clonePart(ContentPart part) {
    AppMethodBeat.i(71998);
    checkNotClosed();
    part.checkNotClosed();
    // The clone gets its own ContentPart wrapper and handle, independent of the source part.
    ContentPart result = new ContentPart(NativeFunctions.clonePart(nativeRef, part.nativeRef));
    part.keepAlive();
    keepAlive();
    AppMethodBeat.o(71998);
    return result;
  }

  /**
   * Extracts the data of an embedded document from a package.
   *
   * @param refEmbDoc reference of the embedded document
   * @param file destination file
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @throws java.io.IOException if an IO error occurs.
   */
  public final void extractObject(String refEmbDoc, File file) throws IOException, IllegalArgumentException {
    AppMethodBeat.i(71999);
    checkNotClosed();
    // A null file throws NullPointerException before the native extraction starts.
    NativeFunctions.extractObject(nativeRef, refEmbDoc, file.getAbsolutePath());
    keepAlive();
    AppMethodBeat.o(71999);
  }

  /**
   * Access to the package metadata.
   *
   * @return the package metadata
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ParameterSet
   */
  public final ParameterSet getMetadata() {
    AppMethodBeat.i(72003);
    checkNotClosed();
    // Each call wraps the returned handle in a new ParameterSet.
    ParameterSet result = new ParameterSet(NativeFunctions.getPackageMetadata(nativeRef));
    keepAlive();
    AppMethodBeat.o(72003);
    return result;
  }

  /**
   * Sets the package metadata.
   *
   * @param metadata the metadata
   * @throws IllegalStateException if the current state of this object does not allow this method call
   * @see ParameterSet
   */
  public final void setMetadata(ParameterSet metadata) {
    AppMethodBeat.i(72004);
    checkNotClosed();
    // The metadata handle is validated and kept alive the same way as this package's handle.
    metadata.checkNotClosed();
    NativeFunctions.setPackageMetadata(nativeRef, metadata.nativeRef);
    metadata.keepAlive();
    keepAlive();
    AppMethodBeat.o(72004);
  }

  /**
   * Gets a path to the package file.
   *
   * @return a path to the package file
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public final String getPath() {
    AppMethodBeat.i(72006);
    checkNotClosed();
    final String result = NativeFunctions.getPackagePath(nativeRef);
    keepAlive();
    AppMethodBeat.o(72006);
    return result;
  }

  @Override public String toString() {
    AppMethodBeat.i(72007);
    String result = getClass().getSimpleName() + " ";
    // A closed package yields its simple class name plus "closed" instead of throwing.
    if (!isClosed()) {
      result += NativeFunctions.contentPackageToString(nativeRef);
    } else {
      result += "closed";
    }
    keepAlive();
    AppMethodBeat.o(72007);
    return result;
  }

}
