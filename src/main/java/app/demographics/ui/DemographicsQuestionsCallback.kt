/*
 * A two-argument callback whose behaviour depends on which constructor built it. The fragment form
 * starts SaveAnswerTask through db.g_2.G in the view model's scope, then runs callback. The
 * AppBarLayout form runs callback and removes the given listener from the layout's h list, but
 * only when the boolean argument is true.
 */
package app.demographics.ui

import androidx.lifecycle.viewModelScope

import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.google.android.material.appbar.AppBarLayout
import T5.h

import demographics.DemographicsQuestionsViewModel
import demographics.SaveAnswerTask

class DemographicsQuestionsCallback : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0 for the fragment form and 1 for the app bar form.
     * invoke treats every non-zero value as the app bar form.
     */
    val variant: Int
    val owner: Any
    val callback: Function0<*>

    constructor(owner: DemographicsQuestionsFragment, callback: Function0<*>) {
        variant = 0
        this.owner = owner
        this.callback = callback
    }

    constructor(owner: AppBarLayout, callback: T5.l_2) {
        variant = 1
        this.callback = callback
        this.owner = owner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val fragment: DemographicsQuestionsFragment = owner as DemographicsQuestionsFragment
                val question: String? = p1 as String?
                val selectedAnswer: String? = p2 as String?

                val viewModel: DemographicsQuestionsViewModel = fragment.viewModel

                // stores the answer in the view model's scope
                db.g_2.G(viewModel.viewModelScope, null, null, SaveAnswerTask(viewModel, question, selectedAnswer, null), 3)
                // callback runs as soon as db.g_2.G returns, whatever the save task's outcome.
                callback.invoke()

                return Unit
            }
            else -> {
                val appBarLayout: AppBarLayout = owner as AppBarLayout
                val listener: T5.a_2 = p1 as T5.a_2
                val shouldCallback: Boolean = p2 as Boolean

                if (shouldCallback) {
                    callback.invoke()

                    val list = appBarLayout.h

                    // When h is null, removal is skipped, but callback has already run.
                    if (list != null) {
                        list.remove(listener)
                    }
                }

                return Unit
            }
        }
    }
}
