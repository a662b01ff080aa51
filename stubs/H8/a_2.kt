// The Facebook login code-challenge method (S256 or PLAIN): the served SDK's own enum.
package H8

typealias a_2 = com.facebook.login.CodeChallengeMethod
