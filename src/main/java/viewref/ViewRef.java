/*
 * Weakly holds a View; get() returns null once the view has been garbage collected.
 */
package viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference
{
	public ViewRef(View view)
	{
		super(view);
	}
}
