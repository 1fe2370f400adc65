package com.xh.common.db.migration;

/**
 * Upgrade step to schema 34: the missing tables and columns of the DAOs (see DaoSchemaMigration).
 */
public class V34Migration extends DaoSchemaMigration {
}
