/*
 * Stand-in for the Airship REST API (named users and templates), plain and in memory. Every call needs
 * "Authorization: Basic base64(AIRSHIP_APP_KEY:AIRSHIP_MASTER_SECRET)" (the app's placeholder key and secret;
 * change with setCredentials) → else 401, and an Accept header naming application/vnd.urbanairship+json → else 406.
 * Errors: {"ok":false,"error":"…","error_code":40100|40400|40600|40000}.
 *
 *  GET  /api/named_users?id=<named user id = employee id> → AirshipNamedUsersBean
 *       {"ok":true,"named_user":{"named_user_id":"1000101","created":"…","last_modified":"…",
 *        "tags":{"user_pref":["courseroom_announcement",…]},"user_attributes":{…},"channels":[]}}
 *       (created == last_modified for a user whose tags were never changed: learner2); unknown id → 404.
 *  POST /api/named_users/tags {"audience":{"named_user_id":"…"|[…]},"add"|"remove"|"set":{"user_pref":[…]}}
 *       → {"ok":true} (creates the named user when needed; updates last_modified). Besides the master
 *       credentials it takes the ones the Airship SDK signs its calls with: Basic base64(app key:app secret)
 *       of the app's take-off options (YOUR_APP_KEY:YOUR_APP_SECRET; change with setSdkCredentials).
 *  GET  /api/templates/{templateId} → AirshipTemplatesBean {"ok":true,"template":{"id","name","description",
 *       "variables":[{"key","name","description","default_value"}],"created_at","modified_at","last_used",
 *       "push":{"notification":{"android":{"template":{"fields":{"alert"}},…}},"in_app":{"alert":"…",
 *       "display_type":"banner","display":{"position":"top"},…},"options":{"__ui_id":"…"}}}}; unknown → 404.
 *       Template ids are the Mule event templateIds (see MuleStub); in_app.alert holds "<< name >>" placeholders.
 *  GET  /api/templates → {"ok":true,"templates":[…],"count":n,"total_count":n}
 */
package stubserver;

import static stubserver.StandInKit.blank;
import static stubserver.StandInKit.daysFromNow;
import static stubserver.StandInKit.iso;
import static stubserver.StandInKit.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every named user and template in static maps guarded by LOCK, so all routers in one
 * process share the same data. register and reset wipe that data and reseed fixed content: one
 * named user for each MobileFeedStub person, and nine templates. Credentials changed through the
 * setters last only until the next reset. The real service keeps its data across calls and has no
 * such reset or seeding.
 */
public final class AirshipRestStub {
    private static final Pattern PLACEHOLDER = Pattern.compile("<<\\s*(\\w+)\\s*>>");
    private static final String[] ALL_PREFS = {"courseroom_announcement", "courseroom_grade", "courseroom_attempt",
            "courseroom_message", "courseroom_reply_post"};

    private static final class NamedUser {
        final String id;
        final Instant created;
        Instant lastModified;
        final Map<String, Set<String>> tags = new LinkedHashMap<>();

        NamedUser(String id, Instant created) {
            this.id = id;
            this.created = created;
            this.lastModified = created;
        }
    }

    private static final class Template {
        final String id;
        final String name;
        final String alert;
        final Instant created;
        Instant modified;

