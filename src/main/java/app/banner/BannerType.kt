package app.banner

/** The banners and popups the main screen can show over its tabs. */
enum class BannerType {
    ActiveOrderBannerAndPopup,
    CollectionSentBack,
    CollectionTimeChangedSingle,
    CollectionTimesChanged,
    ConfirmEmail,
    FavoriteForSale,
}
