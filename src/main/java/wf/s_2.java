/*
 * Immutable byte string kept as the byte arrays of a buffer's segment chain instead of one array.
 * The constructor walks the first byteCount bytes of an e_2's segments and records, for each
 * segment, its array, its start position and its cumulative end. o() binary-searches those ends so
 * that e(), h() and i() can map a logical position to an array and an index. The text and
 * transform methods a, f, k, l, m and toString first gather every byte into one array through p()
 * and delegate to the h_2 that q() builds.
 */
package wf;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class s_2 extends h_2 {
    /**
     * Arrays from the source segments in chain order; the last one may be used only up to
     * byteCount.
     */
    public final transient byte[][] Y;

    // Cumulative end offset of each segment, followed by each segment's start position.
    public final transient int[] Z;

    /**
     * Example: byteCount 6 over segments holding bytes [2,5) and [0,5) gives Y of two arrays and Z
     * = [3, 6, 2, 0], with the second end clamped from 8 to 6. The first loop only counts
     * segments, to size both arrays.
     */
    public s_2(e_2 buffer, int byteCount) {
        super(null);
        x_2.a(buffer.U, 0L, byteCount);
        q_2 segment = buffer.T;
        int offset = 0;
        int segmentCount = 0;
        while (offset < byteCount) {
            int limit = segment.c;
            int pos = segment.b;
            if (limit == pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += limit - pos;
            segmentCount++;
            segment = segment.f;
        }
        this.Y = new byte[segmentCount][];
        this.Z = new int[segmentCount * 2];
        q_2 current = buffer.T;
        int end = 0;
        int index = 0;
        while (end < byteCount) {
            byte[][] segments = this.Y;
            segments[index] = current.a;
            int limit = current.c;
            int pos = current.b;
            end += limit - pos;
            // Only the last counted segment can overshoot; clamping keeps the total size equal to
            // byteCount.
            if (end > byteCount) {
                end = byteCount;
            }
            int[] directory = this.Z;
            directory[index] = end;
            directory[segments.length + index] = pos;
            current.d = true;
            index++;
            current = current.f;
        }
    }

    @Override
    public final String a() {
        return q().a();
    }

    @Override
    public final byte e(int pos) {
        byte[][] segments = this.Y;
        int last = segments.length - 1;
        int[] directory = this.Z;
        x_2.a(directory[last], pos, 1L);
        // Example with Z = [3, 6, 2, 0]: pos 4 lies in segment 1, whose logical start is 3 and
        // array start is 0, so the byte is Y[1][1].
        int segment = o(pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        return segments[segment][(pos - segmentOffset) + segmentPos];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof h_2) {
            h_2 other = (h_2) obj;
            // Equal to another h_2 only when it has the same length and all its bytes match; how
            // either side is split into segments does not matter.
            if (other.j() == j() && i(other, j())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String f() {
        return q().f();
    }

    @Override
    public final boolean h(int offset, int otherOffset, int byteCount, byte[] other) {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > j() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segment = o(offset);
        while (byteCount > 0) {
            int[] directory = this.Z;
            byte matches = 0;
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            // This reduces to directory[segment] - offset, the bytes left in this segment from
            // offset, capped by what is still to compare.
            int count = Math.min(byteCount, (directory[segment] - segmentOffset) + segmentOffset - offset);
            byte[][] segments = this.Y;
            int start = (offset - segmentOffset) + directory[segments.length + segment];
            byte[] data = segments[segment];
            Charset charset = x_2.a;
            int k = 0;
            while (true) {
                if (k >= count) {
                    matches = 1;
                    break;
                } else if (data[start + k] != other[otherOffset + k]) {
                    break;
                } else {
                    k++;
                }
            }
            if (matches != 0) {
                offset += count;
                otherOffset += count;
                byteCount -= count;
                segment++;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not yet computed, so content whose hash is 0 is recomputed on each
        // call.
        int cached = this.U;
        if (cached != 0) {
            return cached;
        }
        byte[][] segments = this.Y;
        int segmentCount = segments.length;
        int index = 0;
        int result = 1;
        int previousEnd = 0;
        while (index < segmentCount) {
            byte[] data = segments[index];
            int[] directory = this.Z;
            int pos = directory[segments.length + index];
            int end = directory[index];
            int limit = (end - previousEnd) + pos;
            while (pos < limit) {
                // Same formula as Arrays.hashCode over p(): start at 1, then multiply by 31 and
                // add each signed byte in order.
                result = (result * 31) + data[pos];
                pos++;
            }
            index++;
            previousEnd = end;
        }
        this.U = result;
        return result;
    }

    @Override
    public final boolean i(h_2 other, int byteCount) {
        if (j() - byteCount < 0) {
            return false;
        }
        int segment = o(0);
        int offset = 0;
        int otherOffset = 0;
        while (byteCount > 0) {
            int[] directory = this.Z;
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int count = Math.min(byteCount, (directory[segment] - segmentOffset) + segmentOffset - offset);
            byte[][] segments = this.Y;
            if (!other.h(otherOffset, (offset - segmentOffset) + directory[segments.length + segment], count, segments[segment])) {
                return false;
            }
            offset += count;
            otherOffset += count;
            byteCount -= count;
            segment++;
        }
        return true;
    }

    @Override
    public final int j() {
        int[] directory = this.Z;
        return directory[this.Y.length - 1];
    }

    @Override
    public final h_2 k() {
        return q().k();
    }

    @Override
    public final h_2 l() {
        return q().l();
    }

    @Override
    public final String m() {
        return q().m();
    }

    @Override
    public final void n(e_2 buffer) {
        byte[][] segments = this.Y;
        int segmentCount = segments.length;
        int index = 0;
        int previousEnd = 0;
        while (index < segmentCount) {
            int[] directory = this.Z;
            int pos = directory[segmentCount + index];
            int end = directory[index];
            q_2 segment = new q_2(segments[index], pos, (end - previousEnd) + pos);
            q_2 head = buffer.T;
            // An empty buffer gets this segment as its head, linked to itself through f and g;
            // later segments go through head.g.b.
            if (head == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.T = segment;
            } else {
                head.g.b(segment);
            }
            index++;
            previousEnd = end;
        }
        buffer.U += previousEnd;
    }

    /**
     * Searches the cumulative ends for pos + 1 because each end is exclusive. With ends [3, 6],
     * pos 2 finds 3 at index 0; pos 3 misses 4 at insertion point 1, and ~(-2) gives segment 1.
     */
    public final int o(int pos) {
        int segmentCount = this.Y.length;
        int binarySearch = Arrays.binarySearch(this.Z, 0, segmentCount, pos + 1);
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }

    public final byte[] p() {
        byte[][] segments = this.Y;
        int last = segments.length - 1;
        int[] directory = this.Z;
        byte[] result = new byte[directory[last]];
        int segmentCount = segments.length;
        int index = 0;
        int offset = 0;
        while (index < segmentCount) {
            int pos = directory[segmentCount + index];
            int end = directory[index];
            // end - offset is this segment's length, so the copies land back-to-back in logical
            // order.
            System.arraycopy(segments[index], pos, result, offset, end - offset);
            index++;
            offset = end;
        }
        return result;
    }

    /**
     * Each call allocates a fresh contiguous copy, so every method that delegates through it pays
     * for a full copy.
     */
    public final h_2 q() {
        return new h_2(p());
    }

    @Override
    public final String toString() {
        return q().toString();
    }
}
