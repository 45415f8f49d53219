package app.queue

// Stands in for an ad SDK's task queue (not served); enqueue runs the task at once.
class TaskQueue {
    fun enqueue(task: Runnable) = task.run()
}
