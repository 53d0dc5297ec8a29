/*
 * Turns an arbitrary object graph into a tree of HolmesObject nodes for reporting. convert sets up
 * two maps that live for one call, an identity map of objects already converted and a per-class
 * field cache, and passes them down through convertInternal. convertInternal first tries
 * specialHandle for values with a direct form, such as strings, enums, throwables, maps,
 * collections, sparse arrays and arrays, and otherwise falls back to serialObject, which reflects
 * over instance fields and recurses into each. An object already in the identity map becomes a
 * small reference node instead of being converted again, which stops cycles.
 */
package com.meituan.android.common.holmes.cloner;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.f;
import android.support.v4.util.m;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.meituan.android.common.holmes.bean.HolmesObject;
import com.meituan.android.common.holmes.util.Util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HolmesObjectConverter {

    /**
     * Boxed types accepted as simple values; any subclass counts, so a BigDecimal or AtomicLong,
     * both Numbers, is stored as the object itself.
     */
    private static final Set<Class<?>> allowTypes = new HashSet<>();

    static {
        allowTypes.add(Number.class);
        allowTypes.add(Boolean.class);
        allowTypes.add(Character.class);
    }

    /**
     * The mask test in serialObject is nonzero when a field is static, transient or both, and such
     * fields are skipped.
     */
    private static final int MODIFIERS = Modifier.STATIC | Modifier.TRANSIENT;

    @Nullable
    public static HolmesObject convert(@Nullable Object o) throws IllegalAccessException {
        HolmesObject result = null;
        if (o != null) {
            // 用于缓存已经转变过的对象  避免递归调用死循环
            Map<Object, HolmesObject> alreadyConvert = new IdentityHashMap<>(16);
            // 用于缓存对象包含的字段 避免重复反射
            Map<Class<?>, List<Field>> fieldCache = new HashMap<>();
            // MapObject 使用其记录的原始类型
            if (o instanceof CloneUtil.MapObject) {
                // The MapObject wrapper is unwrapped and its container converted, then the node's
                // type is overwritten with the recorded original class name, so a copied ArrayList
                // is reported under the source container's class.
                String originType = ((CloneUtil.MapObject) o).getOriginType();
                result = convertInternal(((CloneUtil.MapObject) o).getObject(), alreadyConvert, fieldCache);
                result.setType(originType);

            } else {
                result = convertInternal(o, alreadyConvert, fieldCache);
            }
        }
        return result;
    }

    /**
     * Returns null only for null input. On errors the node is still returned, carrying the error
     * strings from both steps in one shared list.
     */
    private static HolmesObject convertInternal(@Nullable Object o, Map<Object, HolmesObject> alreadyConvert, Map<Class<?>, List<Field>> fieldCache) throws IllegalAccessException {
        HolmesObject result = null;
        if (o != null) {
            HolmesObject reference = null;
            if (alreadyConvert != null) {
                reference = alreadyConvert.get(o);
            }
            // Reference node: only type and a hash code are set. The first node's hashCode is
            // written on it as origin hash and on the new node as reference hash, so a reader can
            // link the two; the first node is found by identity, not equals.
            if (reference != null) {
                result = new HolmesObject();
                result.setType(reference.getType());
                int hashCode = reference.hashCode();
                reference.setOriginHashCode(hashCode);
                result.setReferenceHashCode(hashCode);
            } else {
                result = new HolmesObject();
                result.setType(o.getClass().getName());

                List<String> errors = new ArrayList<>();
                try {
                    specialHandle(o, result, alreadyConvert, fieldCache);
                    // A non-null value means specialHandle recognised the type; a plain object
                    // leaves value null and falls through to field serialization. If specialHandle
                    // threw, serialization is still tried.
                    if (result.getValue() != null) {
                        // already handled!
                        return result;
                    }
                } catch (Throwable throwable) {
                    errors.add(Util.getError(throwable));
                    result.setErrors(errors);
                }

                try {
                    serialObject(o, result, alreadyConvert, fieldCache);
                } catch (Throwable throwable) {
                    errors.add(Util.getError(throwable));
                    result.setErrors(errors);
                }
            }
        }
        return result;
    }

    private static void serialObject(@NonNull Object o, HolmesObject result, Map<Object, HolmesObject> alreadyConvert, Map<Class<?>, List<Field>> fieldCache) throws IllegalAccessException {
        // Registered before its fields are visited so that a field pointing back to o, directly or
        // deeper, gets a reference node instead of looping.
        alreadyConvert.put(o, result);
        List<Field> fields = allFields(o.getClass(), fieldCache);
        List<HolmesObject.HolmesField> holmesFields = new ArrayList<>(fields.size());
        for (Field field : fields) {

            // 检查是否是需要序列化的 static和transient以外的字段全部序列化
            if ((field.getModifiers() & MODIFIERS) == 0 && !field.isSynthetic() && !isAnonymousParent(field)) {
                String type = field.getType().getName();
                String name = field.getName();


                HolmesObject.HolmesField holmesField = new HolmesObject.HolmesField();
                holmesField.setDeclaringClass(field.getDeclaringClass().getName());
                holmesField.setType(type);
                holmesField.setName(name);

                // If field.get throws here, the loop ends; the exception reaches convertInternal,
                // which records it, and setContent below is never reached, so the node gets no
                // content.
                HolmesObject holmesObject = convertInternal(field.get(o), alreadyConvert, fieldCache);
                //跳过值为null的字段
                if (holmesObject != null) {
                    // 优先使用content 否则使用value
                    List<HolmesObject.HolmesField> content = holmesObject.getContent();
                    Object value = holmesObject.getValue();

                    // A reference node has neither content nor value, so such a field carries only
                    // the reference hash set below.
                    if (content != null) {
                        holmesField.setContent(content);

                    } else if (value != null) {
                        holmesField.setValue(value);
                    }

                    Integer holmesObjectReferenceHashCode = holmesObject.getReferenceHashCode();
                    if (holmesObjectReferenceHashCode != null) {
                        holmesField.setReferenceHashCode(holmesObjectReferenceHashCode);
                    }

                    holmesFields.add(holmesField);
                }
            }

        }
        result.setContent(holmesFields);
    }

    private static boolean isAnonymousParent(Field field) {
        return field.getName().startsWith("this$");
    }

    // 获取该类直到Object的所有Field
    private static List<Field> allFields(Class<?> type, Map<Class<?>, List<Field>> fieldCache) {
        // The cache is new on each convert call, so reflection results are reused only within one
        // graph.
        List<Field> fields = fieldCache.get(type);
        // 缓存每个类的字段 避免重复反射
        if (fields == null) {
            LinkedList<Field> result = new LinkedList<>();
            addAll(result, type.getDeclaredFields());
            // Order is the class's own fields first, then those of each superclass up to but not
            // including Object.
            for (Class<?> typeInHierarchy = type.getSuperclass(); typeInHierarchy != Object.class && typeInHierarchy != null; typeInHierarchy = typeInHierarchy.getSuperclass()) {
                addAll(result, typeInHierarchy.getDeclaredFields());
            }
            fields = result;
            fieldCache.put(type, fields);
        }
        return fields;
    }

    private static void addAll(List<Field> result, Field[] declaredFields) {
        for (Field field : declaredFields) {
            // Accessibility is set when fields enter the cache, so serialObject can read private
            // fields.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            result.add(field);
        }
    }

    //数据为基本数据类型 或者是基本类型的装箱对象
    private static boolean isSimpleType(Class<?> type) {
        // Only called with o.getClass(), which is never a primitive type, so the allowTypes check
        // is what decides here.
        if (!type.isPrimitive()) {
            for (Class<?> allowType : allowTypes) {
                if (allowType.isAssignableFrom(type)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static void specialHandle(Object o, HolmesObject result, Map<Object, HolmesObject> alreadyConvert, Map<Class<?>, List<Field>> fieldCache) throws IllegalAccessException {
        // Earlier branches win over later ones; any type matched by none of them leaves value
        // unset, which sends the object on to serialObject.
        Class<?> type = o.getClass();
        if (type == Class.class) {
            result.setValue(((Class) o).getName());
        } else if (isSimpleType(type)) {
            // if simple type!
            result.setValue(o);
        } else if (type.isEnum()) {
            // 枚举类型看做基本类型
            result.setValue(o.toString());
        } else if ((o instanceof SparseIntArray) || (o instanceof SparseBooleanArray) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (o instanceof SparseLongArray))) {
            // just use toString
            result.setValue(o.toString());
        } else if (o instanceof CharSequence) {
            // charsequence use toString!
            result.setValue(o.toString());
        } else if (o instanceof Throwable) {
            // 将异常对应的堆栈按字符串记录
            StringWriter stringWriter = new StringWriter();
            // printStackTrace writes the full trace, including causes, into the buffer, which
            // becomes the string value.
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ((Throwable) o).printStackTrace(printWriter);
            result.setValue(stringWriter.toString());
        } else if (o instanceof Map) {
            Map<Object, Object> mapValue = new LinkedHashMap<>(((Map) o).size());
            // Registered before keys and values are converted, so a map that contains itself
            // yields a reference node rather than endless recursion; collections and object arrays
            // below do the same.
            alreadyConvert.put(o, result);
            for (Object key : ((Map) o).keySet()) {
                // Keys are converted too, so the value map is keyed by HolmesObject nodes;
                // LinkedHashMap keeps the source map's iteration order.
                mapValue.put(convertInternal(key, alreadyConvert, fieldCache), convertInternal(((Map) o).get(key), alreadyConvert, fieldCache));
            }
            // An empty map still sets a non-null empty value, so it counts as handled.
            result.setValue(mapValue);
        } else if (o instanceof Collection) {
            List<Object> value = new ArrayList<>(((Collection) o).size());
            alreadyConvert.put(o, result);
            for (Object obj : (Collection) o) {
                value.add(convertInternal(obj, alreadyConvert, fieldCache));
            }
            result.setValue(value);
        } else if (o instanceof SparseArray) {
            // This branch and the m and f branches below key a HashMap by the raw int or long key,
            // so entry order is not kept.
            Map<Object, Object> result0 = new HashMap<>();
            SparseArray sparseArray = (SparseArray) o;
            for (int i = 0; i < sparseArray.size(); i++) {
                int key = sparseArray.keyAt(i);
                result0.put(key, convertInternal(sparseArray.get(key), alreadyConvert, fieldCache));
            }
            result.setValue(result0);

        } else if (o instanceof m) {
            Map<Object, Object> result0 = new HashMap<>();
            m sparseArrayCompat = (m) o;
            for (int i = 0; i < sparseArrayCompat.b(); i++) {
                int key = sparseArrayCompat.e(i);
                result0.put(key, convertInternal(sparseArrayCompat.a(key), alreadyConvert, fieldCache));
            }
            result.setValue(result0);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && (o instanceof f)) {

            Map<Object, Object> result0 = new HashMap<>();
            f longSparseArray = (f) o;
            for (int i = 0; i < longSparseArray.b(); i++) {
                long key = longSparseArray.b(i);
                result0.put(key, convertInternal(longSparseArray.a(key), alreadyConvert, fieldCache));
            }
            result.setValue(result0);

        }
        // 数组处理
        else if (type.isArray()) {
            // 先登记当前数组 以处理循环引用
            alreadyConvert.put(o, result);

            // 基本类型数组直接放入 否则遍历
            if (type.getComponentType().isPrimitive()) {
                // Primitive arrays are stored as the array object itself, with no per-element
                // nodes.
                result.setValue(o);
            } else {
                int length = Array.getLength(o);
                List<Object> value = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    // Null elements stay as null entries, so list positions match array indexes.
                    value.add(convertInternal(Array.get(o, i), alreadyConvert, fieldCache));
                }
                result.setValue(value);
            }
        }
    }

}
