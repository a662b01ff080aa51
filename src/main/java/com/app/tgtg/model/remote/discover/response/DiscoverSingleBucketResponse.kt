package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

/** One discover bucket. */
@Serializable
class DiscoverSingleBucketResponse
