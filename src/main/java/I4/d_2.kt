package I4

/** Insets of a screen's content, in pixels: [a] at the top, [b] at the bottom. */
class d_2(@JvmField val a: Int, @JvmField val b: Int)
