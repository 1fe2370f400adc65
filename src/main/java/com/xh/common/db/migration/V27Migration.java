package com.xh.common.db.migration;

/**
 * Upgrade step to schema 27: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V27Migration extends DaoSchemaMigration {
}
