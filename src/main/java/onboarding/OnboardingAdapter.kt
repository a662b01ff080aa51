/*
 * Pages through a fixed list of onboarding items, each shown in a card with an animation, a title
 * and a body. onCreateViewHolder inflates the card without attaching it, leaving that to
 * RecyclerView. onBindViewHolder fills it from the item at the position, and the count is the
 * list's size.
 */
package onboarding

import app.binding.StampCardBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class OnboardingAdapter(private val onboardingList: List<OnboardingItem>) :
    RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun getItemCount(): Int {
        return onboardingList.size
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.binding.let {
            val model = onboardingList[position]
            it.iconView.setAnimation(model.animation)
            it.secondaryGroup.text = model.title
            it.labelText.text = model.body
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val binding = StampCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnboardingViewHolder(binding)
    }
}
