// Stand-in for the shared_preferences plugin's string-list encoding kinds.
package kc

enum class m0_2 { JSON_ENCODED, PLATFORM_ENCODED, UNEXPECTED_STRING }
