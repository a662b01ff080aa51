/*
 * Shows the order rating questions in Compose and turns the answers into an activity result, a
 * rating request and an analytics event. onCreateView renders content only when the view model has
 * an order. It gives RatingView a lambda that draws one question per index through renderQuestion.
 * Each question type is bound to one view-model state flow, and most answers call the supplied
 * callback to move on. finishWithResult later reads those same flows, so the flow a widget writes
 * is the flow that is sent and tracked.
 */
package com.app.tgtg.activities.rating.questions

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import com.app.tgtg.model.local.RatingReasons
import com.app.tgtg.model.local.bagContentReasons
import com.app.tgtg.model.local.storeExperienceReasons
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import app.ui.components2.OrderScreens.FeedbackSection
import app.ui.components2.OrderComponents.YesNoQuestion
import onboarding.BaseFragment
import options.RatingOption
import app.callbacks.RatingQuestion as Questionary
import reasons.ReasonList
import app.screens.parts.MoneyInputField
import app.screens.getStringRes
import ui.setDecorFitsSystemWindows
import app.order.rating.OrderRatingViewModel
import viewmodel.RatingSource

class RatingQuestionsFragment : BaseFragment() {

    val viewModel by viewModels<OrderRatingViewModel>()

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is the same edge-to-edge call the hosting activity makes, applied to the activity's
        // window.
        setDecorFitsSystemWindows(requireActivity().window, false)

