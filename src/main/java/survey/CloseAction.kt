package survey

import com.app.tgtg.activities.survey.bringmagic.BringBackMagicActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** The bring-back-magic survey's close, as a reference to its activity's finish. */
class CloseAction(activity: BringBackMagicActivity) :
    FunctionReferenceImpl(0, activity, BringBackMagicActivity::class.java, "finish", "finish()V", 0),
    () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as BringBackMagicActivity).finish()
        return Unit
    }
}
