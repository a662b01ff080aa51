package app.common.ui

import androidx.lifecycle.Observer
import app.login.terms.TermsFragment
import com.app.tgtg.model.remote.Country

/** LiveData observer bound to a screen; [kind] selects it. 3: the terms sheet shows a loaded country. */
class ObserverLambda(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> (target as TermsFragment).showCountry(value as Country?)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
