package startup

import androidx.fragment.app.Fragment

/** The fragment shown at launch; it opens the screen its navigation events name. */
class LaunchFragment : Fragment()
