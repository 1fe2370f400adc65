package com.xh.abrustu.aspectj.dataversioncheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 数据版本校验
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataVersionCheck {
    /**
     * 校验数据版本号类型，参考 {@link DataVersionCheckConst#DATA_VERSION_HOMEWORK}
     */
    int value() default 0;

    /**
     * 统一校验入口，参考 {@link DataVersionCheckConst#CHECK_LOCATION_HOMEWORK_LIST}
     */
    int checkLocation() default 0;
}
