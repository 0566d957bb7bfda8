/*
 * Builds the framework open helper for a database configuration, and also holds a reflective
 * loader for a named module class. create picks a context, checks that the config has a callback
 * and a non-empty name, and passes a rebuilt DatabaseConfig to FrameworkOpenHelper.
 * loadGlideModule never returns normally, since every path through it ends in an exception.
 */
package app.db.schema

import android.content.Context
import app.wrapper.FrameworkOpenHelper
import database.DatabaseConfig
import database.OpenHelper
import database.SupportOpenHelperFactory
import storage.DatabaseCallback
import java.lang.reflect.InvocationTargetException

class OpenHelperFactory : SupportOpenHelperFactory {

    companion object {

        /**
         * instance and fallbackInstance are two separate objects made with the no-argument
         * constructor, so neither has its own context.
         */
        @JvmField
        val instance: OpenHelperFactory = OpenHelperFactory()

        @JvmField
        val fallbackInstance: OpenHelperFactory = OpenHelperFactory()

        /**
         * Uses the class's declared no-argument constructor. If the class cannot be found, the
         * lookup failure becomes an IllegalArgumentException with the ClassNotFoundException as
         * its cause.
         */
        @JvmStatic
        fun loadGlideModule(name: String) {
            val clazz: Class<*>
            try {
                clazz = Class.forName(name)
            }
            catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(
                    "Unable to find GlideModule implementation",
                    e
                )
            }
            // throwInstantiationError is declared to return Unit, so Kotlin does not treat those
            // catch blocks as ending the function, and module needs a starting value.
            var module: Any? = null
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            }
            catch (e: InstantiationException) {
                throwInstantiationError(clazz, e)
            }
            catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            }
            catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            }
            catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }
            // Any instance that could be created is rejected
            throw RuntimeException(
                "Expected instanceof GlideModule, but found: $module"
            )
        }

        /**
         * Always throws, keeping the reflective exception as the cause and naming the class in the
         * message.
         */
        @JvmStatic
        fun throwInstantiationError(c: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $c", e
            )
        }
    }
    /**
     * instance and fallbackInstance use the no-argument constructor, so create on them uses the
     * context of the config instead.
     */
    lateinit var context: Context

    constructor() { }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Both checks run before any helper is built, so a bad config throws IllegalArgumentException
     * without opening anything: a missing callback explicitly, and a null or empty name through
     * require.
     */
    override fun create(config: DatabaseConfig): OpenHelper {
        val context = if (this::context.isInitialized) this.context else config.context
        val callback: DatabaseCallback = config.callback
            ?: throw IllegalArgumentException(
            "Must set a callback to create the configuration."
        )
        val name = config.name
        require(name != null && name.isNotEmpty()) {
            "Must set a " +
                    "non-null database name to a configuration that uses the no " +
                    "backup directory."
        }
        // The helper is built from this new config rather than the incoming one, so it gets the
        // context chosen above and the checked, non-null name.
        val noBackupConfig = DatabaseConfig(
            context, name!!,
            callback, true
        )
        return FrameworkOpenHelper(
            context = noBackupConfig.context,
            name = noBackupConfig.name, callback = noBackupConfig.callback,
            useNoBackupDirectory = noBackupConfig.useNoBackupDirectory,
            allowDataLoss = noBackupConfig.allowDataLoss
        )
    }
}
