// Stand-in for Google DataTransport's CCT log model and its encoders (transport-backend-cct is not
// served): each value class, its AutoValue-built subclass and an encoder; the values carry no
// fields here, so the encoders write none.
package transport

import com.google.firebase.encoders.config.ObjectEncoder

open class ClientMetrics
class ClientMetricsBuilder : ClientMetrics()
/**
 * Like every encoder here, this writes no fields, whereas CCT's real encoders write each model's
 * fields, such as a log request's events and client info.
 */
object ClientMetricsEncoder : ObjectEncoder<ClientMetrics> {
    override fun encode(value: ClientMetrics, fields: MutableMap<String, Any?>) {}
}

open class LogEvent
class LogEventBuilder : LogEvent()
object LogEventEncoder : ObjectEncoder<LogEvent> {
    override fun encode(value: LogEvent, fields: MutableMap<String, Any?>) {}
}

open class LogRequest
class LogRequestBuilder : LogRequest()
object LogRequestEncoder : ObjectEncoder<LogRequest> {
    override fun encode(value: LogRequest, fields: MutableMap<String, Any?>) {}
}

open class AndroidClientInfo
class AndroidClientInfoBuilder : AndroidClientInfo()
object AndroidClientInfoEncoder : ObjectEncoder<AndroidClientInfo> {
    override fun encode(value: AndroidClientInfo, fields: MutableMap<String, Any?>) {}
}

open class NetworkConnectionInfo
class NetworkConnectionInfoBuilder : NetworkConnectionInfo()
object NetworkConnectionInfoEncoder : ObjectEncoder<NetworkConnectionInfo> {
    override fun encode(value: NetworkConnectionInfo, fields: MutableMap<String, Any?>) {}
}

open class GlobalMetrics
class GlobalMetricsBuilder : GlobalMetrics()
object GlobalMetricsEncoder : ObjectEncoder<GlobalMetrics> {
    override fun encode(value: GlobalMetrics, fields: MutableMap<String, Any?>) {}
}
