/*
 * Gson deserializer that turns a JSON object into a QueryResult: three top-level scalars, then a
 * list of QueryItem groups whose element type depends on each group's numeric type. Groups are
 * built one at a time, and each group's inner list is decoded by a fresh Gson with a TypeToken for
 * Movie, Celebrity or Company.
 */
package com.sankuai.moviepro.model.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.common.QueryItem;
import com.sankuai.moviepro.model.entities.common.QueryResult;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QueryResultDeser implements JsonDeserializer<QueryResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public QueryResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Object[] objArr = {jsonElement, type, jsonDeserializationContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14403949)) {
            return (QueryResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14403949);
        }
        QueryResult queryResult = new QueryResult();
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // correction, hasMore and correctionType must be present and non-null; for an absent
        // member get returns null and the following call throws.
        queryResult.correction = asJsonObject.get("correction").getAsString();
        queryResult.hasMore = asJsonObject.get("hasMore").getAsBoolean();
        queryResult.correctionType = asJsonObject.get("correctionType").getAsInt();
        queryResult.list = new ArrayList<>();
        // A missing "list" yields a result with an empty list rather than null.
        if (asJsonObject.get("list") == null) {
            return queryResult;
        }
        JsonArray asJsonArray = asJsonObject.get("list").getAsJsonArray();
        if (asJsonArray != null) {
            for (int i = 0; i < asJsonArray.size(); i++) {
                QueryItem queryItem = new QueryItem();
                queryItem.list = new ArrayList<>();
                JsonObject asJsonObject2 = asJsonArray.get(i).getAsJsonObject();
                queryItem.type = asJsonObject2.get("type").getAsInt();
                queryItem.total = asJsonObject2.get("total").getAsInt();
                // The anonymous TypeToken subclasses below keep the generic element type, so Gson
                // builds Movie, Celebrity or Company objects instead of maps.
                Gson gson = new Gson();
                int i2 = queryItem.type;
                // For example {"type":2,"total":5,"list":[...]} gives a QueryItem with type 2,
                // total 5 and Celebrity elements; type 1 maps to Movie and type 3 to Company.
                if (i2 == 1) {
                    List list = (List) gson.fromJson(asJsonObject2.get("list"), new TypeToken<List<Movie>>() {
                    }.getType());
                    queryItem.list.addAll(list);
                } else if (i2 == 2) {
                    List list2 = (List) gson.fromJson(asJsonObject2.get("list"), new TypeToken<List<Celebrity>>() {
                    }.getType());
                    queryItem.list.addAll(list2);
                } else if (i2 == 3) {
                    List list3 = (List) gson.fromJson(asJsonObject2.get("list"), new TypeToken<List<Company>>() {
                    }.getType());
                    queryItem.list.addAll(list3);
                } else {
                    // Any other type, such as 0 or 4, ignores the source list and stores the
                    // single Integer -1, so the group still appears in the result.
                    queryItem.list.add(-1);
                }
                queryResult.list.add(queryItem);
            }
        }
        return queryResult;
    }
}
