package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.google.android.material.textfield.TextInputEditText

/** Views of activity_email_code_access, the screen that takes the emailed code. */
class ActivityEmailCodeAccessBinding(val root: View) {
    val header: View = root.findViewById(R.id.header)
    val content: View = root.findViewById(R.id.content)
    val btnBack: View = root.findViewById(R.id.btnBack)
    val btnHelp: View = root.findViewById(R.id.btnHelp)
    val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val codeInput: TextInputEditText = root.findViewById(R.id.codeInput)
    val btnClearCode: View = root.findViewById(R.id.btnClearCode)
    val errorIcon: View = root.findViewById(R.id.errorIcon)
    val errorText: TextView = root.findViewById(R.id.errorText)
    val loadingView: View = root.findViewById(R.id.loadingView)

    /** The code typed in full submits itself with the same loading view as the Done key. */
    val progressBar: View
        get() = loadingView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityEmailCodeAccessBinding(inflater.inflate(R.layout.activity_email_code_access, null, false))
    }
}
