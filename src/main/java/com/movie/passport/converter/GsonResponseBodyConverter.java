/*
 * Turns a response body into T by parsing it into a JSON tree and reading the envelope around the
 * payload. convert parses the text, extractData picks a branch, and checkError maps an error
 * object to a PassportException. Only the data member of a plain envelope reaches Gson's binding
 * to type. Malformed JSON surfaces as a JsonParseException, and a non-object root surfaces as an
 * IOException.
 */
package com.movie.passport.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.exception.PassportException;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * A converter which used to convert a {@link ResponseBody} body to an object of type T
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;
    public Type type;
    public JsonParser parser;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        if (PatchProxy.isSupport(new Object[]{gson, type}, this, changeQuickRedirect, 10925229)) {
            PatchProxy.accessDispatch(new Object[]{gson, type}, this, changeQuickRedirect, 10925229);
            return;
        }
        // Built once per converter and reused by every convert call.
        this.parser = new JsonParser();
        this.gson = gson;
        this.type = type;
    }

    /**
     * Check the response is an {@link JsonObject } or not.
     */
    public T extractData(JsonElement element) throws IOException {
        // Checks run in order: an error object wins over a top-level code, and code with a
        // customData.verifyUrl wins over data. A root that is not an object always ends in an IOException.
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, 14442631)) {
            return (T) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, 14442631);
        } else if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            // Example: {"error":{"code":500,"message":"x"}} goes to checkError and leaves as a
            // PassportException. An error member that is a string or number is ignored and falls
            // through to the later checks.
            if (jsonObject.has("error") && jsonObject.get("error").isJsonObject()) {
                checkError(jsonObject.get("error"));
                // checkError throws for every object it is given unless PatchProxy takes the call,
                // so this line is reached only on that dispatch path.
                throw new IOException("Fail to get data");
            } else if (jsonObject.has("code") && jsonObject.has("customData")
                    && jsonObject.get("customData").isJsonObject()
                    && jsonObject.getAsJsonObject("customData").has("verifyUrl")) {
                // Example: {"code":403,"customData":{"verifyUrl":"u"}} becomes a PassportException
                // with message "u", code 403, type 12, and the customData object as a JSON string.
                // code must convert to an int, or getAsInt throws.
                int errorCode = jsonObject.get("code").getAsInt();
                JsonElement elementData = jsonObject.get("customData");
                String verifyToken = elementData.getAsJsonObject().get("verifyUrl").getAsString();
                throw new PassportException(verifyToken, errorCode, // message
                        12,// error type
                        elementData.toString());// custom data
            } else {
                // A missing data member gives null, for which Gson.fromJson returns null, so the
                // caller receives null instead of an exception. {"data":{"id":1}} binds {"id":1}
                // to type.
                JsonElement elementData = jsonObject.get("data");
                return this.gson.fromJson(elementData, this.type);
            }
        } else {
            // Arrays, primitives and an empty body, which parses to JsonNull, all end here. The
            // JsonParseException is only the cause, so convert's catch does not rewrap this
            // IOException.
            throw new IOException("Parse exception converting JSON to object",
                    new JsonParseException("Root is not JsonObject"));
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 8578188)) {
            return (T) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 8578188);
        } else {
            try {
                // value.string() reads the whole body; an IOException from reading it passes
                // through unwrapped.
                JsonElement element = parser.parse(value.string());
                return extractData(element);
            } catch (JsonParseException e) {
                // Reached both for syntax errors from the parser and for binding errors thrown by
                // gson.fromJson inside extractData. The new message puts the original first, then
                // appends value.toString() after a label meaning "server return value", and keeps
                // the original as the cause.
                StringBuilder sb = new StringBuilder(32);
                sb.append("exception msg :").append(e.getMessage())
                        .append("   ").append("服务器返回值 ： ")
                        .append(value.toString());
                throw new JsonParseException(sb.toString(), e);
            }
        }
    }

    /**
     * Check the json structure
     */
    public void checkError(JsonElement elementError) throws PassportException {
        if (PatchProxy.isSupport(new Object[]{elementError}, this, changeQuickRedirect, 11632755)) {
            PatchProxy.accessDispatch(new Object[]{elementError}, this, changeQuickRedirect, 11632755);
        } else if (elementError.isJsonObject()) {
            JsonObject jsonObjError = elementError.getAsJsonObject();
            // Every error object must carry code; without it, get returns null and getAsInt throws
            // a NullPointerException instead of a PassportException.
            int errorCode = jsonObjError.get("code").getAsInt();
            // For code 801, the message is customData.verifyUrl, the type is fixed at 12, and the
            // whole error object becomes the detail string; customData and verifyUrl must then be
            // present.
            if (errorCode == 801) {
                JsonElement elementData = jsonObjError.get("customData");
                String verifyToken = elementData.getAsJsonObject().get("verifyUrl").getAsString();
                throw new PassportException(verifyToken, errorCode, // verifyToken
                        12,// error type
                        jsonObjError.toString());// error json object response
            } else if (!jsonObjError.has("data") || jsonObjError.get("data") == null) {
                // For other codes, the type comes from PassportException.errorTypeOf. With no data
                // member, the detail is the whole error object, so {"code":500,"message":"m"}
                // gives that same text.
                throw new PassportException(jsonObjError.get("message").getAsString(),// message
                        errorCode,// code
                        PassportException.errorTypeOf(errorCode),// error type
                        jsonObjError.toString());// error json object response
            } else {
                // A data key holding JSON null is a JsonNull, not null, so it lands here and
                // yields the detail "null".
                throw new PassportException(jsonObjError.get("message").getAsString(),// message
                        errorCode,// code
                        PassportException.errorTypeOf(errorCode),// error type
                        jsonObjError.get("data").toString());// error data
            }
        }
    }

}
