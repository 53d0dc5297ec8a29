/*
 * Reads binder details from a service object by reflection: a named int field looked up on the
 * class enclosing the object's class, and the string returned by a getInterfaceDescriptor method
 * declared on the object's own class. Each method first hands the call to
 * PatchProxy.accessDispatch when PatchProxy.isSupport accepts the arguments, and otherwise lets
 * reflection exceptions propagate to the caller.
 */
package com.meituan.android.common.fingerprint.utils;

import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BinderUtil{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int getTransactionId(Object activeService,String fieldName) throws RemoteException, NoSuchFieldException, IllegalAccessException{
        if (PatchProxy.isSupport(new Object[]{activeService, fieldName}, null, changeQuickRedirect, true, "9b61024e8a43c0bd1f4015ef857e3df2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activeService, fieldName}, null, changeQuickRedirect, true, "9b61024e8a43c0bd1f4015ef857e3df2");
        } else {
            @SuppressWarnings(value = {"rawtypes", "unchecked"})
            Class serviceClazz = activeService.getClass().getEnclosingClass();
            Field field = serviceClazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The cast unboxes the Integer returned by field.get, so a field of any other type
            // fails with ClassCastException.
            return (int) field.get(activeService);
        }
    }
    public static String getInterfaceDescriptor(Object activeService) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        if (PatchProxy.isSupport(new Object[]{activeService}, null, changeQuickRedirect, true, "634e16bd01feb4f8a3ebec40c7d395eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activeService}, null, changeQuickRedirect, true, "634e16bd01feb4f8a3ebec40c7d395eb");
        } else{
            @SuppressWarnings(value = {"rawtypes", "unchecked"})
            Class serviceClazz = activeService.getClass();
            // getDeclaredMethod sees only methods declared on the exact runtime class, so an
            // inherited getInterfaceDescriptor is not found and NoSuchMethodException is thrown.
            Method getInterfaceDescriptorMethod = serviceClazz.getDeclaredMethod("getInterfaceDescriptor");
            return (String) getInterfaceDescriptorMethod.invoke(activeService);
        }
    }
}
