/*
 * Kotlin three-argument function type with all arguments and the result as Object.
 */
package functions;

public interface Binder3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>
{
	Object invoke(Object arg1, Object arg2, Object obj);
}
