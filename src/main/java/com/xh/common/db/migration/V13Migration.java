package com.xh.common.db.migration;

/**
 * Upgrade step to schema 13: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V13Migration extends DaoSchemaMigration {
}
