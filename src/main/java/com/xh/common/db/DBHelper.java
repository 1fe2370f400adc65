/*
 * Loads every StudentQuestionBean row whose GameId equals the given id, using a greenDAO query
 * built on the table that DBUtil returns; AppMethodBeat brackets the call.
 */
package com.xh.common.db;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.common.db.tableBean.StudentQuestionBean;

import java.util.List;

/**
 * 描述: 读取数据简易类
 */
public class DBHelper
{

	public static List<StudentQuestionBean> getStudentQuestion(Long gameid)
	{
		AppMethodBeat.i(136059);
		List<StudentQuestionBean> localList = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.GameId.eq(gameid)).list();
		AppMethodBeat.o(136059);
		return localList;
	}
}
