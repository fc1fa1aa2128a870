/*
 * Binder-facing service contract: callers register listeners, options and config through void
 * setters, send load requests, and query client state through getters. Only the getters and load
 * declare RemoteException.
 */
package app.ads.binder;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.AppEventCallback;
import ipc.PaidEventCallback;

import wrapper.HandleTarget;
import wrapper.ObjectHandle;

public interface AdServiceInterface extends IInterface {
    void setClientOptions(ClientOptions clientOptions);

    void setAdMetadataListener(MetadataCallback metadataCallback);

    void setAdStateListener(AdStateCallback adStateCallback);

    void setAppEventListener(AppEventCallback appEventCallback);

    void setCapabilityListener(CapabilityCallback capabilityCallback);

    void setOnPaidEventListener(PaidEventCallback paidEventCallback);

    void setClientListener(ClientListener clientListener);

    void detach();

    void reset();

    /**
     * Reports through loadCallback and returns nothing; load below returns a boolean directly
     * instead.
     */
    void loadWithCallback(AdRequestParcel request, LoadCallback loadCallback);

    String getName() throws RemoteException;

    ClientInfo getClientInfo() throws RemoteException;

    ClientConfig getClientConfig() throws RemoteException;

    ClientStatus getClientStatus() throws RemoteException;

    ObjectHandle getObjectHandle() throws RemoteException;

    void setEnabled(boolean enabled);

    void stop();

    void setClientConfig(ClientConfig clientConfig);

    void setHandleTarget(HandleTarget handleTarget);

    boolean load(AdRequestParcel request) throws RemoteException;

    void start();
}
