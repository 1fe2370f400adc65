package com.xh.common.db.migration;

/**
 * Upgrade step to schema 37: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V37Migration extends DaoSchemaMigration {
}
