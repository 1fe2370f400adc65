/*
 * Keeps one process-wide registry that maps an integer data key to listeners and pushes a value to
 * every listener registered under that key. Callers register with addDataChangedListener, publish
 * with notifyDataChanged and unregister with removeDataChangedListener, all on the single instance
 * from getInstance. The AppMethodBeat i/o calls with matching ids mark method entry and exit for
 * Matrix tracing.
 */
package com.xh.brush.observer;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: DataObserver
 */
public class BrushObserverManager {

    /**
     * Volatile, so a thread that sees a non-null instance also sees its fully built map.
     */
    private static volatile BrushObserverManager brushObserverManager;

    private Map<Integer, List<OnDataChangedListener>> map;

    private BrushObserverManager() {
        AppMethodBeat.i(41212);
        map = new HashMap<>();
        AppMethodBeat.o(41212);
    }

    public static BrushObserverManager getInstance() {
        AppMethodBeat.i(41213);
        // The outer check skips the lock once the instance exists; the inner check stops a second
        // instance when two threads race on the first call.
        if (brushObserverManager == null) {
            synchronized (BrushObserverManager.class) {
                if (brushObserverManager == null) {
                    brushObserverManager = new BrushObserverManager();
                }
            }
        }
        BrushObserverManager brushObserverManager = BrushObserverManager.brushObserverManager;
        AppMethodBeat.o(41213);
        return brushObserverManager;
    }

    public void addDataChangedListener(int dataEnum, OnDataChangedListener dataChangedListener) {
        AppMethodBeat.i(41219);
        // Under an existing key, a repeat registration of the same listener object is ignored, and
        // so is null.
        if (map.containsKey(dataEnum)) {
            List<OnDataChangedListener> onDataChangedListeners = map.get(dataEnum);
            if (dataChangedListener != null && !onDataChangedListeners.contains(dataChangedListener)) {
                onDataChangedListeners.add(dataChangedListener);
            }
        } else {
            List<OnDataChangedListener> onDataChangedListeners = new ArrayList<>();
            onDataChangedListeners.add(dataChangedListener);
            map.put(dataEnum, onDataChangedListeners);
        }
        AppMethodBeat.o(41219);
    }

    public void removeDataChangedListener(int dataEnum, OnDataChangedListener dataChangedListener) {
        AppMethodBeat.i(41223);
        if (map.containsKey(dataEnum)) {
            List<OnDataChangedListener> onDataChangedListeners = map.get(dataEnum);
            if (onDataChangedListeners.contains(dataChangedListener)) {
                onDataChangedListeners.remove(dataChangedListener);
            }
        }
        AppMethodBeat.o(41223);
    }

    public <T> void notifyDataChanged(int dataEnum, T val) {
        AppMethodBeat.i(41228);
        if (map.containsKey(dataEnum)) {
            List<OnDataChangedListener> onDataChangedListeners = map.get(dataEnum);
            for (int i = 0; i < onDataChangedListeners.size(); i++) {
                OnDataChangedListener<T> dataChangedListener = onDataChangedListeners.get(i);
                if (dataChangedListener != null) {
                    dataChangedListener.onDataChanged(dataEnum, val);
                    // Slot i is re-read after the callback: if the listener removed itself, the
                    // next one has shifted down into slot i, so i steps back to visit it. Example:
                    // with [A,B,C], A removes itself, the list becomes [B,C], get(0) is B, i goes
                    // to -1 then 0, and B still runs.
                    if (i < onDataChangedListeners.size() && onDataChangedListeners.get(i) != dataChangedListener) {
                        i--;
                    }
                }
            }
        }
        AppMethodBeat.o(41228);
    }

    public interface OnDataChangedListener<T> {
        void onDataChanged(int dataEnum, T val);
    }
}
