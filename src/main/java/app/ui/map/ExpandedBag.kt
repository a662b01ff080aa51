package app.ui.map

/** The bag a flash sale's screen shows expanded; `SeltaRiaBindingAction` kind 1 keeps it in a state. */
class ExpandedBag
