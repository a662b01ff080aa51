/*
 * Turns a GenericErrors value into a one-argument callback whose behavior depends on the numeric
 * type. Type 0 binds the error to a GenericErrorView target. Every other type casts the error to
 * one specific subclass, runs that subclass's action and ignores the target.
 */
package app.profile

import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.local.GenericErrors

class GenericErrorActionHandler(
    val genericError: GenericErrors,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * The type must match the runtime subclass of genericError, or the cast throws. For example,
     * type 5 with a NoCo2eSaved error fails, and any type above 6 expects UnknownError. Type 0
     * also requires a GenericErrorView target.
     */
    override fun invoke(target: Any?) {
        when (type) {
            0 -> (target as GenericErrorView).bind(genericError)
            1 -> ((
                genericError as GenericErrors.NoResultWithFilterOn
            ).action.invoke())
            2 -> ((
                genericError as GenericErrors.NoResultWithDiscoverSearch
            )
                .action
                .invoke()
            )
            3 -> ((
                genericError as GenericErrors.NoResultWithDiscoverSearchAndFilters
            )
                .action
                .invoke()
            )
            4 -> ((
                genericError as GenericErrors.LocationNotAvailable
            ).action.invoke())
            5 -> ((
                genericError as GenericErrors.NoOrders
            ).action.invoke())
            6 -> ((
                genericError as GenericErrors.NoCo2eSaved
            ).action.invoke())
            else -> ((
                genericError as GenericErrors.UnknownError
            ).action.invoke())
        }
    }
}
