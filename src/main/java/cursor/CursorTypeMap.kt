package cursor

class CursorTypeMap(initialCapacity: Int) : HashMap<String, Int>(initialCapacity)
