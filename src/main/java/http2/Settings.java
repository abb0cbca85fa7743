/*
 * Stores up to ten integer settings by id, with bit id of setFlags marking each one as present.
 * Typed getters return the stored value only when its bit is set, and otherwise a default. merge
 * copies just the set entries of another instance over this one.
 */
package http2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Setting values indexed by id, with one bit per id in {@code setFlags}
 * marking which of them have been set.
 */
public final class Settings {
    public static final Companion Companion = new Companion(null);

    public int setFlags;

    public final int[] values = new int[10];

    public final int get(int index) {
        return values[index];
    }

    public final int headerTableSize() {
        return (setFlags & 2) != 0 ? values[1] : -1;
    }

    public final int initialWindowSize() {
        // Bit 0x80 is id 7. With it clear the result is 65535 (0xffff); after set(7, 1048576) it
        // is 1048576.
        return (setFlags & 0x80) != 0 ? values[7] : 0xffff;
    }

    public final int maxConcurrentStreams() {
        return (setFlags & 0x10) != 0 ? values[4] : Integer.MAX_VALUE;
    }

    public final int maxFrameSize(int defaultValue) {
        return (setFlags & 0x20) != 0 ? values[5] : defaultValue;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & setFlags) != 0;
    }

    public final void merge(Settings other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int i = 0; i < 10; i++) {
            if (other.isSet(i)) {
                set(i, other.get(i));
            }
        }
    }

    public final Settings set(int id, int value) {
        if (id < 0 || id >= values.length) {
            return this;  // Discard unknown settings.
        }

        setFlags |= (1 << id);
        values[id] = value;
        return this;
    }

    public final int size() {
        // Counts set ids, not stored values. set(1, x) then set(4, y) gives setFlags 0x12 and size
        // 2, and setting an id again leaves the count unchanged.
        return Integer.bitCount(setFlags);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
