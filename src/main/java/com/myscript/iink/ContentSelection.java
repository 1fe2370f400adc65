package com.myscript.iink;

import com.myscript.iink.graphics.Rectangle;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.EnumSet;

/**
 * Base wrapper of a native selection handle. close, isClosed and checkNotClosed are not final, so
 * ContentBlock can release its handle through its own native function.
 */
public class ContentSelection implements AutoCloseable {

  long nativeRef;

  ContentSelection(long nativeRef) {
    this.nativeRef = nativeRef;
  }

  @Override
  protected void finalize() throws Throwable {
    AppMethodBeat.i(72021);
    // waits for any call holding the monitor in keepAlive()
    synchronized(this) {}
    if (nativeRef != 0L) {
      NativeFunctions.destroyContentSelection(nativeRef);
      nativeRef = 0L;
    }
    AppMethodBeat.o(72021);
  }

  /**
   * Called after each native call so this object stays reachable, and finalize cannot destroy the
   * handle until that call has returned.
   */
  synchronized void keepAlive() {}

  @Override
  public void close() {
    AppMethodBeat.i(72022);
    if (nativeRef != 0L) {
      long handle = nativeRef;
      // The field is zeroed before the native destroy, so a repeated close skips it.
      nativeRef = 0L;
      NativeFunctions.destroyContentSelection(handle);
    }
    keepAlive();
    AppMethodBeat.o(72022);
  }

  public boolean isClosed() {
    return nativeRef == 0L;
  }

  void checkNotClosed() {
    AppMethodBeat.i(72023);
    if (nativeRef == 0L) {
      AppMethodBeat.o(72023);
      throw new IllegalStateException(getClass().getName() + " closed");
    }
    AppMethodBeat.o(72023);
  }

  /**
   * Gets the part of this content selection.
   *
   * @return the part of this content selection.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public ContentPart getPart() {
    AppMethodBeat.i(72024);
    checkNotClosed();
    final ContentPart result = NativeFunctions.contentSelectionGetPart(nativeRef);
    keepAlive();
    AppMethodBeat.o(72024);
    return result;
  }

  /**
   * Checks the validity of this content selection.
   *
   * @return true if the content selection is valid
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public boolean isValid() {
    AppMethodBeat.i(72025);
    checkNotClosed();
    final boolean result = NativeFunctions.contentSelectionIsValid(nativeRef);
    keepAlive();
    AppMethodBeat.o(72025);
    return result;
  }

  /**
   * @return the box of this content selection.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public Rectangle getBox() {
    AppMethodBeat.i(72026);
    checkNotClosed();
    final Rectangle result = NativeFunctions.contentSelectionGetBox(nativeRef);
    keepAlive();
    AppMethodBeat.o(72026);
    return result;
  }

  /**
   * @return the conversion state of this content selection.
   * @throws IllegalStateException if the current state of this object does not allow this method call
   */
  public EnumSet<ConversionState> getConversionState() {
    AppMethodBeat.i(72027);
    checkNotClosed();
    // Bit n of the raw value marks the state whose ordinal is n. For example, raw 0b101 yields the
    // states with ordinals 0 and 2, so reordering the enum changes the mapping.
    final int rawConvState = NativeFunctions.contentSelectionGetConversionState(nativeRef);
    // Raw 0 gives an empty set, and bits beyond the three tested ones are ignored.
    final EnumSet<ConversionState> convState = EnumSet.noneOf(ConversionState.class);
    if ((rawConvState & (1 << ConversionState.HANDWRITING.ordinal())) != 0) {
      convState.add(ConversionState.HANDWRITING);
    }
    if ((rawConvState & (1 << ConversionState.DIGITAL_PUBLISH.ordinal())) != 0) {
      convState.add(ConversionState.DIGITAL_PUBLISH);
    }
    if ((rawConvState & (1 << ConversionState.DIGITAL_EDIT.ordinal())) != 0) {
      convState.add(ConversionState.DIGITAL_EDIT);
    }
    keepAlive();
    AppMethodBeat.o(72027);
    return convState;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(72028);
    String result = getClass().getSimpleName() + " ";
    // A closed selection prints as its simple class name followed by "closed".
    if (!isClosed()) {
      result += NativeFunctions.contentSelectionToString(nativeRef);
    } else {
      result += "closed";
    }
    keepAlive();
    AppMethodBeat.o(72028);
    return result;
  }

}
