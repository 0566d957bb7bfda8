/*
 * Kotlin four-argument function type with all arguments and the result as Object.
 */
package functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>
{
	Object invoke(Object arg1, Object arg2, Object arg3, Object obj);
}
