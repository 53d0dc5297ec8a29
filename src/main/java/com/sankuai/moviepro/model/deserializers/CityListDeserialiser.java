/*
 * Turns a city-list JSON object into a CityList. The allCity member becomes letter groups. The
 * cityTier and hotCity members, each an object of id-to-name pairs, become flat City lists. Tier
 * cities get their id copied into cityType, and hot cities get 0.
 */
package com.sankuai.moviepro.model.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.model.dao.City;
import com.sankuai.moviepro.model.entities.Cities;
import com.sankuai.moviepro.model.entities.CityList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityListDeserialiser implements JsonDeserializer<CityList>
{
	/**
	 * Only these keys are looked up in allCity, and groups come out in this order. A group under
	 * any other key is not read.
	 */
	private String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" };

	public CityList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
	{
		CityList cityList = new CityList();
		// Each of the three members must be present and be a JSON object, because the helpers call
		// getAsJsonObject on them.
		JsonElement allCityJson = json.getAsJsonObject().get("allCity");
		JsonElement cityTierJson = json.getAsJsonObject().get("cityTier");
		JsonElement hotCityJson = json.getAsJsonObject().get("hotCity");

		// allCity 按首字母分组，Json格式：{"A": [城市, ...], "B": [...], ...}
		List<Cities> allCity = revertCities(allCityJson);

		// cityTier 是"一线城市"的数据，Json格式：{"id": "name", ...}
		List<City> cityTier = revertImportCity(true, cityTierJson);

		// hotCity 是"热门城市"的数据，Json格式：{"id": "name", ...}
		List<City> hotCity = revertImportCity(false, hotCityJson);

		cityList.setCitiesList(allCity);
		cityList.setTierCityList(cityTier);
		cityList.setHotCityList(hotCity);

		return cityList;
	}

	/**
	 * 转换所有城市字段数据
	 * 
	 * @param allCity
	 *            原始数据
	 */
	private List<Cities> revertCities(JsonElement allCity)
	{
		// The anonymous TypeToken subclass keeps the generic List<City> type, so Gson builds City
		// elements rather than maps.
		Type listType = new TypeToken<List<City>>()
		{
		}.getType();
		List<Cities> cities = new ArrayList<Cities>();
		JsonObject allCityObject = allCity.getAsJsonObject();
		for (int i = 0; i < letters.length; i++)
		{
			String c = letters[i];
			if (allCityObject.has(c))
			{
				JsonElement cTempjson = allCityObject.getAsJsonObject().get(c);
				List<City> cTempCities = new Gson().fromJson(cTempjson, listType);
				Cities templateCity = new Cities();
				templateCity.setLetter(c);
				templateCity.setCityList(cTempCities);
				cities.add(templateCity);
			}
		}
		return cities;
	}

	/**
	 * 转换热门城市和一线城市字段数据
	 * 
	 * @param isCityTier
	 *            true表示为一线城市，false表示热门城市
	 * @param json
	 *            原始数据
	 */
	private List<City> revertImportCity(boolean isCityTier, JsonElement json)
	{
		List<City> cityTier = new ArrayList<City>();
		String json_string = json.getAsJsonObject().toString();
		// An empty object returns an empty list here, before slicing, because the slicing below
		// assumes at least one quoted pair.
		if (json.getAsJsonObject().entrySet().isEmpty())
		{
			return cityTier;
		}

		// 去掉开头的 { 和结尾的 "}，再按逗号拆成 "id":"name" 对
		int firstIndex = 1;
		int secondIndex = json_string.length() - 2;
		String json_sliced = json_string.substring(firstIndex, secondIndex);
		// For {"1":"A","2":"B"} the slice is "1":"A","2":"B, and splitting on commas gives "1":"A"
		// and "2":"B. Stripping quotes then yields 1:A and 2:B.
		String arr[] = json_sliced.split(",");
		for (int i = 0; i < arr.length; i++)
		{
			String cc[] = arr[i].replaceAll("\"", "").split(":");
			City c = new City();
			// The key must be a decimal integer, or parseInt throws NumberFormatException.
			c.setId(Integer.parseInt(cc[0]));
			c.setName(cc[1]);
			// Example: a tier entry with id 10 gets cityType 10, while the same id under hotCity
			// gets 0.
			c.setCityType(isCityTier ? c.getId() : 0);
			cityTier.add(c);
		}
		return cityTier;
	}
}
