package registry

import com.appodeal.ads.initializing.b
import com.appodeal.ads.utils.session.o_2
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkRegistryState(@JvmField val sessionStore: o_2) {
    @JvmField
    val networks = MutableStateFlow<List<b>>(emptyList())
}
