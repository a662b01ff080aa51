package app.timer

import app.countdown.launchCountdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Counts [millis] down in [scope] a second at a time: [onTick] gets the time left before each
 * second, [onFinish] runs when it reaches zero. The job is returned so the caller can stop it.
 */
fun startCountdown(scope: CoroutineScope, millis: Long, onFinish: () -> Unit, onTick: (Long) -> Unit): Job =
    launchCountdown(scope, millis, { onTick(it) }, onFinish, 0).job
