package functions;

import base.LazyFunction;

/**
 * Three-argument form; all parameters and the result are Object.
 */
public interface Binder3 extends LazyFunction
{
	Object invoke(Object arg1, Object arg2, Object obj);
}
