// Stand-in for Sentry's Breadcrumb: its fields as a map.
package io.sentry

class g : LinkedHashMap<String, Any?>()
