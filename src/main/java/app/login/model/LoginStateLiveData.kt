package app.login.model

import C7.LoadingState
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** The login screens' result events: each sign-in outcome as a one-shot [LoadingState]. */
class LoginStateLiveData : MutableLiveData<LoadingState<LoginResult>>() {
    /** Sets the event on the main thread, or posts it there from any other thread. */
    fun update(state: LoadingState<LoginResult>) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
    }
}
