package com.xh.common.db.migration;

/**
 * Upgrade step to schema 11: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V11Migration extends DaoSchemaMigration {
}
