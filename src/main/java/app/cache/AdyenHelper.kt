package app.cache

/** The per-instance store of a [CacheHolder]; it holds nothing that is read yet. */
class AdyenHelper
