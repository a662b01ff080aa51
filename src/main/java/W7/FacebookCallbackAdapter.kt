/*
 * Adapts Facebook login callbacks for two uses chosen by kind. With kind 0 the target is a
 * Runnable, and all three callbacks just run it. Otherwise the target is a FacebookLoginHelper:
 * a() sets a LoadingState on the auth repository's login state, b() reports the exception through
 * showError, and c() builds a "me" request whose callback is a LoginCallbackAdapter holding the
 * helper and result.a.e.
 */
package W7

import auth.AuthViewModel as ArticleRepository

import C7.LoadingState

import app.login.model.LoginResult

import H8.G_2

import logging.Logger

import app.login.social.FacebookLoginHelper

import android.os.Bundle

import com.app.tgtg.R

import com.facebook.FacebookException

import j8.D_2
import j8.e_2
import j8.t_2

import u2.LoginCallbackAdapter

class FacebookCallbackAdapter(private val target: Any, private val kind: Int) : t_2<Any> {

    override fun a() {
        when (this.kind) {
            0 -> {
                (this.target as Runnable).run()
            }

            else -> {
                // authViewModel may be null, and then this callback does nothing.
                val viewModel = (this.target as FacebookLoginHelper).authViewModel
                if (viewModel != null) {
                    viewModel.repository.loginState.value = LoadingState(LoginResult(4, null))
                }
            }
        }
    }


    override fun b(error: FacebookException) {
        when (this.kind) {
            0 -> {
                (this.target as Runnable).run()
            }

            else -> {
                val helper = this.target as FacebookLoginHelper
                val viewModel = helper.authViewModel
                if (viewModel != null) {
                    Logger.log("message: " + error.message)
                    val msg = error.message
                    // Only a message containing CONNECTION_FAILURE, matched case-sensitively, maps
                    // to the connection-failure string; any other or null message passes null.
                    ArticleRepository.showError(
                        viewModel.repository,
                        if (msg != null && msg.contains("CONNECTION_FAILURE", false))
                            R.string.error_connection_failure
                        else
                            null
                    )
                }
            }
        }
    }

    override fun c(result: Any) {
        when (this.kind) {
            0 -> {
                (this.target as Runnable).run()
            }

            else -> {
                // The cast throws for any non-G_2 result, and after it result is smart-cast, so
                // result.a below needs no second cast.
                val resultToken = (result as G_2).a.e
                val helper = this.target as FacebookLoginHelper
                val request = D_2(
                    result.a,
                    "me",
                    null,
                    null,
                    e_2(
                        LoginCallbackAdapter(3, helper, resultToken),
                        2
                    )
                )
                // The bundle carries fields=name,email and is set on d before d() is called.
                val params = Bundle()
                params.putString("fields", "name,email")
                request.d = params
                request.d()
            }
        }
    }
}
