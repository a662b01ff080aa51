package avatarpicker

import androidx.fragment.app.Fragment

/** The page where the user picks the look of their avatar; the pick is kept per user. */
class AvatarPickerFragment : Fragment()
