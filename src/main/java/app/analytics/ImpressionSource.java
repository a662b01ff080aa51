package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Where an item was seen when its impression was recorded. The value string is what is sent.
 */
public enum ImpressionSource {
    BUCKET("Bucket"),
    DETAIL("Detail"),
    LIST("List"),
    RECOMMENDATIONS("Recommendations"),
    SEARCH_LIST("Search_List");


    @NotNull
    private final String value;

    ImpressionSource(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
