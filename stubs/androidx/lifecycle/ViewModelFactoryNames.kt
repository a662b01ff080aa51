// Stand-in name: v_2 is HasDefaultViewModelProviderFactory.
package androidx.lifecycle

typealias v_2 = HasDefaultViewModelProviderFactory
