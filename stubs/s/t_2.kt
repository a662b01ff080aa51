// Stand-in for the androidx.biometric BiometricPrompt.AuthenticationResult (the library is
// not in the build): what a successful biometric prompt hands to ResultCallback.onSucceeded.
package s

class t_2
