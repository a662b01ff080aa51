// Stand-in name: Qc.n_2 is kotlin's Function3, as the app's code uses it without type
// arguments (files that give type arguments import kotlin.jvm.functions.Function3 as n_2).
package Qc

typealias n_2 = Function3<Any?, Any?, Any?, Any?>
