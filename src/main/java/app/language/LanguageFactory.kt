/*
 * Gives Java-style callers plain names for two Kotlin extensions: turning an Int code into a
 * Language, and registering a Koin factory under its primary type.
 */
package app.language

import app.language.AppUtils.createLanguage
import nt.test.musicplayerx.data.Language
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

// The name ColorUtils uses for AppUtils' Int.createLanguage().
object LanguageFactory {
    /**
     * Calls the receiver-form extension with code as its receiver.
     */
    fun createLanguage(code: Int): Language = code.createLanguage()
}

// The name AppUtils.configure uses for Koin's Module.indexPrimaryType (maps the factory under its type key).
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun Module.registerFactory(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)
