// Stand-in names for material3's top app bar scroll behavior, handed on to the real API.
package T

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
object T2_2 {
    @Composable
    fun b(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
}

@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBarScrollBehavior.a() = nestedScrollConnection
