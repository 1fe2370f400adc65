package com.xh.common.db.migration;

/**
 * Upgrade step to schema 16: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V16Migration extends DaoSchemaMigration {
}
