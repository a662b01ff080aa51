// Stand-in helper: the library's own BoxScope instance, which Kotlin code outside the library
// cannot name.
package androidx.compose.foundation.layout;

final class BoxScopes {
    private BoxScopes() {
    }

    static BoxScope instance() {
        return BoxScopeInstance.INSTANCE;
    }
}
