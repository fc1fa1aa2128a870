/*
 * Reads two or three byte strings from a t_2 sequence and writes them back through e() in the same
 * order. The optional middle one is written only when it was present. Each value passes through
 * ig_2.o on reading before it is stored.
 */
package app.crypto.asn1;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import asn12.c1_2;
import asn12.f_2;
import asn12.m_2;
import asn12.p_2;
import asn12.s_2;
import asn12.t_2;
import asn12.w0_2;
import asn12.y_2;
import asn12.z0_2;

public final class KeyBlob
   extends m_2
{

    public final byte[] primaryBytes;
    public final byte[] optionalBytes;
    public final byte[] secondaryBytes;

    public KeyBlob(t_2 sequence) {
        if (sequence.size() == 2) {
            primaryBytes = ig_2.o(p_2.x(sequence.z(0)).z());
            secondaryBytes = ig_2.o(p_2.x(sequence.z(1)).z());
            optionalBytes = null;
        } else if (sequence.size() == 3) {
            primaryBytes = ig_2.o(p_2.x(sequence.z(0)).z());
            // In a three-element sequence the middle element is first unwrapped through y_2.x. e()
            // reverses this by wrapping optionalBytes in c1_2 before adding it.
            optionalBytes = ig_2.o(p_2.y(y_2.x(sequence.z(1)), false).z());
            secondaryBytes = ig_2.o(p_2.x(sequence.z(2)).z());
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override
    public final s_2 e() {
        f_2 derReader = new f_2(3);
        derReader.a(new w0_2(primaryBytes));
        if (this.optionalBytes != null) {
            derReader.a(new c1_2(false, 0, new w0_2(this.optionalBytes), 0));
        }

        derReader.a(new w0_2(this.secondaryBytes));
        return new z0_2(derReader);
    }
}