        Template(String id, String name, String alert, Instant created) {
            this.id = id;
            this.name = name;
            this.alert = alert;
            this.created = created;
            this.modified = created;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, NamedUser> NAMED_USERS = new LinkedHashMap<>();
    private static final Map<String, Template> TEMPLATES = new LinkedHashMap<>();
    private static volatile String appKey = "AIRSHIP_APP_KEY";
    private static volatile String masterSecret = "AIRSHIP_MASTER_SECRET";
    private static volatile String sdkKey = "YOUR_APP_KEY";
    private static volatile String sdkSecret = "YOUR_APP_SECRET";

    static {
        reset();
    }

    private AirshipRestStub() {}

    static void register(Router router) {
        reset();
        router.on("GET", "/api/named_users", AirshipRestStub::namedUser);
        router.on("POST", "/api/named_users/tags", AirshipRestStub::namedUserTags);
        router.on("GET", "/api/templates/{templateId}", AirshipRestStub::template);
        router.on("GET", "/api/templates", AirshipRestStub::templates);
    }

    // ---- test hooks -------------------------------------------------------------------------------------------

    public static void reset() {
        synchronized (LOCK) {
            NAMED_USERS.clear();
            TEMPLATES.clear();
            appKey = "AIRSHIP_APP_KEY";
            masterSecret = "AIRSHIP_MASTER_SECRET";
            sdkKey = "YOUR_APP_KEY";
            sdkSecret = "YOUR_APP_SECRET";
            seed();
        }
    }

    public static void setCredentials(String key, String secret) {
        appKey = key;
        masterSecret = secret;
    }

    public static void setSdkCredentials(String key, String secret) {
        sdkKey = key;
        sdkSecret = secret;
    }

    /** Adds or replaces a template whose in-app alert text may hold "<< name >>" placeholders. */
    public static void putTemplate(String id, String name, String alert) {
        synchronized (LOCK) {
            Template old = TEMPLATES.get(id);
            Template template = new Template(id, name, alert, old == null ? Instant.now() : old.created);
            template.modified = Instant.now();
            TEMPLATES.put(id, template);
        }
    }

    /** The user_pref tags of a named user (empty when unknown). */
    public static List<String> userPrefTags(String namedUserId) {
        synchronized (LOCK) {
            NamedUser user = NAMED_USERS.get(namedUserId);
            return user == null ? List.of() : new ArrayList<>(user.tags.getOrDefault("user_pref", Set.of()));
        }
    }

    // ---- handlers ------------------------------------------------------------------------------------------

    private static Object namedUser(Router.Request request) {
        Router.Reply refused = refuse(request);
        if (refused != null) return refused;
        String id = request.param("id");
        if (blank(id)) return error(400, "Missing id parameter", 40000);
        synchronized (LOCK) {
            NamedUser user = NAMED_USERS.get(id.trim());
            if (user == null) return error(404, "Could not find named user " + id.trim(), 40400);
            Map<String, Object> tags = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> group : user.tags.entrySet()) {
                tags.put(group.getKey(), new ArrayList<>(group.getValue()));
            }
            MobileFeedStub.Person person = MobileFeedStub.personByEmployeeId(user.id);
            Map<String, Object> attributes = person == null ? obj()
                    : obj("first_name", person.firstName, "last_name", person.lastName, "user_type", person.role);
            return obj("ok", true, "named_user", obj(
                    "named_user_id", user.id,
                    "created", iso(user.created),
                    "last_modified", iso(user.lastModified),
                    "tags", tags,
                    "user_attributes", attributes,
                    "channels", List.of()));
        }
    }

    private static Object namedUserTags(Router.Request request) {
        Router.Reply refused = refuse(request, sdkKey, sdkSecret);
        if (refused != null) return refused;
        JsonObject body;
        try {
            body = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "Could not parse request body", 40000);
        }
        JsonObject audience = body.has("audience") && body.get("audience").isJsonObject()
                ? body.getAsJsonObject("audience") : null;
        if (audience == null || !audience.has("named_user_id")) return error(400, "audience.named_user_id is required", 40000);
        List<String> ids = strings(audience.get("named_user_id"));
        if (!body.has("add") && !body.has("remove") && !body.has("set")) {
            return error(400, "One of add, remove or set is required", 40000);
        }
        synchronized (LOCK) {
            for (String id : ids) {
                NamedUser user = NAMED_USERS.computeIfAbsent(id, k -> new NamedUser(k, Instant.now()));
                if (body.has("set")) {
                    for (Map.Entry<String, JsonElement> group : body.getAsJsonObject("set").entrySet()) {
                        user.tags.put(group.getKey(), new LinkedHashSet<>(strings(group.getValue())));
                    }
                }
                if (body.has("add")) {
                    for (Map.Entry<String, JsonElement> group : body.getAsJsonObject("add").entrySet()) {
                        user.tags.computeIfAbsent(group.getKey(), k -> new LinkedHashSet<>()).addAll(strings(group.getValue()));
                    }
                }
                if (body.has("remove")) {
                    for (Map.Entry<String, JsonElement> group : body.getAsJsonObject("remove").entrySet()) {
                        Set<String> tags = user.tags.get(group.getKey());
                        if (tags != null) tags.removeAll(strings(group.getValue()));
                    }
                }
                user.lastModified = Instant.now();
            }
        }
        return obj("ok", true);
    }

    private static Object template(Router.Request request) {
        Router.Reply refused = refuse(request);
        if (refused != null) return refused;
        String id = request.path("templateId");
        synchronized (LOCK) {
            Template template = TEMPLATES.get(id);
            if (template == null) return error(404, "Template " + id + " not found", 40400);
            return obj("ok", true, "template", templateJson(template));
        }
    }

