/*
 * Client side of a Binder interface for a remote service. The proxy packs each call into a Parcel
 * with the interface token and the callback's binder, then runs a two-way transact with code 2 to
 * register or 3 to unregister. Any exception the remote side wrote into the reply is rethrown to
 * the caller.
 */
package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {
    abstract class OaidServiceStub extends Binder implements OaidService {
        public static final int DEFAULT_RESULT = 0;

        /**
         * Wraps the remote IBinder it is given; asBinder hands that binder back unchanged.
         */
        public static class OaidServiceProxy implements OaidService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public OaidServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void registerCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // The callback must be an OaidCallback.CallbackBinder, or the cast throws
                    // ClassCastException before any call is made.
                    data.writeStrongBinder((OaidCallback.CallbackBinder) callback);
                    // Flags 0 make this a blocking two-way call, so the reply is filled before
                    // readException reads it.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultImpl = OaidServiceStub.DEFAULT_RESULT;
                    }
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(OaidCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder((OaidCallback.CallbackBinder) callback);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int defaultImpl = OaidServiceStub.DEFAULT_RESULT;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void registerCallback(OaidCallback callback) throws RemoteException;

    void unregisterCallback(OaidCallback callback) throws RemoteException;
}
