/*
 * Maps QuestionBean objects to rows of the SQLite table question_bean and back, as a greenDAO
 * AbstractDao keyed by the String questionId. The Properties ordinals, the column order in
 * createTable, the statement indexes in both bindValues overloads (ordinal plus one) and the
 * cursor offsets in readEntity (offset plus ordinal) all describe the same 35 columns in the same
 * order. Writes go through bindValues and reads through readKey and readEntity. The answer-files
 * list is turned into one TEXT column by a converter field that both directions share. The key
 * comes from the entity itself rather than from SQLite, so updateKeyAfterInsert and getKey just
 * return questionId.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.bean.AnswerFilesBean;
import com.xh.module.doquestion.bean.QuestionBean;
import com.xh.module.doquestion.db.convert.AnswerFilesBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "question_bean".
*/
public class QuestionBeanDao extends AbstractDao<QuestionBean, String> {

	/**
	 * Holds the same table name that appears quoted in the SQL of createTable and dropTable, so a
	 * rename has to change all three.
	 */
	public static final String TABLENAME = "question_bean";

	/**
	 * Properties of entity QuestionBean.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the primary-key flag set, matching the first column in createTable; for
		 * example TagCodes below has ordinal 1, is bound at statement index 2 and is read at
		 * cursor offset + 1.
		 */
		public final static Property QuestionId = new Property(0, String.class, "questionId", true, "QUESTION_ID");
		public final static Property TagCodes = new Property(1, String.class, "tagCodes", false, "TAG_CODES");
		/**
		 * Properties with primitive int type always get a value in bindValues, which is why their
		 * columns are declared INTEGER NOT NULL and are read without an isNull check.
		 */
		public final static Property QuestionSystemType = new Property(2, int.class, "questionSystemType", false, "QUESTION_SYSTEM_TYPE");
		public final static Property QuestionUserType = new Property(3, int.class, "questionUserType", false, "QUESTION_USER_TYPE");
		public final static Property ParentQuestionId = new Property(4, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
		public final static Property SonQuestionIds = new Property(5, String.class, "sonQuestionIds", false, "SON_QUESTION_IDS");
		public final static Property ListeningUrl = new Property(6, String.class, "listeningUrl", false, "LISTENING_URL");
		public final static Property ListeningName = new Property(7, String.class, "listeningName", false, "LISTENING_NAME");
		public final static Property DrawingUrl = new Property(8, String.class, "drawingUrl", false, "DRAWING_URL");
		public final static Property StemContentType = new Property(9, int.class, "stemContentType", false, "STEM_CONTENT_TYPE");
		public final static Property StemContent = new Property(10, String.class, "stemContent", false, "STEM_CONTENT");
		public final static Property ExplainContentType = new Property(11, int.class, "explainContentType", false, "EXPLAIN_CONTENT_TYPE");
		public final static Property ExplainContent = new Property(12, String.class, "explainContent", false, "EXPLAIN_CONTENT");
		public final static Property CheckType = new Property(13, int.class, "checkType", false, "CHECK_TYPE");
		public final static Property LockInputType = new Property(14, int.class, "lockInputType", false, "LOCK_INPUT_TYPE");
		public final static Property VerifyStatus = new Property(15, int.class, "verifyStatus", false, "VERIFY_STATUS");
		public final static Property TotalScores = new Property(16, int.class, "totalScores", false, "TOTAL_SCORES");
		public final static Property PublishStatus = new Property(17, int.class, "publishStatus", false, "PUBLISH_STATUS");
		public final static Property SourceBookId = new Property(18, String.class, "sourceBookId", false, "SOURCE_BOOK_ID");
		public final static Property SourceCatalogId = new Property(19, String.class, "sourceCatalogId", false, "SOURCE_CATALOG_ID");
		public final static Property SystemCatalogId = new Property(20, String.class, "systemCatalogId", false, "SYSTEM_CATALOG_ID");
		public final static Property Difficulty = new Property(21, int.class, "difficulty", false, "DIFFICULTY");
		public final static Property ErrorRate = new Property(22, int.class, "errorRate", false, "ERROR_RATE");
		public final static Property SourceBookName = new Property(23, String.class, "sourceBookName", false, "SOURCE_BOOK_NAME");
		public final static Property SubjectId = new Property(24, int.class, "subjectId", false, "SUBJECT_ID");
		public final static Property CreateUserId = new Property(25, int.class, "createUserId", false, "CREATE_USER_ID");
		public final static Property ModifyUserId = new Property(26, int.class, "modifyUserId", false, "MODIFY_USER_ID");
		public final static Property QuestionIndex = new Property(27, int.class, "questionIndex", false, "QUESTION_INDEX");
		public final static Property Description = new Property(28, String.class, "description", false, "DESCRIPTION");
		/**
		 * The three boxed Long properties (source, costTime, schoolId) are nullable INTEGER
		 * columns: bindValues binds them only when they are non-null, and readEntity checks isNull
		 * before calling getLong.
		 */
		public final static Property Source = new Property(29, Long.class, "source", false, "SOURCE");
		public final static Property CostTime = new Property(30, Long.class, "costTime", false, "COST_TIME");
		public final static Property SchoolId = new Property(31, Long.class, "schoolId", false, "SCHOOL_ID");
		/**
		 * The only REAL column; its primitive double is always bound and is read with getDouble.
		 */
		public final static Property TopicScore = new Property(32, double.class, "topicScore", false, "TOPIC_SCORE");
		/**
		 * Declared as String because the column holds text, even though the entity holds a
		 * List<AnswerFilesBean>; answerFilesConverter converts between the two.
		 */
		public final static Property AnswerFiles = new Property(33, String.class, "answerFiles", false, "ANSWER_FILES");
		public final static Property NewQuestionId = new Property(34, String.class, "newQuestionId", false, "NEW_QUESTION_ID");
	}

