/*
 * Holds a KeyBlob header and a KeyAlgorithmBlock body read from the first two elements of a t_2
 * sequence; later elements are not read. e() writes them back with the body wrapped in c1_2.
 */
package app.crypto.asn1;

import asn12.c1_2;
import asn12.e_2;
import asn12.f_2;
import asn12.m_2;
import asn12.s_2;
import asn12.t_2;
import asn12.y_2;
import asn12.z0_2;

public final class KeyEnvelope
   extends m_2
{

    public final KeyBlob header;
    public final KeyAlgorithmBlock body;

    public KeyEnvelope(t_2 sequence) {
        e_2 element = sequence.z(0);
        // An element that is already a KeyBlob is reused as it is, and a null first element leaves
        // header null.
        header = element instanceof KeyBlob ? (KeyBlob) element : element != null ? new KeyBlob(t_2.x(element)) : null;
        
        y_2 contextTagged = y_2.x(sequence.z(1));
        body = new KeyAlgorithmBlock(t_2.y(contextTagged, false));
    }

    @Override
    public final s_2 e() {
        f_2 vec = new f_2(2);
        vec.a(header);
        
        if (body != null) {
            vec.a(new c1_2(false, 0, body, 0));
        }

        return new z0_2(vec);
    }
}
