package com.xh.common.db.migration;

/**
 * Upgrade step to schema 18: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V18Migration extends DaoSchemaMigration {
}