    private static Object templates(Router.Request request) {
        Router.Reply refused = refuse(request);
        if (refused != null) return refused;
        List<Object> all = new ArrayList<>();
        synchronized (LOCK) {
            for (Template template : TEMPLATES.values()) all.add(templateJson(template));
        }
        return obj("ok", true, "templates", all, "count", all.size(), "total_count", all.size());
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static Router.Reply refuse(Router.Request request) {
        return refuse(request, appKey, masterSecret);
    }

    /** As refuse(request), also taking the key and secret given. */
    private static Router.Reply refuse(Router.Request request, String otherKey, String otherSecret) {
        String[] credentials = StandInKit.basic(request.header("Authorization"));
        boolean master = credentials != null && credentials[0].equals(appKey) && credentials[1].equals(masterSecret);
        boolean other = credentials != null && credentials[0].equals(otherKey) && credentials[1].equals(otherSecret);
        if (!master && !other) {
            return error(401, "Unauthorized", 40100);
        }
        String accept = request.header("Accept");
        if (accept == null || !accept.contains("application/vnd.urbanairship+json")) {
            return error(406, "Accept must be application/vnd.urbanairship+json; version=3", 40600);
        }
        return null;
    }

    private static Router.Reply error(int status, String message, int code) {
        return Router.Reply.json(status, obj("ok", false, "error", message, "error_code", code));
    }

    private static List<String> strings(JsonElement element) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) return out;
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) if (item.isJsonPrimitive()) out.add(item.getAsString());
        } else if (element.isJsonPrimitive()) {
            out.add(element.getAsString());
        }
        return out;
    }

    private static Map<String, Object> templateJson(Template template) {
        List<Object> variables = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        Matcher matcher = PLACEHOLDER.matcher(template.alert);
        while (matcher.find()) {
            String key = matcher.group(1);
            if (seen.add(key)) {
                variables.add(obj("key", key, "name", key.replace('_', ' '),
                        "description", "Value of " + key, "default_value", ""));
            }
        }
        Map<String, Object> open = obj("type", "deep_link", "content", "app://notifications/" + template.id);
        return obj(
                "id", template.id,
                "name", template.name,
                "description", "In-app and push text for " + template.id + " events",
                "variables", variables,
                "created_at", iso(template.created),
                "modified_at", iso(template.modified),
                "push", obj(
                        "notification", obj(
                                "ios", obj("template", obj("fields", obj("alert", template.alert)), "actions", obj("open", open)),
                                "android", obj("template", obj("fields", obj("alert", template.alert)), "actions", obj("open", open))),
                        "in_app", obj(
                                "alert", template.alert,
                                "display_type", "banner",
                                "display", obj("position", "top"),
                                "actions", obj("open", open)),
                        "options", obj("__ui_id", "ui-" + template.id)),
                "last_used", iso(template.modified));
    }

    private static void seed() {
        Instant long_ago = daysFromNow(-400);
        for (MobileFeedStub.Person person : MobileFeedStub.people()) {
            NamedUser user = new NamedUser(person.employeeId, long_ago);
            if (person.username.equals("learner2")) {
                NAMED_USERS.put(user.id, user); // never changed: created == last_modified, no tags
                continue;
            }
            Set<String> prefs = new LinkedHashSet<>(List.of(ALL_PREFS));
            if (person.username.equals("learner1")) prefs.remove("courseroom_reply_post");
            user.tags.put("user_pref", prefs);
            user.lastModified = daysFromNow(-12);
            NAMED_USERS.put(user.id, user);
        }
        Instant created = daysFromNow(-300);
        String[][] seeds = {
                {"courseroom_announcement", "Courseroom announcement", "New announcement in << course_id >> from << faculty_name >>"},
                {"canvas_announcement", "Canvas announcement", "New announcement in << course_catalog >> from << faculty_name >>"},
                {"courseroom_grade", "Courseroom grade", "<< course_id >>: your << item_type >> << item_name >> was graded (<< value >>)"},
                {"canvas_grade", "Canvas grade", "<< course_catalog >>: << item_name >> was graded (<< value >>)"},
                {"courseroom_attempt", "Courseroom attempt", "<< course_id >>: << student_name >> submitted << item_type >> << item_name >>"},
                {"courseroom_message", "Courseroom message", "New message in << course_id >> from << poster_name >>"},
                {"courseroom_reply_post", "Courseroom reply", "<< poster_name >> replied in << forum_title >> (<< course_id >>)"},
                {"canvas_message", "Canvas message", "New message in << course_catalog >> from << poster_name >>"},
                {"canvas_reply_post", "Canvas reply", "<< poster_name >> replied to << topic_title >> in << course_catalog >>"},
        };
        for (String[] seed : seeds) {
            Template template = new Template(seed[0], seed[1], seed[2], created);
            template.modified = daysFromNow(-30);
            TEMPLATES.put(template.id, template);
        }
    }
}
