package adapters

import params.EncodedParamsBuilder
import params.UrlCodec
import values.ValueMap

object ParamsAdapters {
    // A live decoded view: names decoded as getAll and names do, values with '+' as space.
    @JvmStatic
    fun asValues(builder: EncodedParamsBuilder): ValueMap = ValueMap {
        builder.values.entries.associate { (name, values) ->
            UrlCodec.decode(0, 0, 15, name) to values.map { UrlCodec.decode(0, 0, 11, it) }
        }.entries
    }
}
