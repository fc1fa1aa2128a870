/*
 * Encodes an ASN.1 SEQUENCE in DER, whose content is each child's primitive encoding laid end to
 * end. Its content length is computed once and cached in _cachedLength, where -1 means not yet
 * measured. encodedSize uses contentLength, while encode measures short, unmeasured sequences
 * itself in the same pass that writes them.
 */
package asn12;

import encoding.AnalyticsEvent;

import java.io.IOException;

public final class DerSequence extends DerConstructed {
    /**
     * Summed encoded size of all children, or -1 until first measured; nothing resets it, so the
     * elements must not change after it is set.
     */
    public int _cachedLength;

    public DerSequence(DerElement children[]) {
        super(children);
        this._cachedLength = -1;
    }

    public DerSequence(DerReader r) {
        super(r);
        this._cachedLength = -1;
    }

    public DerSequence(DerElement children[], int flag) {
        super(children, 0);
        this._cachedLength = -1;
    }

    /**
     * Adds up each child's full encodedSize, tag and length included, after converting it to
     * primitive form; children of 3 and 5 bytes give 8.
     */
    public final int contentLength() throws IOException {
        if (this._cachedLength < 0) {
            int total = 0;
            for (int idx = 0, n = this.elements.length; idx < n; idx++) {
                total += this.elements[idx].toAsn1Object().toPrimitive().encodedSize();
            }
            this._cachedLength = total;
        }
        return this._cachedLength;
    }

    @Override
    public final void encode(AnalyticsEvent out, boolean explicitTag) throws IOException {
        AnalyticsEvent w;
        if (explicitTag) {
            // 0x30 is the universal SEQUENCE tag with the constructed bit set; a caller that
            // supplies its own tag passes false.
            out.writeTag(0x30);
        }
        DerOutputContext g = out.getDerStream();
        int n = this.elements.length;
        // Short sequences are measured and encoded in a single pass.
        if (this._cachedLength < 0 && n <= 16) {
            // Each converted child is kept in this array, so its size and its encoding come from
            // the same object and it is converted only once.
            DerObject[] prims = new DerObject[n];
            int total = 0;
            for (int idx = 0; idx < n; idx++) {
                total += (prims[idx] = this.elements[idx].toAsn1Object().toPrimitive()).encodedSize();
            }
            this._cachedLength = total;
            out.writeLength(total);
            for (int idx = 0; idx < n; idx++) {
                prims[idx].encode(g, true);
            }
        } else {
            // Sequences already measured, or those with more than 16 children, take the length
            // from contentLength and convert each child again while writing it.
            out.writeLength(this.contentLength());
            for (int idx = 0; idx < n; idx++) {
                DerObject prim = this.elements[idx].toAsn1Object().toPrimitive();
                w = g;
                prim.encode(w, true);
            }
        }
    }

    @Override
    public final int encodedSize() throws IOException {
        int bodyLen = this.contentLength();
        // One tag byte, the length field and the body; with DER's one-byte length for bodies under
        // 128 bytes, a 10-byte body gives 1 + 1 + 10 = 12.
        return DerLength.sizeOfLength(bodyLen) + 1 + bodyLen;
    }

    @Override
    public final DerObject toPrimitive() {
        return this;
    }

    @Override
    public final DerObject toDerObject() {
        return this;
    }
}
