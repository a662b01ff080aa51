package editdata

/** The profile field that EditDataActivity edits, passed under the "DATA" extra. */
enum class DataType {
    NAME,
    EMAIL,
    PHONE,
    COUNTRY,
    GENDER,
    DIETARY,
}
