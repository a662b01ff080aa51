// Stand-in name for one range of an AnnotatedString's string annotations (AnnotatedString.Range):
// its value, the span it covers and its tag.
package text;

public final class TagEntry {
    public final Object value;
    public final int start;
    public final int end;
    public final String tag;

    public TagEntry(Object value, int start, int end, String tag) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
