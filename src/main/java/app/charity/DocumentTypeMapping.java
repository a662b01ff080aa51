/*
 * Maps DocumentType ordinals to switch case numbers: PICKUP_DOCUMENT gives 1, MANIFEST gives 2,
 * and any other constant's slot stays 0.
 */
package app.charity;

public abstract class DocumentTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DocumentType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and only that slot
        // is skipped.
        try {
            mapping[DocumentType.PICKUP_DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocumentType.MANIFEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
