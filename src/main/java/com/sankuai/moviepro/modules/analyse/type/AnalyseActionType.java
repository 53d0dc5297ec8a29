package com.sankuai.moviepro.modules.analyse.type;

/**
 * The kind of work a statistics click is about; its id is sent as the "movie_type" label.
 */
public enum AnalyseActionType {
    NONE(0),
    MOVIE(1),
    NET_MOVIE(2),
    TV(3),
    NET_TV(4),
    SHORT_TV(5),
    CARTOON(6);

    private final int typeId;

    AnalyseActionType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getValue() {
        return typeId;
    }
}
