/*
 * One class that serves several callback interfaces, so one object can stand in for any of them:
 * it registers the reporting record encoders, supplies a long flag value, creates components,
 * passes a byte array through, and reads a scaled float. All five static instances are built the
 * same way, and the interface method a caller invokes decides what happens. Nothing is stored per
 * instance, so the instances can be shared.
 */
package app.util;

import app.encoderconfig.EncoderRegistry;
import app.encoderregistry.EncoderRegistrar;
import app.flags.FlagLists;
import app.flags.ValueSupplier;
import app.reader.ReaderException;
import app.reader.TokenReader;
import app.reporting.BatchRecord;
import app.reporting.BatchRecordEncoder;
import app.reporting.BatchRecordValue;
import app.reporting.ClientRecord;
import app.reporting.ClientRecordEncoder;
import app.reporting.ClientRecordValue;
import app.reporting.DeviceRecord;
import app.reporting.DeviceRecordEncoder;
import app.reporting.DeviceRecordValue;
import app.reporting.EventRecord;
import app.reporting.EventRecordEncoder;
import app.reporting.EventRecordValue;
import app.reporting.NetworkRecord;
import app.reporting.NetworkRecordEncoder;
import app.reporting.NetworkRecordValue;
import app.reporting.RequestRecord;
import app.reporting.RequestRecordEncoder;
import app.reporting.RequestRecordValue;
import app.transport.PayloadTransform;
import app.ui.tasks.ComponentCreator;
import app.ui.tasks.ComponentLookup;
import app.valueparse.ReaderValues;
import app.valueparse.ValueReader;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.firebase.iid.Registrar;

import java.util.List;

public final class EncoderConfigurator implements PayloadTransform, ValueSupplier, ComponentCreator, ValueReader {
    public static final EncoderConfigurator ENCODER_T = new EncoderConfigurator();
    public static final EncoderConfigurator ENCODER_U = new EncoderConfigurator();
    public static final EncoderConfigurator ENCODER_V = new EncoderConfigurator();
    public static final EncoderConfigurator ENCODER_W = new EncoderConfigurator();
    public static final EncoderConfigurator ENCODER_X = new EncoderConfigurator();

    /**
     * Registers six encoders, each under two classes, so the registry ends up with twelve type
     * mappings.
     */
    public final void configureEncoders(EncoderRegistry encoderRegistry) {
        BatchRecordEncoder batchEncoder = BatchRecordEncoder.INSTANCE;
        // The registry must be an EncoderRegistrar, or this cast throws ClassCastException.
        EncoderRegistrar encoderRegistrar = (EncoderRegistrar) encoderRegistry;
        // Each encoder is registered for both the record type and its Value type, so an object of
        // either class finds the same shared encoder instance.
        encoderRegistrar.registerEncoder(BatchRecord.class, batchEncoder);
        encoderRegistrar.registerEncoder(BatchRecordValue.class, batchEncoder);
        RequestRecordEncoder requestEncoder = RequestRecordEncoder.INSTANCE;
        encoderRegistrar.registerEncoder(RequestRecord.class, requestEncoder);
        encoderRegistrar.registerEncoder(RequestRecordValue.class, requestEncoder);
        ClientRecordEncoder clientEncoder = ClientRecordEncoder.INSTANCE;
        encoderRegistrar.registerEncoder(ClientRecord.class, clientEncoder);
        encoderRegistrar.registerEncoder(ClientRecordValue.class, clientEncoder);
        DeviceRecordEncoder deviceEncoder = DeviceRecordEncoder.INSTANCE;
        encoderRegistrar.registerEncoder(DeviceRecord.class, deviceEncoder);
        encoderRegistrar.registerEncoder(DeviceRecordValue.class, deviceEncoder);
        EventRecordEncoder eventEncoder = EventRecordEncoder.INSTANCE;
        encoderRegistrar.registerEncoder(EventRecord.class, eventEncoder);
        encoderRegistrar.registerEncoder(EventRecordValue.class, eventEncoder);
        NetworkRecordEncoder networkEncoder = NetworkRecordEncoder.INSTANCE;
        encoderRegistrar.registerEncoder(NetworkRecord.class, networkEncoder);
        encoderRegistrar.registerEncoder(NetworkRecordValue.class, networkEncoder);
    }

    @Override
    public final Object get() {
        List list = FlagLists.ENTRIES;
        ((m7_2) k7_2.U.zza()).getClass();
        // The stored Long is unboxed and boxed again, so a null stored value would fail here with
        // NullPointerException.
        return Long.valueOf(((Long) m7_2.x.b()).longValue());
    }

    @Override
    public final Object getComponents(ComponentLookup lookup) {
        // Component creation is handed to the static lambda method on the Firebase instance ID
        // Registrar, with the lookup passed through unchanged.
        return Registrar._lambda$getComponents$0$Registrar(lookup);
    }

    @Override
    public final Object asByteArray(Object obj) {
        // A null obj passes through as null, and any non-byte-array object fails the cast with
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public final Object scaleAndRound(TokenReader reader, float scale) throws ReaderException {
        // Math.round on a float returns an int, boxed here to Integer. For example, a read value
        // of 2.4 with scale 1.5 gives 3.6, which rounds to 4. Halves round up, so 0.5 gives 1 and
        // -0.5 gives 0. Read failures surface as ReaderException.
        return Math.round(ReaderValues.readFloat(reader) * scale);
    }
}
