package com.app.tgtg.model.remote.user.requests

enum class UserGender {
    
}
