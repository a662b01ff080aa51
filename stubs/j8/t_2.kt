// Stand-in for the Facebook SDK callback interface (com.facebook.FacebookCallback):
// a() = onCancel, b() = onError, c() = onSuccess. FacebookLoginHelper hands the real SDK's
// callbacks on to an implementation of it.
package j8

import com.facebook.FacebookException

interface t_2<T> {
    fun a()

    fun b(error: FacebookException)

    fun c(result: T)
}
