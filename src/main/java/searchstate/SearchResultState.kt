package searchstate

/** How much a search found: nothing, five or fewer results, or more. */
enum class SearchResultState {
    NO_RESULTS,
    FEW_RESULTS,
    FULL_RESULTS,
}
