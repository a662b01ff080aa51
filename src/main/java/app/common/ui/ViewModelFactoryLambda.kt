/*
 * Supplies a ViewModel factory through a no-argument function. It reads the lazily resolved owner
 * and uses that owner's default factory when it has one, otherwise the fragment's. Every index
 * takes the same path, so the index selects no different behavior, and invoke just returns
 * defaultFactory(). Reading viewModelLazy.value runs the lazy's initializer at the first factory
 * request if it has not run yet.
 */
package app.common.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements () -> Any, so an instance can be passed wherever a
 * no-argument producer is expected. The fragment is the fallback factory source, and viewModelLazy
 * yields the store owner.
 */
class ViewModelFactoryLambda(
    val fragment: Fragment,
    val viewModelLazy: Lazy<*>,
    val index: Int
) : Lambda<Any>(0), () -> Any {

    // Prefers the owner's own default factory and falls back to the fragment's.
    fun defaultFactory(): ViewModelProvider.Factory {
        // All fifteen branches, 0 to 13 and else, run the same steps. Any index value, including
        // negative or large ones, gets the same kind of result.
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the lazy yields something that is not a
                // ViewModelStoreOwner, and the same holds in every branch.
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                // Example: an owner that is a ComponentActivity or another Fragment implements
                // HasDefaultViewModelProviderFactory, so its own factory is returned. A bare
                // ViewModelStoreOwner gives null here, and the fragment's factory is returned
                // instead.
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                // Reading value here again does not rerun the initializer once a standard lazy { }
                // has produced its value, because it returns the cached instance.
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            2 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            3 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                // The fragment's defaultViewModelProviderFactory is read only when the owner
                // offers none, because the Elvis operator evaluates its right side only on null.
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            4 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            5 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            6 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            7 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            8 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            9 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                // If the owner is this same fragment, both sides of the lookup come from one
                // object, and the fallback is not reached because a Fragment implements the
                // interface.
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            10 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            11 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            12 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            13 -> {
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                // The else branch covers every index above 13 or below 0 with the same lookup.
                val liftlyfe = viewModelLazy.value as ViewModelStoreOwner
                var first: HasDefaultViewModelProviderFactory?
                if (liftlyfe is HasDefaultViewModelProviderFactory) {
                    first = liftlyfe
                } else {
                    first = null
                }
                // The result is a ViewModelProvider.Factory, which reaches callers through invoke
                // typed as Any.
                return first?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }

    /**
     * Returns defaultFactory() typed as Any to match () -> Any, so a caller that needs a Factory
     * must cast the result back.
     */
    override fun invoke(): Any {
        // Each listed index and else call defaultFactory(), which dispatches on index again but
        // reaches the same result.
        when (index) {
            0 -> return defaultFactory()
            1 -> return defaultFactory()
            2 -> return defaultFactory()
            3 -> return defaultFactory()
            4 -> return defaultFactory()
            5 -> return defaultFactory()
            6 -> return defaultFactory()
            7 -> return defaultFactory()
            8 -> return defaultFactory()
            9 -> return defaultFactory()
            10 -> return defaultFactory()
            11 -> return defaultFactory()
            12 -> return defaultFactory()
            // Index 13 is the last one listed, and any other index falls through to else with the
            // same call.
            13 -> return defaultFactory()
            else -> return defaultFactory()
        }
    }
}
