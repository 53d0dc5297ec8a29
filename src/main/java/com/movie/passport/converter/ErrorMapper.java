/*
 * Maps one Throwable to another; IDENTITY returns its argument unchanged.
 */
package com.movie.passport.converter;

public interface ErrorMapper {

    ErrorMapper IDENTITY = new ErrorMapper() {
        @Override
        public Throwable transform(Throwable throwable) {
            return throwable;
        }
    };

    Throwable transform(Throwable throwable);
}
