/*
 * Represents the Loading state as one shared instance whose equality depends only on type.
 */
package app.ui.compose2;

public final class LoadingState extends FavoritesViewModel {
    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    /**
     * Returns a constant, which agrees with equals because every LoadingState compares equal.
     */
    @Override
    public final int hashCode() {
        return -286433776;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
