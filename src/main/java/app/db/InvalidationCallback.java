/*
 * Binder interface whose single method receives the names of invalidated tables.
 */
package app.db;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;
}
