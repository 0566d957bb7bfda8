/*
 * Abstract type that is both a SupportDelegate and a DelegateProvider, with an empty body.
 */
package app.db;

import database.SupportDelegate;

public abstract class ExtendedSession implements SupportDelegate, DelegateProvider {

}
