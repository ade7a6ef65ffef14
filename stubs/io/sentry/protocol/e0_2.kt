// Stand-in for Sentry's User: its fields as a map.
package io.sentry.protocol

class e0_2 : LinkedHashMap<String, Any?>()
