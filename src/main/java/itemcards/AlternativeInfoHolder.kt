package itemcards

import android.view.LayoutInflater

/** An item card showing the alternative-item notice; its info button explains the notice. */
class AlternativeInfoHolder(val inflater: LayoutInflater, val binding: Any)
