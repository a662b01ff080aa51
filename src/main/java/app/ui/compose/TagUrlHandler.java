/*
 * Function1 that takes an Integer text offset and asks a TagStore for a TAG_URL entry, with start
 * and end both equal to that offset. It passes the entry's value to the held UrlHolder, used as a
 * StringSink, and does nothing when no entry comes back. Both kinds behave the same.
 */
package app.ui.compose;

import collectionutil.CollectionUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import platform.StringSink;
import platform.UrlHolder;

import text.TagEntry;
import text.TagStore;

public final class TagUrlHandler implements Function1 {

    // Selects the branch in invoke; both branches open the URL tagged at the given offset.
    public final int kind;

    public final TagStore tags;

    public final UrlHolder urlHolder;

    public TagUrlHandler(TagStore tags, UrlHolder urlHolder, int kind) {
        this.kind = kind;
        this.tags = tags;
        this.urlHolder = urlHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Integer; anything else throws before the lookup.
        int offset = (Integer) obj;
        switch (this.kind) {
            case 0: {
                // urlHolder must also implement StringSink, or the cast below throws
                // ClassCastException once an entry is found.
                UrlHolder urlHolder2 = this.urlHolder;

                TagEntry entry = (TagEntry) CollectionUtils2.unwrap(this.tags.tagAt(offset, offset, "TAG_URL"));
                if (entry != null) {
                    ((StringSink) urlHolder2).accept((String) entry.value);
                }
                return Unit.INSTANCE;
            }
            default: {
                UrlHolder urlHolder = this.urlHolder;
                TagEntry entry = (TagEntry) CollectionUtils2.unwrap(this.tags.tagAt(offset, offset, "TAG_URL"));
                if (entry != null) {
                    String s = (String) entry.value;
                    StringSink sink = (StringSink) urlHolder;
                    sink.accept(s);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
