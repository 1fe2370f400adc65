/*
 * Java side of a native recognizer. It feeds pen samples to the native handle, reads results in
 * textual MIME types, and relays result and error notifications to registered listeners. The
 * constructor creates the native recognizer from the engine handle, then wraps its configuration
 * handle in a Configuration that this object owns and closes in close. Public operations other
 * than toString, isClosed and getEngine start with checkNotClosed, and those that reach native
 * code end with keepAlive.
 */
package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class Recognizer implements AutoCloseable {
    /**
     * Package-private hook that hands a result string to every registered listener, passing this
     * recognizer as the source. It makes no closed check, so it still delivers after close.
     */
    final void resultChanged(String result) {
        AppMethodBeat.i(77859);
        this.listeners.forEach(listener -> {
            AppMethodBeat.i(77917);
            listener.resultChanged(this, result);
            AppMethodBeat.o(77917);
        });
        AppMethodBeat.o(77859);
    }

    /**
     * The same fan-out for errors: each listener gets this recognizer, the error kind and the
     * message.
     */
    final void onError(RecognizerError error, String message) {
        AppMethodBeat.i(77862);
        this.listeners.forEach(listener -> {
            AppMethodBeat.i(77916);
            listener.onError(this, error, message);
            AppMethodBeat.o(77916);
        });
        AppMethodBeat.o(77862);
    }

    Recognizer(Engine engine, float scaleX, float scaleY, String recognizerType) {
        AppMethodBeat.i(77837);
        this.engine = engine;
        // The recognizer itself is passed along with the engine handle, scales and type, giving
        // native code a reference to this Java object. engine.nativeRef is read directly, so a
        // null engine throws NullPointerException first.
        this.nativeRef = NativeFunctions.createRecognizer(engine.nativeRef, scaleX, scaleY, recognizerType, this);
        this.listeners = new ListenerList<>();
        // The configuration handle is fetched once from the new recognizer and wrapped, and
        // getConfiguration returns this same instance for the recognizer's lifetime.
        this.configuration = new Configuration(NativeFunctions.recognizerGetConfiguration(this.nativeRef));
        AppMethodBeat.o(77837);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(77914);
        String description = getClass().getSimpleName() + " ";
        // toString works on a closed recognizer, giving "Recognizer closed". Otherwise it appends
        // the native description.
        if (!isClosed()) {
            description = description + NativeFunctions.recognizerToString(this.nativeRef);
        } else {
            description = description + "closed";
        }
        keepAlive();
        AppMethodBeat.o(77914);
        return description;
    }

    @Override
    protected void finalize() throws Throwable {
        AppMethodBeat.i(77841);
        // Pairs with keepAlive() so pending native calls finish before the handle is released
        synchronized (this) {
        }
        long ref = this.nativeRef;
        if (ref != 0) {
            NativeFunctions.destroyRecognizer(ref);
            this.nativeRef = 0;
        }
        AppMethodBeat.o(77841);
    }

    // Keeps this object reachable until the preceding native call has returned
    synchronized void keepAlive() {
    }

    @Override
    public final void close() {
        AppMethodBeat.i(77846);
        if (this.nativeRef != 0) {
            // The owned Configuration is closed first, then the handle is zeroed and destroyed. A
            // second close finds zero and does nothing.
            this.configuration.close();
            long ref = this.nativeRef;
            this.nativeRef = 0;
            NativeFunctions.destroyRecognizer(ref);
        }
        keepAlive();
        AppMethodBeat.o(77846);
    }

    public final boolean isClosed() {
        return this.nativeRef == 0;
    }

    private void checkNotClosed() {
        AppMethodBeat.i(77855);
        if (this.nativeRef == 0) {
            IllegalStateException illegalStateException = new IllegalStateException(getClass().getName() + " closed");
            AppMethodBeat.o(77855);
            throw illegalStateException;
        }
        AppMethodBeat.o(77855);
    }

    public final Engine getEngine() {
        // There is no closed check, so the engine reference stays readable after close.
        return this.engine;
    }

    public final void addListener(IRecognizerListener listener) {
        AppMethodBeat.i(77869);
        checkNotClosed();
        // Listener registration happens only on the Java side, so no native call or keepAlive is
        // involved.
        this.listeners.add(listener);
        AppMethodBeat.o(77869);
    }

    public final void removeListener(IRecognizerListener listener) {
        AppMethodBeat.i(77870);
        checkNotClosed();
        this.listeners.remove(listener);
        AppMethodBeat.o(77870);
    }

    public final void clear() {
        AppMethodBeat.i(77872);
        checkNotClosed();
        NativeFunctions.recognizerClear(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77872);
    }

    public float getScaleX() {
        AppMethodBeat.i(77874);
        checkNotClosed();
        float recognizerGetScaleX = NativeFunctions.recognizerGetScaleX(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77874);
        return recognizerGetScaleX;
    }

    public float getScaleY() {
        AppMethodBeat.i(77877);
        checkNotClosed();
        float recognizerGetScaleY = NativeFunctions.recognizerGetScaleY(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77877);
        return recognizerGetScaleY;
    }

    /**
     * Unlike the other pointer calls, pointerDown returns a string produced by the native side.
     */
    public final String pointerDown(float x, float y, long timestamp, float force) {
        AppMethodBeat.i(77880);
        checkNotClosed();
        String recognizerPointerDown = NativeFunctions.recognizerPointerDown(this.nativeRef, x, y, timestamp, force);
        keepAlive();
        AppMethodBeat.o(77880);
        return recognizerPointerDown;
    }

    public final void pointerMove(float x, float y, long timestamp, float force) {
        AppMethodBeat.i(77884);
        checkNotClosed();
        NativeFunctions.recognizerPointerMove(this.nativeRef, x, y, timestamp, force);
        keepAlive();
        AppMethodBeat.o(77884);
    }

    public final void pointerUp(float x, float y, long timestamp, float force) {
        AppMethodBeat.i(77886);
        checkNotClosed();
        NativeFunctions.recognizerPointerUp(this.nativeRef, x, y, timestamp, force);
        keepAlive();
        AppMethodBeat.o(77886);
    }

    public final void pointerCancel() {
        AppMethodBeat.i(77888);
        checkNotClosed();
        NativeFunctions.recognizerPointerCancel(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77888);
    }

    public final void pointerEvents(PointerEvent[] events) {
        AppMethodBeat.i(77891);
        checkNotClosed();
        // The closed check runs before the null check, so a closed recognizer throws
        // IllegalStateException even for a null array.
        if (events != null) {
            NativeFunctions.recognizerPointerEvents(this.nativeRef, events);
            keepAlive();
            AppMethodBeat.o(77891);
            return;
        }
        NullPointerException nullPointerException = new NullPointerException("Event array is required");
        AppMethodBeat.o(77891);
        throw nullPointerException;
    }

    public final boolean isIdle() {
        AppMethodBeat.i(77893);
        checkNotClosed();
        boolean recognizerIsIdle = NativeFunctions.recognizerIsIdle(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77893);
        return recognizerIsIdle;
    }

    public final void waitForIdle() {
        AppMethodBeat.i(77896);
        checkNotClosed();
        NativeFunctions.recognizerWaitForIdle(this.nativeRef);
        keepAlive();
        AppMethodBeat.o(77896);
    }

    public final Configuration getConfiguration() {
        AppMethodBeat.i(77900);
        checkNotClosed();
        // Returns the owned instance itself. After close, this method throws instead of returning
        // the closed configuration.
        Configuration config = this.configuration;
        AppMethodBeat.o(77900);
        return config;
    }

    public final MimeType[] getSupportedResultMimeTypes() {
        AppMethodBeat.i(77903);
        checkNotClosed();
        // Native code reports MIME types as ints. Each one is mapped through MimeType.forValue
        // into the same index, so the length and order match the native list.
        int[] mimeTypeValues = NativeFunctions.recognizerGetSupportedResultMimeTypes(this.nativeRef);
        MimeType[] mimeTypes = new MimeType[mimeTypeValues.length];
        for (int i = 0; i < mimeTypes.length; i++) {
            mimeTypes[i] = MimeType.forValue(mimeTypeValues[i]);
        }
        keepAlive();
        AppMethodBeat.o(77903);
        return mimeTypes;
    }

    public final String getResult(MimeType mimeType) {
        AppMethodBeat.i(77909);
        checkNotClosed();
        // The checks run in order: closed, then a null type (NullPointerException), then a
        // non-textual type (IllegalArgumentException). Only a textual type reaches native code,
        // passed by its int value.
        if (mimeType == null) {
            NullPointerException nullPointerException = new NullPointerException("Mime type required");
            AppMethodBeat.o(77909);
            throw nullPointerException;
        } else if (mimeType.isTextual()) {
            String recognizerGetResult = NativeFunctions.recognizerGetResult(this.nativeRef, mimeType.value());
            keepAlive();
            AppMethodBeat.o(77909);
            return recognizerGetResult;
        } else {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Needs textual output format");
            AppMethodBeat.o(77909);
            throw illegalArgumentException;
        }
    }

    /**
     * The registered listeners, iterated by resultChanged and onError.
     */
    private final ListenerList<IRecognizerListener> listeners;
    /**
     * The native handle, where zero means closed. It is package-private, so other classes in the
     * package can read it.
     */
    long nativeRef;
    private final Configuration configuration;
    private final Engine engine;
}
