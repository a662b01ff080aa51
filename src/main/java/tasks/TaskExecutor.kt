package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs background tasks one after another on one shared worker thread. */
class TaskExecutor(private val executor: Executor = Executors.newSingleThreadExecutor()) : Executor by executor
