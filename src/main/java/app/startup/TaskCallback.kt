/*
 * Runs one optional callback whether a Play services task completes or fails; registered as both
 * listeners, a failed task runs it twice.
 */
package app.startup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class TaskCallback<T>(private val onDone: (() -> Unit)?) : OnCompleteListener<T>, OnFailureListener {

    override fun onComplete(task: Task<T>) {
        onDone?.invoke()
    }

    override fun onFailure(exception: Exception) {
        onDone?.invoke()
    }
}
