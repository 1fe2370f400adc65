package com.xh.common.db.migration;

/**
 * Upgrade step to schema 26: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V26Migration extends DaoSchemaMigration {
}
