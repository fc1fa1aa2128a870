/*
 * Supplies one shared d_2 encoder, INSTANCE, for model events with modelType, isSuccessful and
 * modelName as fields 1 to 3. Their descriptors are built once, in the static block, when the
 * class loads.
 */
package app.util;

import a0.h1_2;
import com.google.android.gms.internal.measurement.o1_2;
import h.m_2;
import ha.c_2;
import ha.d_2;
import ha.e_2;

public final class ModelEventEncoder implements d_2 {
    public static final ModelEventEncoder INSTANCE = new ModelEventEncoder();

    // Field descriptors are chained in order, each tagged with its protobuf field number.
    static {
        h1_2 modelTypeField = c_2.a("modelType");
        m_2 modelTypeTag = new m_2(6);
        modelTypeTag.T = 1;
        // o1_2.e is given each preceding tag and field along with the next name, and returns that
        // next field's descriptor.
        h1_2 isSuccessfulField = o1_2.e(modelTypeTag, modelTypeField, "isSuccessful");
        m_2 isSuccessfulTag = new m_2(6);
        isSuccessfulTag.T = 2;
        h1_2 modelNameField = o1_2.e(isSuccessfulTag, isSuccessfulField, "modelName");
        m_2 modelNameTag = new m_2(6);
        modelNameTag.T = 3;
        o1_2.r(modelNameTag, modelNameField);
    }

    @Override
    public void a(Object obj, Object obj2) {
        o1_2.s(obj);
        e_2 objectEncoderContext = (e_2) obj2;
        throw null;
    }
}
