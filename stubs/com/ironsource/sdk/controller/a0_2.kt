// Stand-in for the Moloco SDK's read-and-purge step (a suspend lambda compiled into a class).
package com.ironsource.sdk.controller

import com.moloco.sdk.acm.db.c
import com.moloco.sdk.acm.db.i_2

class a0_2(private val dao: i_2, mode: Int) : suspend () -> List<c> {
    override suspend fun invoke() = dao.b().also { dao.c() }
}
