package com.xh.common.db.migration;

/**
 * Upgrade step to schema 29: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V29Migration extends DaoSchemaMigration {
}
