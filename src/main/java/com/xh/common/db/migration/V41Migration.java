package com.xh.common.db.migration;

/**
 * Upgrade step to schema 41: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V41Migration extends DaoSchemaMigration {
}
