// The app's name for Material's shape appearance builder (ShapeAppearanceModel.Builder): corner
// sizes in pixels, built into a ShapeAppearanceModel.
package app.style

import com.google.android.material.shape.ShapeAppearanceModel

class ShapeModelBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = ShapeAppearanceModel.builder()

    fun setAllCornerSizes(size: Float): ShapeModelBuilder = apply { builder.setAllCornerSizes(size) }

    fun build(): ShapeAppearanceModel = builder.build()
}
