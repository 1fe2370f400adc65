package com.xh.common.db.migration;

/**
 * Upgrade step to schema 1: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V1Migration extends DaoSchemaMigration {
}
