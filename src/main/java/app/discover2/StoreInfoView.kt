package app.discover2

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.common.DimensionUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

/** A store card of a discover stores bucket: logo, name with branch, and street and city. */
class StoreInfoView(context: Context) : FrameLayout(context) {
    private val logo: ImageView
    private val name: TextView
    private val address: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.store_info_bike, this, true)
        logo = findViewById(R.id.store_info_logo)
        name = findViewById(R.id.store_info_name)
        address = findViewById(R.id.store_info_address)
    }

    /** The store shown; setting it fills the card. */
    var item: StoreInformation? = null
        set(value) {
            field = value
            name.text = value?.storeNameAndBranch
            val storeAddress = value?.storeLocation?.address
            address.text = listOfNotNull(storeAddress?.streetAddress, storeAddress?.city).joinToString(", ")
            DimensionUtils.loadLogo(value?.logoPicture?.currentUrl, logo)
        }
}
