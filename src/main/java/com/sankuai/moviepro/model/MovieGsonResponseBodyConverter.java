/*
 * Converts a raw HTTP response body into the requested type T with Gson, after screening the
 * parsed JSON for server-side failures. convert parses the text, throws a ServerException when the
 * root object has an "error" member and an MtsiException for certain "code" values, and otherwise
 * passes the tree to convertDataElement. That method reads a ParseNodePath annotation through
 * ParseNodePathHelper and chooses a deserializer: the whole tree, the first fully matching path,
 * or a lenient walk toward a JSON array for parameterized types. The gson and type fields are set
 * once in the constructor and shared by every conversion.
 */
package com.sankuai.moviepro.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.moviepro.model.exception.MtsiException;
import com.sankuai.moviepro.model.exception.ServerException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class MovieGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Each method first asks PatchProxy whether a replacement is installed and, if so, returns its
     * result instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;
    /**
     * Target type for every convert call; annotations on it, or on its first type argument, decide
     * which JSON subtree is deserialized.
     */
    public Type type;

    public MovieGsonResponseBodyConverter(Gson gson, Type type) {
        if (PatchProxy.isSupport(new Object[]{gson, type}, this, changeQuickRedirect, 11781171)) {
            PatchProxy.accessDispatch(new Object[]{gson, type}, this, changeQuickRedirect, 11781171);
            return;
        }
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) {
        if (PatchProxy.isSupport(new Object[]{responseBody}, this, changeQuickRedirect, 7960212)) {
            return (T) PatchProxy.accessDispatch(new Object[]{responseBody}, this, changeQuickRedirect, 7960212);
        }
        // The body text is read once and kept, because it is both parsed and, on failure, appended
        // to the error message.
        String response = responseBody.string();
        T data = null;
        MtsiException mtsiException = null;

        try {
            JsonElement jsonElement = new JsonParser().parse(response);
            //Root should be JsonObject or JsonArray
            if (!jsonElement.isJsonObject() && !jsonElement.isJsonArray()) {
                // A primitive or JSON null root, such as the text 42, has no members to inspect or
                // descend, so it is rejected and reported through the catch below.
                throw new JsonParseException("Root is not JsonObject or JsonArray");
            }
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                //服务器错误统一处理
                if (jsonObject.has("error")) {
                    // convertErrorElement always throws, so the code checks below run only when no
                    // "error" member exists.
                    convertErrorElement(jsonObject.get("error"), response);
                }

                // Only code 406, code 801, and code 500 or 3000001 with a "message" member become
                // an MtsiException; any other code, for example 200, falls through to data
                // conversion.
                if (jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 406) {
                        String verifyCode = jsonObject.get("customData").getAsJsonObject().get("requestCode").getAsString();
                        String msg = jsonObject.get("msg").getAsString();
                        mtsiException = new MtsiException(code, msg, verifyCode);
                    } else if (code == 801) {
                        String verifyUrl = jsonObject.get("customData").getAsJsonObject().get("verifyUrl").getAsString();
                        // For 801 the verify URL is carried in the message slot, with "-1" as the
                        // third argument.
                        mtsiException = new MtsiException(code, verifyUrl, "-1");

                    } else if ((code == 3000001 || code == 500) && jsonObject.has("message")) {
                        String msg = jsonObject.get("message").getAsString();
                        mtsiException = new MtsiException(code, msg, "uploadErr");
                    }
                }
                if (mtsiException != null) {
                    throw mtsiException;
                }
            }
            data = convertDataElement(jsonElement, type);

        } catch (JsonParseException e) {
            // Rewraps a parse failure with the raw server text appended and the original kept as
            // cause, so the root check above yields its reason followed by the whole response.
            StringBuilder errorMsg = new StringBuilder(32);
            errorMsg.append("exception msg :")
                    .append(e.getMessage())
                    .append("   服务器返回值 ： ")
                    .append(response);
            throw new JsonParseException(errorMsg.toString(), e);
        } catch (Exception e) {
            throw e;
        }
        return data;
    }

    private void convertErrorElement(JsonElement jsonElement, String response) throws IllegalStateException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, response}, this, changeQuickRedirect, 8783967)) {
            PatchProxy.accessDispatch(new Object[]{jsonElement, response}, this, changeQuickRedirect, 8783967);
            return;
        }
        // The "error" value must be a JSON object, since Gson's getAsJsonObject throws
        // IllegalStateException otherwise; {"error":{"message":"x"}} becomes ServerException(400,
        // "x", ""), and {"error":{}} uses the whole response as message.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        int code = 400;
        String error = "";
        if (jsonObject.has("code")) {
            code = jsonObject.get("code").getAsInt();
        }
        if (jsonObject.has("message")) {
            error = jsonObject.get("message").getAsString();
        } else {
            error = "return msg is : " + response;
        }
        throw new ServerException(code, error, "");
    }

    private T convertDataElement(JsonElement jsonElement, Type type) {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type}, this, changeQuickRedirect, 5770338)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement, type}, this, changeQuickRedirect, 5770338);
        }
        // No annotation means the whole tree; a parameterized type such as List<Item> uses the
        // array walk; a plain class uses the first path that matches exactly.
        ParseNodePath parseNodePath = ParseNodePathHelper.getParseNodePath(type);
        if (parseNodePath == null) {
            return covertDataDefault(jsonElement, type);
        }

        List<List<String>> parseNodePathList = ParseNodePathHelper.getParsePathList(parseNodePath);
        if (parseNodePathList == null || parseNodePathList.size() == 0) {
            return covertDataDefault(jsonElement, type);
        }
        if (type instanceof ParameterizedType) {
            return convertArrayDataByNodePath(jsonElement, type, parseNodePathList);
        }
        return covertDataByNodePath(jsonElement, type, parseNodePathList);
    }

    private T convertArrayDataByNodePath(JsonElement jsonElement, Type type, List<List<String>> pathList) throws ParseNodePathHelper.IllegalParseNodePathException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, pathList}, this, changeQuickRedirect, 4555980)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement, type, pathList}, this, changeQuickRedirect, 4555980);
        }
        // One cursor advances across all paths in order, skipping missing nodes instead of
        // failing, and stops once it is an array; with :data:list and {"data":{"list":[...]}} it
        // descends twice and deserializes the list.
        for (List<String> pathNodeList : pathList) {
            for (String node : pathNodeList) {
                if (jsonElement.isJsonArray()) {
                    return gson.fromJson(jsonElement, type);
                } else if (jsonElement.isJsonObject()) {
                    if (jsonElement.getAsJsonObject().has(node)) {
                        jsonElement = jsonElement.getAsJsonObject().get(node);
                    }
                }
            }
        }
        return gson.fromJson(jsonElement, type);
    }

    private T covertDataByNodePath(JsonElement jsonElement, Type type, List<List<String>> pathList) throws ParseNodePathHelper.IllegalParseNodePathException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, pathList}, this, changeQuickRedirect, 15741883)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement, type, pathList}, this, changeQuickRedirect, 15741883);
        }
        boolean match;
        // Each path is tried from the root and the first whose every node exists wins; with
        // :data:list and :data over {"data":{"items":[]}}, the first fails at list and the second
        // yields the data object; if none match, the root is used.
        for (List<String> pathNodeList : pathList) {
            match = true;
            JsonElement current = jsonElement;
            for (String node : pathNodeList) {
                if (current.isJsonObject() && current.getAsJsonObject().has(node)) {
                    current = current.getAsJsonObject().get(node);
                } else {
                    match = false;
                    break;
                }
            }
            if (match) {
                jsonElement = current;
                break;
            }
        }
        return gson.fromJson(jsonElement, type);
    }

    private T covertDataDefault(JsonElement jsonElement, Type type) {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type}, this, changeQuickRedirect, 5871236)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jsonElement, type}, this, changeQuickRedirect, 5871236);
        }
        return gson.fromJson(jsonElement, type);
    }
}
