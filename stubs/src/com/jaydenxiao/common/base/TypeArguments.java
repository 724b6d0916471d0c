/*
 * Part of the stand-in for the jaydenxiao common library: creates the presenter and model that a
 * screen names as its type arguments. A raw subclass names none and gets none.
 */
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class TypeArguments {
    static <T> T create(Object screen, int index) {
        Type type = screen.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        try {
            @SuppressWarnings("unchecked")
            T created = (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + argument, e);
        }
    }
}
