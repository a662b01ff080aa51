package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Marks the always-on referral notification as seen. */
@Serializable
class AcknowledgeAlwaysOnC2CNotificationRequest
