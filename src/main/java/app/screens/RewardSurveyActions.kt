package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.survey.RewardSurveyViewModel
import app.theme.AppTextStyles
import com.app.tgtg.R

/** The survey is left without an answer. */
fun closeSurvey(viewModel: RewardSurveyViewModel, onClose: () -> Unit) {
    viewModel.close()
    onClose()
}

/** The picked answers are sent and the survey closes. */
fun submitSurvey(viewModel: RewardSurveyViewModel, onClose: () -> Unit) {
    viewModel.submit()
    onClose()
}

@Composable
fun SurveySubmitButtonContent() {
    Text(text = stringResource(R.string.reward_survey_submit), style = AppTextStyles.Label, color = Color.White)
}
