package androidx.appcompat.app

// AppCompat under the short names SavedStateRestorer uses.
typealias a_2 = AppCompatActivity

/** AppCompatActivity.getDelegate(). */
fun AppCompatActivity.L(): AppCompatDelegate = delegate
