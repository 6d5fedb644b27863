// Stand-in for gson-flatten's FlattenTypeAdapterFactory, which no registry serves here. The real
// factory maps fields marked @Flatten to nested JSON paths; no model of the app marks a field so,
// and this factory declines every type (create returns null), which leaves each one to Gson's
// own adapters, as the real factory does for a type without @Flatten fields.
package org.itishka.gsonflatten;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class FlattenTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
