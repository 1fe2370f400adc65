package com.xh.module.doquestion.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级
 * 有限制：
 * 1非null的字段如果要备份数据、不能直接删除,以及本身是非null也不可以添加
 * 2不能直接复制字段数据时，需要自己写代码，不然会被覆盖
 */
public class DbVersionHelper {
    private static final String BOOLEAN = "BOOLEAN";
    private static final String TEXT = "TEXT";
    private static final String BLOB = "BLOB";
    private static final String INTEGER = "INTEGER";
    private static final String REAL = "REAL";
    private static final String NULL = "NULL";
    /**
     * Only permanent tables are listed here; the temporary copies made during migration live in a
     * separate temp schema.
     */
    private static final String SQLITE_MASTER = "sqlite_master";
    private static final String TAG = DbVersionHelper.class.getSimpleName();
    // 是否要打印日志
    private static boolean DEBUG = false;

    /**
     * 数据库升级后用于多余了字段和表。用于反射java和xml生成的保持一致,以及增加表。亦可增加字段
     * 备注：
     * 1新增表 数据库不存在的表,不包含数据
     * 2新增字段 xml中有但是数据库中不存在的字段，为此业务逻辑字段缺失而新增字段
     * 3非null的字段如果要备份数据、不能直接删除,以及本身是非null也不可以添加，
     * 4不能确定是否直接复制字段数据时，需要自己写代码，是至关最后，不然会被覆盖
     *
     * @param db            相应版本的DaoMaster
     * @param daoClassList  新的版本的AbstractDao
     */
    public static void update(Database db, List<Class<? extends AbstractDao<?, ?>>> daoClassList) {
        // 1.参数判断
        if (db == null || daoClassList == null) {
            return;
        }
        // 打印分割线
        log("", "********************** 开始数据迁移 **********************");
        // 2 循环遍历出xml生成的表的信息并与数据库进行比较，进行逻辑判断
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClassList) {
            // DaoConfig reads the table name and the Property array declared by the generated dao
            // class.
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;

            // 1.判断表是否存在：不存在则直接新增
            if (!isTableExists(db, tableName)) {
                // 表不存在直接新增表
                createTable(db, daoClass);
                log(tableName, "新增表");
                // A table created here starts empty; no data is carried over.
                continue;
            }
            // 获取数据库中表的所有列名,新方式，多获取一个类型，后面如果要修改类型，方便处理
            Map<String, String> dbColumns = getColumns(db, tableName);
            // 3.2 获取xml配置文件中的列名集合
            Map<String, String> entityColumns = covertMap(daoConfig.properties);
            // 判断两个集合是否一致,如果一致，不作任何处理
            if (isEquals(dbColumns, entityColumns)) {
                // Same column names with the same type strings: the table is left as it is.
                continue;
            }
            // Holds the database columns the entity lacks or types differently. Example: db {_id
            // INTEGER, NAME TEXT, AGE INTEGER} against entity {_id INTEGER, NAME TEXT, SCORE REAL}
            // gives {AGE INTEGER}, which forces the rebuild below.
            Map<String, String> diff = getDiff(dbColumns, entityColumns);
            // 有所以字段减少了,
            if (diff != null && diff.size() > 0) {
                log("", "      ");
                log(tableName, "表中修改了字段或者删除了字段:" + getStringByMap(diff));
                // 进入数据迁移模式
                log("", "《《《《《数据迁移开始》》》》》");
                // 1) 为确保安全性，建一个临时表，表名为tableName + _TEMP
                String tempTableName = tableName.concat("_TEMP");
                // 2) 重置临时表：先删除临时表，
                String deleteTemp = "DROP TABLE IF EXISTS " + tempTableName + ";";
                // Drops a leftover copy so the CREATE below cannot fail because the name is
                // already taken.
                db.execSQL(deleteTemp);
                log("", "删除临时表 --->>> " + tempTableName);
                // 3) 再新建临时表
                String insertTemp = "CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";";
                // CREATE TABLE AS SELECT copies the rows and column names but not keys or
                // constraints, so this copy is only a data holder.
                db.execSQL(insertTemp);
                log("", "创建临时表：" + tempTableName + " --->>> 并将原有表的值复制过来：" + tableName);
                // 4) 删除原本的表

                deleteTable(db, daoClass);
                // From here until the INSERT below, the table's rows exist only in the temporary
                // copy.
                log("", "删除表 --->>> " + tableName);
                // 5) 重建原来的表
                createTable(db, daoClass);
                // The table is recreated from the entity's current definition, with the new column
                // set and types.
                log("", "创建表 --->>> " + tableName);
                // 6) 将数据从临时表中导入到新表中:这儿在字段没有被删除时，直接导入即可
                if (entityColumns != null) {
                    // Both lists are filled in the same loop, so each target column lines up with
                    // its source expression even though HashMap iteration order is unspecified.
                    List<String> tempColumnNames = new ArrayList<>();
                    List<String> valueColumnNames = new ArrayList<>();
                    for (Map.Entry<String, String> entry : entityColumns.entrySet()) {
                        String key = entry.getKey();
                        // 有old的字段
                        if (dbColumns.containsKey(key)) {
                            // Columns kept from the old table are copied by name, including ones
                            // whose type changed; dropped columns never enter the lists.
                            tempColumnNames.add("[" + key + "]");
                            valueColumnNames.add("[" + key + "]");
                        } else {
                            // 新增的字段
                            switch (entry.getValue()) {
                                case INTEGER:
                                case BOOLEAN:
                                case REAL:
                                    tempColumnNames.add("[" + key + "]");
                                    // Every copied row gets a literal 0 in a new numeric column.
                                    valueColumnNames.add("0");
                                    break;
                                case TEXT:
                                case BLOB:
                                case NULL:
                                default:
                                    tempColumnNames.add("[" + key + "]");
                                    // The null element is joined as the text null, so new TEXT,
                                    // BLOB and unknown-type columns are filled with SQL NULL.
                                    valueColumnNames.add(null);
                                    break;
                            }
                        }
                    }
                    // Continuing the example, this runs INSERT INTO T ([_id],[NAME],[SCORE])
                    // SELECT [_id],[NAME],0 FROM T_TEMP; the AGE values are not carried over.
                    if (tempColumnNames.size() > 0) {
                        // 此处使用中括号包起来，是因为可能有关键字。比如：mark,sss,created
                        db.execSQL("INSERT INTO " + tableName + " (" + TextUtils.join(",", tempColumnNames)
                                + ") SELECT " + TextUtils.join(",", valueColumnNames) + " FROM " + tempTableName + ";");
                        log("", "导入数据 " + tempTableName + " --->>> " + tableName);
                    }
                }
                // 7) 删除临时表
                db.execSQL("DROP TABLE " + tempTableName);
                log("", "删除临时表 --->>> "+ tempTableName);
                log(tableName, "《《《《《数据迁移结束》》》》》\r\n");
                log("", "      ");
            } else {
                // 只新增了字段,把新的字段给新增了
                diff = getDiff(entityColumns, dbColumns);
                if (diff != null && diff.size() > 0) {
                    addColumn(db, tableName, diff);
                    log(tableName, "新增字段:" + getStringByMap(diff));
                }
            }
        }
        // 打印分割线
        log("", "********************** 数据迁移结束 **********************");
    }

    /**
     * 获取DaoConfig,得到Entity中列名和类型
     */
    private static Map<String, String> covertMap(Property[] propertys) {
        // Keys are database column names, not Java field names; an empty or null property array
        // gives null.
        Map<String, String> map;
        if (propertys != null && propertys.length > 0) {
            map = new HashMap<>();
            String columnName;
            String type;
            for (Property property : propertys) {
                columnName = property.columnName;
                type = getTypeByClass(property.type);
                map.put(columnName, type);
            }
            return map;
        }
        return null;
    }

    /**
     * 判断两个集合是否相等
     *
     * @param dbColumn     基础
     * @param entityColumn 新的
     */
    private static boolean isEquals(Map<String, String> dbColumn, Map<String, String> entityColumn) {
        // True for the same map object and also when both maps are null.
        if (dbColumn == entityColumn) {
            return true;
        }
        // 判断是否都不为null
        if (dbColumn == null || entityColumn == null) {
            return false;
        }
        // 数量太小无法更新表中数据,直接进入数据迁移模式
        if (dbColumn.size() != entityColumn.size()) {
            return false;
        }
        String dbColumnValue;
        for (Map.Entry<String, String> entry : dbColumn.entrySet()) {
            String key = entry.getKey();
            if (!entityColumn.containsKey(key)) {
                return false;
            }
            // Looks up the entity's type for the same column; a case-sensitive string mismatch
            // such as integer against INTEGER counts as a difference.
            dbColumnValue = entityColumn.get(key);
            if (!TextUtils.equals(dbColumnValue, entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 根据一个entity里面的数据，计算另一个对象里面没有的对应数据
     *
     * @param one 当前对象
     * @param two 另一个对象
     * @return 从第一个对象中删除不一样的数据
     */
    private static Map<String, String> getDiff(Map<String, String> one, Map<String, String> two) {
        // A null or empty first map gives null, not an empty map, and update treats that the same
        // as no difference.
        if (one == null || one.size() <= 0) {
            return null;
        }
        if (two == null || two.size() <= 0) {
            // With nothing to compare against, the first map itself is returned as the whole
            // difference.
            return one;
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> value : one.entrySet()) {
            String key = value.getKey();
            // 如果两个都相同类型也相同就直接跳过
            if (two.containsKey(key) && TextUtils.equals(two.get(key), value.getValue())) {
                continue;
            }
            map.put(key, value.getValue());
        }
        return map;
    }

    /**
     * 1.查:判断表是否存在
     *
     * @param tableName 表名
     * @return boolean
     */
    private static boolean isTableExists(Database db, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        // Filtering on type table keeps indexes and views with the same name from counting.
        String dbName = "table";
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + SQLITE_MASTER
                + " WHERE type = ? AND name = ?", new String[]{dbName, tableName})) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 如果是0，说明不存在，否则是存在
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // A failed query reports the table as missing, which leads update to call createTable.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 3.增：创建新表
     */
    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        reflectMethod(db, "createTable", daoClass);
    }

    /**
     * 4.删：删除旧表
     */
    private static void deleteTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        reflectMethod(db, "dropTable", daoClass);
    }

    /**
     * 调用dao中的creat方法和drop方法
     * 反射dao文件中的createTable和dropTable方法
     *
     * @param db
     * @param methodName
     * @param daoClass
     */
    private static void reflectMethod(Database db, String methodName, Class<? extends AbstractDao<?, ?>> daoClass) {
        if (db == null) {
            return;
        }
        try {
            // Finds the generated static method taking (Database, boolean) and invokes it with a
            // null target; true means IF NOT EXISTS for createTable and IF EXISTS for dropTable.
            Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
            method.invoke(null, db, true);
        } catch (NoSuchMethodException e) {
            // Reflection failures are only printed, so update carries on as if the table had been
            // created or dropped.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 2.增：增加字段
     *
     * @param db        dao对应的数据库操作
     * @param tableName 对应的表名
     * @param map       key:列名，value:类型
     */
    private static void addColumn(Database db, String tableName, Map<String, String> map) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return;
        }
        if (map == null || map.size() <= 0) {
            return;
        }
        for (Map.Entry<String, String> value : map.entrySet()) {
            String getValue = value.getValue();
            String defaultValue = null;
            switch (getValue) {
                case INTEGER:
                case BOOLEAN:
                case REAL:
                    // Existing rows take the DEFAULT, so a new numeric column holds 0 instead of
                    // NULL.
                    defaultValue = "0";
                    break;
                case TEXT:
                    // TEXT columns get a DEFAULT written as two double-quote characters.
                    defaultValue = "\"\"";
                    break;
                case BLOB:
                case NULL:
                default:
                    break;
            }
            // BLOB and unknown types are added without a DEFAULT, and unknown types also without
            // a type name.
            String columnType = NULL.equals(getValue) ? "" : getValue;
            // Example: {SCORE REAL} becomes ALTER TABLE T ADD SCORE REAL DEFAULT 0, while {DATA
            // BLOB} becomes ALTER TABLE T ADD DATA BLOB.
            String sql = defaultValue == null
                    ? String.format("ALTER TABLE %s ADD %s %s", tableName, value.getKey(), columnType)
                    : String.format("ALTER TABLE %s ADD %s %s DEFAULT %s", tableName
                    , value.getKey(), value.getValue(), defaultValue);
            // One statement per column, since SQLite's ALTER TABLE ADD takes a single column.
            db.execSQL(sql);
        }
    }

    /**
     * 列名与列类型对应
     *
     * @param type 类
     */
    private static String getTypeByClass(Class<?> type) {
        // Boolean, Byte and all integral types map to INTEGER. Any class not listed maps to NULL,
        // which addColumn adds without a type name.
        if (type.equals(String.class)) {
            return TEXT;
        }
        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(Short.class)
                || type.equals(long.class) || type.equals(int.class) || type.equals(short.class)) {
            return INTEGER;
        }
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            return INTEGER;
        }
        if (type.equals(Float.class) || type.equals(Double.class)
                || type.equals(float.class) || type.equals(double.class)) {
            return REAL;
        }
        if (type.equals(Byte.class) || type.equals(byte.class)) {
            return INTEGER;
        }
        // [B is the JVM class name of byte[], so byte arrays map to BLOB.
        if ("[B".equals(type.getName())) {
            return BLOB;
        }
        // The unknown class is written to the log only when DEBUG is on.
        log("", "未知类型 --> " + type.toString());
        return NULL;
    }

    /**
     * 获取列名和列类型的集合，common
     *
     * @param db        dao对应的数据库操作
     * @param tableName 对应的表名
     */
    private static Map<String, String> getColumns(Database db, String tableName) {
        // Stays null if the cursor is null or rawQuery throws; an exception during reading returns
        // the columns gathered so far.
        Map<String, String> map = null;
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null)) {
            if (cursor == null) {
                return null;
            }
            map = new HashMap<>();
            String columnName;
            String typeName;
            while (cursor.moveToNext()) {
                // 索引0对应的是cid，索引一对应的是name，索引二对应的是type
                columnName = cursor.getString(1);
                typeName = cursor.getString(2);
                // Rows without a name are skipped so no empty key reaches the comparison.
                if (TextUtils.isEmpty(columnName)) {
                    continue;
                }
                map.put(columnName, typeName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 日志
     */
    private static void log(String tableName, String result) {
        // DEBUG starts false and nothing here changes it, yet callers still build their message
        // strings before this check.
        if (!DEBUG) {
            return;
        }
        if (TextUtils.isEmpty(tableName)) {
            tableName = "";
        } else {
            // A non-empty table name becomes a prefix, e.g. NOTE plus a message becomes NOTE
            // ———>>> message.
            tableName += " ———>>> ";
        }
        if (result == null) {
            result = "";
        }
        Log.d(TAG, tableName + result);
    }

    /**
     * 对一个map集合进行输出
     */
    private static <K, V> String getStringByMap(Map<K, V> map) {
        if (map != null && map.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                // Example: {AGE=INTEGER, NAME=TEXT} produces 【AGE,INTEGER; NAME,TEXT; 】, with
                // entry order following the map's iteration.
                stringBuilder.append(entry.getKey().toString()).append(",").append(entry.getValue().toString()).append("; ");
            }
            return "【" + stringBuilder.toString() + "】";
        }
        // Both a null map and an empty map print 空.
        return "空";
    }
}
