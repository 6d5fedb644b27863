// Stand-in for the festival's admin server: a small HTTP server on 127.0.0.1 that answers the
// paths of ServerApi from a folder of JSON files and does the server's work on what clients send.
// Each answer has the shape of the type that ServerApi declares for its path.
//
// GET  /api/v3/ba2026/config          -> <data>/api/v3/ba2026/config.json
// GET  /api/v3/ba2026/artists?time=T   -> the file, or [] when it has not changed since T (ms)
// GET  /cashless/041A2B3C.html         -> a file of the data folder that is not JSON, as it is
// POST, PUT /some/path (with a body)  -> the body becomes <data>/some/path.json, which later GETs
//                                       return; the answer is a ChangeResponse {"success": true}
// DELETE /some/path                   -> removes <data>/some/path.json
// A path with no file answers 404. The calls below, under /api/vN/{event}/, work on the event's
// files instead ({event} is the folder <data>/api/vN/{event}):
// challenge, secretChallenge          -> a new challenge {"value", "signature": ""} (the app signs it),
//                                       kept as the sending user's until a favouritesAccess or
//                                       locationAccess uses it
// liveStreams (POST)                  -> the list in the call's file, or []
// userLocation (PUT {"location", "user"}) -> kept as the user's latest location, in the shape of
//                                       a map place (MapPoi, one id per user after the ids of the
//                                       event's map places, the user's icon), in userLocation.json
// friendsLocation (POST)              -> the latest location of each user who gave this one access
//                                       (locationAccess, below)
// messages, privateMessages (POST)    -> each message gets an id and the RECEIVED status and joins
//                                       group/{social_group_id}/messages.json or privateMessages.json
// image (POST, multipart "image" and "json") -> the photo is kept as <data>/uploads/{id}.jpg,
//                                       which this server serves, and joins images.json
// message/{globalId}, image/{globalId} (DELETE) -> removes that item from its list
// artistFavourites                    -> PUT: the list sent becomes the user's favourites; POST answers
//                                       them and those of each user who gave this one access, one entry
//                                       per user {"user", "favourites"} (another user's with no row ids:
//                                       those are the ids of that user's phone)
// favouritesAccess, locationAccess (PUT {"identity", "secret_challenge"}) -> when the secret
//                                       challenge is one that was issued to that identity (the
//                                       friend's QR code), the user gets access to that friend's
//                                       favourites or location (favouritesAccess.json, locationAccess.json)
// getGuest?uuid=U                     -> the guest with that uuid in guests.json, or the status
//                                       {"success": false, "error": "INCORRECT_GUEST_UUID"}
// getReservedTimeSlots?uuid=U         -> that guest's reserved_time_slot_ids
// getTimeSlots                        -> getTimeSlots.json, each slot's available_reservations (the
//                                       seats that bookings outside guests.json leave) less one for
//                                       each guest of guests.json who holds the slot
// saveReservations {"uuid", "time_slot_ids"} -> the ids become the known guest's reserved slots;
//                                       a slot newly held with no seat left answers TIME_SLOT_FULL
// rfidLogin {"rfid_id"}               -> accepted when the data folder has the wristband's account
//                                       page cashless/{rfid_id}.html; rfidLogins.json keeps the
//                                       user's wristband, rfidLogout forgets it
// cashlessUrl                         -> the address of the account page of the user's wristband
//                                       (HTTP 403 without a wristband)
// initTopUp                           -> the user's top-up, kept in topUps.json with state 1
//                                       (pending); the answer is the payment page cashless/pay.html
// currentTopUp                        -> the user's top-up as held (state 0 when there is none)
// cancelTopUp                         -> a pending top-up turns 4 (cancelled)
// finishTopUp                         -> a paid top-up (state 2) turns 3 (finished) and answers its
//                                       amount and currency; any other answers HTTP 409
// The server takes no payment: no top-up turns paid here (a test alone may set it in topUps.json).
// The top-up calls act on the user's kept top-up only while the wristband that started it
// (its rfid_id) is the user's; with another wristband logged in the user has none.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StubServer implements AutoCloseable {
    private static final Pattern EVENT_CALL = Pattern.compile("/(api/v\\d+/[^/]+)/(.+)");
    private static final int RECEIVED = 1;
    private static final int PENDING = 1, PAID = 2, FINISHED = 3, CANCELLED = 4;

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Each issued challenge that no favouritesAccess has used yet, with the identity it was issued to. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();

    public StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the app is pointed at, ending in a slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request so far, as "METHOD /path?query". */
    public List<String> getRequests() {
        return requests;
    }

    private Path inData(String path) {
        Path file = dataDir.resolve(path.replaceAll("^/+", "")).normalize();
        if (!file.startsWith(dataDir)) {
            throw new IllegalArgumentException("Path outside the data folder: " + path);
        }
        return file;
    }

    private Path fileFor(String path) {
        return inData(path + ".json");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (query == null ? "" : "?" + query));
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            Matcher call = EVENT_CALL.matcher(path);
            JsonElement answer = call.matches()
                    ? answer(method, inData(call.group(1)), call.group(2), query, body, exchange.getRequestHeaders().getFirst("Content-Type"))
                    : null;
            if (answer != null) {
                respond(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = fileFor(path);
            switch (method) {
                case "GET":
                    if (Files.isRegularFile(file)) {
                        byte[] content = Files.readAllBytes(file);
                        // A list asked for with the time of the client's last sync is empty when
                        // its file has not changed since then.
                        long since = timeParameter(query);
                        if (since > 0 && content.length > 0 && content[0] == '['
                                && Files.getLastModifiedTime(file).toMillis() <= since) {
                            content = "[]".getBytes(StandardCharsets.UTF_8);
                        }
                        respond(exchange, 200, content);
                    } else if (Files.isRegularFile(inData(path))) {
                        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg");
                        respond(exchange, 200, Files.readAllBytes(inData(path)));
                    } else {
                        respond(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
                    }
                    break;
                case "POST":
                case "PUT":
                    Files.createDirectories(file.getParent());
                    Files.write(file, body);
                    respond(exchange, 200, status(true, "").toString().getBytes(StandardCharsets.UTF_8));
                    break;
                case "DELETE":
                    Files.deleteIfExists(file);
                    respond(exchange, 200, status(true, "").toString().getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    respond(exchange, 405, new byte[0]);
            }
        } catch (Refused e) {
            respond(exchange, e.status, status(false, e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            respond(exchange, 400, new byte[0]);
        }
    }

    /** The answer of a call of the event's API that the server works out, or null for a plain file. */
    private JsonElement answer(String method, Path event, String call, String query, byte[] body, String contentType) throws IOException {
        JsonObject sent = body.length > 0 && body[0] == '{' ? parse(body).getAsJsonObject() : new JsonObject();
        String user = sent.has("user") ? string(sent.getAsJsonObject("user"), "identity") : "";
        Path logins = event.resolve("rfidLogins.json");
        Path topUps = event.resolve("topUps.json");
        Path guests = event.resolve("guests.json");
        Path locations = event.resolve("userLocation.json");
        String wristband = string(read(logins, new JsonObject()).getAsJsonObject(), user);
        JsonObject topUp = read(topUps, new JsonObject()).getAsJsonObject().getAsJsonObject(user);
        if (topUp != null && !wristband.equals(string(topUp, "rfid_id"))) {
            topUp = null;
        }
        switch (method + " " + call) {
            case "POST challenge":
            case "POST secretChallenge":
                JsonObject challenge = new JsonObject();
                challenge.addProperty("value", UUID.randomUUID().toString());
                challenge.addProperty("signature", "");
                challenges.put(challenge.get("value").getAsString(), user);
                return challenge;
            case "POST liveStreams":
                return read(event.resolve(call + ".json"), new JsonArray());
            case "PUT userLocation": {
                JsonObject latest = read(locations, new JsonObject()).getAsJsonObject();
                JsonObject place = new JsonObject();
                // The app keeps friends and the event's places in one table: a user's id comes after the places'.
                place.addProperty("id", latest.has(user) ? latest.getAsJsonObject(user).get("id").getAsLong()
                        : maxPlaceId(read(dataDir.resolve("api/v3").resolve(event.getFileName()).resolve("maps.json"), new JsonArray())) + latest.size() + 1);
                JsonObject location = sent.getAsJsonObject("location");
                place.add("latitude", location.get("latitude"));
                place.add("longitude", location.get("longitude"));
                place.addProperty("image_url", "");
                place.addProperty("thumb_url", "");
                place.addProperty("icon_url", string(sent.getAsJsonObject("user"), "image_url"));
                place.addProperty("color", 0);
                place.add("user", sent.get("user"));
                place.add("localized", new JsonArray());
                latest.add(user, place);
                write(locations, latest);
                return status(true, "");
            }
            case "POST friendsLocation": {
                JsonObject latest = read(locations, new JsonObject()).getAsJsonObject();
                JsonArray answer = new JsonArray();
                for (JsonElement friend : granted(event.resolve("locationAccess.json"), user)) {
                    if (latest.has(friend.getAsString())) {
                        answer.add(latest.get(friend.getAsString()));
                    }
                }
                return answer;
            }
            case "POST messages":
                for (JsonElement message : sent.getAsJsonArray("messages")) {
                    Path group = event.resolve("group/" + message.getAsJsonObject().get("social_group_id").getAsLong() + "/messages.json");
                    append(group, received(message.getAsJsonObject(), sent, group));
                }
                return status(true, "");
            case "POST privateMessages":
                for (JsonElement message : sent.getAsJsonArray("messages")) {
                    Path list = event.resolve("privateMessages.json");
                    append(list, received(message.getAsJsonObject(), sent, list));
                }
                return status(true, "");
            case "POST image":
                return sendImage(event, body, contentType);
            case "PUT artistFavourites": {
                JsonArray favourites = read(event.resolve("artistFavourites.json"), new JsonArray()).getAsJsonArray();
                // The app sends the user's whole list (its non-zero favourites): it replaces the kept one.
                favourites.asList().removeIf(old -> ownedBy(old, user));
                for (JsonElement favourite : sent.getAsJsonArray("favourites")) {
                    favourite.getAsJsonObject().add("user", sent.get("user"));
                    favourites.add(favourite);
                }
                write(event.resolve("artistFavourites.json"), favourites);
                return status(true, "");
            }
            case "POST artistFavourites": {
                List<String> owners = new ArrayList<>(Collections.singletonList(user));
                granted(event.resolve("favouritesAccess.json"), user).forEach(friend -> owners.add(friend.getAsString()));
                JsonArray kept = read(event.resolve("artistFavourites.json"), new JsonArray()).getAsJsonArray();
                JsonArray answer = new JsonArray();
                for (String owner : owners) {
                    JsonObject entry = new JsonObject();
                    JsonArray favourites = new JsonArray();
                    for (JsonElement favourite : kept) {
                        if (ownedBy(favourite, owner)) {
                            JsonObject copy = favourite.getAsJsonObject().deepCopy();
                            entry.add("user", copy.remove("user"));
                            if (!owner.equals(user)) {
                                copy.addProperty("id", 0);
                                copy.addProperty("user_id", 0);
                                entry.getAsJsonObject("user").addProperty("id", 0);
                            }
                            favourites.add(copy);
                        }
                    }
                    if (favourites.size() > 0) {
                        entry.add("favourites", favourites);
                        answer.add(entry);
                    }
                }
                return answer;
            }
            case "PUT favouritesAccess":
            case "PUT locationAccess": {
                String friend = string(sent, "identity");
                if (friend.isEmpty() || !friend.equals(challenges.remove(string(sent, "secret_challenge")))) {
                    return status(false, "INCORRECT_SECRET_CHALLENGE");
                }
                Path access = event.resolve(call + ".json");
                JsonObject all = read(access, new JsonObject()).getAsJsonObject();
                JsonArray granted = all.has(user) ? all.getAsJsonArray(user) : new JsonArray();
                if (!granted.contains(new JsonPrimitive(friend))) {
                    granted.add(friend);
                }
                all.add(user, granted);
                write(access, all);
                return status(true, "");
            }
            case "GET getGuest":
            case "GET getReservedTimeSlots": {
                String uuid = parameter(query, "uuid");
                JsonObject guest = guest(read(guests, new JsonArray()).getAsJsonArray(), uuid);
                if (guest == null) {
                    return status(false, uuid.isEmpty() ? "MANDATORY_UUID" : "INCORRECT_GUEST_UUID");
                }
                if (call.equals("getGuest")) {
                    return guest;
                }
                return guest.has("reserved_time_slot_ids") ? guest.get("reserved_time_slot_ids") : new JsonArray();
            }
            case "GET getTimeSlots":
                return timeSlots(event, read(guests, new JsonArray()).getAsJsonArray());
            case "POST saveReservations": {
                JsonArray known = read(guests, new JsonArray()).getAsJsonArray();
                JsonObject guest = guest(known, string(sent, "uuid"));
                if (guest == null) {
                    return status(false, "INCORRECT_GUEST_UUID");
                }
                JsonArray held = guest.has("reserved_time_slot_ids") ? guest.getAsJsonArray("reserved_time_slot_ids") : new JsonArray();
                for (JsonElement group : timeSlots(event, known).getAsJsonArray()) {
                    for (JsonElement slot : group.getAsJsonObject().getAsJsonArray("time_slots")) {
                        JsonElement id = slot.getAsJsonObject().get("id");
                        if (sent.getAsJsonArray("time_slot_ids").contains(id) && !held.contains(id)
                                && slot.getAsJsonObject().get("available_reservations").getAsInt() <= 0) {
                            return status(false, "TIME_SLOT_FULL");
                        }
                    }
                }
                guest.add("reserved_time_slot_ids", sent.get("time_slot_ids"));
                write(guests, known);
                return status(true, "");
            }
            case "POST rfidLogin": {
                String rfid = string(sent, "rfid_id");
                if (rfid.isEmpty() || !Files.isRegularFile(inData("cashless/" + rfid + ".html"))) {
                    return status(false, "INCORRECT_RFID_ID");
                }
                JsonObject known = read(logins, new JsonObject()).getAsJsonObject();
                known.addProperty(user, rfid);
                write(logins, known);
                return status(true, "");
            }
            case "POST rfidLogout": {
                JsonObject known = read(logins, new JsonObject()).getAsJsonObject();
                known.remove(user);
                write(logins, known);
                return status(true, "");
            }
            case "POST cashlessUrl": {
                String rfid = string(read(logins, new JsonObject()).getAsJsonObject(), user);
                if (rfid.isEmpty()) {
                    throw new Refused(403, "NO_RFID_LOGIN");
                }
                JsonObject url = new JsonObject();
                url.addProperty("url", getUrl() + "cashless/" + rfid + ".html");
                return url;
            }
            case "POST initTopUp": {
                JsonObject request = sent.getAsJsonObject("online_top_up");
                JsonObject started = new JsonObject();
                started.addProperty("rfid_id", string(request, "rfid_id"));
                started.addProperty("amount", request.get("amount").getAsInt());
                started.addProperty("currency", string(request, "currency"));
                started.addProperty("state", PENDING);
                started.addProperty("redirect_url", getUrl() + "cashless/pay.html");
                keepTopUp(topUps, user, started);
                JsonObject redirect = new JsonObject();
                redirect.add("redirect_url", started.get("redirect_url"));
                return redirect;
            }
            case "POST currentTopUp":
                if (topUp == null) {
                    topUp = new JsonObject();
                    topUp.addProperty("rfid_id", wristband);
                    topUp.addProperty("state", 0);
                }
                return topUp;
            case "POST cancelTopUp":
                if (topUp == null || topUp.get("state").getAsInt() != PENDING) {
                    return status(false, "NO_PENDING_TOP_UP");
                }
                topUp.addProperty("state", CANCELLED);
                keepTopUp(topUps, user, topUp);
                return status(true, "");
            case "POST finishTopUp": {
                if (topUp == null || topUp.get("state").getAsInt() != PAID) {
                    throw new Refused(409, "TOP_UP_NOT_PAID");
                }
                topUp.addProperty("state", FINISHED);
                keepTopUp(topUps, user, topUp);
                JsonObject finished = new JsonObject();
                finished.add("amount", topUp.get("amount"));
                finished.add("currency", topUp.get("currency"));
                return finished;
            }
            default:
                if (method.equals("DELETE") && (call.startsWith("message/") || call.startsWith("image/"))) {
                    String globalId = call.substring(call.indexOf('/') + 1);
                    List<Path> lists = new ArrayList<>();
                    if (call.startsWith("image/")) {
                        lists.add(event.resolve("images.json"));
                    } else if (Files.isDirectory(event.resolve("group"))) {
                        try (Stream<Path> files = Files.walk(event.resolve("group"))) {
                            files.filter(file -> file.endsWith("messages.json")).forEach(lists::add);
                        }
                    }
                    for (Path list : lists) {
                        JsonArray items = read(list, new JsonArray()).getAsJsonArray();
                        if (items.asList().removeIf(item -> globalId.equals(string(item.getAsJsonObject(), "global_id")))) {
                            write(list, items);
                            return status(true, "");
                        }
                    }
                    return status(false, "NOT_FOUND");
                }
                return null;
        }
    }

    /** A multipart photo: the "image" part is kept under uploads/ and the "json" part's image joins images.json. */
    private JsonElement sendImage(Path event, byte[] body, String contentType) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        JsonObject sent = null;
        byte[] photo = null;
        // ISO-8859-1 keeps each byte as one char, so the parts' bytes come back unchanged.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) {
                continue;
            }
            byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String headers = part.substring(0, start);
            if (headers.contains("name=\"json\"")) {
                sent = parse(content).getAsJsonObject();
            } else if (headers.contains("name=\"image\"")) {
                photo = content;
            }
        }
        if (sent == null || photo == null) {
            throw new Refused(400, "INVALID_JSON");
        }
        JsonObject image = received(sent.getAsJsonObject("image"), sent, event.resolve("images.json"));
        Path file = inData("uploads/" + image.get("id").getAsLong() + ".jpg");
        Files.createDirectories(file.getParent());
        Files.write(file, photo);
        String url = getUrl() + dataDir.relativize(file).toString().replace('\\', '/');
        image.addProperty("image_url", url);
        image.addProperty("thumb_url", url);
        append(event.resolve("images.json"), image);
        return status(true, "");
    }

    /** A sent message or photo as the server keeps it: the next id of its list, a global id, the sender, RECEIVED. */
    private JsonObject received(JsonObject item, JsonObject sent, Path list) throws IOException {
        long id = 0;
        for (JsonElement kept : read(list, new JsonArray()).getAsJsonArray()) {
            id = Math.max(id, kept.getAsJsonObject().get("id").getAsLong());
        }
        item.addProperty("id", id + 1);
        if (string(item, "global_id").isEmpty()) {
            item.addProperty("global_id", UUID.randomUUID().toString());
        }
        item.addProperty("delivery_status", RECEIVED);
        if (sent.has("user")) {
            item.add("user", sent.get("user"));
            item.add("user_id", sent.getAsJsonObject("user").get("id"));
        }
        return item;
    }

    private static JsonObject guest(JsonArray guests, String uuid) {
        for (JsonElement guest : guests) {
            if (!uuid.isEmpty() && uuid.equalsIgnoreCase(string(guest.getAsJsonObject(), "uuid"))) {
                return guest.getAsJsonObject();
            }
        }
        return null;
    }

    /** The event's time slots, each with the seats left once the guests' held slots are taken off. */
    private static JsonElement timeSlots(Path event, JsonArray guests) throws IOException {
        JsonElement groups = read(event.resolve("getTimeSlots.json"), new JsonArray());
        for (JsonElement group : groups.getAsJsonArray()) {
            for (JsonElement slot : group.getAsJsonObject().getAsJsonArray("time_slots")) {
                JsonObject seats = slot.getAsJsonObject();
                int left = seats.get("available_reservations").getAsInt();
                for (JsonElement guest : guests) {
                    JsonArray held = guest.getAsJsonObject().getAsJsonArray("reserved_time_slot_ids");
                    if (held != null && held.contains(seats.get("id"))) {
                        left--;
                    }
                }
                seats.addProperty("available_reservations", left);
            }
        }
        return groups;
    }

    private void keepTopUp(Path topUps, String user, JsonObject topUp) throws IOException {
        JsonObject all = read(topUps, new JsonObject()).getAsJsonObject();
        all.add(user, topUp);
        write(topUps, all);
    }

    /** The identities of the users who gave this one access, as kept in the access file. */
    /** The highest id of the places ("pois") in the event's maps. */
    private static long maxPlaceId(JsonElement element) {
        long max = 0;
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                max = Math.max(max, maxPlaceId(item));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                if (field.getKey().equals("pois")) {
                    for (JsonElement poi : field.getValue().getAsJsonArray()) {
                        max = Math.max(max, poi.getAsJsonObject().get("id").getAsLong());
                    }
                } else {
                    max = Math.max(max, maxPlaceId(field.getValue()));
                }
            }
        }
        return max;
    }

    private static JsonArray granted(Path access, String user) throws IOException {
        JsonArray granted = read(access, new JsonObject()).getAsJsonObject().getAsJsonArray(user);
        return granted != null ? granted : new JsonArray();
    }

    private static boolean ownedBy(JsonElement item, String user) {
        JsonObject owner = item.getAsJsonObject().getAsJsonObject("user");
        return owner != null && user.equals(string(owner, "identity"));
    }

    private void append(Path list, JsonObject item) throws IOException {
        JsonArray items = read(list, new JsonArray()).getAsJsonArray();
        items.add(item);
        write(list, items);
    }

    private static JsonElement read(Path file, JsonElement empty) throws IOException {
        return Files.isRegularFile(file) ? parse(Files.readAllBytes(file)) : empty;
    }

    private static void write(Path file, JsonElement content) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, new Gson().toJson(content).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement parse(byte[] json) {
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The shape of ChangeResponse and of the shuttle bus's ApiStatus. */
    private static JsonObject status(boolean success, String error) {
        JsonObject status = new JsonObject();
        status.addProperty("success", success);
        status.addProperty("error", error);
        return status;
    }

    private static String parameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static long timeParameter(String query) {
        String time = parameter(query, "time");
        return time.isEmpty() ? 0 : Long.parseLong(time);
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** A call that the server refuses with an HTTP error status. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String error) {
            super(error);
            this.status = status;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
