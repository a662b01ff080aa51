// Stand-in for the Google sign-in result of play-services-auth (GoogleSignInResult): the
// account returned by the sign-in screen, if any, and the status it ended with.
package f9

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status

class PaymentFragmentHelper(val account: GoogleSignInAccount?, val status: Status)
