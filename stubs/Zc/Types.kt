// Stand-in names: Zc.B_2 is kotlinx.coroutines' CoroutineScope, Zc.k0_2 its Job.
package Zc

typealias B_2 = kotlinx.coroutines.CoroutineScope
typealias k0_2 = kotlinx.coroutines.Job
