package onboarding

import androidx.annotation.RawRes

/** One intro card: a Lottie [animation] with its [title] and [body]. */
class OnboardingItem(@RawRes val animation: Int, val title: String, val body: String)
