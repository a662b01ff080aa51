package app.survey

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.theme.AppTextStyles
import app.ui.AppColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** How a survey option shows: picked, free to pick, or blocked because two are picked. */
enum class OptionState { Selected, Unselected, Disabled }

/** The reward the survey thanks for: its discount, the store and the day it was earned. */
data class SurveyInfo(val discountPercentage: String?, val storeName: String?, val dateUtc: String?)

/**
 * The rewards survey: up to [MAX_SELECTED] of [optionCount] reasons, the last of them "other" with
 * a free text. [submit] hands the picked option indices and the text (when "other" is picked) to
 * [onSubmit].
 */
class RewardSurveyViewModel(val surveyInfo: SurveyInfo? = null) : ViewModel() {
    val optionCount: Int = 7

    private val selections = MutableStateFlow(List(optionCount) { false })
    val selectedOptions: StateFlow<List<Boolean>> = selections.asStateFlow()

    private val other = MutableStateFlow("")
    val otherText: StateFlow<String> = other.asStateFlow()

    var onSubmit: ((List<Int>, String?) -> Unit)? = null

    var isClosed: Boolean = false
        private set

    fun onOptionClicked(index: Int) {
        val current = selections.value
        if (!current[index] && current.count { it } >= MAX_SELECTED) return
        selections.value = current.toMutableList().also { it[index] = !it[index] }
    }

    fun onOtherTextChanged(text: String) {
        other.value = text
    }

    fun submit() {
        val picked = selections.value.indices.filter { selections.value[it] }
        val text = if (selections.value[optionCount - 1]) other.value.trim().ifEmpty { null } else null
        onSubmit?.invoke(picked, text)
        isClosed = true
    }

    fun close() {
        isClosed = true
    }

    companion object {
        const val MAX_SELECTED = 2
    }
}

/** One survey option as a full-width outlined button, filled while picked. */
@Composable
fun SurveyOption(modifier: Modifier, label: String, state: OptionState, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = state != OptionState.Disabled,
        border = BorderStroke(1.dp, if (state == OptionState.Selected) AppColors.Primary else AppColors.FieldBorder),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (state == OptionState.Selected) AppColors.Primary else Color.Transparent,
            contentColor = if (state == OptionState.Selected) Color.White else AppColors.TextPrimary,
        ),
    ) {
        Text(text = label, style = AppTextStyles.Body)
    }
}
