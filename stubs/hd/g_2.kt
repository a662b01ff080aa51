// Stand-in for a coroutine-library internal with no public form: the select instance that a
// channel clause registers in (the library keeps its own type internal).
package hd

interface g_2
