/*
 * Turns a favorite-state change into an update of the row's favIcon, always passing true as the
 * second argument whatever the type code.
 */
package app.seltaria

import app.binding.FilterBinding

class FavoriteChangeHandler(
    private val binding: FilterBinding,
    private val type: Int,
) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        when (type) {
            DEFAULT_TYPE ->
                binding.favIcon.setIsFavorite(isFavorite, true)

            else ->
                binding.favIcon.setIsFavorite(isFavorite, true)
        }
    }

    private companion object {
        const val DEFAULT_TYPE = 0
    }
}
