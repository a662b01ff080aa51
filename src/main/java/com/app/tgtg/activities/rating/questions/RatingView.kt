package com.app.tgtg.activities.rating.questions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import app.ui.datepicker.DeferredAction

/** The rating screen's plain background. */
@Composable
fun BackgroundSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = Color.White, content = content)
}

/**
 * The questions about [order] that the view model asks for its rating, each drawn by [content]
 * (its index and what an answer moves on to), then Send, which hands the rating back and shows the
 * thanks page. Close, above them, hands back the rating as it stands and leaves.
 */
@Composable
fun RatingQuestionsFragment.RatingView(order: Order, content: @Composable (Int, () -> Unit) -> Unit) {
    // Close leaves without a rating, through the merged deferred action (kind 4).
    TextButton(onClick = DeferredAction(this, 4)) { Text(stringResource(R.string.close)) }
    Text(order.storeName.orEmpty(), Modifier.padding(16.dp))
    val questions = viewModel.questionsFlow.collectAsState().value
    for (index in questions.indices) {
        if (questions[index] != null && viewModel.isQuestionVisible(index)) content(index) {}
    }
    Button(onClick = { finishWithResult(true); findNavController().navigate(R.id.ratingThanksFragment) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.rating_send))
    }
}