	/**
	 * A single converter instance per DAO, used for writing in both bindValues overloads and for
	 * reading in readEntity.
	 */
	private final AnswerFilesBeanConvert answerFilesConverter = new AnswerFilesBeanConvert();

	public QuestionBeanDao(DaoConfig config) {
		super(config);
	}
	
	/**
	 * Passes the session to the superclass as well as the config; the one-argument constructor
	 * above passes only the config.
	 */
	public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "question_bean",
		// and with false it starts CREATE TABLE "question_bean", which makes the SQL fail when the
		// table already exists.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// The trailing comment on each column line gives the property ordinal, and the column
		// order has to stay in step with Properties, bindValues and readEntity.
		db.execSQL("CREATE TABLE " + constraint + "\"question_bean\" (" + //
				"\"QUESTION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: questionId
				"\"TAG_CODES\" TEXT," + // 1: tagCodes
				"\"QUESTION_SYSTEM_TYPE\" INTEGER NOT NULL ," + // 2: questionSystemType
				"\"QUESTION_USER_TYPE\" INTEGER NOT NULL ," + // 3: questionUserType
				"\"PARENT_QUESTION_ID\" TEXT," + // 4: parentQuestionId
				"\"SON_QUESTION_IDS\" TEXT," + // 5: sonQuestionIds
				"\"LISTENING_URL\" TEXT," + // 6: listeningUrl
				"\"LISTENING_NAME\" TEXT," + // 7: listeningName
				"\"DRAWING_URL\" TEXT," + // 8: drawingUrl
				"\"STEM_CONTENT_TYPE\" INTEGER NOT NULL ," + // 9: stemContentType
				"\"STEM_CONTENT\" TEXT," + // 10: stemContent
				"\"EXPLAIN_CONTENT_TYPE\" INTEGER NOT NULL ," + // 11: explainContentType
				"\"EXPLAIN_CONTENT\" TEXT," + // 12: explainContent
				"\"CHECK_TYPE\" INTEGER NOT NULL ," + // 13: checkType
				"\"LOCK_INPUT_TYPE\" INTEGER NOT NULL ," + // 14: lockInputType
				"\"VERIFY_STATUS\" INTEGER NOT NULL ," + // 15: verifyStatus
				"\"TOTAL_SCORES\" INTEGER NOT NULL ," + // 16: totalScores
				"\"PUBLISH_STATUS\" INTEGER NOT NULL ," + // 17: publishStatus
				"\"SOURCE_BOOK_ID\" TEXT," + // 18: sourceBookId
				"\"SOURCE_CATALOG_ID\" TEXT," + // 19: sourceCatalogId
				"\"SYSTEM_CATALOG_ID\" TEXT," + // 20: systemCatalogId
				"\"DIFFICULTY\" INTEGER NOT NULL ," + // 21: difficulty
				"\"ERROR_RATE\" INTEGER NOT NULL ," + // 22: errorRate
				"\"SOURCE_BOOK_NAME\" TEXT," + // 23: sourceBookName
				"\"SUBJECT_ID\" INTEGER NOT NULL ," + // 24: subjectId
				"\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 25: createUserId
				"\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 26: modifyUserId
				"\"QUESTION_INDEX\" INTEGER NOT NULL ," + // 27: questionIndex
				"\"DESCRIPTION\" TEXT," + // 28: description
				"\"SOURCE\" INTEGER," + // 29: source
				"\"COST_TIME\" INTEGER," + // 30: costTime
				"\"SCHOOL_ID\" INTEGER," + // 31: schoolId
				"\"TOPIC_SCORE\" REAL NOT NULL ," + // 32: topicScore
				"\"ANSWER_FILES\" TEXT," + // 33: answerFiles
				"\"NEW_QUESTION_ID\" TEXT);"); // 34: newQuestionId
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false the DROP fails when the table is missing; with true it does nothing
		// in that case.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"question_bean\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
		// A statement can be reused for several entities, and a parameter that is skipped keeps
		// its previous binding; clearing first resets every parameter to NULL, so a null field
		// cannot inherit the value of the entity bound before it.
		stmt.clearBindings();
 
