package di

import androidx.lifecycle.LambdaDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module; its declarations are the body of LambdaDispatcher.appModule (case 16).
 */
object ModuleHolder {
    @JvmField
    val appModule: Module = module { LambdaDispatcher.appModule.invoke(this) }
}
