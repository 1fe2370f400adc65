package com.xh.common.db.migration;

/**
 * Upgrade step to schema 20: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V20Migration extends DaoSchemaMigration {
}
