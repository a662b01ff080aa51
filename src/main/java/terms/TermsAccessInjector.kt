package terms

/** Marks the activity component as able to inject this screen (its generated injector). */
interface TermsAccessInjector
