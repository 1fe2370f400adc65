/*
 * Walks a class's type hierarchy with reflection: one method lists the superclass chain below
 * Object, one gathers every interface reachable from the class, its superclasses and
 * superinterfaces, and one maps argument objects to their runtime classes. Null input gives null
 * rather than an empty result.
 */
package com.solrobex.arch.xhutils.reflect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassUtils {
    /**
     * 获取该类所有的父类
     *
     * @param cls 待操作的类
     */
    public static List<Class<?>> getAllSuperclasses(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        List<Class<?>> classes = new ArrayList<Class<?>>();
        Class<?> superclass = cls.getSuperclass();

        // Object is left out, and interfaces have a null superclass, so ArrayList gives
        // [AbstractList, AbstractCollection] and an interface gives an empty list.
        while ((superclass != null) && (!superclass.equals(Object.class))) {
            classes.add(superclass);
            superclass = superclass.getSuperclass();
        }
        return classes;
    }

    /**
     * 获取该类的所有实现接口
     *
     * @param cls 待操作的类
     */
    public static List<Class<?>> getAllInterfaces(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        // Insertion order keeps discovery order (each interface followed depth-first by its
        // superinterfaces) and drops repeats.
        LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<Class<?>>();
        getAllInterfaces(cls, interfacesFound);

        return new ArrayList<Class<?>>(interfacesFound);
    }

    private static void getAllInterfaces(Class<?> cls,
                                         HashSet<Class<?>> interfacesFound) {
        while (cls != null) {
            Class<?>[] interfaces = cls.getInterfaces();

            for (Class<?> i : interfaces) {
                // add is false for an interface already seen, so a shared superinterface is walked
                // once and the recursion ends.
                if (interfacesFound.add(i)) {
                    getAllInterfaces(i, interfacesFound);
                }
            }

            cls = cls.getSuperclass();
        }
    }

    /**
     * 通过参数对象获取参数类型
     *
     * @param args 参数对象
     */
    public static Class<?>[] toClass(Object... args) {
        if (args == null) {
            return null;
        }

        if (args.length == 0) {
            return new Class<?>[0];
        }

        Class<?>[] classes = new Class<?>[args.length];

        for (int i = 0; i < classes.length; i++) {
            // A null argument leaves a null entry, since it has no class.
            classes[i] = args[i] == null ? null : args[i].getClass();
        }

        return classes;
    }
}
