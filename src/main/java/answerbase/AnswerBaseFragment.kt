package answerbase

import helpcenter.HelpCenterFragment

/** The help centre's answer screen. */
abstract class AnswerBaseFragment : HelpCenterFragment()
