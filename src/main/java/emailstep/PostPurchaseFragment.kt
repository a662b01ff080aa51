package emailstep

import onboarding.BaseFragment

/**
 * A step of the post-purchase flow (confirmation, email, reminder, phone number); its screen is
 * a compose view and its state lives in the activity's post-purchase view model; its own view
 * models come from the app's factory.
 */
abstract class PostPurchaseFragment : BaseFragment()
