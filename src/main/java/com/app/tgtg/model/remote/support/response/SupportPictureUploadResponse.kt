package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The uploaded support pictures: the ids a support request names them by. */
@Serializable
class SupportPictureUploadResponse(
    @SerialName("file_ids") val fileIds: List<String> = emptyList(),
)
