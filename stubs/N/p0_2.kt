// Stand-in name for foundation's KeyboardOptions as the app's code builds it: the keyboard
// type is passed as its int value (4 phone, 6 email), the last argument is the defaults mask.
package N

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class p0_2(capitalization: Any?, keyboardType: Int, imeAction: Int, defaults: Int) {
    @JvmField
    val options: KeyboardOptions = KeyboardOptions(
        keyboardType = when (keyboardType) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        }
    )
}
