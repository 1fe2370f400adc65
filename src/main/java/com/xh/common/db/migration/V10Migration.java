package com.xh.common.db.migration;

/**
 * Upgrade step to schema 10: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V10Migration extends DaoSchemaMigration {
}
