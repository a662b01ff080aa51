package survey.rewards

// Mode 0 updates the rating, any other mode updates the feedback text.
class SurveyInputHandler(
    private val viewModel: RedeemedSurveyViewModel,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (mode) {
            0 -> {
                // In mode 0, param must be an Int; any other type throws ClassCastException.
                viewModel.ratingState.value = param as Int
            }
            else -> {
                val text = param as String
                // Text of 1024 characters or more is dropped, and the previous feedback stays as
                // it was.
                if (text.length < 1024) {
                    viewModel.feedbackText.value = text
                }
            }
        }
    }
}