		// The key is bound without a null check, so it must be set before an insert or update.
		stmt.bindString(1, entity.getQuestionId());
 
		// Nullable strings are bound only when present; when absent, the parameter stays NULL from
		// clearBindings, which the TEXT column allows.
		String tagCodes = entity.getTagCodes();
		if (tagCodes != null) {
			stmt.bindString(2, tagCodes);
		}
		// Primitive int values are always bound, widened to long by bindLong.
		stmt.bindLong(3, entity.getQuestionSystemType());
		stmt.bindLong(4, entity.getQuestionUserType());
 
		String parentQuestionId = entity.getParentQuestionId();
		if (parentQuestionId != null) {
			stmt.bindString(5, parentQuestionId);
		}
 
		String sonQuestionIds = entity.getSonQuestionIds();
		if (sonQuestionIds != null) {
			stmt.bindString(6, sonQuestionIds);
		}
 
		String listeningUrl = entity.getListeningUrl();
		if (listeningUrl != null) {
			stmt.bindString(7, listeningUrl);
		}
 
		String listeningName = entity.getListeningName();
		if (listeningName != null) {
			stmt.bindString(8, listeningName);
		}
 
		String drawingUrl = entity.getDrawingUrl();
		if (drawingUrl != null) {
			stmt.bindString(9, drawingUrl);
		}
		stmt.bindLong(10, entity.getStemContentType());
 
		String stemContent = entity.getStemContent();
		if (stemContent != null) {
			stmt.bindString(11, stemContent);
		}
		stmt.bindLong(12, entity.getExplainContentType());
 
		String explainContent = entity.getExplainContent();
		if (explainContent != null) {
			stmt.bindString(13, explainContent);
		}
		stmt.bindLong(14, entity.getCheckType());
		stmt.bindLong(15, entity.getLockInputType());
		stmt.bindLong(16, entity.getVerifyStatus());
		stmt.bindLong(17, entity.getTotalScores());
		stmt.bindLong(18, entity.getPublishStatus());
 
		String sourceBookId = entity.getSourceBookId();
		if (sourceBookId != null) {
			stmt.bindString(19, sourceBookId);
		}
 
		String sourceCatalogId = entity.getSourceCatalogId();
		if (sourceCatalogId != null) {
			stmt.bindString(20, sourceCatalogId);
		}
 
		String systemCatalogId = entity.getSystemCatalogId();
		if (systemCatalogId != null) {
			stmt.bindString(21, systemCatalogId);
		}
		stmt.bindLong(22, entity.getDifficulty());
		stmt.bindLong(23, entity.getErrorRate());
 
