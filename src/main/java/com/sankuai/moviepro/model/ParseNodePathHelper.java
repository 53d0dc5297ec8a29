/*
 * Reads the ParseNodePath annotation for a target type and turns its path strings into lists of
 * node names for the response converter. getParseNodePath finds the annotation, and
 * getParsePathList validates and splits its paths, throwing IllegalParseNodePathException on
 * malformed input.
 */
package com.sankuai.moviepro.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParseNodePathHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ParseNodePath getParseNodePath(Type type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, 1065082)) {
            return (ParseNodePath) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, 1065082);
        }
        Annotation[] annotations = null;
        // For a parameterized type like List<Movie> the annotation is read from its first type
        // argument, which is cast to Class; any other kind of Type yields null.
        if (type instanceof ParameterizedType) {
            Class clazz = (Class) (((ParameterizedType) type).getActualTypeArguments()[0]);
            annotations = clazz.getAnnotations();
        } else if ((type instanceof Class)) {
            annotations = ((Class) type).getAnnotations();
        }
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ParseNodePath) {
                    return (ParseNodePath) annotation;
                }
            }
        }
        return null;
    }

    public static List<List<String>> getParsePathList(ParseNodePath parseNodePath) throws IllegalParseNodePathException {
        if (PatchProxy.isSupport(new Object[]{parseNodePath}, null, changeQuickRedirect, 4457631)) {
            return (List<List<String>>) PatchProxy.accessDispatch(new Object[]{parseNodePath}, null, changeQuickRedirect, 4457631);
        }
        String[] pathArray = parseNodePath.path();
        if (pathArray.length <= 0) {
            throw new IllegalParseNodePathException();
        }
        List<List<String>> pathList = new ArrayList<>();
        for (String path : pathArray) {
            // Each path must start with a colon and not end with one: ":data" and ":data:list"
            // pass, while "data" and ":data:" are rejected.
            if (!path.startsWith(":") || path.endsWith(":")) {
                throw new IllegalParseNodePathException();
            }
            String[] nodeArray = path.split(":");
            List<String> pathNodeList = new ArrayList<>();
            // split leaves an empty element before the leading colon, so it is dropped:
            // ":data:list" gives ["", "data", "list"] and then [data, list].
            pathNodeList.addAll(Arrays.asList(nodeArray).subList(1, nodeArray.length));
            pathList.add(pathNodeList);
        }
        return pathList;
    }

    public static class IllegalParseNodePathException extends RuntimeException {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
