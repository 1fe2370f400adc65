/*
 * Checks that ReflectUtils.getAnnotationFields finds a private field through an annotated setter:
 * Bean's name field has no annotation, but its public setName does, and the only result must be
 * name.
 */
package com.solrobex.arch.xhutils.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.List;

public class ReflectUtilsTest {

    /**
     * RUNTIME retention keeps the annotation visible to reflection at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Marked {
    }

    static class Bean {
        private String name;

        @Marked
        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void aPrivateFieldWithAnAnnotatedSetterIsFound() {
        List<Field> fields = ReflectUtils.getAnnotationFields(Bean.class, Marked.class);
        assertEquals(1, fields.size());
        assertEquals("name", fields.get(0).getName());
    }
}
