package format

import com.app.tgtg.model.remote.user.response.charity.ProductCategory

/**
 * The label a list entry is joined under, picked by kind. Kind 9 labels a charity product
 * category by its category name (the donation tracking lists them joined by commas).
 */
class LabelMapper(private val kind: Int) : (ProductCategory) -> CharSequence {
    override fun invoke(category: ProductCategory): CharSequence = category.categoryName
}
