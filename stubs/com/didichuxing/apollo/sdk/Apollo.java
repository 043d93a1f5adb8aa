// Stand-in for the Apollo toggle SDK. Toggles and their experiment params come from the JSON file
// that the system property "apollo.toggles" names, shaped as
// {"toggle": {"allow": true, "group": "name", "params": {"key": value}}}.
// With no file, or a toggle it lacks, the toggle is off (or the given default) and every param
// lookup gives its default.
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Apollo {
    public static final String CONFIG_PROPERTY = "apollo.toggles";

    public static ApolloToggle getToggle(String name) {
        return getToggleOrDefault(name, false);
    }

    public static ApolloToggle getToggleOrDefault(String name, boolean defaultAllowed) {
        JSONObject toggle = load().optJSONObject(name);
        if (toggle == null) {
            return new ApolloToggle(defaultAllowed, new ApolloExperiment("", new JSONObject()));
        }
        JSONObject params = toggle.optJSONObject("params");
        return new ApolloToggle(toggle.optBoolean("allow"),
                new ApolloExperiment(toggle.optString("group"), params == null ? new JSONObject() : params));
    }

    private static JSONObject load() {
        String path = System.getProperty(CONFIG_PROPERTY);
        if (path == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
