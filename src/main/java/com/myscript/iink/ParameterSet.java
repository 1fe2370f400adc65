/*
 * Wraps a native parameter-set handle and exposes typed reads and writes addressed by path
 * strings, plus JSON injection and section lookup. Every accessor follows the same sequence:
 * checkNotClosed rejects a zero handle, the handle goes to a NativeFunctions call, and keepAlive
 * runs afterwards. The long nativeRef is the only state, and zero means closed. close and finalize
 * both clear it, so a later close or finalize sees zero and skips destruction. AppMethodBeat i/o
 * calls bracket each method with matching ids.
 */
package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ParameterSet implements AutoCloseable {
    /**
     * Package-private, so callers outside the package receive instances from code such as
     * getSection rather than building them.
     */
    ParameterSet(long nativeRef) {
        this.nativeRef = nativeRef;
    }

    @Override
    protected void finalize() throws Throwable {
        AppMethodBeat.i(76871);
        // Pairs with keepAlive() so pending native calls finish before the handle is released
        synchronized (this) {
        }
        long ref = this.nativeRef;
        if (ref != 0) {
            NativeFunctions.destroyParameterSet(ref);
            this.nativeRef = 0;
        }
        AppMethodBeat.o(76871);
    }

    // Keeps this object reachable until the preceding native call has returned
    synchronized void keepAlive() {
    }

    @Override
    public final void close() {
        AppMethodBeat.i(76872);
        // The field is zeroed before the destroy call, so a second close, and the later finalize,
        // find zero and do not destroy the handle again.
        if (this.nativeRef != 0) {
            long ref = this.nativeRef;
            this.nativeRef = 0;
            NativeFunctions.destroyParameterSet(ref);
        }
        keepAlive();
        AppMethodBeat.o(76872);
    }

    public final boolean isClosed() {
        return this.nativeRef == 0;
    }

    protected final void checkNotClosed() {
        AppMethodBeat.i(76873);
        if (this.nativeRef == 0) {
            // The message carries the runtime class name, for a plain set
            // "com.myscript.iink.ParameterSet closed".
            IllegalStateException ise = new IllegalStateException(getClass().getName() + " closed");
            // The trace exit is recorded before throwing, so the entry still has a matching exit.
            AppMethodBeat.o(76873);
            throw ise;
        }
        AppMethodBeat.o(76873);
    }

    public final ParameterSet getSection(String path) {
        AppMethodBeat.i(76874);
        checkNotClosed();
        // The section comes back as a separate ParameterSet with its own handle, close and
        // finalize. Closing it does not close this set, and closing this set does not close it.
        ParameterSet ret = new ParameterSet(NativeFunctions.getSection(this.nativeRef, path));
        keepAlive();
        AppMethodBeat.o(76874);
        return ret;
    }

    public final String getString(String path) {
        AppMethodBeat.i(76875);
        checkNotClosed();
        String ret = NativeFunctions.getString(this.nativeRef, path);
        keepAlive();
        AppMethodBeat.o(76875);
        return ret;
    }

    public final String getString(String path, String defaultValue) {
        AppMethodBeat.i(76877);
        checkNotClosed();
        // The default is sent to the native side together with the path, and the value that comes
        // back is decided there.
        String ret = NativeFunctions.getString2(this.nativeRef, path, defaultValue);
        keepAlive();
        AppMethodBeat.o(76877);
        return ret;
    }

    public final void setString(String path, String value) {
        AppMethodBeat.i(76878);
        checkNotClosed();
        NativeFunctions.setString(this.nativeRef, path, value);
        keepAlive();
        AppMethodBeat.o(76878);
    }

    public final Boolean getBoolean(String path) {
        AppMethodBeat.i(76879);
        checkNotClosed();
        Boolean ret = NativeFunctions.getBoolean(this.nativeRef, path);
        keepAlive();
        AppMethodBeat.o(76879);
        return ret;
    }

    public final Boolean getBoolean(String path, boolean defaultValue) {
        AppMethodBeat.i(76880);
        checkNotClosed();
        Boolean ret = NativeFunctions.getBoolean2(this.nativeRef, path, defaultValue);
        keepAlive();
        AppMethodBeat.o(76880);
        return ret;
    }

    public final void setBoolean(String path, Boolean value) {
        AppMethodBeat.i(76881);
        checkNotClosed();
        NativeFunctions.setBoolean(this.nativeRef, path, value);
        keepAlive();
        AppMethodBeat.o(76881);
    }

    public final Number getNumber(String path) {
        AppMethodBeat.i(76883);
        checkNotClosed();
        // The native result is a Double, returned widened to Number.
        Double ret = NativeFunctions.getNumber(this.nativeRef, path);
        keepAlive();
        AppMethodBeat.o(76883);
        return ret;
    }

    public final Number getNumber(String path, Number defaultValue) {
        AppMethodBeat.i(76884);
        checkNotClosed();
        // defaultValue is unboxed before the native call, so a null default throws
        // NullPointerException here. Any Number subtype collapses to double; for example, Integer
        // 3 is passed as 3.0.
        Double ret = NativeFunctions.getNumber2(this.nativeRef, path, defaultValue.doubleValue());
        keepAlive();
        AppMethodBeat.o(76884);
        return ret;
    }

    public final void setNumber(String path, Number value) {
        AppMethodBeat.i(76885);
        checkNotClosed();
        // The value is converted with doubleValue(), so a long above 2^53 loses precision:
        // 9007199254740993L is stored as 9007199254740992.0. A null value throws
        // NullPointerException before the native call.
        NativeFunctions.setNumber(this.nativeRef, path, value.doubleValue());
        keepAlive();
        AppMethodBeat.o(76885);
    }

    public final String[] getStringArray(String path) {
        AppMethodBeat.i(76886);
        checkNotClosed();
        String[] ret = NativeFunctions.getStringArray(this.nativeRef, path);
        keepAlive();
        AppMethodBeat.o(76886);
        return ret;
    }

    public final String[] getStringArray(String path, String[] defaultValue) {
        AppMethodBeat.i(76887);
        checkNotClosed();
        String[] ret = NativeFunctions.getStringArray2(this.nativeRef, path, defaultValue);
        keepAlive();
        AppMethodBeat.o(76887);
        return ret;
    }

    public final void setStringArray(String path, String[] values) {
        AppMethodBeat.i(76888);
        checkNotClosed();
        NativeFunctions.setStringArray(this.nativeRef, path, values);
        keepAlive();
        AppMethodBeat.o(76888);
    }

    public final void inject(String jsonString) {
        AppMethodBeat.i(76889);
        checkNotClosed();
        // The JSON text is handed to native code as-is, and this class does no parsing of its own.
        NativeFunctions.injectJson(this.nativeRef, jsonString);
        keepAlive();
        AppMethodBeat.o(76889);
    }

    /**
     * The native handle. Zero marks a closed set, and it is the value tested by isClosed,
     * checkNotClosed, close and finalize.
     */
    long nativeRef;
}
