/*
 * Fetches the first page, index 0, from the question pager.
 */
package charity

import questions.QuestionPager

class CharityFetchFirstPage(private val repository: QuestionPager) {
    suspend operator fun invoke() {
        repository.fetchPage(0)
    }
}
