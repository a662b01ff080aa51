package app.login.model

import auth.AuthViewModel

/** Links a Google or Facebook sign-in helper to the login view model that takes its result. */
class ViewModelCallback(val viewModel: AuthViewModel) {
    /** The same view model, under the name the Facebook callbacks read it by. */
    val repository: AuthViewModel
        get() = viewModel
}
