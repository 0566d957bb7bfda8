package functions;

import base.LazyFunction;

/**
 * One-argument form; the argument and the result are untyped Object.
 */
public interface Callback extends LazyFunction
{
	Object invoke(Object object);
}
