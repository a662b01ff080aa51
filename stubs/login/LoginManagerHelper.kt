// The Facebook login button (served, facebook-login) under the name whose crash-shield state
// DialogButtonClickListener kind 2 checks.
package login

typealias LoginManagerHelper = com.facebook.login.widget.LoginButton
