/*
 * Two extension aliases over LiveData's value; i calls setValue, so it needs the main thread.
 */
package androidx.lifecycle

// LiveData members under the short names the screens call (import them where used).

/** LiveData.getValue(). */
fun <T> LiveData<T>.d(): T? = value

/** MutableLiveData.setValue(value). */
fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}
