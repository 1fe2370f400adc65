package com.xh.common.db.migration;

/**
 * Upgrade step to schema 21: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V21Migration extends DaoSchemaMigration {
}
