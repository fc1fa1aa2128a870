/*
 * Binder stub whose type code, fixed at construction, chooses both the interface descriptor it
 * attaches and the subclass hook that handles incoming transactions. Types 3 and 4 attach fixed
 * Play Core callback descriptors, for in-app review and split install; every other type attaches
 * the given string. Type 0 dispatches transactions to handleRequest, and every other type
 * dispatches them to handleUnknown, which answers false unless a subclass overrides it.
 */
package app.playcore.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub that checks the interface token and hands transactions to a subclass. */
public abstract class ProtocolStub extends Binder implements IInterface {
    public final int type;

    /**
     * The str argument is ignored for types 3 and 4.
     */
    public ProtocolStub(String str, int i) {
        this.type = i;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        attachInterface(this, str);
                        return;
                    } else {
                        attachInterface(this, "com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                        return;
                    }
                }
                attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
                return;
            }
            attachInterface(this, str);
            return;
        }
        attachInterface(this, str);
    }

    /**
     * Returns true when it handled the code; onTransact passes that result back to Binder
     * unchanged.
     */
    public abstract boolean handleRequest(int i, Parcel parcel, Parcel parcel2);

    /**
     * Default for non-zero types; returning false tells Binder the code was not handled.
     */
    public boolean handleUnknown(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    // codes above 0xFFFFFF are system transactions and go to Binder first
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        int i3 = this.type;
        boolean z = true;
        switch (i3) {
            case 0:
                // 16777215 is Binder.LAST_CALL_TRANSACTION, the highest code available to
                // user-defined calls.
                if (i > 16777215) {
                    // If Binder does not handle a system code, the code still falls through to the
                    // hook, without the token check.
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so the hook never sees a mismatched parcel.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequest(i, parcel, parcel2);
            case 1:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleUnknown(i, parcel, parcel2);
            case 2:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleUnknown(i, parcel, parcel2);
            case 3:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return handleUnknown(i, parcel, parcel2);
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Gives the same result as the other cases, written through a flag.
                if (!handleUnknown(i, parcel, parcel2)) {
                    z = false;
                }
                return z;
        }
    }
}
