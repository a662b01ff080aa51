/*
 * Represents the Error state as one shared instance whose equality depends only on type.
 */
package app.ui.compose2;

public final class ErrorState extends FavoritesViewModel {
    public static final ErrorState instance = new ErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ErrorState;
    }

    /**
     * Returns a constant, which agrees with equals because every ErrorState compares equal.
     */
    @Override
    public final int hashCode() {
        return -645762084;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
