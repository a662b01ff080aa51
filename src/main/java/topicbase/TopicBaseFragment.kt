package topicbase

import helpcenter.HelpCenterFragment

/** The help centre's topic list screen. */
abstract class TopicBaseFragment : HelpCenterFragment()
