package com.app.tgtg.model.remote.discover.request

import kotlinx.serialization.Serializable

/** Asks for the items of one discover bucket. */
@Serializable
class DiscoverSingleBucketRequest