		String sourceBookName = entity.getSourceBookName();
		if (sourceBookName != null) {
			stmt.bindString(24, sourceBookName);
		}
		stmt.bindLong(25, entity.getSubjectId());
		stmt.bindLong(26, entity.getCreateUserId());
		stmt.bindLong(27, entity.getModifyUserId());
		stmt.bindLong(28, entity.getQuestionIndex());
 
		String description = entity.getDescription();
		if (description != null) {
			stmt.bindString(29, description);
		}
 
		// The Long is unboxed only after the null check, so a null source is stored as NULL
		// instead of causing an unboxing failure.
		Long source = entity.getSource();
		if (source != null) {
			stmt.bindLong(30, source);
		}
 
		Long costTime = entity.getCostTime();
		if (costTime != null) {
			stmt.bindLong(31, costTime);
		}
 
		Long schoolId = entity.getSchoolId();
		if (schoolId != null) {
			stmt.bindLong(32, schoolId);
		}
		// topicScore is a primitive double, so it is always bound, matching REAL NOT NULL.
		stmt.bindDouble(33, entity.getTopicScore());
 
		List<AnswerFilesBean> answerFiles = entity.getAnswerFiles();
		// A null list is stored as NULL, while any non-null list, including an empty one, goes
		// through the converter and is stored as the text it returns.
		if (answerFiles != null) {
			stmt.bindString(34, answerFilesConverter.convertToDatabaseValue(answerFiles));
		}
 
