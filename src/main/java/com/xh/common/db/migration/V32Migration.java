package com.xh.common.db.migration;

/**
 * Upgrade step to schema 32: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V32Migration extends DaoSchemaMigration {
}
