package com.xh.common.db.migration;

/**
 * Upgrade step to schema 23: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V23Migration extends DaoSchemaMigration {
}
