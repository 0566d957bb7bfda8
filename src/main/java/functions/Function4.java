package functions;

import base.LazyFunction;

/**
 * Four-argument form; the last parameter is named obj here too.
 */
public interface Function4 extends LazyFunction
{
	Object invoke(Object arg1, Object arg2, Object arg3, Object obj);
}
