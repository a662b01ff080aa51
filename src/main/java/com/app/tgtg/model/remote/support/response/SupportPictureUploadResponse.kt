package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

/** The uploaded support pictures. */
@Serializable
class SupportPictureUploadResponse
