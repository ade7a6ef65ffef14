package localization

interface LocalizationDelegate {
    // The string resource named key, for the locale tag when given; null when there is none.
    fun getString(key: String, locale: String?): String?
}
