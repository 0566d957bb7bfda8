/*
 * Kotlin two-argument function type with Object arguments and an Object result.
 */
package functions;

public interface BiArgCallback extends kotlin.jvm.functions.Function2<Object, Object, Object>
{
	Object invoke(Object arg1, Object obj);
}
