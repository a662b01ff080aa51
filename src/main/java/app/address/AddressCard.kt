/*
 * Draws an address card entirely from its parameters. It has a header row with a close icon and a
 * centered title, then a shadowed panel. The panel shows a heading, a round image with the
 * subtitle, the delivery address, the contact name and optional secondary information. No state is
 * held here: taps go out through the three callbacks, so the caller decides on dismissing, editing
 * and adding. Which address lines appear and in what order depends on the countryCode parameter,
 * not on the address's own country field. A null address swaps the address block and edit icon for
 * an add button.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.UserAddress
import androidx.compose.material3.HorizontalDivider as AppDivider
import app.countries.CountryCode
import coil.compose.AsyncImage as RemoteImage
import app.screens.IconResources
import app.screens.formattedStringResource as getFormattedStringRes
import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography
import java.util.Locale

/**
 * Nullable text parameters either fall back to empty text or hide their section. A null subtitle
 * shows as empty text, a null contactName is formatted as an empty value, and a null secondaryInfo
 * drops that whole section along with its spacer.
 */
@Composable
fun AddressCard(
    title: String,
    subtitle: String?,
    countryCode: CountryCode,
    contactName: String?,
    address: UserAddress?,
    secondaryInfo: String?,
    onDismiss: () -> Unit,
    onEditClick: () -> Unit,
    onAddAddressClick: () -> Unit
) {
    Column {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the close icon only calls onDismiss; whether the card actually goes away is
            // up to the caller.
            Image(
                modifier = Modifier.clickable { onDismiss() },
                painter = IconResources.painter(R.drawable.ic_close),
                contentDescription = getStringRes(R.string.content_desc_close)
            )
            // Weight 1f gives the title all width left over after the icon, and the end padding
            // keeps the centered text off the right edge.
            Text(
                text = getStringRes(R.string.address_card_title),
                modifier = Modifier.weight(1f).padding(end = 25.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = Typography.title
            )
        }

        Box(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Column(
                Modifier.fillMaxWidth()
                    .shadow(2.dp, RoundedCornerShape(15.dp))
                    .background(AppColors.cardBackground, RoundedCornerShape(1.dp))
                    .border(0.dp, AppColors.outline, RoundedCornerShape(15.dp))
                    .padding(16.dp)
            ) {
                Text(
                    text = getStringRes(R.string.address_card_heading),
                    style = Typography.sectionHeading,
                    color = AppColors.textPrimary
                )

                Spacer(Modifier.height(8.dp))

                Row(Modifier.fillMaxWidth()) {
                    // The title string is passed as the image request model; the placeholder
                    // painter is drawn until loading finishes, and Crop fills the circle clip.
                    RemoteImage(
                        model = title,
                        contentDescription = null,
                        modifier = Modifier.height(48.dp)
                            .clip(CircleShape)
                            .border(1.dp, AppColors.outline, CircleShape),
                        placeholder = IconResources.painter(R.drawable.ic_image_placeholder),
                        contentScale = ContentScale.Crop
                    )

                    // Two lines with an ellipsis cap how tall a long subtitle can make this row.
                    Text(
                        text = subtitle ?: "",
                        color = AppColors.textSecondary,
                        style = Typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.CenterVertically)
                    )
                }

                Spacer(Modifier.height(16.dp))

                AppDivider(thickness = 1.dp, color = AppColors.outline)

                Spacer(Modifier.height(16.dp))

                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = getStringRes(R.string.delivery_address),
                        modifier = Modifier.weight(1f),
                        style = Typography.sectionHeading,
                        color = AppColors.textPrimary
                    )

                    // The edit icon exists only for a present address, so onEditClick is never
                    // reachable from an empty card; the null case gets the add button further
                    // down.
                    if (address != null) {
                        Image(
                            modifier = Modifier.clickable { onEditClick() },
                            painter = IconResources.painter(R.drawable.ic_edit),
                            contentDescription = getStringRes(R.string.delivery_address)
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))

                // Each optional field is drawn only when non-null, with a 2dp spacer after it, so
                // missing fields collapse without leaving gaps.
                address?.let {
                    it.name?.let {
                        Text(text = it, color = AppColors.textSecondary, style = Typography.body)
                        Spacer(modifier = Modifier.height(2.dp))
                    }

                    // These four codes build one street line. For example, streetName "Main",
                    // houseNumber 12 and addition "B" give "Main 12, B". A null or empty addition
                    // gives "Main 12". Without a streetName, no street line is drawn at all.
                    when (countryCode) {
                        CountryCode.At,
                        CountryCode.Dl,
                        CountryCode.Fi,
                        CountryCode.Se -> {
                            it.streetName?.let { streetName ->
                                if (it.houseNumberAddition == null || it.houseNumberAddition.isEmpty())
                                    Text(
                                        text = "$streetName ${it.houseNumber}",
                                        color = AppColors.textSecondary,
                                        style = Typography.body
                                    )
                                else
                                    Text(
                                        text = "$streetName ${it.houseNumber}, ${it.houseNumberAddition}",
                                        color = AppColors.textSecondary,
                                        style = Typography.body
                                    )
                                Spacer(modifier = Modifier.height(2.dp))
                            }
                        }

                        else -> {
                            // All other codes use the free-form address1 and address2 lines
                            // instead of the street fields.
                            it.address1?.let { data ->
                                Text(text = data, color = AppColors.textSecondary, style = Typography.body)
                                Spacer(modifier = Modifier.height(2.dp))
                            }

                            // The emptiness check stops an empty address2 from producing a blank
                            // text plus a stray spacer.
                            if (it.address2 != null && it.address2.isNotEmpty()) {
                                it.address2?.let { data ->
                                    Text(text = data, color = AppColors.textSecondary, style = Typography.body)
                                    Spacer(modifier = Modifier.height(2.dp))
                                }
                            }
                        }
                    }

                    // The postal block needs postalCode, city and country all non-null; if any one
                    // is missing, the whole block and its trailing spacer are skipped.
                    it.postalCode?.let { postalcode ->
                        it.city?.let { city ->
                            it.country?.let { country ->
                                val countryName = Locale("", country).displayCountry
                                // Appending ", " lets the state sit directly before the country
                                // name; a null state becomes empty text, so no stray comma
                                // appears.
                                val state = it.state?.let { state -> "$state, " } ?: ""

                                when (countryCode) {
                                    // For Nl, city and postal code go on separate lines, in that
                                    // order, and no country name or state is shown.
                                    CountryCode.Nl -> {
                                        Text(text = city, color = AppColors.textSecondary, style = Typography.body)
                                        Spacer(modifier = Modifier.height(2.dp))
                                        Text(text = postalcode, color = AppColors.textSecondary, style = Typography.body)
                                    }

                                    // For No, postal code comes before city on one line; the raw
                                    // state, without the appended comma, follows on its own line
                                    // if present; there is no country name.
                                    CountryCode.No -> {
                                        Text(
                                            text = "$postalcode $city",
                                            color = AppColors.textSecondary,
                                            style = Typography.body
                                        )
                                        it.state?.let { data ->
                                            Spacer(modifier = Modifier.height(2.dp))
                                            Text(text = data, color = AppColors.textSecondary, style = Typography.body)
                                        }
                                    }

                                    else -> {
                                        // Example: "94103", "San Francisco", state "CA" and
                                        // country name "United States" give "94103 San Francisco,
                                        // CA, United States"; without a state this becomes "94103
                                        // San Francisco, United States".
                                        Text(
                                            text = "$postalcode $city, $state$countryName",
                                            color = AppColors.textSecondary,
                                            style = Typography.body
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(2.dp))
                            }
                        }
                    }
                    // This 8dp gap between the postal block and the contact details is drawn for
                    // every non-null address, even when all fields above are null.
                    Spacer(modifier = Modifier.height(8.dp))

                    // A phone line needs both phone and phoneCountryCode. For example, "31" and
                    // "612345678" render "+31 612345678". A phone without a country code prints no
                    // text, but its 2dp spacer is still added.
                    it.phone?.let { phone ->
                        it.phoneCountryCode?.let { phoneCountryCode ->
                            Text(
                                text = "+$phoneCountryCode $phone",
                                color = AppColors.textSecondary,
                                style = Typography.body
                            )
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                    }

                    // Here it refers to the email string, shadowing the address it belongs to.
                    it.email?.let {
                        Text(text = it, color = AppColors.textSecondary, style = Typography.body)
                    }
                }

                // A 100 percent corner radius gives the full-width button fully rounded ends;
                // tapping it goes straight to onAddAddressClick.
                if (address == null) {
                    Button(
                        onClick = onAddAddressClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(100),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonPrimary)
                    ) {
                        Text(text = getStringRes(R.string.add_address))
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                AppDivider(thickness = 1.dp, color = AppColors.outline)

                Spacer(modifier = Modifier.height(16.dp))

                // The contact section is drawn whether or not an address exists; its colors and
                // body style come from function calls rather than the properties used above.
                Text(
                    text = getStringRes(R.string.contact_name),
                    color = AppColors.headingColor(),
                    style = Typography.sectionHeading
                )
                Spacer(modifier = Modifier.height(8.dp))
                // contactName is the single argument of format_string_value; null is replaced by
                // an empty string, so the format always receives a value.
                Text(
                    text = getFormattedStringRes(R.string.format_string_value, "${contactName ?: ""}"),
                    color = AppColors.bodyColor(),
                    style = Typography.bodyRegular()
                )

                // Only null hides this section; an empty string still shows the heading, its
                // spacers and an empty body line.
                if (secondaryInfo != null) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = getStringRes(R.string.secondary_information),
                        color = AppColors.headingColor(),
                        style = Typography.sectionHeading
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = secondaryInfo, color = AppColors.bodyColor(), style = Typography.bodyRegular())
                }
            }
        }
    }
}
