package com.sankuai.moviepro.model.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A small record store kept in one file per name: the record count, then each record as its
 * length and the bytes of DBRecordItem.getData() (the id, then each field as DBRecordField
 * writes it). Records live in memory between loadData and saveToDisk.
 */
public class DBLite {
    private final File file;
    private final List<DBRecordItem> records = new ArrayList<>();

    /** dir is the folder under the app's files folder; null keeps the store in the files folder. */
    public DBLite(Context context, String dir, String name) {
        File folder = dir == null ? context.getFilesDir() : new File(context.getFilesDir(), dir);
        this.file = new File(folder, name + ".db");
    }

    /** Replaces the records in memory with the stored ones; a missing or unreadable file gives none. */
    public void loadData() {
        records.clear();
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                records.add(readRecord(data));
            }
        } catch (IOException e) {
            records.clear();
        }
    }

    private static DBRecordItem readRecord(byte[] data) throws IOException {
        DBRecordItem item = new DBRecordItem();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        item.id = in.readInt();
        while (in.available() > 0) {
            int type = in.readUnsignedByte();
            String key = readString(in);
            switch (type) {
                case DBRecordField.TYPE_INT:
                    item.setIntValue(key, in.readInt());
                    break;
                case DBRecordField.TYPE_STRING:
                    item.setStringValue(key, readString(in));
                    break;
                case DBRecordField.TYPE_BINARY:
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    item.setByteValue(key, bytes, 0, bytes.length);
                    break;
                case DBRecordField.TYPE_DOUBLE:
                    item.setDoubleValue(key, in.readDouble());
                    break;
                default:
                    break;
            }
        }
        return item;
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedShort()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int getRecordSize() {
        return records.size();
    }

    public DBRecordItem getRecord(int index) {
        return records.get(index);
    }

    /** Appends a record in memory; its id is its position. */
    public void addRecord(DBRecordItem item) {
        item.id = records.size();
        records.add(item);
    }

    /** Empties the records in memory; the file is unchanged until saveToDisk or deleteData. */
    public void clear() {
        records.clear();
    }

    /** Writes the records in memory to the file, replacing what it held. */
    public void saveToDisk() throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(records.size());
            for (DBRecordItem item : records) {
                byte[] data = item.getData();
                out.writeInt(data.length);
                out.write(data);
            }
        }
    }

    /** Deletes the stored file and the records in memory. */
    public void deleteData() {
        records.clear();
        file.delete();
    }
}
