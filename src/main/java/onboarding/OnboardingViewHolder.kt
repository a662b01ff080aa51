/*
 * Holds the inflated card binding so the adapter can fill its views.
 */
package onboarding

import app.binding.StampCardBinding

import androidx.recyclerview.widget.RecyclerView

class OnboardingViewHolder(val binding: StampCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
