package clusters

/** A group of help topics shown together: its [title] and the topics ([entries]), one row each. */
data class ClusterEvent(val title: String?, val entries: List<String>)
