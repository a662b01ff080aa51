// Stand-in name for the string annotations of Compose's AnnotatedString as the app's code
// reads them: tagAt(start, end, tag) is getStringAnnotations(tag, start, end), each range handed
// on as a TagEntry.
package text;

import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

public final class TagStore {
    public final AnnotatedString text;

    public TagStore(AnnotatedString text) {
        this.text = text;
    }

    /** The annotations tagged tag that overlap start..end, in order. */
    public List<TagEntry> tagAt(int start, int end, String tag) {
        List<TagEntry> entries = new ArrayList<>();
        for (AnnotatedString.Range<String> range : text.getStringAnnotations(tag, start, end)) {
            entries.add(new TagEntry(range.getItem(), range.getStart(), range.getEnd(), range.getTag()));
        }
        return entries;
    }
}
