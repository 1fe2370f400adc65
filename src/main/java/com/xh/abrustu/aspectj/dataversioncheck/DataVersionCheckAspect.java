/*
 * Around advice gates every method annotated with DataVersionCheck. It takes the data version
 * carried by a HomeWorkResBean or JudgeStudentBean argument and compares it with the highest
 * version allowed for the annotation's type, read from a JSON config held by PaperDBManager. The
 * method runs only when the data is not newer than that limit. When the data is newer, an EventBus
 * message carrying the annotation's checkLocation is posted for a subscriber to handle; missing
 * arguments or missing config show an error toast and skip the method.
 */
package com.xh.abrustu.aspectj.dataversioncheck;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.bean.DataVersionBean;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * @description: 数据版本校验切面类
 */
@Aspect
public class DataVersionCheckAspect {



    /**
     * Matches the execution of any method carrying the annotation, whatever its return type or
     * parameters.
     */
    @Pointcut("execution(@com.xh.abrustu.aspectj.dataversioncheck.DataVersionCheck * *(..))")
    public void versionCheck() {
    }

    //在连接点进行方法替换
    @Around("versionCheck()")
    public void checkDataVersionBeforeExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        AppMethodBeat.i(8);
        Signature signature = joinPoint.getSignature();
        // Only method join points carry the annotation through MethodSignature, so any other kind
        // is rejected with an exception.
        if (!(signature instanceof MethodSignature)) {
            RuntimeException e = new RuntimeException("DataVersionCheck注解只能用于方法上");
            AppMethodBeat.o(8);
            throw e;
        }
        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();
        DataVersionCheck annotation = method.getAnnotation(DataVersionCheck.class);
        int dataVersionType = annotation.value();         //得到注解的值，参考 DataVersionCheckConst.DATA_VERSION_HOMEWORK
        LogUtils.d("数据检验类型：" + dataVersionType);      //参考 DataVersionCheckConst.DATA_VERSION_HOMEWORK
        Object[] args = joinPoint.getArgs();
        // With no arguments there is nothing to read a version from, so the wrapped method is not
        // run.
        if (args == null || args.length <= 0) {
            showErrorMsg("未获取到数据版本校验方法的参数");
            AppMethodBeat.o(8);
            return;
        }
        int dataVersionNum = 0;              //数据版本
        // The last matching argument with a non-null version wins: with (HomeWorkResBean 5,
        // JudgeStudentBean 3) the result is 3. If no argument matches, the value stays 0 and
        // passes any non-negative limit.
        for (int i = 0; i < args.length; i++) {
            if(args[i] instanceof HomeWorkResBean){
                Integer dataVersion = ((HomeWorkResBean) args[i]).getDataHomeWork();
                if(dataVersion != null){
                    dataVersionNum = dataVersion;
                }
            }
            if(args[i] instanceof JudgeStudentBean){
                Integer dataVersion = ((JudgeStudentBean) args[i]).getDataJudge();
                if(dataVersion != null){
                    dataVersionNum = dataVersion;
                }
            }
        }
        Integer dataVersionOfAppVersion = getDataVersionOfAppVersion(dataVersionType);    //当前应用版本对应的数据版本
        LogUtils.d("数据版本：" + dataVersionNum + ", 应用版本：" + dataVersionOfAppVersion);
        // Trace: with a configured limit of 4, data version 3 runs the method, while 5 posts the
        // failure event; a null limit shows a toast and the method is not run.
        if(dataVersionOfAppVersion == null) {
            showErrorMsg("未获取到当前应用版本对应的数据版本");
        }else if (dataVersionNum <= dataVersionOfAppVersion) {
            joinPoint.proceed();
        }else{
            EventBusUtil.sendMsg(new EventMsg(DataVersionCheckConst.KEY_EVENT_ON_DATA_VERSION_CHECK_FAILED, annotation.checkLocation()));
        }
        AppMethodBeat.o(8);
    }

    /**
     * 得到当前应用版本对应的数据版本
     * @param type        数据检验类型，对应 {@link DataVersionCheckConst#DATA_VERSION_HOMEWORK}
     */
    private Integer getDataVersionOfAppVersion(int type) {
        AppMethodBeat.i(10);
        String dataVersionConfig = PaperDBManager.getDataVersionConfig();
        List<DataVersionBean> dataVersionBeanList = null;
        try {
            // The anonymous TypeToken subclass keeps the generic List<DataVersionBean> type so
            // Gson builds typed elements.
            Type jsonType = new TypeToken<List<DataVersionBean>>() {}.getType();
            dataVersionBeanList = new Gson().fromJson(dataVersionConfig, jsonType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // After a parse error the list stays null, so the method returns null and the caller
            // shows a second toast.
            showErrorMsg("数据版本配置格式不正确");
        }
        if (!Utils.isListEmpty(dataVersionBeanList)) {
            for (DataVersionBean dataVersionBean : dataVersionBeanList) {
                // The version is compared against this fixed literal, not read from the build, and
                // the first entry that also matches the type is used; its data may itself be null.
                if ("3.45".equals(dataVersionBean.getVersion()) && type == dataVersionBean.getType()) {
                    Integer integer = dataVersionBean.getData();
                    AppMethodBeat.o(10);
                    return integer;
                }
            }
        }
        AppMethodBeat.o(10);
        return null;
    }

    /**
     * 展示错误消息
     */
    private void showErrorMsg(String errorMsg) {
        AppMethodBeat.i(11);
        CustomToastUtil.showErrorToast(errorMsg);
        AppMethodBeat.o(11);
    }

}
