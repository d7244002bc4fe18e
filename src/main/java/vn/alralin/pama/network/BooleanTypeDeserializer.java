/*
 * Turns a JSON primitive into a Boolean by checking its kind: a real boolean is used as is, a
 * number is tested against zero, and any other value is parsed as text.
 */
package vn.alralin.pama.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads a boolean sent as true/false, as 1/0 or as the text "true"/"false".
 */
public class BooleanTypeDeserializer implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) return value.getAsBoolean();
        // getAsInt drops any fraction first, so 2 gives true but 0.5 gives 0 and so false.
        if (value.isNumber()) return value.getAsInt() != 0;
        // parseBoolean ignores case and never throws, so "TRUE" gives true while "yes", "1" or ""
        // give false.
        return Boolean.parseBoolean(value.getAsString());
    }
}
