/*
 * The schedule state that holds a loaded week's day schedules.
 */
package charity

import com.app.tgtg.model.remote.user.response.charity.CharityDaySchedule

data class Success(val days: List<CharityDaySchedule>) : SearchInputHost()
