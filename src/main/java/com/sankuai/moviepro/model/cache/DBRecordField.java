/*
 * Holds one named, typed value of a record and turns it into bytes: a one-byte type tag, then the
 * key, then the value, encoded according to the tag. DBRecordItem creates these fields in its
 * setters and joins their bytes, after the record id, into one record.
 */
package com.sankuai.moviepro.model.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ErrorLog;

import java.io.ByteArrayOutputStream;

public class DBRecordField {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * int类型
     */
    public final static int TYPE_INT = 0;
    /**
     * string类型
     */
    public final static int TYPE_STRING = 1;
    /**
     * 字节数组类型
     */
    public final static int TYPE_BINARY = 2;

    public final static int TYPE_DOUBLE = 3;

    /**
     * 字段名
     */
    public String key;
    /**
     * 字段类型
     */
    public int type;
    /**
     * 字段内容
     */
    public Object value;

    /**
     * Only the type is set here. The caller must fill in key and value before getData, which reads
     * both.
     */
    public DBRecordField(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 4920866)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 4920866);
            return;
        }
        this.type = type;

    }

    /**
     * Returns null if any cast or write throws, for example an int field whose value is null; the
     * exception message is logged and not rethrown. A binary value is preceded by its length, so a
     * 3-byte array gives the length int followed by those 3 bytes.
     */
    public byte[] getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8197174)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8197174);
        }
        byte[] data = null;
        try (ByteArrayOutputStream bais = new ByteArrayOutputStream()) {
            // write(int) keeps only the low 8 bits, so each tag from 0 to 3 takes one byte.
            bais.write(type);
            // 记录key值
            bais.write(Convert.get2BString(key));
            // key-value记录数据
            switch (type) {
                case TYPE_INT:
                    bais.write(Convert.convertInt((int) value));
                    break;
                case TYPE_STRING:
                    // A null string is written as an empty one. The field's own value is also
                    // replaced, so later reads through DBRecordItem see "" and not null.
                    if (value == null) {
                        value = "";
                    }
                    bais.write(Convert.get2BString((String) value));
                    break;
                case TYPE_BINARY:
                    byte[] binary = (byte[]) value;
                    bais.write(Convert.convertInt(binary.length));
                    bais.write(binary);
                    break;
                case TYPE_DOUBLE:
                    bais.write(Convert.getDouble((Double) value));
                    break;
                // For an unknown type, only the tag and the key are written.
                default:
                    break;
            }
            data = bais.toByteArray();
        } catch (Exception e) {
            ErrorLog.log("dblite-tag", e.getMessage());
        }
        return data;
    }
}
