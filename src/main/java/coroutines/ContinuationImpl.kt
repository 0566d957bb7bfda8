package coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import v9.e_2

public abstract class ContinuationImpl(
    completion: e_2<Any?>?
) : AbstractContinuation(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    /**
     * Without a completion, a lambda description from Reflection is returned; otherwise the
     * inherited text is used.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
