// Stand-in for firebase-encoders' encoder registry (not on the class path): a configurator
// registers an object encoder per value class.
package com.google.firebase.encoders.config

interface ObjectEncoder<T> {
    fun encode(value: T, fields: MutableMap<String, Any?>)
}

interface EncoderConfig {
    fun <U> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>): EncoderConfig
}

interface Configurator {
    fun configure(builder: EncoderConfig)
}
