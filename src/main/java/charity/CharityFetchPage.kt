/*
 * Fetches the page at the given index from the question pager.
 */
package charity

import questions.QuestionPager

class CharityFetchPage(
    private val repository: QuestionPager,
    private val page: Int
) {
    suspend operator fun invoke() {
        repository.fetchPage(page)
    }
}
