package com.xh.common.db.migration;

/**
 * Upgrade step to schema 40: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V40Migration extends DaoSchemaMigration {
}
