package com.xh.common.db.migration;

/**
 * Upgrade step to schema 14: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V14Migration extends DaoSchemaMigration {
}
