/*
 * Creates view models for ViewModelProvider by resolving kClass from a scope, with an optional
 * qualifier and parameters. The constructor check in init runs once per factory. On each create
 * call, if that check found a SavedStateHandle, one is built from the CreationExtras and combined
 * with the parameters before the lookup.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.CreationExtras
import de.a_2
import app.scope.b_2
import kotlin.reflect.KClass
import ra.ActionClickListener

class ScopedViewModelFactory(
    private val kClass: KClass<*>,
    private val scope: b_2,
    private val qualifier: a_2?,
    private val parametersFactory: (() -> Any?)?,
) : ViewModelProvider.Factory {

    // True when the first constructor of the view model takes a SavedStateHandle
    private val hasSavedStateHandle: Boolean

    /**
     * Only the first entry of the public constructor array is inspected.
     */
    init {

        val targetClass =
            kClass.java

        val constructorParams = targetClass.constructors[0]
            .parameterTypes

        hasSavedStateHandle =
            constructorParams.any {
                it == SavedStateHandle::class.java
            }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This overload always throws, so callers must use the overload that takes CreationExtras.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {

        // Without a SavedStateHandle, parametersFactory passes through unchanged, even when it is
        // null.
        val testParameters =
            if (hasSavedStateHandle) {

                val savedState = extras.createSavedStateHandle()

                // Wraps the parameters so that the SavedStateHandle is supplied as well
                if (parametersFactory != null) {
                    ActionClickListener(
                        14, parametersFactory, savedState
                    )
                } else {
                    r0_2(
                        savedState, 15
                    )
                }

            } else {
                parametersFactory
            }

        // The cast to T is unchecked, so a returned object of the wrong class fails at the caller
        // rather than here.
        @Suppress("UNCHECKED_CAST")
        return scope.a(
            testParameters,
            kClass,
            qualifier
        ) as T
    }
}
