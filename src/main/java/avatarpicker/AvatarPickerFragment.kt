package avatarpicker

import androidx.fragment.app.Fragment
import avatar.AbTestCategory
import avatar.AvatarStyle
import deeplink.PopupTypeCompanion
import settings.AppSettings2

/** The page where the user picks the look of their avatar; the pick is kept per user. */
class AvatarPickerFragment : Fragment() {
    companion object {
        /** The look a user has before picking one: the app's plain avatar colours and the first symbol. */
        val firstStyle = AvatarStyle(AbTestCategory.CONTROL.backgroundColor, 0, AbTestCategory.CONTROL.iconTint)

        /** Keeps [firstStyle] as the signed-in user's pick, as the page's pick does, while they have none. */
        fun keepFirstStyle() {
            if (!AppSettings2.appsettings.contains("${AppSettings2.currentUserId}_profileAvatarStyle")) {
                PopupTypeCompanion(AvatarPickerFragment(), 21).invoke(firstStyle)
            }
        }
    }
}
