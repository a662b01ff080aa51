package app.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.customview.InputFieldView

/**
 * Views of fragment_profile, the store recommendation form of the store-login flow: the store's
 * name, e-mail, phone and address, the Next button that sends it ([submitButton] is the same
 * button) and the animation shown over the form.
 */
class FragmentProfileBinding(val root: LinearLayout) {
    val storeNameInput: InputFieldView = root.findViewById(R.id.storeNameInput)
    val emailInput: InputFieldView = root.findViewById(R.id.emailInput)
    val phoneInput: InputFieldView = root.findViewById(R.id.phoneInput)
    val addressInput: InputFieldView = root.findViewById(R.id.addressInput)
    val btnNext: Button = root.findViewById(R.id.btnNext)
    val submitButton: Button = btnNext
    val animation: LottieAnimationView = root.findViewById(R.id.animation)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentProfileBinding = FragmentProfileBinding(view as LinearLayout)
    }
}
