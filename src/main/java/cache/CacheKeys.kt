package cache

enum class CacheKeys { DEFAULT }
