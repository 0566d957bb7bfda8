// Stand-in for OkHttp's RealConnectionPool (OkHttp is not on the class path): a plain holder of the
// task runner and the keep-alive time unit (5 idle connections, kept 5 units).
package connection

import tasks.TaskRunner
import java.util.concurrent.TimeUnit

class ConnectionPoolImpl(val taskRunner: TaskRunner, val timeUnit: TimeUnit) {
    val maxIdleConnections: Int = 5
    val keepAliveDuration: Long = 5
}
