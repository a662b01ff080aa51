package app.login.provider

/** The account type a user signs in with. */
enum class LoginProvider {
    FACEBOOK_USER,
    GOOGLE_USER,
}
