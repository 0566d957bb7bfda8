/*
 * Abstract base implementing SupportHelper that adds no members of its own.
 */
package app.db;

import database.SupportHelper;

public abstract class BaseHelper implements SupportHelper {
}
