package questionbase

import helpcenter.HelpCenterFragment

/** The help centre's question list screen. */
abstract class QuestionBaseFragment : HelpCenterFragment()
