package demographics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves one demographics answer (a question and the chosen answer, with no comment). */
class SaveAnswerTask(
    private val viewModel: DemographicsQuestionsViewModel,
    private val question: String?,
    private val answer: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveAnswer(question, answer, null)
}
