package mapsheet

import com.app.tgtg.model.local.GenericErrors

/** The error the browse map's sheet shows in place of its bags. */
class ApiError(val error: GenericErrors)
