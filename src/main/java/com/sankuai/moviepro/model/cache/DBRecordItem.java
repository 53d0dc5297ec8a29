/*
 * A record made of an integer id and a table of typed fields keyed by name. Each setter wraps its
 * value in a DBRecordField of the matching type and replaces any field already under that key.
 * Each getter looks up the key and casts the stored value, and returns the caller's default only
 * when the key is absent. getData writes the id and then the bytes of every field.
 */
package com.sankuai.moviepro.model.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ErrorLog;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class DBRecordItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 记录中的字段
     */
    public Hashtable<String, DBRecordField> fields;
    /**
     * 此记录项的id
     */
    public int id;

    public DBRecordItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10783784)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10783784);
            return;
        }
        fields = new Hashtable<String, DBRecordField>();
    }

    public void setIntValue(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, 7232989)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, 7232989);
            return;
        }
        // The int is boxed to Integer, which getIntValue unboxes and DBRecordField.getData casts
        // back.
        DBRecordField field = new DBRecordField(DBRecordField.TYPE_INT);
        field.key = key;
        field.value = value;
        fields.put(key, field);
    }

    public void setStringValue(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, 5284939)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, 5284939);
            return;
        }
        DBRecordField field = new DBRecordField(DBRecordField.TYPE_STRING);
        field.key = key;
        field.value = value;
        fields.put(key, field);
    }

    public void setDoubleValue(String key, double value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, 16241907)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, 16241907);
            return;
        }
        // The double is boxed to Double, which matches the (Double) casts in getDoubleValue and
        // DBRecordField.getData.
        DBRecordField field = new DBRecordField(DBRecordField.TYPE_DOUBLE);
        field.key = key;
        field.value = value;
        fields.put(key, field);
    }

    /**
     * A null array is ignored and leaves any existing field under key unchanged. Otherwise, length
     * bytes starting at offset are copied: offset 2 and length 3 of a 10-byte array stores
     * elements 2 to 4. A range outside the array makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public void setByteValue(String key, byte[] value, int offset, int length) {
        if (PatchProxy.isSupport(new Object[]{key, value, offset, length}, this, changeQuickRedirect, 1684118)) {
            PatchProxy.accessDispatch(new Object[]{key, value, offset, length}, this, changeQuickRedirect, 1684118);
            return;
        }
        if (value == null) {
            return;
        }
        DBRecordField field = new DBRecordField(DBRecordField.TYPE_BINARY);
        field.key = key;
        // 内部数据为新的，而不是直接传进来的
        field.value = new byte[length];
        System.arraycopy(value, offset, field.value, 0, length);
        fields.put(key, field);
    }

    /**
     * Returns null, after logging, if anything throws. If one field's getData returns null,
     * writing that null array throws NullPointerException, so the whole record becomes null.
     */
    public byte[] getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1090942)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1090942);
        }
        Enumeration<DBRecordField> keys = fields.elements();
        DBRecordField key;
        byte[] data = null;
        // 先添加id值
        try (ByteArrayOutputStream bais = new ByteArrayOutputStream()) {
            bais.write(Convert.convertInt(id));
            // Fields come out in the Hashtable's enumeration order, not the order they were set.
            // Each field writes its own tag and key.
            while (keys.hasMoreElements() == true) {
                key = keys.nextElement();
                bais.write(key.getData());
            }
            data = bais.toByteArray();
        } catch (Exception e) {
            ErrorLog.log("dblite-tag", e.getMessage());
        }
        return data;
    }

    /**
     * The default is returned only when the key is missing. A field stored under another type
     * throws ClassCastException: after setStringValue("a", "x"), getIntValue("a", 0) throws.
     */
    public int getIntValue(String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, 6057979)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, 6057979)).intValue();
        }
        DBRecordField field = fields.get(key);
        if (field == null) {
            return defaultValue;
        }
        return (int) (Integer) field.value;
    }

    /**
     * This can return null when the field was set with a null string and getData has not yet
     * replaced it with "".
     */
    public String getStringValue(String key, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, 4461452)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, 4461452);
        }
        DBRecordField field = fields.get(key);
        if (field == null) {
            return defaultValue;
        }
        return (String) field.value;
    }

    /**
     * The stored array itself is returned, not a copy, so the caller's changes alter the field.
     */
    public byte[] getByteValue(String key, byte[] defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, 14105034)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, 14105034);
        }
        DBRecordField field = fields.get(key);
        if (field == null) {
            return defaultValue;
        }
        return (byte[]) field.value;
    }

    public double getDoubleValue(String key, double defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, 1273360)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, 1273360)).doubleValue();
        }
        DBRecordField field = fields.get(key);
        if (field == null) {
            return defaultValue;
        }
        // A field stored as another type makes the cast throw ClassCastException. The default is
        // not returned in that case.
        return (double) (Double) field.value;
    }

    public int getId() {
        return this.id;
    }

}
