package functions;

import base.LazyFunction;

/**
 * Five-argument form; same pattern, with obj as the last parameter.
 */
public interface Function5 extends LazyFunction
{
	Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object obj);
}
