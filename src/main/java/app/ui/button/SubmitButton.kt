/*
 * Draws the shared Submit button in the brand colours, sized by the caller's modifier and disabled
 * on request.
 */
package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R

/** The form's "Submit" button in the brand colour; greyed and untappable while [disabled]. */
@Composable
fun SubmitButton(modifier: Modifier = Modifier, disabled: Boolean = false, onClick: () -> Unit) {
    // enabled is the inverse of disabled: with disabled true, Material draws its disabled colours
    // and taps never reach onClick.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !disabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.buttonPrimary,
            contentColor = AppColors.buttonText,
        ),
    ) {
        Text(text = stringResource(R.string.uikit_submit), style = Typography.buttonLabel)
    }
}
