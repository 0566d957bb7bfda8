package lookup

/** The static helper object (coroutines.CoroutineLauncher) under the package LambdaDispatcher imports. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
