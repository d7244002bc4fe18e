package vn.alralin.pama.network;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes an enum in a URL (query or path) under its @SerializedName, as Gson writes it in a body.
 */
public class EnumRetrofitConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !((Class<?>) type).isEnum()) return null;
        return value -> {
            Enum<?> constant = (Enum<?>) value;
            try {
                SerializedName name = constant.getDeclaringClass().getField(constant.name()).getAnnotation(SerializedName.class);
                return name != null ? name.value() : constant.name();
            } catch (NoSuchFieldException e) {
                return constant.name();
            }
        };
    }
}
