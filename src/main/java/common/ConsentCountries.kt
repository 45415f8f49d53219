package common

/** Countries where ad consent rules apply (EEA, the UK and Switzerland), as ISO 3166 codes. */
object ConsentCountries {
    val codes = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
        "GB", "CH"
    )
}
