/*
 * Provider that asks a TransportFactory for a transport named FIREBASE_ML_SDK. The index fixed at
 * construction picks the wire encoding and the encoder or transformer passed along. Every get call
 * builds a new Encoding and asks the factory again rather than caching the result.
 */
package app.util;

import app.codec.ObjectPoolAlt;
import app.metrics.encoding.EncoderRegistry;
import app.metrics.encoding.MetricsEncoderConfigurator;
import app.navigation.AppBridge;
import app.transport.ProtoTransformer;
import h5.Encoding;
import h5.TransportFactoryBase;
import k5.TransportFactory;
import na.JsonTransformer;
import p8.ParamTransformer;
import qa.Provider;

public final class TransportProvider implements Provider {
    public final int index;
    /**
     * Stored as the base type, although the constructor only accepts a TransportFactory; that is
     * why the cast in get always succeeds.
     */
    public final TransportFactoryBase clientProvider;

    public TransportProvider(TransportFactory transportFactory, int index) {
        this.index = index;
        this.clientProvider = transportFactory;
    }

    @Override // qa.Provider
    public final Object get() {
        h5.Encoding encoding;
        int which = this.index;
        TransportFactory transportFactory = (TransportFactory) this.clientProvider;
        // Even indices 0 to 8 use json and odd ones use proto, each paired with its own encoder or
        // transformer. For example, index 3 gives proto with new ParamTransformer(19, 0).
        switch (which) {
            case 0:
                encoding = new h5.Encoding("json");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, EncoderConfigurator.INSTANCE);
            case 1:
                encoding = new h5.Encoding("proto");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, ProtoEncoderConfigurator.INSTANCE);
            case 2:
                encoding = new h5.Encoding("json");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new JsonTransformer(19));
            case 3:
                encoding = new h5.Encoding("proto");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new ParamTransformer(19, 0));
            case 4:
                encoding = new h5.Encoding("json");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new ObjectPoolAlt(20));
            case 5:
                encoding = new h5.Encoding("proto");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new AppBridge(20));
            case 6:
                encoding = new h5.Encoding("json");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, MetricsEncoderConfigurator.INSTANCE);
            case 7:
                encoding = new h5.Encoding("proto");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, EncoderRegistry.LONG_CODEC);
            case 8:
                encoding = new h5.Encoding("json");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new ParamTransformer(20, 0));
            // Any index not listed, such as 9 or a negative number, falls here and gets proto with
            // a new ProtoTransformer.
            default:
                encoding = new h5.Encoding("proto");
                return transportFactory.getTransport("FIREBASE_ML_SDK", encoding, new ProtoTransformer());
        }
    }
}
