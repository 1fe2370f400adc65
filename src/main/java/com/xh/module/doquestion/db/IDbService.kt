/*
 * Database service contract with Context-based initialisation and a session reset.
 */
package com.xh.module.doquestion.db

import android.content.Context

interface IDbService {

    fun init(context: Context)

    fun resetSession()

}
