// Stand-in for the phone-number library's number description: the regex national numbers of one
// kind must match.
package phone;

public final class NumberPattern {
    public String pattern = "";

    public NumberPattern() {
    }

    public NumberPattern(String pattern) {
        this.pattern = pattern;
    }
}
