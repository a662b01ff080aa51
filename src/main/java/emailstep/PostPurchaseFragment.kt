package emailstep

import androidx.fragment.app.Fragment

/**
 * A step of the post-purchase flow (confirmation, email, reminder, phone number); its screen is
 * a compose view and its state lives in the activity's post-purchase view model.
 */
abstract class PostPurchaseFragment : Fragment()
