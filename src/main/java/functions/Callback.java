/*
 * Kotlin one-argument function type that takes and returns Object.
 */
package functions;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object>
{
	Object invoke(Object object);
}
