package com.xh.common.db.migration;

/**
 * Upgrade step to schema 19: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V19Migration extends DaoSchemaMigration {
}
