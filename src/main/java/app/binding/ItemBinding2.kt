package app.binding

/** The item card row under the name the flash sale list uses. */
typealias ItemBinding2 = ItemBinding
