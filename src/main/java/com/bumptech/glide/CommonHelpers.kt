/*
 * Static entry points: a premium check that returns what c_2.d0 returns, and a view model's scope.
 */
package com.bumptech.glide

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** c_2's premium flag under the name ActionClickListener calls. */
object CommonHelpers {
    @JvmStatic
    fun isPremium(context: Context): Boolean = c_2.d0(context)
}

/** A view model's coroutine scope (lifecycle's viewModelScope). */
object ScopeHelpers {
    /**
     * The scope is cancelled when the view model is cleared, so coroutines launched in it stop
     * with it.
     */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
