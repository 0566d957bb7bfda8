/*
 * Adds a fixed arity and lambda-style toString to AbstractContinuation.
 */
package coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import kotlin.coroutines.Continuation

public abstract class ContinuationImpl(
    completion: Continuation<Any?>?
) : AbstractContinuation(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    /**
     * With no completion, the text comes from Reflection.renderLambdaToString; otherwise it comes
     * from the base class.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
