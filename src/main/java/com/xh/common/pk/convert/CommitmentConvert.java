/*
 * Stores a Commitment as Gson JSON in a greenDAO text column and parses it back on load.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.xh.common.db.questionBean.Commitment;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CommitmentConvert implements PropertyConverter<Commitment, String> {
    @Override
    public Commitment convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, Commitment.class);
    }

    @Override
    public String convertToDatabaseValue(Commitment entityProperty) {
        Gson gson = new Gson();
        // A null Commitment is written as the text "null", which reading turns back into null.
        return gson.toJson(entityProperty);
    }
}
