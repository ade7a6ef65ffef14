// Stand-in for Sentry's Contexts: a map of context name to values.
package io.sentry.protocol

class c : LinkedHashMap<String, Any?>()
