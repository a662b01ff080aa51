package app.ui.item2

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.donation.viewmodel.DonationItemViewModel
import app.ui.button.SubmitButton
import app.ui.item.ItemDetailContent
import app.ui.loading.CircularProgressIndicator
import app.ui.AppColors
import app.ui.Typography
import app.util.call
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem

object BannerContent {

    @JvmStatic
    @Composable
    fun FeedbackForm(
        update: (String, String) -> Unit,
        trackEvent: (String) -> Unit
    ) {

        // remember keeps the text across recompositions only. It is not saved across configuration
        // changes or process recreation.
        val question = remember {
            mutableStateOf("")
        }

        val detail = remember {
            mutableStateOf("")
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // imePadding sits outside verticalScroll, so the keyboard shrinks the scroll viewport
            // and the fields stay reachable. The submit button is outside this column and never
            // scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 48.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.question_title),
                    style = Typography.Label.copy(color = AppColors.FormText)
                )

                StyledTextField(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    value = question.value,
                    enabled = true,
                    maxLines = 24,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    onValueChange = { question.value = it }
                )

                Text(
                    text = stringResource(R.string.question_detail),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    style = Typography.Label.copy(color = AppColors.FormText)
                )

                StyledTextField(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    value = detail.value,
                    enabled = true,
                    maxLines = 24,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    onValueChange = { detail.value = it }
                )
            }

            // Order matters: the event is tracked and update is called with the typed values
            // before both fields are cleared. Question "Hi" with an empty detail logs
            // "FeedBack,Hi," and calls update("Hi", ""). The button is enabled as soon as either
            // field has text.
            SubmitButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 40.dp)
                    .navigationBarsPadding(),
                // true while both fields are still empty
                disabled = question.value.isEmpty() && detail.value.isEmpty(),
                onClick = {
                    val log = "FeedBack,${question.value},${detail.value}"
                    trackEvent(log)
                    update(question.value, detail.value)
                    question.value = ""
                    detail.value = ""
                }
            )
        }
    }

    @JvmStatic
    @Composable
    fun QuestionDetail(
        modifier: Modifier = Modifier,
        showAllQuestions: Boolean,
        question: String,
        details: String,
        previousPage: () -> Unit,
        onClose: () -> Unit
    ) {
        // The background comes before statusBarsPadding, so it also fills the status bar area. The
        // height applies inside that padding. With a 24dp status bar the column is 284dp tall, and
        // 260dp of it is left for content.
        Column(
            modifier = modifier
                .background(AppColors.Surface, RectangleShape)
                .statusBarsPadding()
                .fillMaxWidth()
                .height(260.dp)
        ) {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // The back arrow appears only when showAllQuestions is true. The close icon is
                // always shown.
                if (showAllQuestions) {
                    Image(
                        painter = painterResource(R.drawable.baseline_arrow_back_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .clickable { previousPage() }
                            .align(Alignment.TopStart),
                        colorFilter = ColorFilter.tint(AppColors.Background)
                    )
                }

                Image(
                    painter = painterResource(R.drawable.baseline_close_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .clickable { onClose() }
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(AppColors.Background)
                )
            }

            // fillMaxHeight takes whatever the fixed column height leaves after the icon row. The
            // question and details are centred in that space.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = question,
                    modifier = Modifier
                        .padding(start = 40.dp, end = 40.dp, bottom = 8.dp),
                    style = Typography.Title.copy(color = AppColors.Primary)
                )

                Text(
                    text = details,
                    modifier = Modifier
                        .padding(start = 40.dp, top = 8.dp, end = 40.dp),
                    style = Typography.Body.copy(color = AppColors.Secondary)
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun DonationScreen(
        viewModel: DonationItemViewModel,
        onInventoryClick: (CharityItem) -> Unit,
        onBackPressed: () -> Unit
    ) {
        // Captured during composition because LocalContext.current cannot be read inside the
        // onDonate and showCall lambdas, which run later from clicks.
        val context = LocalContext.current

        val loading = viewModel.loading.collectAsState().value
        val item = viewModel.item.collectAsState().value
        val favorite = viewModel.favorite.collectAsState().value

        // A non-null favorite takes precedence over everything else: only the toast branch runs,
        // so neither the spinner nor the item content is drawn while it stays non-null.
        if (favorite != null) {
            Toast.makeText(
                LocalContext.current,
                stringResource(R.string.error_add_charity_favorites),
                Toast.LENGTH_SHORT
            ).show()
        } else if (loading && item == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (item != null) {
            ItemDetailContent(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("DonationItem"),
                item = item,
                onDonate = { amount ->
                    viewModel.donate(item, amount, context, onBackPressed)
                },
                showCall = { phoneNumber ->
                    call(phoneNumber, context)
                },
                onInventoryClick = { onInventoryClick(item) },
                onFavoriteClick = { viewModel.addFavorite() },
                navigateBack = onBackPressed
            )

            if (loading) {
                CircularProgressIndicator()
            }
        }
    }

}
