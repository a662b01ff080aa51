package app.error

import com.app.tgtg.model.local.GenericErrors

/** An error for the screen to show once: which [GenericErrors] it is (with its retry action). */
class ErrorEvent(val error: GenericErrors)
