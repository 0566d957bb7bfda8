package jsonio

/** Gson's JsonIOException. */
typealias JsonIoException = com.google.gson.JsonIOException
