/*
 * Wraps AndroidX's StartActivityForResult so a launcher can be registered with the result type
 * Any?. Both methods pass straight through to the wrapped contract.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Starts an activity for its ActivityResult (StartActivityForResult), typed for callbacks of Any?. */
class StartActivityContract : ActivityResultContract<Intent, Any?>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    /**
     * Returns the wrapped contract's ActivityResult, holding the result code and the possibly null
     * data intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
