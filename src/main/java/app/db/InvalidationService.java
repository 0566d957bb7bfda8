/*
 * Binder interface with two calls: register an InvalidationCallback under a name and get an int
 * back, or broadcast an int with table names.
 */
package app.db;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    int registerCallback(InvalidationCallback fd, String alias)
            throws RemoteException;

    void broadcastInvalidation(int i, String[] strArr)
            throws RemoteException;
}
