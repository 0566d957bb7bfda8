// Stand-in for OkHttp's TaskRunner (OkHttp is not on the class path): the shared INSTANCE only.
package tasks

class TaskRunner private constructor() {
    companion object {
        @JvmField
        val INSTANCE: TaskRunner = TaskRunner()
    }
}
