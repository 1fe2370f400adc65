package com.xh.common.db.migration;

/**
 * Upgrade step to schema 38: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V38Migration extends DaoSchemaMigration {
}
