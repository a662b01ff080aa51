package app.profile

/** The profile fragment as the main screen resumed it; started from the fragment's resume. */
class ProfileActivityCollector(val fragment: ProfileFragment)
