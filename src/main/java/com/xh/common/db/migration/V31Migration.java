package com.xh.common.db.migration;

/**
 * Upgrade step to schema 31: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V31Migration extends DaoSchemaMigration {
}
