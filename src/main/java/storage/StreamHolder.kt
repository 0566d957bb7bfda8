package storage

/** The closed flag of a stream (n_2's last mode sets it). */
typealias StreamHolder = java.util.concurrent.atomic.AtomicBoolean
