package com.xh.common.db.migration;

/**
 * Upgrade step to schema 30: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V30Migration extends DaoSchemaMigration {
}
