/*
 * Kotlin five-argument function type with all arguments and the result as Object.
 */
package functions;

public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object>
{
	Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object obj);
}
