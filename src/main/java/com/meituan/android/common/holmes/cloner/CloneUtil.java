/*
 * Takes snapshots of objects for reporting, either as a deep or shallow copy through one shared
 * Cloner, or by following a path of fields from a starting object. clone(where, source) walks the
 * path level by level with getFieldObject. When a level starts with "map(", it hands the inner
 * path to map, which applies it to every element of a list, map or sparse array and wraps lists
 * and maps in MapObject so the source type name survives. map calls back into clone for each
 * element, so the two recurse together.
 */
package com.meituan.android.common.holmes.cloner;

import android.os.Build;
import android.support.v4.util.f;
import android.support.v4.util.m;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.meituan.android.common.holmes.cloner.core.Cloner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 用于获取对象快照的类
public final class CloneUtil {

    private static final Cloner cloner = new Cloner();

    static {
        // Set once when the class loads, before any call can reach the shared cloner.
        cloner.setShallowCloneNullObject(true);
    }

    public static Object deepClone(Object o) {
        return cloner.deepClone(o);
    }

    public static Object clone(Object o) {
        return cloner.shallowClone(o);
    }

    // source 以 "->" 分隔层级 每一级为 "字段名@声明类名"、"toString()" 或 "map(...)"
    public static Object clone(Object where, String source) throws IllegalAccessException {
        Object object = where;
        if (object == null) {
            return null;
        }
        String[] level = source.split("->");
        for (int i = 0; i < level.length; i++) {
            String s = level[i];
            if (s.startsWith("map(")) {
                // map re-reads the whole source string rather than this level, and the loop stops
                // here, so no level after the map(...) one is walked; the map result is then
                // shallow-cloned below.
                object = map(object, source);
                break;
            }
            if ("toString()".equals(s)) {
                // A toString() level ends the walk and returns the string without cloning.
                return object.toString();
            } else {
                // Each field level must contain '@'; without it froms[1] throws
                // ArrayIndexOutOfBoundsException. A null field value ends the walk with null.
                String[] froms = s.split("@");
                String identifierName = froms[0];
                object = getFieldObject(object, froms[1], identifierName);
                if (object == null) {
                    return null;
                }
            }
        }
        return cloner.shallowClone(object);
    }

    private static Object map(Object o, String source) throws IllegalAccessException {
        Object object = null;
        // The inner path runs from the first "map(" to the last ")", e.g. "x@A->map(y@B)" gives
        // "y@B"; a second "map(" inside it is rejected just below.
        String substring = source.substring(source.indexOf("map(") + "map(".length(), source.lastIndexOf(")"));
        String originType = o.getClass().getName();
        if (substring.contains("map(")) {
            throw new IllegalArgumentException("not support second map operation");
        }
        // Lists and maps are wrapped in MapObject with the original class name, since the copies
        // are ArrayList or LinkedHashMap; sparse arrays are rebuilt as the same type. Any other
        // type leaves object null, so a map(...) over a non-container yields null.
        if (o instanceof Iterable) {
            // collection
            List<Object> resultList = new ArrayList<>();
            object = new MapObject<>(originType, resultList);
            for (Object target : ((Iterable) o)) {
                // A null element comes back as null from clone, so the copy keeps its position.
                resultList.add(clone(target, substring));
            }
        } else if (o instanceof Map) {
            Map fo = (Map) o;
            Set<Map.Entry<Object, Object>> entries = fo.entrySet();
            Map<Object, Object> result = new LinkedHashMap<>();
            object = new MapObject<>(originType, result);
            for (Map.Entry<Object, Object> entry : entries) {
                Object o1 = entry.getValue();
                result.put(entry.getKey(), clone(o1, substring));
            }
        } else if (o instanceof SparseArray) {
            SparseArray sa = (SparseArray) o;
            SparseArray result = new SparseArray(sa.size());
            for (int i = 0; i < sa.size(); i++) {
                int key = sa.keyAt(i);
                result.put(key, clone(sa.get(key), substring));
            }
            object = result;
        } else if (o instanceof m) {
            m sloa = (m) o;
            m result = new m(sloa.b());
            for (int i = 0; i < sloa.b(); i++) {
                int key = sloa.e(i);
                result.b(key, clone(sloa.a(key), substring));
            }
            object = result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && (o instanceof LongSparseArray)) {
            LongSparseArray lsa = (LongSparseArray) o;
            LongSparseArray result = new LongSparseArray(lsa.size());
            for (int i = 0; i < lsa.size(); i++) {
                long key = lsa.keyAt(i);
                result.put(key, clone(lsa.get(key), substring));
            }
            object = result;
        } else if (o instanceof f) {
            f lsa = (f) o;
            f result = new f(lsa.b());
            for (int i = 0; i < lsa.b(); i++) {
                long key = lsa.b(i);
                result.b(key, clone(lsa.a(key), substring));
            }
            object = result;
        }
        return object;
    }

    /**
     * Looks up a field named fieldName declared in the class whose name equals address, which may
     * be the class of o or any superclass below Object, and reads it by reflection after making it
     * accessible. Returns null when no class in that chain has that name or that class declares no
     * such field; a field declared in a different class of the chain is not found.
     */
    private static Object getFieldObject(Object o, String address, String fieldName) throws IllegalAccessException {
        Field field;
        Class<?> aClass = o.getClass();
        if (aClass.getName().equals(address)) {
            Field[] declaredFields = aClass.getDeclaredFields();
            for (Field declaredField : declaredFields) {
                if (declaredField.getName().equals(fieldName)) {
                    field = declaredField;
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object object = field.get(o);
                    return object;
                }
            }
        } else {
            // The walk starts again at the class of o itself, so the first match is the nearest
            // class with that name.
            for (Class<?> typeInHierarchy = aClass; typeInHierarchy != Object.class && typeInHierarchy != null; typeInHierarchy = typeInHierarchy.getSuperclass()) {
                if (typeInHierarchy.getName().equals(address)) {
                    Field[] declaredFields = typeInHierarchy.getDeclaredFields();
                    for (Field declaredField : declaredFields) {
                        if (declaredField.getName().equals(fieldName)) {
                            field = declaredField;
                            if (!field.isAccessible()) {
                                field.setAccessible(true);
                            }
                            Object object = field.get(o);
                            return object;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Pairs a mapped list or map with the class name of the source container;
     * HolmesObjectConverter.convert reports that name instead of the copy's own type.
     */
    public static class MapObject<T> {
        private String originType;
        private T object;

        public MapObject(String originType, T object) {
            this.originType = originType;
            this.object = object;
        }

        public String getOriginType() {
            return originType;
        }

        public T getObject() {
            return object;
        }
    }
}