		String newQuestionId = entity.getNewQuestionId();
		if (newQuestionId != null) {
			// Index 35 is the last parameter and corresponds to ordinal 34, NewQuestionId.
			stmt.bindString(35, newQuestionId);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
		// Clearing here serves the same purpose as above: it stops values from the previously
		// bound entity leaking into parameters that are skipped as null.
		stmt.clearBindings();
 
		// Android's bindString rejects a null value, so a QuestionBean without a questionId cannot
		// be bound here.
		stmt.bindString(1, entity.getQuestionId());
 
		String tagCodes = entity.getTagCodes();
		if (tagCodes != null) {
			stmt.bindString(2, tagCodes);
		}
		stmt.bindLong(3, entity.getQuestionSystemType());
		stmt.bindLong(4, entity.getQuestionUserType());
 
		String parentQuestionId = entity.getParentQuestionId();
		if (parentQuestionId != null) {
			stmt.bindString(5, parentQuestionId);
		}
 
		String sonQuestionIds = entity.getSonQuestionIds();
		if (sonQuestionIds != null) {
			stmt.bindString(6, sonQuestionIds);
		}
 
		String listeningUrl = entity.getListeningUrl();
		if (listeningUrl != null) {
			stmt.bindString(7, listeningUrl);
		}
 
		String listeningName = entity.getListeningName();
		if (listeningName != null) {
			stmt.bindString(8, listeningName);
		}
 
		String drawingUrl = entity.getDrawingUrl();
		if (drawingUrl != null) {
			stmt.bindString(9, drawingUrl);
		}
		stmt.bindLong(10, entity.getStemContentType());
 
		String stemContent = entity.getStemContent();
		if (stemContent != null) {
			stmt.bindString(11, stemContent);
		}
		stmt.bindLong(12, entity.getExplainContentType());
 
		String explainContent = entity.getExplainContent();
		if (explainContent != null) {
			stmt.bindString(13, explainContent);
		}
		stmt.bindLong(14, entity.getCheckType());
		stmt.bindLong(15, entity.getLockInputType());
		stmt.bindLong(16, entity.getVerifyStatus());
		stmt.bindLong(17, entity.getTotalScores());
		stmt.bindLong(18, entity.getPublishStatus());
 
		String sourceBookId = entity.getSourceBookId();
		if (sourceBookId != null) {
			stmt.bindString(19, sourceBookId);
		}
 
		String sourceCatalogId = entity.getSourceCatalogId();
		if (sourceCatalogId != null) {
			stmt.bindString(20, sourceCatalogId);
		}
 
		String systemCatalogId = entity.getSystemCatalogId();
		if (systemCatalogId != null) {
			stmt.bindString(21, systemCatalogId);
		}
		stmt.bindLong(22, entity.getDifficulty());
		stmt.bindLong(23, entity.getErrorRate());
 
		String sourceBookName = entity.getSourceBookName();
		if (sourceBookName != null) {
			stmt.bindString(24, sourceBookName);
		}
		stmt.bindLong(25, entity.getSubjectId());
		stmt.bindLong(26, entity.getCreateUserId());
		stmt.bindLong(27, entity.getModifyUserId());
		stmt.bindLong(28, entity.getQuestionIndex());
 
		String description = entity.getDescription();
		if (description != null) {
			stmt.bindString(29, description);
		}
 
		Long source = entity.getSource();
		if (source != null) {
			stmt.bindLong(30, source);
		}
 
		Long costTime = entity.getCostTime();
		if (costTime != null) {
			stmt.bindLong(31, costTime);
		}
 
		Long schoolId = entity.getSchoolId();
		if (schoolId != null) {
			stmt.bindLong(32, schoolId);
		}
		stmt.bindDouble(33, entity.getTopicScore());
 
		// The same null-to-NULL rule applies, with the list converted to text only when it is
		// present.
		List<AnswerFilesBean> answerFiles = entity.getAnswerFiles();
		if (answerFiles != null) {
			stmt.bindString(34, answerFilesConverter.convertToDatabaseValue(answerFiles));
		}
 
		String newQuestionId = entity.getNewQuestionId();
		if (newQuestionId != null) {
			stmt.bindString(35, newQuestionId);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// The key is the first column of this entity's block; offset lets the entity's columns
		// start anywhere in a wider cursor row.
		return cursor.getString(offset + 0);
	}    

	@Override
	public QuestionBean readEntity(Cursor cursor, int offset) {
		// Creates an empty bean and delegates to the three-argument overload, which fills every
		// field from the cursor.
		QuestionBean entity = new QuestionBean();
		readEntity(cursor, entity, offset);
		return entity;
	}
	 
	@Override
	public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
		// The primary key is read without an isNull check because the column is NOT NULL.
		entity.setQuestionId(cursor.getString(offset + 0));
		entity.setTagCodes(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		// Primitive columns are read directly; this works because bindValues always writes them.
		entity.setQuestionSystemType(cursor.getInt(offset + 2));
		entity.setQuestionUserType(cursor.getInt(offset + 3));
		entity.setParentQuestionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSonQuestionIds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setListeningUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setListeningName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setDrawingUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setStemContentType(cursor.getInt(offset + 9));
		entity.setStemContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setExplainContentType(cursor.getInt(offset + 11));
		entity.setExplainContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setCheckType(cursor.getInt(offset + 13));
		entity.setLockInputType(cursor.getInt(offset + 14));
		entity.setVerifyStatus(cursor.getInt(offset + 15));
		entity.setTotalScores(cursor.getInt(offset + 16));
		entity.setPublishStatus(cursor.getInt(offset + 17));
		entity.setSourceBookId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setSourceCatalogId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setSystemCatalogId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setDifficulty(cursor.getInt(offset + 21));
		entity.setErrorRate(cursor.getInt(offset + 22));
		entity.setSourceBookName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setSubjectId(cursor.getInt(offset + 24));
		entity.setCreateUserId(cursor.getInt(offset + 25));
		entity.setModifyUserId(cursor.getInt(offset + 26));
		entity.setQuestionIndex(cursor.getInt(offset + 27));
		entity.setDescription(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
		// Nullable INTEGER columns are checked first, so a stored NULL comes back as a null Long
		// instead of a number.
		entity.setSource(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
		entity.setCostTime(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
		entity.setSchoolId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
		// Reads the REAL column back into the primitive topicScore.
		entity.setTopicScore(cursor.getDouble(offset + 32));
		// NULL in ANSWER_FILES gives a null list, and otherwise the stored text is passed to the
		// converter to rebuild the list, mirroring bindValues.
		entity.setAnswerFiles(cursor.isNull(offset + 33) ? null : answerFilesConverter.convertToEntityProperty(cursor.getString(offset + 33)));
		// offset + 34 is the last column of the block, matching statement index 35.
		entity.setNewQuestionId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
	}
	
	@Override
	protected final String updateKeyAfterInsert(QuestionBean entity, long rowId) {
		return entity.getQuestionId();
	}
	
	@Override
	public String getKey(QuestionBean entity) {
		if(entity != null) {
			return entity.getQuestionId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(QuestionBean entity) {
		throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
