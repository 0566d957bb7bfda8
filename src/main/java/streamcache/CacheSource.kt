/*
 * Hands bytes from a ConnectionStream's readBuffer to callers and returns flow-control credit for
 * what they consume. read waits on the stream until data, an error or the end arrives. It
 * acknowledges the stream's consumed bytes once they reach half of limit, and reports each read to
 * the connection. close discards unread bytes, wakes waiting threads and returns their credit.
 */
package streamcache

import okio.Buffer
import okio.Source
import okio.Timeout
import java.io.IOException

class CacheSource(val stream: ConnectionStream, val limit: Long, var finished: Boolean)
    : Source {

    val receiveBuffer = Buffer()
    val readBuffer = Buffer()
    var closed = false

    fun sendWindowUpdate(bytes: Long) {
        stream.connection.writeWindowUpdate(bytes)
    }

    override fun close() {
        var read: Long
        synchronized(stream) {
            closed = true
            read = readBuffer.size
            readBuffer.skip(read)
            (stream as java.lang.Object).notifyAll()
        }
        if (read > 0L) {
            sendWindowUpdate(read)
        }
        stream.cleanUp()
    }

    override fun timeout(): Timeout = stream.readTimeout

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        var nowWaiting: Boolean
        var nread: Long = -1
        var ex: IOException? = null
        do {
            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    if (stream.errorCode() != null) {
                        // The error is only recorded here. Buffered bytes are still returned
                        // first, and the exception is thrown only after a pass that reads nothing.
                        ex = stream.errorException ?: StreamResetException(stream.errorCode()!!)
                    } else {
                        ex = null
                    }
                    if (closed) {
                        throw IOException("stream closed")
                    }
                    val bytesAvailable = readBuffer.size
                    if (bytesAvailable > 0L) {
                        nread = readBuffer.read(sink, minOf(byteCount, bytesAvailable))
                        stream.readBytesTotal += nread
                        // For example, with limit 65536 the threshold is 32768. If readBytesTotal
                        // is 40000 and nothing is acknowledged yet, 40000 is scheduled for this
                        // stream and the acknowledged count becomes 40000.
                        val readBytesDelta = stream.readBytesTotal - stream.readBytesAcknowledged
                        // Acknowledge consumed bytes once half of this side's receive window is used
                        if (ex == null && readBytesDelta >= (limit / 2)) {
                            stream.connection.writeWindowUpdateLater(stream.id, readBytesDelta)
                            stream.readBytesAcknowledged = stream.readBytesTotal
                        }
                        nowWaiting = false
                    } else if (!finished && ex == null) {
                        stream.waitForIo()
                        nowWaiting = true
                    } else {
                        nowWaiting = false
                    }
                } finally {
                    stream.readTimeout.exit()
                }
            }
        } while (nowWaiting)
        if (nread != -1L) {
            sendWindowUpdate(nread)
            return nread
        }
        val exception = ex
        if (exception != null) {
            throw exception
        }
        // A return of -1 means end of stream: the source is finished, the buffer is empty and no
        // error is set.
        return -1L
    }
}