        return ComposeView(requireContext()).apply {
            // If getOrder() returns null, setContent is never called and the ComposeView stays
            // empty.
            viewModel.getOrder()?.let {
                setContent {
                    BackgroundSurface {
                        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                            // RatingView calls this lambda with a question index and a callback.
                            // renderQuestion invokes that callback after most answers.
                            RatingView(order = it, content = @Composable { index, onNext ->
                                renderQuestion(index, Modifier.padding(8.dp), onNext)
                            })
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun renderQuestion(index: Int, modifier: Modifier, actionCallback: () -> Unit) {
        // collectAsState recomposes the question whenever questionsFlow emits. The lookup by index
        // may yield null, which the final branch renders as nothing.
        when (viewModel.questionsFlow.collectAsState().value[index]) {
            // Selecting a content rating stores it with onContentRatingClicked and advances at
            // once. The stored value is sent as the quality rating.
            Questionary.BAG_CONTENT -> RatingOption(
                title = { Text(getStringRes(R.string.how_would_you_rate_the_contents)) },
                selectedEmoji = viewModel.selectedRating.collectAsState().value,
                clickCallback = { newRating ->
                    viewModel.onContentRatingClicked(newRating)
                    actionCallback.invoke()
                }
            )

            // Reasons come from bagContentReasons. The chosen reason is stored in
            // viewModel.reason, which later decides the FOOD_NOT_FRESH extra.
            Questionary.WHAT_WRONG_BAG -> ReasonList(
                title = getStringRes(R.string.quality_rating_prompt),
                reasonList = bagContentReasons,
                dateReason = viewModel.reason.collectAsState().value,
                clickCallback = { newReason ->
                    viewModel.onQualityClicked(newReason)
                    actionCallback.invoke()
                }
            )

            // The service rating is read from viewModel.comment. finishWithResult sends that same
            // flow as the service rating.
            Questionary.COLLECTION -> RatingOption(
                title = { Text(getStringRes(R.string.how_would_you_rate_the_service)) },
                selectedEmoji = viewModel.comment.collectAsState().value,
                clickCallback = { newRating ->
                    viewModel.onServiceRatingClicked(newRating)
                    actionCallback.invoke()
                }
            )

            // The selected store-experience reason lives in viewModel.image, which is sent and
            // tracked as the service reason.
            Questionary.WHAT_WRONG_COLLECTION -> ReasonList(
                title = getStringRes(R.string.store_experience_rating_prompt),
                reasonList = storeExperienceReasons,
                dateReason = viewModel.image.collectAsState().value,
                clickCallback = { newReason ->
                    viewModel.onServiceQualityClicked(newReason)
                    actionCallback.invoke()
                }
            )

            // Yes and no both record the answer in viewModel.flag through their handlers and then
            // advance. The answer is sent as buyingMore.
            Questionary.BOUGHT_ANYTHING_ELSE -> YesNoQuestion(
                title = getStringRes(R.string.did_you_buy_anything_else),
                behaviourEnum = viewModel.flag.collectAsState().value,
                yesCallback = {
                    viewModel.onExtraClicked()
                    actionCallback.invoke()
                },
                noCallback = {
                    viewModel.onNoExtraClicked()
                    actionCallback.invoke()
                }
            )

            // This branch never calls actionCallback, so typing does not advance. Each edit goes
            // to onAmountChanged and is kept as text in viewModel.note.
            Questionary.HOW_MUCH_SPENT -> MoneyInputField(
                value = viewModel.note.collectAsState().value,
                currencySymbol = viewModel.currencySymbol,
                modifier = modifier,
            ) { viewModel.onAmountChanged(it) }

            // The answer is held in viewModel.date and sent as wentForSurprise.
            Questionary.RETURNING_USER -> YesNoQuestion(
                title = getStringRes(R.string.question_surprise_bag),
                behaviourEnum = viewModel.date.collectAsState().value,
                yesCallback = {
                    viewModel.onSurpriseBagClicked()
                    actionCallback.invoke()
                },
                noCallback = {
                    viewModel.onNoSurpriseBagClicked()
                    actionCallback.invoke()
                }
            )

            // The answer is held in viewModel.price. It is not part of the request body; it goes
            // to rateOrder as a separate argument.
            Questionary.BUY_AGAIN -> YesNoQuestion(
                title = getStringRes(R.string.freakin_similar_to_contentrating),
                behaviourEnum = viewModel.price.collectAsState().value,
                yesCallback = {
                    viewModel.onPriceClicked()
                    actionCallback.invoke()
                },
                noCallback = {
                    viewModel.onPriceNoClicked()
                    actionCallback.invoke()
                }
            )

            // The answer is held in viewModel.contact. A true value makes skipped true for orders
            // that have no invitation.
            Questionary.SHOPPED_BEFORE -> YesNoQuestion(
                title = getStringRes(R.string.had_you_shopped_here),
                behaviourEnum = viewModel.contact.collectAsState().value,
                yesCallback = {
                    viewModel.onContactedClicked()
                    actionCallback.invoke()
                },
                noCallback = {
                    viewModel.onNoContactedClicked()
                    actionCallback.invoke()
                }
            )

            // Toggles and free text update the view model without advancing. Positive answers and
            // the text become answers and comment in the request.
            Questionary.EXPERIENCE -> FeedbackSection(
                list = viewModel.answers.collectAsState().value,
                free = viewModel.text.collectAsState().value,
                positiveToggled = { viewModel.onPositiveClicked(it) },
                freeFormUpdated = { viewModel.updateText(it) }
            )

            // No question exists for this index, so nothing is drawn.
            null -> Unit
        }
    }

    /**
     * Builds the result intent, sends the rating and tracks it. The FOOD_NOT_FRESH extra is added
     * only when withNoFreshFood is true. It is then true only if the content reason is
     * CONTENT_NOT_FRESH and the order's canShowBestBeforeExplainer is true.
     */
    fun finishWithResult(withNoFreshFood: Boolean) {
        val returnIntent = Intent().apply {
            if (withNoFreshFood) {
                this.putExtra(
                    "FOOD_NOT_FRESH",
                    viewModel.reason.value == RatingReasons.CONTENT_NOT_FRESH && viewModel.getOrder()?.canShowBestBeforeExplainer == true
                )
            }
            // The overall rating from ratingStateFlow is always included. orderId is included even
            // when there is no order, in which case it is null.
            putExtra("ORDER_RATING", viewModel.ratingStateFlow.value)
            putExtra("orderId", viewModel.getOrder()?.orderId)
        }

        requireActivity().apply {
            setResult(128, returnIntent)
            // With no order, no request is sent, but the result is still set and the event below
            // is still tracked.
            viewModel.getOrder()?.let {
                // Content and service ratings fall back to the overall rating. For example,
                // overall 4, content unset and service 2 give quality 4 and service 2. A reason
                // becomes a one-item list of its trackingEvent, or null. An empty comment becomes
                // null. skipped is null when an invitationId exists. paymentAmount "12,50" becomes
                // "12.50", and empty input becomes null.
                val requestBody = OrderRatingItem(
                    ratings = Rating(viewModel.ratingStateFlow.value),
                    quality = Rating(viewModel.selectedRating.value ?: viewModel.ratingStateFlow.value, viewModel.reason.value?.let { reason -> listOf(reason.trackingEvent) }),
                    service = Rating(viewModel.comment.value ?: viewModel.ratingStateFlow.value, viewModel.image.value?.let { reason -> listOf(reason.trackingEvent) }),
                    answers = viewModel.answers.value.map { trackingId -> trackingId.trackingEvent },
                    comment = viewModel.text.value.takeIf { it.isNotEmpty() },
                    skipped = if (it.invitationId != null) null else (viewModel.isReturningUser || viewModel.contact.value == true),
                    buyingMore = viewModel.flag.value,
                    paymentAmount = viewModel.note.value.replace(",", ".").takeIf { it.isNotEmpty() },
                    wentForSurprise = viewModel.date.value)

                // The order id, the built body, the buy-again answer and the invitation id are
                // passed to rateOrder.
                viewModel.orderRepository.rateOrder(it.orderId, requestBody, viewModel.price.value, it.invitationId)
            }

            // The same fallbacks are used as in the request. The source defaults to ORDER when the
            // saved state has none. A spend of "12,50" is tracked as 12.5. filterValues removes
            // null entries, so unanswered questions and absent order fields are left out of the
            // event.
            viewModel.tracker.trackEvent(
                AnalyticsEvent.CORE_PURCHASE_RATED,
                mutableMapOf(
                    AnalyticsAttribute.OVERALL to viewModel.ratingStateFlow.value,
                    AnalyticsAttribute.CONTENT to (viewModel.selectedRating.value ?: viewModel.ratingStateFlow.value),
                    AnalyticsAttribute.SERVICE to (viewModel.comment.value ?: viewModel.ratingStateFlow.value),
                    AnalyticsAttribute.SOURCE to (viewModel.savedStateHandle.get<RatingSource>("source") ?: RatingSource.ORDER).trackingValue,
                    AnalyticsAttribute.POSITIVE_FEEDBACK to viewModel.answers.value.map { answer -> answer.trackingEvent },
                    AnalyticsAttribute.CONTENT_REASON to viewModel.reason.value?.trackingEvent,
                    AnalyticsAttribute.SERVICE_REASON to viewModel.image.value?.trackingEvent,
                    AnalyticsAttribute.CONTENT_DESCRIBED to (viewModel.text.value.isNotEmpty()),
                    AnalyticsAttribute.ORDER_ID to viewModel.getOrder()?.orderId?.value,
                    AnalyticsAttribute.BOUGHT_ANYTHING_ELSE to viewModel.flag.value,
                    AnalyticsAttribute.SHOPPED_HERE_BEFORE to viewModel.contact.value,
                    AnalyticsAttribute.WOULD_BUY_AGAIN to viewModel.price.value,
                    AnalyticsAttribute.WENT_FOR_SURPRISE_BAG to viewModel.date.value,
                    AnalyticsAttribute.HOW_MUCH_SPENT to if (viewModel.note.value.isNotEmpty()) viewModel.note.value.replace(",", ".").toFloat() else null,
                    AnalyticsAttribute.ITEM_TYPE to viewModel.getOrder()?.orderType,
                    AnalyticsAttribute.PICKUP_WINDOW_START_SECOND to viewModel.getOrder()?.pickupInterval?.pickupWindowStartSecond
                ).filterValues { it != null }
            )
        }
    }
}
