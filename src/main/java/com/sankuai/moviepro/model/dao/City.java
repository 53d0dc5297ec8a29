/*
 * Holds one city's values in eight private fields, read and written only through getters and
 * setters with no checks, so any value, including null strings, is stored as given.
 */
package com.sankuai.moviepro.model.dao;

/**
 * Entity of table CITY (CityDao).
 */
public class City {
    private int page;
    private String acronym;
    private int id;
    private String locationId;
    private String name;
    private String pinyinName;
    private boolean testCity;
    private int cityType;

    /**
     * Leaves every field at its Java default (zero for the ints, null for the strings, false for
     * testCity), so callers must set what they need afterwards.
     */
    public City() {
    }

    /**
     * Copies each argument straight into its field; since page, id and cityType share the int type
     * and the four strings share String, a swapped argument still compiles but fills the wrong
     * field.
     */
    public City(int page, String acronym, int id, String locationId, String name, String pinyinName,
            boolean testCity, int cityType) {
        this.page = page;
        this.acronym = acronym;
        this.id = id;
        this.locationId = locationId;
        this.name = name;
        this.pinyinName = pinyinName;
        this.testCity = testCity;
        this.cityType = cityType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * locationId is a String kept apart from the int id, and nothing here ties the two together.
     */
    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    /**
     * Uses the get prefix rather than is for this boolean, so code that finds the property by
     * accessor name must expect getTestCity.
     */
    public boolean getTestCity() {
        return testCity;
    }

    public void setTestCity(boolean testCity) {
        this.testCity = testCity;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }
}
