/*
 * Converts a QuestionLayout to and from a nullable Int column through greenDAO, with AppMethodBeat
 * i/o calls wrapping each conversion.
 */
package com.xh.module.doquestion.question.constants

import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class QuestionLayoutConverter : PropertyConverter<QuestionLayout?, Int?> {

    override fun convertToDatabaseValue(entityProperty: QuestionLayout?): Int? {
        AppMethodBeat.i(113538)
        // A null layout is stored as DEFAULT's value, so this never writes null; apply closes the
        // trace and still returns the Int.
        return (entityProperty?.value ?: QuestionLayout.DEFAULT.value).toInt().apply {
        AppMethodBeat.o(113538)
        }
    }

    override fun convertToEntityProperty(databaseValue: Int?): QuestionLayout? {
        AppMethodBeat.i(113543)
        // A null column value is passed straight to getType, which decides the result.
        return QuestionLayout.getType(databaseValue).apply {
        AppMethodBeat.o(113543)
        }
    }

}
