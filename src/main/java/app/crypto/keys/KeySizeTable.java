/*
 * Builds a read-only map from algorithm identifiers to key sizes in bits, once, during class
 * initialisation. INSTANCE holds no state, and callers reach the table through the static
 * KEY_SIZES.
 */
package app.crypto.keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.crypto.asn1.Asn1Oids;
import asn12.o_2;

public final class KeySizeTable
{
   public static final KeySizeTable INSTANCE;
   /** Key sizes in bits by algorithm identifier, read-only. */
   public static final Map<o_2, Integer> KEY_SIZES;

   static {
      KeySizeTable t = new KeySizeTable();
      INSTANCE = t;

      // Key sizes in bits by algorithm identifier
      HashMap<o_2, Integer> m = new HashMap<>();

      // An identifier not listed here gives null from KEY_SIZES.get, so callers must handle
      // missing entries. A later put with an equal key would replace the earlier size.
      m.put(new o_2("1.2.840.113533.7.66.10"), 128);
      m.put(hg.a_2.h, 192);
      m.put(hg.a_2.u, 192);
      m.put(hg.a_2.g, 64);
      m.put(hg.a_2.f, 64);
      m.put(eg.a_2.f, 128);
      m.put(eg.a_2.k, 192);
      m.put(eg.a_2.p, 256);
      m.put(eg.a_2.h, 128);
      m.put(eg.a_2.m, 192);
      m.put(eg.a_2.r, 256);
      m.put(eg.a_2.i, 128);
      m.put(eg.a_2.n, 192);
      m.put(eg.a_2.s, 256);
      m.put(eg.a_2.g, 128);
      m.put(eg.a_2.l, 192);
      m.put(eg.a_2.q, 256);
      m.put(eg.a_2.j, 128);
      m.put(eg.a_2.o, 192);
      m.put(eg.a_2.t, 256);

      m.put(fg.a_2.a, 128);
      m.put(fg.a_2.b, 192);
      m.put(fg.a_2.c, 256);
      m.put(fg.a_2.d, 128);
      m.put(fg.a_2.e, 192);
      m.put(fg.a_2.f, 256);

      m.put(dg.a_2.a, 128);
      m.put(gg.a_2.a, 64);
      m.put(Asn1Oids.keyAlgorithm256, 256);

      KEY_SIZES = Collections.unmodifiableMap(m);
   }
}
