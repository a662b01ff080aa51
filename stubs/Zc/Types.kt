// Stand-in names: Zc.B_2 is kotlinx.coroutines' CoroutineScope, Zc.k0_2 and Zc.B0_2 its Job,
// d0_2.a the GlobalScope.
package Zc

typealias B_2 = kotlinx.coroutines.CoroutineScope
typealias k0_2 = kotlinx.coroutines.Job
typealias B0_2 = kotlinx.coroutines.Job

/** Job.cancel(cause) */
fun kotlinx.coroutines.Job.a(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)

/** GlobalScope */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object d0_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}

/** Dispatchers: [a] is Dispatchers.Main, where list holders run their view updates. */
object P_2 {
    @JvmField
    val a: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main
}

/** Job.isActive */
fun kotlinx.coroutines.Job.b(): Boolean = isActive
