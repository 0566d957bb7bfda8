/*
 * Contract for objects that hand out their SupportDelegate through one getter.
 */
package app.db;

import database.SupportDelegate;

public interface DelegateProvider {
    SupportDelegate getDelegate();
}
