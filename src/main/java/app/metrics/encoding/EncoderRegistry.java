/*
 * Bundles several unrelated callbacks in one class that has no instance fields: a method that
 * returns a long, the table that links each logged class to its encoder, a component factory, a
 * byte-array cast and a parse delegate. Because the class holds no state, the five static
 * instances at the end behave identically and differ only in the name through which callers reach
 * them.
 */
package app.metrics.encoding;

import com.google.firebase.iid.Registrar;

import java.util.List;

public final class EncoderRegistry implements h5.d_2, n7.u2_2, r9.d_2, t3.a0_2 {

    /**
     * Calls k7_2.U.zza() before reading m7_2.b.b(), which fixes the order of those two calls.
     */
    @Override
    public Object zza() {
        List flagList = n7.w2_2.a;
        com.google.android.gms.internal.measurement.k7_2.U.zza();
        // The value is cast to Long and unboxed, so a null raises NullPointerException and a
        // non-Long raises ClassCastException; the long is then boxed again for the Object return.
        return ((Long) com.google.android.gms.internal.measurement.m7_2.b.b()).longValue();
    }

    // Registers the encoder for each logged type
    public void configure(ia.a_2 config) {
        // Each call pairs one class with the encoder that config uses for it; this package's
        // singletons appear among the entries, for example ImageFormatEncoder for e7_2,
        // DetectorModeEncoder for e9_2 and LogEventEncoder for w_2.
        config.a(p7_2.class, i3.a);
        config.a(q9_2.class, o5_2.a);
        config.a(q7_2.class, j3_2.a);
        config.a(t7_2.class, l3_2.a);
        config.a(r7_2.class, k3_2.a);
        config.a(s7_2.class, m3_2.a);
        config.a(t6_2.class, k2_2.a);
        config.a(s6_2.class, j2_2.a);
        config.a(h7_2.class, b3_2.a);
        config.a(l9_2.class, g5_2.a);
        config.a(r6_2.class, i2_2.a);
        config.a(q6_2.class, h2_2.a);
        config.a(c8_2.class, x3_2.a);
        config.a(ka_2.class, v2_2.a);
        config.a(e7_2.class, ImageFormatEncoder.INSTANCE);
        config.a(b7_2.class, u2_2.a);
        config.a(d8_2.class, ErrorCodeEncoder2.INSTANCE);
        config.a(i9_2.class, d5_2.a);
        config.a(j9_2.class, e5_2.a);
        config.a(h9_2.class, c5_2.a);
        config.a(x7_2.class, s3_2.a);
        config.a(ja_2.class, r1_2.a);
        config.a(y7_2.class, t3_2.a);
        config.a(l8_2.class, g4_2.a);
        config.a(o8_2.class, j4_2.a);
        config.a(n8_2.class, i4_2.a);
        config.a(m8_2.class, h4_2.a);
        config.a(x8_2.class, s4_2.a);
        config.a(y8_2.class, t4.a);
        config.a(a9_2.class, v4_2.a);
        config.a(z8_2.class, u4_2.a);
        config.a(w7_2.class, r3_2.a);
        config.a(b9_2.class, w4_2.a);
        config.a(c9_2.class, x4.a);
        config.a(d9_2.class, DetectorEventEncoder.INSTANCE);
        config.a(e9_2.class, DetectorModeEncoder.INSTANCE);
        config.a(g9_2.class, a5_2.a);
        config.a(f9_2.class, b5_2.a);
        config.a(w8.class, o4_2.a);
        config.a(m7_2.class, g3_2.a);
        config.a(u8_2.class, q4_2.a);
        config.a(t8_2.class, p4_2.a);
        config.a(v8.class, r4_2.a);
        config.a(k9_2.class, f5_2.a);
        config.a(w9_2.class, v5_2.a);
        config.a(f6_2.class, w1_2.a);
        config.a(d6_2.class, u1_2.a);
        config.a(c6_2.class, t1_2.a);
        config.a(e6_2.class, v1_2.a);
        // InferenceOptionsEncoder and InferenceCommonEncoder (two lines below) build the same
        // descriptor chain, yet each is registered for a different class, h6_2 and i6_2.
        config.a(h6_2.class, InferenceOptionsEncoder.INSTANCE);
        config.a(g6_2.class, x1_2.a);
        config.a(i6_2.class, InferenceCommonEncoder.INSTANCE);
        config.a(j6_2.class, a2_2.a);
        config.a(k6_2.class, b2_2.a);
        config.a(l6_2.class, c2_2.a);
        config.a(m6_2.class, d2_2.a);
        config.a(j0_2.class, n1_2.a);
        config.a(l0_2.class, p1_2.a);
        config.a(k0_2.class, o1_2.a);
        config.a(k7_2.class, e3_2.a);
        config.a(u6_2.class, l2_2.a);
        config.a(k_2.class, n0_2.a);
        config.a(j_2.class, o0_2.a);
        config.a(z6_2.class, r2_2.a);
        config.a(m_2.class, p0_2.a);
        config.a(l_2.class, q0.a);
        config.a(s_2.class, v0_2.a);
        config.a(r_2.class, w0_2.a);
        config.a(o_2.class, r0_2.a);
        config.a(n_2.class, s0_2.a);
        config.a(y_2.class, b1_2.a);
        config.a(x_2.class, c1_2.a);
        config.a(c0_2.class, f1_2.a);
        config.a(b0_2.class, g1_2.a);
        config.a(i0_2.class, l1_2.a);
        config.a(h0_2.class, m1_2.a);
        config.a(e0_2.class, h1_2.a);
        config.a(d0_2.class, i1_2.a);
        config.a(g0_2.class, j1_2.a);
        config.a(f0_2.class, k1_2.a);
        config.a(ea_2.class, j5_2.a);
        config.a(x9_2.class, m2_2.a);
        config.a(ba_2.class, q3_2.a);
        config.a(aa_2.class, p3_2.a);
        config.a(y9_2.class, w2_2.a);
        config.a(da_2.class, i5_2.a);
        config.a(ca_2.class, h5_2.a);
        config.a(fa_2.class, k5_2.a);
        config.a(z9_2.class, c3_2.a);
        config.a(ia_2.class, x5_2.a);
        // MetricsSummaryEncoder covers ha_2, the class whose descriptors are numSamples, errorCode
        // and metricResults.
        config.a(ha_2.class, MetricsSummaryEncoder.INSTANCE);
        config.a(ga_2.class, w5_2.a);
        config.a(m9_2.class, l5_2.a);
        config.a(j7_2.class, d3_2.a);
        config.a(n7_2.class, h3_2.a);
        config.a(b6_2.class, s1_2.a);
        config.a(f7_2.class, DetectorOptionsEncoder.INSTANCE);
        config.a(l7_2.class, f3_2.a);
        config.a(a7_2.class, s2_2.a);
        config.a(w6_2.class, o2_2.a);
        config.a(x6_2.class, p2_2.a);
        config.a(v6_2.class, n2_2.a);
        config.a(y6_2.class, q2_2.a);
        config.a(v7_2.class, o3_2.a);
        config.a(u7_2.class, n3_2.a);
        config.a(i_2.class, m0_2.a);
        config.a(t9_2.class, r5_2.a);
        config.a(v9_2.class, t5_2.a);
        config.a(u9_2.class, s5_2.a);
        config.a(a6_2.class, q1_2.a);
        config.a(p6_2.class, g2_2.a);
        config.a(o6_2.class, f2_2.a);
        config.a(n6_2.class, e2_2.a);
        config.a(z7_2.class, u3_2.a);
        config.a(b8_2.class, w3_2.a);
        config.a(a8_2.class, v3_2.a);
        config.a(q_2.class, t0_2.a);
        config.a(p_2.class, u0_2.a);
        // DetectorErrorEncoder (e8_2) and DetectionErrorEncoder (t_2, below) have similar names
        // but build different field chains, so the two must not be swapped.
        config.a(e8_2.class, DetectorErrorEncoder.INSTANCE);
        config.a(h8_2.class, c4_2.a);
        config.a(f8_2.class, a4_2.a);
        config.a(g8_2.class, b4_2.a);
        config.a(u_2.class, x0_2.a);
        config.a(t_2.class, DetectionErrorEncoder.INSTANCE);
        config.a(o9_2.class, n5_2.a);
        config.a(n9_2.class, m5_2.a);
        config.a(r9_2.class, p5_2.a);
        config.a(s9_2.class, q5_2.a);
        config.a(p8_2.class, k4_2.a);
        config.a(s8_2.class, n4_2.a);
        config.a(q8_2.class, l4_2.a);
        config.a(r8_2.class, m4_2.a);
        config.a(a0_2.class, d1_2.a);
        config.a(z_2.class, e1_2.a);
        config.a(g7_2.class, a3_2.a);
        config.a(c7_2.class, x2_2.a);
        config.a(i8_2.class, d4_2.a);
        config.a(k8_2.class, f4_2.a);
        config.a(j8_2.class, e4_2.a);
        config.a(w_2.class, LogEventEncoder.INSTANCE);
        config.a(v_2.class, a1_2.a);
    }

