package app.contactus

import app.order.redeem.SupportRepository
import cd.v_2
import cd.j0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.y0_2

class ContactUsViewModel
constructor(val savedStateHandle: p0_2, val contactUsRepository: SupportRepository) :
    y0_2() {

  val feedbackSource = v_2.d("")
  // feedback is the same object as feedbackSource, not wrapped in j0_2 like name.
  val feedback = feedbackSource

  val nameSource = v_2.d("")
  val name = j0_2(nameSource)

  val isSubmitting = v_2.d(false)

  val isSubmittingState = j0_2(isSubmitting)

  val isSubmitted = v_2.d(false)
  val isSubmittedState = j0_2(isSubmitted)
}
