/*
 * Abstract base implementing SupportSession that adds no members of its own.
 */
package app.db;

import database.SupportSession;

public abstract class BaseSession implements SupportSession {
}
