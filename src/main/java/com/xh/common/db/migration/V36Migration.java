package com.xh.common.db.migration;

/**
 * Upgrade step to schema 36: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V36Migration extends DaoSchemaMigration {
}
