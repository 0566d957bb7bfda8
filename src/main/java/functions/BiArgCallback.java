package functions;

import base.LazyFunction;

/**
 * Two-argument form; arguments arrive in declared order as Object.
 */
public interface BiArgCallback extends LazyFunction
{
	Object invoke(Object arg1, Object obj);
}