    /**
     * Passes the container to the Firebase Instance ID Registrar's getComponents lambda and
     * returns whatever it builds; nothing in this object is read.
     */
    @Override
    public Object f(r9.u_2 container) {
        return Registrar._lambda$getComponents$1$Registrar(container);
    }

    /**
     * Only casts: a byte[] comes back as the same array, null comes back as null, and any other
     * type raises ClassCastException.
     */
    @Override
    public Object a_4(Object value) {
        return (byte[]) value;
    }

    /**
     * Forwards the input and scale unchanged to t3.l_2.b, and any u3.a_2 raised there passes
     * straight to the caller.
     */
    @Override
    public Object b(u3.b_2 input, float scale) throws u3.a_2 {
        return t3.l_2.b(input, scale);
    }

    /**
     * All five share one stateless class, so using any one of them in place of another gives the
     * same behaviour.
     */
    public static final EncoderRegistry BYTES_FUNCTION = new EncoderRegistry();

    public static final EncoderRegistry VALUE_PARSER = new EncoderRegistry();

    public static final EncoderRegistry ENCODER_CONFIGURATOR = new EncoderRegistry();

    public static final EncoderRegistry COMPONENT_FACTORY = new EncoderRegistry();

    public static final EncoderRegistry FLAG_SUPPLIER = new EncoderRegistry();
}
