/*
 * Client-side proxy that turns InvalidationService calls into Binder transactions on a remote
 * IBinder. Each call writes the same interface token first and then its arguments in a fixed
 * order, so the receiving side must read them back in that order. registerCallback is a
 * synchronous transaction with code 1 whose reply is read. broadcastInvalidation uses code 3 with
 * flag 1 (one-way) and passes no reply parcel.
 */
package app.db;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationServiceProxy implements InvalidationService {
    public final IBinder remote;

    public InvalidationServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final int registerCallback(InvalidationCallback fd, String alias) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeStrongInterface(fd);
            data.writeString(alias);
            remote.transact(1, data, reply, 0);
            // readException rethrows any failure the remote side wrote into the reply, so the int
            // is read only after a successful call.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeInt(i);
            data.writeStringArray(strArr);
            // one-way call, no reply
            remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
