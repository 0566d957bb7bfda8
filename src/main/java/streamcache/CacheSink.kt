/*
 * Buffers outgoing bytes and sends them on a ConnectionStream as data frames, each no larger than
 * the stream's remaining allowance of writeBytesMaximum minus writeBytesTotal. write sends frames
 * once 16 KiB is buffered, flush drains the buffer, and close drains it with the finished flag on
 * the last frame. The counters and closed are read and changed under the stream's monitor, while
 * the actual connection writes happen outside it.
 */
package streamcache

import okio.Buffer
import okio.Sink
import okio.Timeout

class CacheSink(val stream: ConnectionStream, val finished: Boolean)
    : Sink {

    val buffer = Buffer()
    var closed = false

    fun writeFrame(outFinished: Boolean) {
        var byteCount: Long
        val writeFinished: Boolean
        synchronized(stream) {
            stream.writeTimeout.enter()
            try {
                while (stream.writeBytesTotal >= stream.writeBytesMaximum && !finished && !closed && stream.errorCode() == null) {
                    stream.waitForIo()
                }
            } finally {
                stream.writeTimeout.exit()
            }
            stream.checkOutNotClosed()
            // For example, with a maximum of 65536, a total of 60000 and 10000 bytes buffered,
            // 5536 bytes go now and the rest waits. The total is raised before the lock is
            // released, so other writers see the reduced allowance.
            byteCount = minOf(stream.writeBytesMaximum - stream.writeBytesTotal, buffer.size)
            stream.writeBytesTotal += byteCount
            writeFinished = outFinished && byteCount == buffer.size
        }
        stream.writeTimeout.enter()
        try {
            stream.connection.writeData(stream.id, writeFinished, buffer, byteCount)
        } finally {
            stream.writeTimeout.exit()
        }
    }

    override fun close() {
        val errorCode = synchronized(stream) {
            if (closed) return

            // errorCode here is true when the stream has no error code; only then is an empty
            // finishing frame sent.
            stream.errorCode() == null
        }
        if (!stream.sink.finished) {
            if (buffer.size > 0L) {
                while (buffer.size > 0L) {
                    writeFrame(true)
                }
            } else if (errorCode) {
                stream.connection.writeData(stream.id, true, null, 0L)
            }
        }
        synchronized(stream) {
            closed = true
        }
        stream.connection.flush()
        stream.cleanUp()
    }

    override fun flush() {
        synchronized(stream) {
            stream.checkOutNotClosed()
        }
        while (buffer.size > 0L) {
            writeFrame(false)
            stream.connection.flush()
        }
    }

    override fun timeout(): Timeout = stream.writeTimeout

    override fun write(source: Buffer, byteCount: Long) {
        buffer.write(source, byteCount)
        // Emit frames while at least 16 KiB is buffered
        while (buffer.size >= 16384) {
            writeFrame(false)
        }
    }
}
