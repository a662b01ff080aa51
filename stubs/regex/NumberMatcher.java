// Stand-in for the phone-number library's matcher interface (its internal form is not served):
// a type the app's regex-based matcher declares; no member of it is called.
package regex;

public interface NumberMatcher {
}
