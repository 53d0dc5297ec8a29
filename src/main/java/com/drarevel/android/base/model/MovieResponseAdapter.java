/*
 * Gson-mapped response envelope holding a typed payload plus error details, and it accepts several
 * JSON key names for the same field. Error code and message come from the nested error object when
 * one is present, and otherwise from the top-level resultCode and errMsg. getData, getTypedData
 * and getRawData all return the same payload.
 */
package com.drarevel.android.base.model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class MovieResponseAdapter<E extends Serializable> implements Serializable {

    /**
     * Any of the keys data, info or vlist fills this field, just as resultCode or code and errMsg
     * or message fill the fields below.
     */
    @SerializedName(value = "data", alternate = {"info", "vlist"})
    private E data;
    private Error error;
    @SerializedName(value = "resultCode", alternate = {"code"})
    public int resultCode;
    @SerializedName(value = "errMsg", alternate = "message")
    public String errMsg;
    public boolean success;

    public Object getData() {
        return getTypedData();
    }

    public E getTypedData() {
        return data;
    }

    @Override
    public String toString() {
        return "MovieResponseAdapter{" +
                "data=" + new Gson().toJson(data) +
                ", error=" + error +
                '}';
    }

    public int getErrorCode() {
        return error == null ? resultCode : error.code;
    }

    public String getErrorMessage() {
        return error == null ? errMsg : error.message;
    }

    public final E getRawData() {
        return data;
    }

    public boolean isSuccessful() {
        // Success depends only on there being no error object and a non-null payload; the success
        // flag and resultCode are not consulted.
        return error == null && data != null;
    }

    @Keep
    public static final class Error implements Serializable {
        public int code;
        public String message;

        @Override
        public String toString() {
            return "Error{" +
                    "code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }

        private Error() {
        }
    }
}
