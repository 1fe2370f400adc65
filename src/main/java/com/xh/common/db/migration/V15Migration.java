package com.xh.common.db.migration;

/**
 * Upgrade step to schema 15: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V15Migration extends DaoSchemaMigration {
}
