package theme

/** The font weight of a label, by the Roboto face it uses. */
enum class Roboto { REGULAR, MEDIUM, BOLD }

/** How dark a label's colour is drawn. */
enum class Colors { LIGHT, MEDIUM, DARK }
