package events

/** A one-time event that a view model sends its screen (a message, a navigation). */
interface UiEvent
