/*
 * Builds a list of the subject ids that apply to the current user's school, and keeps it until
 * clean() drops the singleton. The constructor takes the school id from the first row of the local
 * user table. It then parses the student book rule JSON from preferences and keeps the subject id
 * of every rule whose school id matches. getSubjectList hands that list to callers.
 */
package com.xh.common.rules;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookSubjectRuleBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BookSubjectRule implements IClean {

    private static BookSubjectRule instance;
    private ArrayList<Integer> subjectList;

    /**
     * The list is computed only when the instance is created, so later changes to the user table
     * or preferences show only after clean().
     */
    public static BookSubjectRule getInstance() {
        AppMethodBeat.i(141232);
        if (instance == null) {
            instance = new BookSubjectRule();
        }
        BookSubjectRule bookSubjectRule = instance;
        AppMethodBeat.o(141232);
        return bookSubjectRule;
    }


    private BookSubjectRule() {
        AppMethodBeat.i(141233);
        subjectList = new ArrayList<>();
        List<UserInfoBean> userInfoBeans = DBUtil.getUserInfoTable().queryAll();
        if (Utils.isListEmpty(userInfoBeans)) {
            AppMethodBeat.o(141233);
            return;
        }
        // Only the first user row counts; any further rows are ignored.
        int schoolId = userInfoBeans.get(0).getSchoolId();

        Gson gson = new Gson();

        String ruleJson = PreferenceUtil.getStudentBookRule();
        if (TextUtils.isEmpty(ruleJson)) {
            AppMethodBeat.o(141233);
            return;
        }
        List<BookSubjectRuleBean> list;
        try {
            list = gson.fromJson(ruleJson, new TypeToken<List<BookSubjectRuleBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AppMethodBeat.o(141233);
            return;
        }

        // Each matching rule adds its subject id, so repeated ids stay repeated. No user, no rule
        // text, malformed JSON or no match all leave the list empty rather than null.
        for (int i = 0; i < list.size(); i++) {
            BookSubjectRuleBean subject = list.get(i);
            if (subject.getSchoolId() == schoolId) {
                subjectList.add(subject.getSubjectId());
            }
        }
        AppMethodBeat.o(141233);
    }

    /**
     * Returns the internal list itself, so changes a caller makes are seen by every later caller.
     */
    public ArrayList<Integer> getSubjectList() {
        return subjectList;
    }

    @Override
    public void clean() {
        instance = null;
    }
}
