/*
 * Mutable value describing one pointer sample: event type, coordinates, timestamp, force, pointer
 * kind and id, all held in public fields. An instance comes from one of three constructors and is
 * then adjusted through chained setters that modify and return the same object, so a chain never
 * allocates. equals compares all seven fields, while hashCode hashes six of them.
 */
package com.myscript.iink;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Objects;

public class PointerEvent {
    public PointerEvent() {
        // The defaults mark an empty sample: CANCEL type, origin coordinates, a pen pointer, and
        // -1 for both the timestamp and the pointer id.
        this.eventType = PointerEventType.CANCEL;
        this.x = 0.0f;
        this.y = 0.0f;
        this.t = -1;
        this.f = 0.0f;
        this.pointerType = PointerType.PEN;
        this.pointerId = -1;
    }

    /**
     * A field-by-field copy. A null argument throws NullPointerException at the first read.
     */
    public PointerEvent(PointerEvent copy) {
        this.eventType = copy.eventType;
        this.x = copy.x;
        this.y = copy.y;
        this.t = copy.t;
        this.f = copy.f;
        this.pointerType = copy.pointerType;
        this.pointerId = copy.pointerId;
    }

    public PointerEvent(PointerEventType type, float x, float y, long timestamp, float force, PointerType pointerType, int pointerId) {
        this.eventType = type;
        this.x = x;
        this.y = y;
        this.t = timestamp;
        this.f = force;
        this.pointerType = pointerType;
        this.pointerId = pointerId;
    }

    /**
     * down, move and up set position and type together but leave timestamp, force, pointer kind
     * and id unchanged, so reusing one instance carries those over from the previous sample.
     */
    public PointerEvent down(float x, float y) {
        this.x = x;
        this.y = y;
        this.eventType = PointerEventType.DOWN;
        return this;
    }

    public PointerEvent move(float x, float y) {
        this.x = x;
        this.y = y;
        this.eventType = PointerEventType.MOVE;
        return this;
    }

    public PointerEvent up(float x, float y) {
        this.x = x;
        this.y = y;
        this.eventType = PointerEventType.UP;
        return this;
    }

    public PointerEvent timestamp(long timestamp) {
        this.t = timestamp;
        return this;
    }

    public PointerEvent force(float force) {
        this.f = force;
        return this;
    }

    public PointerEvent type(PointerType pointerType) {
        this.pointerType = pointerType;
        return this;
    }

    public PointerEvent id(int pointerId) {
        this.pointerId = pointerId;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PointerEvent)) {
            return false;
        }
        // Floats are compared with !=, so 0.0f and -0.0f count as equal. A NaN coordinate makes an
        // event unequal to a field-identical copy; only the obj == this check returns true for it.
        return !(this.eventType != ((PointerEvent) obj).eventType || this.x != ((PointerEvent) obj).x || this.y != ((PointerEvent) obj).y || this.t != ((PointerEvent) obj).t || this.f != ((PointerEvent) obj).f || this.pointerType != ((PointerEvent) obj).pointerType || this.pointerId != ((PointerEvent) obj).pointerId);
    }

    @Override
    public final int hashCode() {
        AppMethodBeat.i(77334);
        // Adding 0.0f turns -0.0f into 0.0f, so events that equals treats as equal despite signed
        // zeros also hash alike. pointerId is left out, so events that differ only in id share a
        // hash, which the equals/hashCode contract allows.
        int objectHashCode = Objects.hash(this.eventType, Float.valueOf(this.x + 0.0f), Float.valueOf(this.y + 0.0f), Long.valueOf(this.t), Float.valueOf(this.f + 0.0f), this.pointerType);
        AppMethodBeat.o(77334);
        return objectHashCode;
    }

    @Override
    public final String toString() {
        AppMethodBeat.i(77341);
        // eventType and pointerType are dereferenced, so an event built with null for either
        // throws NullPointerException here.
        String sb = getClass().getSimpleName() + "(" + this.eventType.toString() + ", x=" + this.x + " y=" + this.y + " t=" + this.t + " f=" + this.f + " pointerType=" + this.pointerType.toString() + " id=" + this.pointerId + ")";
        AppMethodBeat.o(77341);
        return sb;
    }

    public PointerType pointerType;
    public int pointerId;
    public PointerEventType eventType;
    public float x;
    public float y;
    public long t;
    public float f;
}
