package app.country

/** CountryPopup's name for the listener it is given. */
typealias CountryListener = picker.CountrySelectionListener
