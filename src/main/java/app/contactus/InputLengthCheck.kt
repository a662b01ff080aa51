/*
 * Forwards typed text to the feedback source in mode 0 or to the name source otherwise, dropping
 * text of 1024 characters or more.
 */
package app.contactus

import cd.i

class InputLengthCheck(
    val viewModel: ContactUsViewModel,
    val mode: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Input of 1024 characters or more is ignored.
        when (mode) {
            0 -> if (text.length < 1024) {
                viewModel.feedbackSource.i(text)
            }
            else -> if (text.length < 1024) {
                viewModel.nameSource.i(text)
            }
        }
    }
}
