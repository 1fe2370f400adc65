package com.xh.common.db.migration;

/**
 * Upgrade step to schema 25: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V25Migration extends DaoSchemaMigration {
}
