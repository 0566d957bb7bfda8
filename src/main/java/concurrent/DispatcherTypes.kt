/*
 * Gives kotlinx.coroutines' dispatcher base and its executor-backed subtype local names.
 */
package concurrent

// kotlinx.coroutines dispatcher types under the names LambdaDispatcher imports.
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias ExecutorDispatcher = kotlinx.coroutines.ExecutorCoroutineDispatcher
