// Stand-in for an okhttp-internal value holder (ud.N_2): the app only reads its field j.
package ud

class N_2(@JvmField val j: Any?)
