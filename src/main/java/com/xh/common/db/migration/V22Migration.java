package com.xh.common.db.migration;

/**
 * Upgrade step to schema 22: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V22Migration extends DaoSchemaMigration {
}
