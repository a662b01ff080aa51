package emailstep

import androidx.lifecycle.ViewModel

/** The state of the email step after a purchase, scoped to the step's fragment. */
class AddEmailViewModel : ViewModel()
