// Stand-in for Sentry's SentryEnvelope: a header and items (item header, payload).
package io.sentry

import org.json.JSONObject

class n3_2(val header: JSONObject, val items: List<Pair<JSONObject, ByteArray>>)
