package identity

import java.util.UUID

object Identity {
    @JvmField
    val ID: UUID = UUID.randomUUID()
}
