// Stand-in for the maker's code-log monitoring SDK: the scene names the app logs its errors under.
package com.drarevel.android.monitor.codelog;

public interface CodeLogScene {
    interface Movie {
        String DEFAULT = "Movie_Default";
    }

    interface MoviePro {
        String DEFAULT = "MoviePro_DEFAULT";
        String GLOBAL = "MoviePro_GLOBAL";
        String BOARD_ALL = "MoviePro_BOARD_ALL";
        String BOARD_BOX = "MoviePro_BOARD_BOX";
        String BOARD_DAY = "MoviePro_BOARD_DAY";
        String BOX_OFFICE = "MoviePro_BOX_OFFICE";
        String CINEMA_DETAIL = "MoviePro_CINEMA_DETAIL";
        String CINEMA_LIST = "MoviePro_CINEMA_LIST";
        String CITY_RATE = "MoviePro_CITY_RATE";
        String COME_CALENDAR = "MoviePro_COME_CALENDAR";
        String DATE_ANALYSE = "MoviePro_DATE_ANALYSE";
        String HEADLINE = "MoviePro_HEADLINE";
        String HOT_SEARCH = "MoviePro_HOT_SEARCH";
        String LIBRARY = "MoviePro_LIBRARY";
        String MINE = "MoviePro_MINE";
        String MOVIE_DETAIL = "MoviePro_MOVIE_DETAIL";
        String POLYMERIZE = "MoviePro_POLYMERIZE";
        String PREDICT = "MoviePro_PREDICT";
        String SEAT_RATE = "MoviePro_SEAT_RATE";
        String SHADOW_DETAIL = "MoviePro_SHADOW_DETAIL";
        String SHADOW_LIST = "MoviePro_SHADOW_LIST";
        String WB_DETAIL = "MoviePro_WB_DETAIL";
        String WB_LIST = "MoviePro_WB_LIST";
        String WB_MOVIE_LIST = "MoviePro_WB_MOVIE_LIST";
        String YX_DETAIL = "MoviePro_YX_DETAIL";
        String YX_LIST = "MoviePro_YX_LIST";
    }
}
