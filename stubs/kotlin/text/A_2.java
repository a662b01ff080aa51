// Stand-in name for kotlin's string concatenation helper (Intrinsics.stringPlus) as the
// the app's code calls it: A_2.H(a, b) is a + b.
package kotlin.text;

public final class A_2 {
    private A_2() {
    }

    public static String H(String first, Object second) {
        return first + second;
    }
}
