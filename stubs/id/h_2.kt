// Stand-in for a coroutine-library internal with no public form: the owner of a select clause
// (a lock) whose registration is undone, by c, when the select is cancelled.
package id

interface h_2 {
    fun c()
}
