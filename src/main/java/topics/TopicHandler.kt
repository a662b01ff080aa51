package topics

import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import api.ApiService as BackendApi

/** Handles the topics of its screen. */
class TopicHandler(
    val backendApi: BackendApi,
    val appInfo: PackageInfo,
) : ViewModel()
