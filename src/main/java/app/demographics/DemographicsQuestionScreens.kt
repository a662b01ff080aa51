/*
 * Builds the questionnaire pages as one column: the question, optional extra content, and a
 * full-width button for each string in an answer array resource. Each page differs only in its
 * resources and extra content. A tap passes the button's own text to onPick, and each page then
 * calls onAnswer before onSubmit. The last page keeps its comment in remembered state and reads it
 * at the moment of the tap.
 */
package app.demographics

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/**
 * The demographics questionnaire pages. Each shows its question and one button per answer; a tap
 * hands the answer on ([onAnswer], which moves to the next page) and then asks for it to be sent
 * ([onSubmit]).
 */
@Composable
fun ProfileForumFirstScreen(onAnswer: (String) -> Unit, onSubmit: () -> Unit) =
    QuestionPage(R.string.demographics_question_age, R.array.demographics_answers_age) { answer ->
        onAnswer(answer)
        // onSubmit comes second, so the answer has already been handed on when sending is asked
        // for.
        onSubmit()
    }

/**
 * Household question, with the same tap order as the age page.
 */
@Composable
fun ProfileForumSecondScreen(onAnswer: (String) -> Unit, onSubmit: () -> Unit) =
    QuestionPage(R.string.demographics_question_household, R.array.demographics_answers_household) { answer ->
        onAnswer(answer)
        onSubmit()
    }

/**
 * Occupation question, with the same tap order.
 */
@Composable
fun ActivityScreenProfileForum(onAnswer: (String) -> Unit, onSubmit: () -> Unit) =
    QuestionPage(R.string.demographics_question_occupation, R.array.demographics_answers_occupation) { answer ->
        onAnswer(answer)
        onSubmit()
    }

/** The last page also takes a free-text comment, handed on with the answer. */
@Composable
fun DemographicsQuestionScreen(onAnswer: (String, String) -> Unit, onSubmit: () -> Unit) {
    // The text is remembered across recompositions and starts empty, so an answer picked without
    // typing sends an empty comment.
    var comment by remember { mutableStateOf("") }
    // The field goes in the extra slot, so it sits between the question and the answer buttons.
    QuestionPage(R.string.demographics_question_source, R.array.demographics_answers_source, {
        // Every keystroke replaces the remembered text, which is what the tap reads.
        OutlinedTextField(
            value = comment,
            onValueChange = { comment = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.demographics_comment)) },
        )
    }) { answer ->
        onAnswer(answer, comment)
        // The comment is read when the button is pressed, not when the page was composed.
        onSubmit()
    }
}

/**
 * [extra] defaults to nothing, and [onPick] receives the text of the tapped button.
 */
@Composable
private fun QuestionPage(
    @StringRes question: Int,
    @ArrayRes answers: Int,
    extra: @Composable () -> Unit = {},
    onPick: (String) -> Unit,
) {
    // The column fills the page, has 24 dp padding, and puts 12 dp between the question, the extra
    // content and each button.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(question), style = Typography.buttonLabel, color = AppColors.brandGreen)
        extra()
        // Buttons keep the array's order, and each hands on the same string it shows.
        stringArrayResource(answers).forEach { answer ->
            Button(
                onClick = { onPick(answer) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandGreen),
            ) {
                // The label is the answer value itself, so the text shown and the value sent are
                // always the same.
                Text(answer, color = AppColors.onAccent)
            }
        }
    }
}
