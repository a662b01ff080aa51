/*
 * The server picker screen, hosted in a ComposeView, plus two pieces of its content offered as
 * functions called with an explicit Composer: the search field and the confirm button. The button
 * works through the fragment-scoped view model. It first writes the selected server through
 * confirm, then runs the caller's callback, and finally leaves through the activity's back
 * dispatcher.
 */
package serverpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.screens.ScreenContent
import app.ui.AppColors
import W.compose
import com.app.tgtg.R

/** The developer menu's server picker; its screen is [ScreenContent] with an index of no own case. */
class ServerPickerFragment : Fragment() {

    /**
     * Created on first access and kept across configuration changes for as long as this fragment's
     * ViewModelStore lives.
     */
    val viewModel: ServerPickerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // ScreenContent is built with this fragment and invoked directly with the current
            // composer and change flags of 0.
            setContent { ScreenContent(this@ServerPickerFragment, 29).invoke(currentComposer, 0) }
        }

    /** The search field, starting from the selected server's name; each change goes to [onSearch]. */
    @Suppress("UNCHECKED_CAST")
    fun SearchField(initial: String, onSearch: Function1<*, *>, composer: Composer, changed: Int) {
        composer.compose {
            // remember keeps the typed query across recompositions. initial only seeds the field,
            // so a different initial on a later recomposition does not reset it.
            val query = remember { mutableStateOf(initial) }
            // Each change updates the shown text first and then calls onSearch. onSearch is cast
            // to (String) -> Unit, so it must accept a String.
            OutlinedTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    (onSearch as (String) -> Unit)(it)
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
                label = { Text(text = stringResource(R.string.server_search)) },
            )
        }
    }

    /** The confirm button: saves the selection, runs [onConfirm] (closes the keyboard) and leaves. */
    @Suppress("UNCHECKED_CAST")
    fun ConfirmButton(onConfirm: Function0<*>, composer: Composer, changed: Int) {
        composer.compose {
            // The order of steps matters: confirm() saves the selection before the screen is left,
            // onConfirm runs next, and the back press comes last.
            Button(
                onClick = {
                    viewModel.confirm()
                    onConfirm.invoke()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
            ) {
                // White text, to stand out on the primary container colour set above.
                Text(text = stringResource(R.string.server_confirm), color = Color.White)
            }
        }
    }
}
