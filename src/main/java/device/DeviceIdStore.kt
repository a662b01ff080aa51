package device

/** Device ids that many devices report alike, so they tell no device apart. */
object DeviceIdStore {
    @JvmField
    val knownIds: Set<String> = setOf(
        "0",
        "00000000-0000-0000-0000-000000000000",
        "9774d56d682e549c",
        "unknown",
    )
}
