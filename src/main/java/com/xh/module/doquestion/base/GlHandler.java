/*
 * Handler tied to the main looper that forwards each incoming message to an optional callback, but
 * only while the object passed at construction is still reachable. It holds that object through a
 * weak reference, so the handler itself never keeps it alive.
 */
package com.xh.module.doquestion.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class GlHandler<T> extends Handler {

    private final WeakReference<T> mReference;
    private final Callback mCallback;

    public GlHandler(T t) {
        this(t, null);
    }

    public GlHandler(T t, Callback callback) {
        super(Looper.getMainLooper());
        AppMethodBeat.i(77511);
        mReference = new WeakReference<>(t);
        mCallback = callback;
        AppMethodBeat.o(77511);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(77515);
        // The referent is only tested here and is never handed to the callback; once it has been
        // collected, or when no callback was given, the message is silently dropped.
        if (mReference.get() != null) {
            if (mCallback != null) {
                mCallback.handleMessage(msg);
            }
        }
        AppMethodBeat.o(77515);
    }

    public interface Callback {
        void handleMessage(Message msg);
    }
}
