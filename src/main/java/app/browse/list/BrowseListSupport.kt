package app.browse.list

import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.local.GenericErrors

/** Shows [errors] in place of the list. */
fun GenericErrorView.setErrors(errors: GenericErrors) = showError(errors)
