package about

/** Marks the activity component as able to inject this screen (its generated injector). */
interface ManufacturerAboutInjector
