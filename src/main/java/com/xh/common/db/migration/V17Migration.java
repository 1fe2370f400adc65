package com.xh.common.db.migration;

/**
 * Upgrade step to schema 17: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V17Migration extends DaoSchemaMigration {
}
