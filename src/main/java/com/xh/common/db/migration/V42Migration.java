package com.xh.common.db.migration;

/**
 * Upgrade step to schema 42: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V42Migration extends DaoSchemaMigration {
}
