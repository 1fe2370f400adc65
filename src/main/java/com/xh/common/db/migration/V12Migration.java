package com.xh.common.db.migration;

/**
 * Upgrade step to schema 12: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V12Migration extends DaoSchemaMigration {
}
