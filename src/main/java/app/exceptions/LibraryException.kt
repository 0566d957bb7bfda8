/*
 * A plain Exception subclass that carries only a message string.
 */
package app.exceptions

class LibraryException(msg: String) : Exception(msg)
