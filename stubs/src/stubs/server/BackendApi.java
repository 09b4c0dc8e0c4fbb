// Part of the stand-in servers (stubs.server.StubServer): the app's backend. Serves the remote config
// (stubs/data/backend/config.json) and answers the online-account endpoints that the config names, at the
// paths its URLs give: onlineLogin, onlineRegister, onlineGetList, onlineAddXstreamList, onlineDeleteListItem
// and cloud_recent_fav_url; check_ip answers {"ip": the caller's address} (no place: there is no lookup here). Requests are multipart forms as the app's ApiRequestTask posts them; answers are the
// JSON the login, register, playlist and favourite screens parse ({"error":bool,"status":text,...}).
// Users, their playlists and the cloud favourites/history live in memory, seeded from users.json and
// favhistory.json; a user is premium only if the data (or a test's setPremium call) says so.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendApi {

    private static final String CONFIG = "/config.json";

    private final StubServer server;
    /** Path of each endpoint URL in the config -> the config key naming it. */
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> favHistory = new ArrayList<>();
    private int nextId = 1;

    BackendApi(StubServer server) throws IOException {
        this.server = server;
        JsonObject config = server.readJson("backend/config.json").getAsJsonObject();
        for (String key : new String[]{"onlineLogin", "onlineRegister", "onlineGetList", "onlineAddXstreamList",
                "onlineDeleteListItem", "cloud_recent_fav_url", "web_privacy_policy", "chat_url", "check_ip"}) {
            if (config.has(key) && config.get(key).isJsonPrimitive()) {
                String path = URI.create(config.get(key).getAsString()).getPath();
                if (path != null && !path.isEmpty()) {
                    routes.put(path.replaceAll("/{2,}", "/"), key);
                }
            }
        }
        for (JsonElement element : server.readJson("backend/users.json").getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject user = newUser(string(seed, "userid"), string(seed, "pwd"));
            user.addProperty("private_access", seed.has("private_access") ? seed.get("private_access").getAsInt() : 0);
            user.addProperty("premium", seed.has("premium") ? seed.get("premium").getAsInt() : 0);
            for (String type : new String[]{"xstream", "m3u"}) {
                if (seed.has(type)) {
                    for (JsonElement list : seed.getAsJsonArray(type)) {
                        addList(user, type, list.getAsJsonObject());
                    }
                }
            }
            users.put(user.get("userid").getAsString(), user);
        }
        long now = System.currentTimeMillis();
        for (JsonElement element : server.readJson("backend/favhistory.json").getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (!item.has("current_time")) {
                item.addProperty("current_time", now);
            }
            favHistory.add(item);
        }
    }

    /** Answers the call if its path is the config or an endpoint the config names; false otherwise. */
    synchronized boolean handle(HttpCall call) throws IOException {
        if (call.path.equals(CONFIG)) {
            call.json(200, server.readData("backend/config.json"));
            return true;
        }
        String key = routes.get(call.path);
        if (key == null) {
            return false;
        }
        switch (key) {
            case "onlineLogin":
                login(call);
                break;
            case "onlineRegister":
                register(call);
                break;
            case "onlineGetList":
                getLists(call);
                break;
            case "onlineAddXstreamList":
                addList(call);
                break;
            case "onlineDeleteListItem":
                deleteList(call);
                break;
            case "cloud_recent_fav_url":
                favHistory(call);
                break;
            case "check_ip": {
                JsonObject answer = new JsonObject();
                answer.addProperty("ip", call.exchange.getRemoteAddress().getAddress().getHostAddress());
                call.json(200, answer);
                break;
            }
            case "web_privacy_policy":
                call.text(200, "text/html; charset=utf-8", "<html><body><h1>Privacy policy</h1>"
                        + "<p>This stand-in keeps what it is sent in memory only.</p></body></html>");
                break;
            default: // chat_url
                call.text(200, "text/html; charset=utf-8", "<html><body><h1>Live chat</h1>"
                        + "<p>No agent is online.</p></body></html>");
                break;
        }
        return true;
    }

    synchronized void setPremium(String userid, boolean premium) {
        JsonObject user = users.get(userid);
        if (user == null) {
            throw new IllegalArgumentException("no such user: " + userid);
        }
        user.addProperty("premium", premium ? 1 : 0);
    }

    // ---- online account ----

    private void login(HttpCall call) throws IOException {
        String userid = call.param("userid");
        String pwd = call.param("pwd");
        if (userid.isEmpty() || pwd.isEmpty()) {
            call.json(200, result(true, "User id and password are required"));
            return;
        }
        JsonObject user = users.get(userid);
        if (user == null || !user.get("pwd").getAsString().equals(pwd)) {
            call.json(200, result(true, "Invalid user id or password"));
            return;
        }
        JsonObject answer = result(false, "Login successful");
        answer.addProperty("userid", userid);
        answer.addProperty("private_access", user.get("private_access").getAsInt());
        answer.addProperty("premuim", user.get("premium").getAsInt()); // the app reads this spelling
        call.json(200, answer);
    }

    private void register(HttpCall call) throws IOException {
        String userid = call.param("userid");
        String pwd = call.param("pwd");
        if (userid.isEmpty() || pwd.isEmpty()) {
            call.json(200, result(true, "User id and password are required"));
        } else if (users.containsKey(userid)) {
            call.json(200, result(true, "User id already registered"));
        } else {
            users.put(userid, newUser(userid, pwd));
            call.json(200, result(false, "Registered successfully"));
        }
    }

    private void getLists(HttpCall call) throws IOException {
        JsonObject user = users.get(call.param("userid"));
        if (user == null) {
            JsonObject answer = result(true, "User not found");
            answer.add("m3u", new JsonArray());
            answer.add("xstream", new JsonArray());
            call.json(200, answer);
            return;
        }
        JsonObject answer = result(false, "Playlists found");
        answer.add("m3u", user.getAsJsonArray("m3u").deepCopy());
        answer.add("xstream", user.getAsJsonArray("xstream").deepCopy());
        call.json(200, answer);
    }

    /** Adds an Xtream account (userid, url, name, username, pwd) or, with type=m3u, a playlist (url, name, epg). */
    private void addList(HttpCall call) throws IOException {
        JsonObject user = users.get(call.param("userid"));
        if (user == null) {
            call.json(200, result(true, "User not found"));
            return;
        }
        String type = call.param("type").equalsIgnoreCase("m3u") ? "m3u" : "xstream";
        if (!call.has("url") || (type.equals("xstream") && !call.has("username"))) {
            call.json(200, result(true, "url and username are required"));
            return;
        }
        JsonObject list = new JsonObject();
        for (String field : new String[]{"name", "url", "username", "pwd", "epg", "useragent"}) {
            if (call.has(field)) {
                list.addProperty(field, call.param(field));
            }
        }
        boolean replaced = addList(user, type, list);
        call.json(200, result(false, replaced ? "Playlist updated" : "Playlist added"));
    }

    /** Deletes the user's playlists of the given type (m3u or xstream) with the given url (and username, if sent). */
    private void deleteList(HttpCall call) throws IOException {
        JsonObject user = users.get(call.param("userid"));
        if (user == null) {
            call.json(200, result(true, "User not found"));
            return;
        }
        String type = call.param("type").equalsIgnoreCase("m3u") ? "m3u" : "xstream";
        String url = trimSlash(call.param("url"));
        int removed = 0;
        for (Iterator<JsonElement> it = user.getAsJsonArray(type).iterator(); it.hasNext(); ) {
            JsonObject list = it.next().getAsJsonObject();
            if (trimSlash(string(list, "url")).equals(url)
                    && (!call.has("username") || string(list, "username").equals(call.param("username")))) {
                it.remove();
                removed++;
            }
        }
        call.json(200, removed > 0 ? result(false, "Playlist deleted") : result(true, "Playlist not found"));
    }

    private JsonObject newUser(String userid, String pwd) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userid);
        user.addProperty("pwd", pwd);
        user.addProperty("private_access", 0);
        user.addProperty("premium", 0);
        user.add("m3u", new JsonArray());
        user.add("xstream", new JsonArray());
        return user;
    }

    /** Adds a list to the user's lists of the type; one with the same url (and username) is replaced. */
    private boolean addList(JsonObject user, String type, JsonObject fields) {
        JsonArray lists = user.getAsJsonArray(type);
        JsonObject list = new JsonObject();
        list.addProperty("_id", String.format("%024x", nextId++));
        list.addProperty("userid", user.get("userid").getAsString());
        list.addProperty("name", fields.has("name") ? fields.get("name").getAsString() : string(fields, "url"));
        list.addProperty("url", trimSlash(string(fields, "url")));
        if (type.equals("xstream")) {
            list.addProperty("username", string(fields, "username"));
            list.addProperty("pwd", string(fields, "pwd"));
        } else {
            list.addProperty("epg", string(fields, "epg"));
        }
        list.addProperty("useragent", string(fields, "useragent"));
        for (int i = 0; i < lists.size(); i++) {
            JsonObject old = lists.get(i).getAsJsonObject();
            if (string(old, "url").equals(string(list, "url")) && string(old, "username").equals(string(list, "username"))) {
                list.addProperty("_id", string(old, "_id"));
                lists.set(i, list);
                return true;
            }
        }
        lists.add(list);
        return false;
    }

    // ---- cloud favourites and history ----

    /**
     * reqtype add / del: one item (type favorite, history or defaultplay; stream_type; stream_id as the app
     * prefixes it, e.g. "favorite_101"), for the IPTV account given by url, user and pass.
     * reqtype clear: the account's items of the type, of the stream_type (all stream types when it is empty).
     * reqtype select: all the account's items, grouped {"live":{"favorite":[..],"history":[..],"defaultplay":[..]},
     * "movie":{..},"series":{..}} (the app asks with one stream_type but reads every group).
     */
    private void favHistory(HttpCall call) throws IOException {
        String url = trimSlash(call.param("url"));
        String user = call.param("user");
        String pass = call.param("pass");
        String reqtype = call.param("reqtype");
        if (url.isEmpty() || user.isEmpty()) {
            call.json(200, result(true, "url and user are required"));
            return;
        }
        String type = call.param("type");
        String streamType = call.param("stream_type");
        switch (reqtype) {
            case "add": {
                if (type.isEmpty() || !call.has("stream_id")) {
                    call.json(200, result(true, "type and stream_id are required"));
                    return;
                }
                favHistory.removeIf(item -> sameAccount(item, url, user, pass) && string(item, "type").equals(type)
                        && (type.equals("defaultplay")
                        || (group(string(item, "stream_type")).equals(group(streamType))
                        && string(item, "stream_id").equals(call.param("stream_id")))));
                JsonObject item = new JsonObject();
                for (String field : new String[]{"fbname", "friendlyname", "url", "user", "pass", "type", "fav", "history",
                        "stream_type", "connectionId", "stream_id", "series_id"}) {
                    item.addProperty(field, field.equals("url") ? url : call.param(field));
                }
                item.addProperty("current_time", System.currentTimeMillis());
                favHistory.add(item);
                call.json(200, result(false, "Added"));
                break;
            }
            case "del": {
                boolean removed = favHistory.removeIf(item -> sameAccount(item, url, user, pass)
                        && string(item, "type").equals(type)
                        && group(string(item, "stream_type")).equals(group(streamType))
                        && string(item, "stream_id").equals(call.param("stream_id")));
                call.json(200, removed ? result(false, "Deleted") : result(true, "Not found"));
                break;
            }
            case "clear": {
                int before = favHistory.size();
                favHistory.removeIf(item -> sameAccount(item, url, user, pass) && string(item, "type").equals(type)
                        && (streamType.isEmpty() || group(string(item, "stream_type")).equals(group(streamType))));
                call.json(200, result(false, "Cleared " + (before - favHistory.size())));
                break;
            }
            case "select": {
                JsonObject answer = result(false, "Found");
                for (String group : new String[]{"live", "movie", "series"}) {
                    JsonObject byType = new JsonObject();
                    for (String kind : new String[]{"favorite", "history", "defaultplay"}) {
                        byType.add(kind, new JsonArray());
                    }
                    answer.add(group, byType);
                }
                for (JsonObject item : favHistory) {
                    if (sameAccount(item, url, user, pass)) {
                        JsonObject byType = answer.getAsJsonObject(group(string(item, "stream_type")));
                        if (!byType.has(string(item, "type"))) {
                            byType.add(string(item, "type"), new JsonArray());
                        }
                        byType.getAsJsonArray(string(item, "type")).add(item.deepCopy());
                    }
                }
                call.json(200, answer);
                break;
            }
            default:
                call.json(200, result(true, "Unknown reqtype: " + reqtype));
        }
    }

    private static boolean sameAccount(JsonObject item, String url, String user, String pass) {
        return trimSlash(string(item, "url")).equals(url) && string(item, "user").equals(user)
                && string(item, "pass").equals(pass);
    }

    /** The group of a stream type in the select answer: radio and created channels count as live. */
    private static String group(String streamType) {
        if (streamType.equals("movie") || streamType.equals("series")) {
            return streamType;
        }
        return "live";
    }

    private static JsonObject result(boolean error, String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("status", status);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
