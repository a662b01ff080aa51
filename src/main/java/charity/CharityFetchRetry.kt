/*
 * Retries by fetching page 0 again from the question pager.
 */
package charity

import questions.QuestionPager

class CharityFetchRetry(private val repository: QuestionPager) {
    suspend operator fun invoke() {
        repository.fetchPage(0)
    }
}
