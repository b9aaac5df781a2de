/*
 * A Gson serializer and deserializer pair that stores an Android Uri as a plain JSON string.
 */
package ir.cymerio.office.tools;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a Uri as its string form and parses it back.
 */
public class GsonUriTypeAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON primitive; Uri.parse builds the Uri from its text without
        // validating it.
        return Uri.parse(json.getAsString());
    }
}
