package com.xh.common.db.migration;

/**
 * Upgrade step to schema 35: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V35Migration extends DaoSchemaMigration {
}
