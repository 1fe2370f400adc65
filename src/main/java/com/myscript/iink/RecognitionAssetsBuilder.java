/*
 * Wraps a native recognition-assets builder handle. Through it, callers can list supported asset
 * types, compile data for a type, read back compilation errors, and store to a path. The lifecycle
 * matches ParameterSet's: a nonzero nativeRef means open, and each operation checks it, calls
 * NativeFunctions, then calls keepAlive. close zeroes the handle before destroying it, so
 * destruction happens once.
 */
package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;

public class RecognitionAssetsBuilder implements AutoCloseable {
    RecognitionAssetsBuilder(long nativeRef) {
        this.nativeRef = nativeRef;
    }

    @Override
    protected void finalize() throws Throwable {
        AppMethodBeat.i(77806);
        // Pairs with keepAlive() so pending native calls finish before the handle is released
        synchronized (this) {
        }
        long ref = this.nativeRef;
        if (ref != 0) {
            NativeFunctions.destroyRecognitionAssetsBuilder(ref);
            this.nativeRef = 0;
        }
        AppMethodBeat.o(77806);
    }

    // Keeps this object reachable until the preceding native call has returned
    synchronized void keepAlive() {
    }

    @Override
    public final void close() {
        AppMethodBeat.i(77809);
        // Zeroing first means a repeated close, or the later finalize, skips destruction.
        if (this.nativeRef != 0) {
            long ref = this.nativeRef;
            this.nativeRef = 0;
            NativeFunctions.destroyRecognitionAssetsBuilder(ref);
        }
        keepAlive();
        AppMethodBeat.o(77809);
    }

    public final boolean isClosed() {
        return this.nativeRef == 0;
    }

    protected final void checkNotClosed() {
        AppMethodBeat.i(77814);
        if (this.nativeRef == 0) {
            // The exit is traced before the throw, keeping the i/o pairs balanced.
            IllegalStateException illegalStateException = new IllegalStateException(getClass().getName() + " closed");
            AppMethodBeat.o(77814);
            throw illegalStateException;
        }
        AppMethodBeat.o(77814);
    }

    public final String[] getSupportedRecognitionAssetsTypes() {
        AppMethodBeat.i(77816);
        checkNotClosed();
        String[] supportedRecognitionAssetsTypes = NativeFunctions.getSupportedRecognitionAssetsTypes(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77816);
        return supportedRecognitionAssetsTypes;
    }

    /**
     * IllegalArgumentException and RuntimeException are unchecked, so declaring them forces no
     * catch on callers. IllegalStateException from checkNotClosed comes first if the builder is
     * closed.
     */
    public void compile(String type, String data) throws IllegalArgumentException, RuntimeException {
        AppMethodBeat.i(77819);
        checkNotClosed();
        NativeFunctions.compile(this.nativeRef, type, data);
        keepAlive();
        AppMethodBeat.o(77819);
    }

    public final String getCompilationErrors() {
        AppMethodBeat.i(77823);
        checkNotClosed();
        // Errors are fetched as a separate string from the builder, since compile returns nothing.
        String compilationErrors = NativeFunctions.getCompilationErrors(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77823);
        return compilationErrors;
    }

    /**
     * IOException is checked, so callers must handle or declare it. The closed check runs before
     * the path is passed on.
     */
    public void store(String path) throws IOException {
        AppMethodBeat.i(77826);
        checkNotClosed();
        NativeFunctions.store(this.nativeRef, path);
        keepAlive();
        AppMethodBeat.o(77826);
    }

    long nativeRef;
}
