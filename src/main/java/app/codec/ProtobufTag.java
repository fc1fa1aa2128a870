/*
 * Runtime value that implements the Protobuf annotation interface, holding a tag number and an
 * IntEncoding and reporting Protobuf.class as its annotation type.
 */
package app.codec;

public final class ProtobufTag implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return this.intEncoding;
    }

    @Override
    public final Class<Protobuf> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        // Equality accepts any Protobuf implementation, not just this class, and compares tag and
        // intEncoding; intEncoding must be non-null here and in hashCode, or a
        // NullPointerException follows.
        if (this.tag == protobuf.tag() && this.intEncoding.equals(protobuf.intEncoding())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both values that equals compares feed the hash, so equal instances hash alike.
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ')';
    }
}
