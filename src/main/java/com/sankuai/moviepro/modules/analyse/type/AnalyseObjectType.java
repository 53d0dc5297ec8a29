package com.sankuai.moviepro.modules.analyse.type;

/**
 * The object a statistics event is about; its id is sent as the "object_type" label.
 */
public enum AnalyseObjectType {
    OTHER_TYPE(0),
    MOVIE(1),
    ARTIST(2),
    COMPANY(3),
    CINEMA(4),
    TV(5);

    private final int typeId;

    AnalyseObjectType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getType() {
        return typeId;
    }

    public int getValue() {
        return typeId;
    }
}
