package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class ResourceLocalizationDelegate(private val context: Context) : LocalizationDelegate {
    override fun getString(key: String, locale: String?): String? {
        var res = context.resources
        if (locale != null) {
            val config = Configuration(res.configuration)
            config.setLocale(Locale.forLanguageTag(locale.replace('_', '-')))
            res = context.createConfigurationContext(config).resources
        }
        val id = res.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else res.getString(id)
    }
}
