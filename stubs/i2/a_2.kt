// Stand-in name for lifecycle-viewmodel's empty creation extras: b is CreationExtras.Empty.
package i2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
