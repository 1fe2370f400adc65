package com.xh.common.db.migration;

/**
 * Upgrade step to schema 33: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V33Migration extends DaoSchemaMigration {
}
