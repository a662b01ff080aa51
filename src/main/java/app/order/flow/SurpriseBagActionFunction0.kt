/*
 * Maps an integer action code to one activity operation, so that callers such as dialog buttons
 * can pass a plain zero-argument function. Codes 8 to 10 back the notification dialog in
 * SurpriseBagActionFunction1, and code 11 backs its calendar dialog. Any unknown code finishes the
 * activity.
 */
package app.order.flow

import app.analytics.AnalyticsEvent
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import factory.ViewModelFactories
import kotlinx.coroutines.launch
import app.common.AlertBuilder

class SurpriseBagActionFunction0(
    val activity: SurpriseBagOrderActivity,
    val action: Int
) : Function0<Any>{ 


override fun invoke():Any = when(action) {
			0-> {

			ViewModelFactories.create(activity)
		}
           1-> {

				activity.openHelpCenter()
			}
           2-> {

				activity.viewModel.viewModelScope.launch { activity.viewModel.reloadOrder() }
				// Unit makes this branch return Unit rather than the launched Job.
				Unit
			}
           3-> {

				AlertBuilder(activity).apply {
					cancelable = false
					show()
				}
				// The alert cannot be cancelled, and the activity starts finishing right after it
				// is shown.
				activity.finishAfterTransition()
			}
           4-> {

			activity.viewModel.viewModelScope.launch { activity.viewModel.resetEnabledCoroutine() }
			Unit
		}
           5->  activity.onBackPressedDispatcher.onBackPressed()
           6-> {

            activity.viewModel.trackEvent(AnalyticsEvent.TEMP_BUTTON_ASK_A_FRIEND, null)
		}
           7-> {

				activity.openHelpCenter()
			}
           8-> {

							val intent = Intent()
							intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";

							intent.putExtra("app_package", activity.packageName)
							intent.putExtra("app_uid", activity.applicationInfo.uid)

							// The package is given under both the package/uid extra names and the
							// provider extra name.
							intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)

							activity.startActivity(intent)
							}
           9-> {

							activity.viewModel.onDialogDismissed()	
							}
           10-> {

							activity.viewModel.onDialogDismissed()		
				}
           11-> {

							activity.viewModel.onDialogDismissed()	
							}
           else       ->             activity.finish()
    }}
