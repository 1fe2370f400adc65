package com.xh.common.db.migration;

/**
 * Upgrade step to schema 39: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V39Migration extends DaoSchemaMigration {
}
