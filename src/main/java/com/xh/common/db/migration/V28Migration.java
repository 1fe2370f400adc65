package com.xh.common.db.migration;

/**
 * Upgrade step to schema 28: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V28Migration extends DaoSchemaMigration {
}
