/*
 * Choices for the database journal mode: automatic, truncate or write-ahead logging.
 */
package app.db;

public enum JournalMode {
    AUTOMATIC,

    TRUNCATE,


    WRITE_AHEAD_LOGGING
}
