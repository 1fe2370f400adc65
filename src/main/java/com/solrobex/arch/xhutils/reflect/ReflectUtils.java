/*
 * Reflection helpers that find fields and methods across a class, its superclasses and its
 * interfaces, read and write field values, invoke methods by name and read generic type arguments.
 * Field lookup goes through one private search that climbs the superclass chain and then decides,
 * by modifiers and a force flag, whether to return the field and open its access. Method lookup
 * relies on ClassUtils for the superclass chain below Object and the interface closure, and
 * getAccessibleMethod opens non-public methods as a side effect. The annotation searches combine
 * these, reaching a field through its getter or setter and a method through the abstract
 * declaration it implements.
 */
package com.solrobex.arch.xhutils.reflect;

import com.solrobex.arch.xhutils.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ReflectUtils {

    /**
     * Prefix to which the field name, passed through StringUtils.toFirstLetterUpperCase, is
     * appended to build the accessor name.
     */
    private static final String METHOD_START_WITH_GET = "get";

    private static final String METHOD_START_WITH_SET = "set";

    /**
     * 获取本类及递归的所有父类的所有的属性
     *
     * @param clazz 类
     */
    public static List<Field> getAllFieldList(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        List<Field> fields = new ArrayList<Field>();

        // Climbs up to and including Object, subclass fields first; static fields are included,
        // and a field hidden by a subclass field of the same name appears once per declaring
        // class.
        while (clazz != null) {
            Collections.addAll(fields, clazz.getDeclaredFields());

            clazz = clazz.getSuperclass();
        }

        return fields;
    }

    /**
     * 获取类的属性
     * @param clazz  类
     * @param fieldName  属性名
     */
    public static Field getDeclaredField(Class<?> clazz, String fieldName) {
        // Without forced access, only a public non-final field of a public class, or a field
        // already made accessible, is returned; any other match gives null.
        return getDeclaredField(clazz, fieldName, false);
    }

    /**
     * 获取类的属性
     * @param clazz 类
     * @param fieldName 属性名
     */
    public static Field getAccessibleField(Class<?> clazz, String fieldName) {
        // Forces access, so a private or final field found anywhere in the hierarchy is returned
        // after setAccessible(true) on the returned Field.
        return getDeclaredField(clazz, fieldName, true);
    }

    /**
     * 使用反射技术获取某个对象该属性的值
     *
     * @param object 待取值的对象
     * @param fieldName 属性名
     */
    public static Object getFieldValue(Object object, String fieldName) {
        if (object == null)
            return null;

        // The runtime class is searched, so a field declared in a superclass is found as well.
        Field field = getAccessibleField(object.getClass(), fieldName);

        if (field == null) {
            return null;
        }

        // A null result is ambiguous: the object is null, no field has that name, access failed,
        // or the field really holds null.
        Object result = null;

        try {
            result = field.get(object);
        } catch (IllegalAccessException ignored) {
        }

        return result;
    }

    /**
     * 使用反射技术为某个对象的该属性赋值
     *
     * @param object 待赋值的对象
     * @param fieldName 属性名
     * @param fieldValue 值
     */
    public static void setFieldValue(Object object, String fieldName, Object fieldValue) throws IllegalAccessException {
        if (object == null) {
            throw new IllegalArgumentException("Object is not be null");
        }

        Field field = getAccessibleField(object.getClass(), fieldName);

        if (field == null) {
            throw new IllegalArgumentException("Could not find field [" + fieldName + "]" + " on target ["
                    + object + "]");
        }

        // Field.set throws IllegalArgumentException when the value does not fit the field type,
        // for example a String into an int field.
        field.set(object, fieldValue);
    }

    /**
     * 使用反射获取子类某个属性，如果没找到，则递归从父类去查找
     *
     * @param clazz 类
     * @param fieldName 属性名
     * @param forcePublic 是否强制开放非公有属性的访问权限
     */
    private static Field getDeclaredField(Class<?> clazz, String fieldName, boolean forcePublic) {
        // A blank name returns null before any class is searched.
        if (clazz == null || StringUtils.isBlank(fieldName)) {
            return null;
        }

        Field field = null;

        // The loop stops at the first class that declares the name, so the nearest declaration
        // wins over one it hides in a superclass.
        while (field == null && clazz != null) {
            try {
                field = clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) { }

            clazz = clazz.getSuperclass();
        }

        if (field != null) {
            // Three outcomes: a public non-final field of a public class is returned as is; an
            // already accessible field is returned; any other field is opened with setAccessible
            // only when forcePublic is set, and null is returned otherwise.
            if (Modifier.isPublic(field.getModifiers()) &&
                    Modifier.isPublic(field.getDeclaringClass().getModifiers()) &&
                    !Modifier.isFinal(field.getModifiers())) {
                return field;

            } else if (field.isAccessible()) {
                return field;

            } else {
                if (forcePublic) {
                    field.setAccessible(true);
                } else {
                    // 跳过非公有或是final属性
                    return null;
                }
            }
        }

        // Reached with null when no class declares the name, or with the field just opened.
        return field;
    }

    /**
     * 获取本类及递归所有父类的所有方法
     *
     * @param clazz 类
     */
    public static List<Method> getAllMethodList(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        // The list holds the class's own declared methods of any access, abstract included, then
        // non-abstract superclass methods below Object, then non-abstract interface methods; an
        // overridden method appears once per declaring type, and Object's methods never appear.
        List<Method> methods = new ArrayList<Method>();

        // 尝试获取类本身的所有方法
        Collections.addAll(methods, clazz.getDeclaredMethods());

        // 尝试获取实现父类的方法（排除抽象方法）
        methods.addAll(getSuperclassesImplMethods(clazz));

        // 尝试获取实现接口的默认实例方法
        methods.addAll(getInterfacesDefaultMethods(clazz));

        return methods;
    }

    /**
     * 获取本类的所有父类的方法列表（排除抽象方法）
     *
     * @param clazz 类
     */
    public static List<Method> getSuperclassesImplMethods(Class<?> clazz) {
        // A null class, or one with no superclass below Object, gives an empty list, because
        // getAllSuperclasses returns null or an empty list.
        List<Method> methods = new ArrayList<Method>();

        List<Class<?>> classes = ClassUtils.getAllSuperclasses(clazz);
        if (classes != null) {
            for (Class<?> superclass : classes) {
                methods.addAll(Arrays.stream(superclass.getDeclaredMethods())
                        .filter(method -> !Modifier.isAbstract(method.getModifiers()))
                        .collect(Collectors.toList()));
            }
        }

        return methods;
    }

    /**
     * 获取本类的所有父类的方法列表（包括抽象方法）
     *
     * @param clazz 类
     */
    public static List<Method> getSuperclassesMethods(Class<?> clazz) {
        // The null check is made here because the private overload would return an empty list for
        // null; getSuperclassesAbstractMethods does the same.
        if (clazz == null) {
            return null;
        }

        return getSuperclassesMethods(clazz, false);
    }

    /**
     * 获取本类的所有父类的方法列表（只获取抽象方法）
     *
     * @param clazz 类
     */
    public static List<Method> getSuperclassesAbstractMethods(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        return getSuperclassesMethods(clazz, true);
    }

    /**
     * abstractOnly true keeps only abstract methods; false keeps every declared method, static and
     * private ones included.
     */
    private static List<Method> getSuperclassesMethods(Class<?> clazz, boolean abstractOnly) {
        List<Method> methods = new ArrayList<Method>();

        List<Class<?>> classes = ClassUtils.getAllSuperclasses(clazz);

        if (classes != null) {
            for (Class<?> superclass : classes) {
                Method[] declaredMethods = superclass.getDeclaredMethods();

                if (abstractOnly) {
                    methods.addAll(Arrays.stream(declaredMethods)
                            .filter(method -> Modifier.isAbstract(method.getModifiers()))
                            .collect(Collectors.toList()));

                } else {
                    Collections.addAll(methods, declaredMethods);
                }
            }
        }

        return methods;
    }

    /**
     * 获取本类的所有接口的默认实例方法（非抽象方法）
     *
     * @param clazz 类
     */
    public static List<Method> getInterfacesDefaultMethods(Class<?> clazz) {
        // The non-abstract filter keeps default methods and static interface methods alike; a null
        // class gives an empty list.
        List<Method> methods = new ArrayList<Method>();

        List<Class<?>> classes = ClassUtils.getAllInterfaces(clazz);

        if (classes != null) {
            for (Class<?> superclass : classes) {
                methods.addAll(Arrays.stream(superclass.getDeclaredMethods())
                        .filter(declaredMethod -> !Modifier.isAbstract(declaredMethod.getModifiers()))
                        .collect(Collectors.toList()));
            }
        }

        return methods;
    }

    /**
     * 获取本类所有接口的全部方法
     *
     * @param clazz 类
     */
    public static List<Method> getInterfacesMethods(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        return getInterfacesMethods(clazz, false);
    }

    /**
     * 获取本类所有接口的抽象方法
     *
     * @param clazz 类
     */
    public static List<Method> getInterfacesAbstractMethods(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        return getInterfacesMethods(clazz, true);
    }

    /**
     * Same walk as the superclass variant, over every reachable interface instead of the
     * superclass chain.
     */
    private static List<Method> getInterfacesMethods(Class<?> clazz, boolean abstractOnly) {
        List<Method> methods = new ArrayList<Method>();

        List<Class<?>> classes = ClassUtils.getAllInterfaces(clazz);

        if (classes != null) {
            for (Class<?> superclass : classes) {
                Method[] declaredMethods = superclass.getDeclaredMethods();

                if (abstractOnly) {
                    List<Method> abstractMethods = Arrays.stream(declaredMethods)
                            .filter(method -> Modifier.isAbstract(method.getModifiers())).collect(Collectors.toList());
                    if (abstractMethods != null) {
                        methods.addAll(abstractMethods);
                    }
                } else {
                    Collections.addAll(methods, declaredMethods);
                }
            }
        }

        return methods;
    }

    /**
     * 循环获取子类+所有父类 --》找到与方法名和参数都一致的方法，然后赋予访问权限，之后会调用此方法获取方法对象并调用
     *
     * @param obj             类
     * @param methodName      方法名
     * @param parameterTypes  参数
     */
    public static Method getAccessibleMethod(final Class<?> obj, final String methodName,
                                             final Class<?>... parameterTypes) {
        // Null is returned when nothing matches; Object's own methods are never found, since the
        // search stops before Object.
        if (obj == null) {
            return null;
        }

        /**
         * 尝试获取类本身实现的方法
         */
        Method method = null;

        // Each class needs an exact parameter-type match, nearest class first, so an override in a
        // subclass hides the superclass version.
        for (Class<?> searchType = obj; method == null && searchType != null && searchType != Object.class;
             searchType = searchType.getSuperclass()) {
            try {
                method = searchType.getDeclaredMethod(methodName, parameterTypes);
            } catch (final NoSuchMethodException e) {
                // 尝试上一层继承
            }
        }

        /**
         * 尝试获取类所有接口的默认实例方法
         */
        if (method == null) {
            // Interfaces are consulted only after the class chain fails, so a class implementation
            // is preferred to a default method.
            List<Method> methodList = getInterfacesDefaultMethods(obj);
            if (methodList != null && !methodList.isEmpty()) {
                method = searchMethods(methodList.toArray(new Method[methodList.size()]),
                        methodName, parameterTypes);
            }
        }

        /**
         * 如果找到了就赋予访问权限，没找到返回null
         */
        if (method != null && !Modifier.isPublic(method.getModifiers()) && !method.isAccessible()
                && !method.isSynthetic()) {
            // Public methods are not touched here even when their declaring class is not public,
            // and synthetic methods are never opened.
            method.setAccessible(true);
        }

        return method;
    }

    /**
     * 使用反射执行方法
     *
     * @param object 执行方法的类实例对象
     * @param methodName  执行方法名
     * @param parameterTypes  方法参数类型
     * @param parameterValues  方法参数值
     */
    public static Object invokeMethod(Object object, String methodName, Class<?>[] parameterTypes,
                                      Object[] parameterValues) throws InvocationTargetException,
                                      IllegalAccessException {
        // A null target gives null, as does a failed lookup or a method that returns null or is
        // void.
        if (object == null) {
            return null;
        }

        if (parameterTypes == null) {
            parameterTypes = new Class[0];
        }

        if (parameterValues == null) {
            parameterValues = new Object[0];
        }

        // The lookup needs the declared parameter types exactly; a subtype, supertype or boxed
        // form of a declared type does not match.
        Method method = getAccessibleMethod(object.getClass(), methodName, parameterTypes);

        if (method == null) {
            return null;
        }

        // Method.invoke wraps any exception thrown by the invoked method in
        // InvocationTargetException.
        return method.invoke(object, parameterValues);
    }

    /**
     * 使用反射执行方法
     *
     * @param object 执行方法的类实例对象
     * @param methodName 执行方法名
     */
    public static Object invokeMethod(Object object, String methodName) throws InvocationTargetException,
            IllegalAccessException {
        if (object == null) {
            return null;
        }

        // The full overload turns both nulls into empty arrays, so this finds a no-argument
        // method.
        return invokeMethod(object, methodName, null, null);
    }

    /**
     * 使用反射执行方法
     *
     * @param object 执行方法的类实例对象
     * @param methodName 执行方法名
     * @param parameterValues  方法参数值
     */
    public static Object invokeMethod(Object object, String methodName, Object ... parameterValues)
            throws InvocationTargetException, IllegalAccessException {
        if (object == null) {
            return null;
        }

        if (parameterValues == null) {
            parameterValues = new Object[0];
        }

        // Types come from the runtime classes of the values: an Integer argument finds
        // foo(Integer) but not foo(int) or foo(Number), and a null value yields a null type that
        // matches nothing, so the call returns null.
        return invokeMethod(object, methodName, ClassUtils.toClass(parameterValues), parameterValues);
    }

    /**
     * 在一个方法列表中找到第一个符合执行参数的方法
     *
     * @param methods 方法列表
     * @param methodName  方法名称
     * @param parameterTypes 方法参数类型
     */
    private static Method searchMethods(final Method[] methods, final String methodName,
                                        final Class<?>[] parameterTypes) {
        Method bestMatch = null;
        // Names are compared by reference against the interned form; for equal name and
        // parameters, a later method replaces the current best when its return type is assignable
        // to the best one's, so foo() returning String beats foo() returning Object in either
        // order.
        final String methodNameIntern = methodName.intern();

        for (int i = 0; i < methods.length; i++) {
            final Method method = methods[i];

            if (method.getName() == methodNameIntern && arrayContentsEq(parameterTypes, method.getParameterTypes())
                    && (bestMatch == null ||
                    bestMatch.getReturnType().isAssignableFrom(method.getReturnType()))) {
                bestMatch = method;
            }
        }

        return bestMatch;
    }

    /**
     * 两个数组是否相等
     *
     * @param a1  数组1
     * @param a2  数组2
     */
    private static boolean arrayContentsEq(final Object[] a1, final Object[] a2) {
        // A null array counts as equal to an empty one, so a no-argument lookup passed null still
        // matches; elements are compared by identity, which suits Class objects.
        if (a1 == null) {
            return a2 == null || a2.length == 0;
        }

        if (a2 == null) {
            return a1.length == 0;
        }

        if (a1.length != a2.length) {
            return false;
        }

        for (int i = 0; i < a1.length; i++) {
            if (a1[i] != a2[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * 通过指定的属性名，从类里取相对应的Get方法,使用属性名加小驼峰自动拼接Get方法名
     *
     * @param clazz 类
     * @param fieldName 属性名
     */
    public static Method getMethodWithGet(Class<?> clazz, String fieldName) {
        if (clazz == null || StringUtils.isBlank(fieldName)) {
            return null;
        }

        // No parameter types are given, so only a no-argument method with the get prefix matches.
        return getAccessibleMethod(clazz, METHOD_START_WITH_GET + StringUtils.toFirstLetterUpperCase(fieldName));
    }

    /**
     * 通过指定的属性名，从类里取相对应的Set方法,属性名加小驼峰自动拼接Set方法名，Set参数使用该Field的类型
     *
     * @param clazz 类
     * @param fieldName 属性名
     */
    public static Method getMethodWithSet(Class<?> clazz, String fieldName) {
        if (clazz == null || StringUtils.isBlank(fieldName)) {
            return null;
        }

        // The field is looked up at any access level, as the setter of a private field is the
        // usual case. The setter's parameter type must equal the field type exactly.
        Field field = getAccessibleField(clazz, fieldName);

        if (field == null) {
            return null;
        }

        // The setter lookup only runs once the field exists, since its type is the required
        // parameter type.
        return getAccessibleMethod(clazz, METHOD_START_WITH_SET +
                StringUtils.toFirstLetterUpperCase(fieldName), field.getType());
    }

    /**
     * 通过指定的属性名，从类里取相对应的Set方法, 属性名加小驼峰自动拼接Set方法名，Set参数使用指定的类型
     *
     * @param clazz 类
     * @param fieldName   属性名
     * @param parameterType  Set方法的参数类型
     */
    public static Method getMethodWithSet(Class<?> clazz, String fieldName, Class<?> parameterType) {
        if (clazz == null || StringUtils.isBlank(fieldName)) {
            return null;
        }

        // parameterType is passed as one element, so a null here becomes a one-element array
        // holding null, which matches no method.
        return getAccessibleMethod(clazz, METHOD_START_WITH_SET +
                StringUtils.toFirstLetterUpperCase(fieldName), parameterType);
    }

    /**
     * 通过注解类型查找属性(包括通过Get或Set方法的注解)
     *
     * @param clazz 类
     * @param annotationClass  注解Class
     */
    public static List<Field> getAnnotationFields(Class<?> clazz, Class<? extends Annotation> annotationClass) {
        // A null class gives null from getAllFieldList and so from here.
        List<Field> fields = getAllFieldList(clazz);

        if (fields == null) {
            return null;
        }

        if (fields.isEmpty()) {
            return new ArrayList<Field>();
        }

        List<Field> annotationFields = new ArrayList<Field>();

        fields.forEach(field -> {
            boolean add = false;

            // Checks run in order: annotation on the field, then on the getter, then on the
            // setter; the add flag keeps a field from being listed twice.
            if (field.getAnnotation(annotationClass) != null) {
                annotationFields.add(field);
                add = true;
            }

            if (!add) {
                // Getter and setter are looked up on the class passed in, not on the field's
                // declaring class, and the lookups open non-public accessors and fields as a side
                // effect.
                Method methodWithGet = getMethodWithGet(clazz, field.getName());

                if (methodWithGet != null && methodWithGet.getAnnotation(annotationClass) != null) {
                    annotationFields.add(field);
                    add = true;
                }
            }

            if (!add) {
                // getMethodWithSet resolves the field by name again and finds the nearest
                // declaration, so for a field hidden by a subclass field the setter parameter type
                // comes from the subclass field.
                Method methodWithSet = getMethodWithSet(clazz, field.getName());

                if (methodWithSet != null && methodWithSet.getAnnotation(annotationClass) != null) {
                    annotationFields.add(field);
                }
            }
        });

        return annotationFields;
    }

    /**
     * 通过注解类型查找函数(包括子类实现的父类或接口的函数)
     *
     * @param clazz 类
     * @param annotationClass 注解Class
     */
    public static List<Method> getAnnotationMethods(Class<?> clazz, Class<? extends Annotation> annotationClass) {
        if (clazz == null) {
            return null;
        }

        List<Method> methods = new ArrayList<Method>();
        List<Method> withoutAnnotationMethods = new ArrayList<Method>();
        // Method.getAnnotation sees only annotations on that exact declaration, so an
        // implementation does not inherit one from the method it overrides; the steps below cover
        // abstract declarations in superclasses and interfaces.
        List<Method> allMethodList = getAllMethodList(clazz);

        // 将带注解的方法从方法列表中挑出来，剩余的其它方法另存
        allMethodList.forEach(method -> {
            if (method.getAnnotation(annotationClass) != null) {
                methods.add(method);
            } else {
                withoutAnnotationMethods.add(method);
            }
        });

        // When every method is annotated, nothing is left to match.
        if (withoutAnnotationMethods.isEmpty()) {
            return methods;
        }

        List<Method> superclassesAbstractMethods = new ArrayList<Method>();

        // 获取父类和接口的所有抽象方法
        List<Method> methodList = getSuperclassesAbstractMethods(clazz);
        List<Method> interfacesMethods = getInterfacesAbstractMethods(clazz);
        if (methodList != null) {
            superclassesAbstractMethods.addAll(methodList);
        }

        if (interfacesMethods != null) {
            superclassesAbstractMethods.addAll(interfacesMethods);
        }

        // Without abstract declarations, no unannotated method can inherit the annotation.
        if (superclassesAbstractMethods.isEmpty()) {
            return methods;
        }

        // Later entries replace earlier ones with the same key, so an interface declaration wins
        // over a superclass one.
        Map<String, Method> methodMap = toMethodMap(superclassesAbstractMethods);
        // The key includes the return type, so an implementation with a covariant return, such as
        // String for an abstract method returning Object, is not linked to its declaration.
        withoutAnnotationMethods.forEach(method -> {
            //找出无注解的方法中有哪些实现了接口/父类但接口/父类包含此方法并且有由该注解修饰的方法
            Method declMethod = methodMap.get(toKey(method));

            if (declMethod != null && declMethod.getAnnotation(annotationClass) != null) {
                methods.add(method);
            }
        });

        return methods;
    }

    /**
     * 将方法列表转换成方法名-方法的映像
     * <p>
     * 方法键 = 方法名-返回值-参数1|参数2|参数3|参数...|
     *
     * @param methods 待转换的方法列表
     */
    private static Map<String, Method> toMethodMap(List<Method> methods) {
        // Null input gives null and an empty list gives a new empty map.
        if (methods == null) {
            return null;
        }

        if (methods.isEmpty()) {
            return new HashMap<String, Method>();
        }

        Map<String, Method> methodMap = new HashMap<String, Method>();

        // Two methods with the same key keep only the last one put.
        methods.forEach(method -> methodMap.put(toKey(method), method));

        return methodMap;
    }

    /**
     * 将方法转换成Key
     *
     * @param method  待转换的方法
     */
    private static String toKey(Method method) {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        Class<?>[] parameterTypes = method.getParameterTypes();

        // Class.toString gives the key its form: String find(int, List) becomes find-class
        // java.lang.String-int|interface java.util.List| and void run() becomes run-void-.
        StringBuffer key = new StringBuffer(name);

        key.append("-");
        key.append(returnType.toString());
        key.append("-");

        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> parameterType : parameterTypes) {
                key.append(parameterType.toString());
                key.append("|");
            }
        }

        return key.toString();
    }

    /**
     *  获取类泛型的泛型类型列表，如Class<T1, T2> ---> [T1, T2]类型
     *
     * @param clazz 类
     */
    public static Class<?>[] getClassGenericitys(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }

        // Only the direct superclass's type arguments are read, not the class's own type
        // parameters: class Dao extends Base<User, Long> gives [User, Long], while a class
        // extending a non-generic or raw type, or Object itself, gives [Object].
        Type superClass = clazz.getGenericSuperclass();

        if (!(superClass instanceof ParameterizedType)) {
            return new Class[]{Object.class};
        }

        Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();

        if (types == null || types.length == 0) {
            return new Class[]{Object.class};
        }

        Class<?>[] classes = new Class[types.length];

        for (int i = 0; i < types.length; i++) {
            // An argument that is not a plain class, such as List<String>, a type variable or a
            // wildcard, becomes Object.class, keeping one slot per argument.
            if (!(types[i] instanceof Class)) {
                classes[i] = Object.class;
            } else {
                classes[i] = (Class<?>) types[i];
            }
        }

        return classes;
    }
}
