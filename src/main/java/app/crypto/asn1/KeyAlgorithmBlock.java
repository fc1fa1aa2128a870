/*
 * Parses a t_2 sequence of two or three elements into the algorithm field, optional parameters and
 * a byte payload. e() writes them back in the same order, so the element count survives a round
 * trip.
 */
package app.crypto.asn1;

import ng.f_2;

import asn12.c1_2;
import asn12.m_2;
import asn12.o_2;
import asn12.p_2;
import asn12.s_2;
import asn12.t_2;
import asn12.w0_2;
import asn12.y_2;
import asn12.z0_2;

public final class KeyAlgorithmBlock
   extends m_2
{

    public final o_2 algorithm;
    public final f_2 parameters;
    public final byte[] payload;

    public KeyAlgorithmBlock(t_2 sequence) {
        // With two elements there are no parameters, and parameters stays null. e() reads that
        // null as the signal to leave the slot out.
        if (sequence.size() == 2) {
            algorithm = o_2.z(sequence.z(0));
            payload = p_2.x(sequence.z(1)).z();
            parameters = null;
        } else if (sequence.size() == 3) {
            algorithm = o_2.z(sequence.z(0));
            parameters = f_2.o(t_2.y(y_2.x(sequence.z(1)), false));
            payload = p_2.x(sequence.z(2)).z();
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override
    public final s_2 e() {
        xf.f_2 vec = new xf.f_2(3);
        vec.a(algorithm);
        
        if (parameters != null) {
            vec.a(new c1_2(false, 0, parameters, 0));
        }

        vec.a(new w0_2(payload));
        return new z0_2(vec);
    }
}
