package com.app.tgtg.model.remote.user.response.charity

enum class CharityPlanCollectorType {
    
}
