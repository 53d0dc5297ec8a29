/*
 * Gathers timestamps, durations and strings for one report table in a concurrent map, then reports
 * that map once through BabelService on the handler's thread. begin, end and record never
 * overwrite a key already present, while mergeTags does. relationTo shares another monitor's map
 * so that updateRelation can copy one FieldType's three values into it. push moves mState from 0
 * to 1 and posts the report, then sets 2 and notifies the listener.
 */
package com.meituan.android.common.locate.platform.babel;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TimeMonitor 记录time tag 和 string。
 */

public class TimeMonitor implements TimeMonitorContainer.BabelPushHandler{
    /**
     * Passed to report as the table. When null, begin, end, record and updateRelation return
     * without writing.
     */
    public String mTableName;
    // 状态：0 创建，1 上报中，2 上报完成。
    public volatile int mState;
    public Handler mHandler;
    /**
     * Values are Long or String, depending on how end was called. convertLong reads both forms
     * back.
     */
    public ConcurrentHashMap<String,Object> mTagSet;

    public TimeMonitorContainer.PushListener mListener;
    /**
     * This is an alias of the related monitor's own map, not a copy, so writes here change that
     * monitor's report. It stays null until relationTo gets a non-null argument.
     */
    public ConcurrentHashMap<String,Object> mRelationSet;
    public TimeMonitor(Handler handler,String tableName) {
        mHandler = handler;
        mTagSet = new ConcurrentHashMap<>(40);
        mState = 0;
        mTableName = tableName;
    }
    /**
     * Parses a String or unboxes a Long. Null or any other type gives 0. An unparsable string is
     * logged and also gives 0, so "1500" gives 1500 and "abc" gives 0.
     */
    private long convertLong(Object raw) {
        long ret = 0;
        try {
            if(raw instanceof String) {
                ret = Long.parseLong((String)raw);
            }else if(raw instanceof Long){
                ret = (Long)raw;
            }
        }catch (Throwable e) {
            LogUtils.log(e);
        }
        return ret;
    }

    public void relationTo(TimeMonitor timeMonitor) {
        if (timeMonitor != null) {
            mRelationSet = timeMonitor.mTagSet;
        }
    }

    public void mergeTags(ConcurrentHashMap<String,Object> map) {
        if(map != null && mTagSet != null) {
            mTagSet.putAll(map);
        }
    }

    @Override
    public void push(final TimeMonitorContainer.PushListener listener) {
        if(mHandler  != null) {
            try{
                // Only a call made in state 0 posts the report. Later calls do nothing, and their
                // listener is never stored or notified.
                if(mState == 0) {
                    mState = 1;
                    mListener = listener;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            BabelService service = BabelService.getService();
                            // Without a service nothing is reported, yet the state still becomes 2
                            // and the listener is still notified.
                            if (service != null) {
                                // 将内容存到babel中。
                                try{
                                    LogUtils.d("fslocator:"+ gson.toJson(mTagSet));
                                }catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                service.report(mTableName, mTagSet);
                            }

                            mState = 2;
                            if(mListener != null) {
                                try{
                                    mListener.onStateChanged(mState);
                                }catch (Throwable e) {
                                    LogUtils.log(e);
                                }
                            }
                        }
                    });
                }
            }catch (Throwable e) {
                LogUtils.log(e);
            }
        }
    }

    /**
     * 开始，点类型的
     */
    public void begin(CategoryConstant.FieldType type) {
        if(mTableName == null ){
            return;
        }

        try {
            long currentTime = System.currentTimeMillis();
            // A repeated begin keeps the first start time.
            if (type != null && !mTagSet.containsKey(type.startTag())) {
                mTagSet.put(type.startTag(), currentTime);
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    /**
     * 结束，点类型的
     */
    public void end(CategoryConstant.FieldType type,boolean convertString) {
        if(mTableName == null ){
            return;
        }

        try {
            long currentTime = System.currentTimeMillis();
            // If no start was recorded, convertLong gives 0 and the cost equals the current time.
            // For example, start 1000 and now 1250 give end 1250 and cost 250, stored as "1250"
            // and "250" when convertString is true.
            if (type != null && !mTagSet.containsKey(type.endTag()) && !mTagSet.containsKey(type.costTag())) {
                Object begin = mTagSet.get(type.startTag());
                long beginDigit = convertLong(begin);
                if(convertString) {
                    mTagSet.put(type.endTag(), String.valueOf(currentTime));
                    mTagSet.put(type.costTag(),String.valueOf(currentTime-beginDigit));
                }else {
                    mTagSet.put(type.endTag(), currentTime);
                    mTagSet.put(type.costTag(),currentTime-beginDigit);
                }
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    /**
     * 记录key value 类型的
     */
    public void record(String tag, String value) {
        if(mTableName == null ){
            return;
        }

        try {
            // Null or empty tags and values are ignored, and an existing tag keeps its first
            // value.
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(value) && !mTagSet.containsKey(tag)) {
                mTagSet.put(tag, value);
            }
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }
    /**
     * 更新关联的变量，
     */
    public void updateRelation(CategoryConstant.FieldType type) {
        if(mTableName == null ){
            return;
        }

        try{
            // Copies only when the related map holds none of the three keys. Values missing here
            // become 0, and all three are written as Long even if stored as strings, so a local
            // cost "250" arrives as 250.
            if(mRelationSet != null && type != null && !mRelationSet.containsKey(type.startTag())
                    && !mRelationSet.containsKey(type.endTag()) && !mRelationSet.containsKey(type.costTag())) {
                long begin = convertLong(mTagSet.get(type.startTag()));
                long cost = convertLong(mTagSet.get(type.costTag()));
                long end = convertLong(mTagSet.get(type.endTag()));
                mRelationSet.put(type.startTag(),begin);
                mRelationSet.put(type.endTag(), end);
                mRelationSet.put(type.costTag(),cost);
            }
        }catch (Throwable e){
            LogUtils.log(e);
        }
    }
}
