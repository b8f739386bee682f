/*
 * Stand-in for the Mule "mobile-ext" API (paths /mobile-ext/...): in-app notifications (paged), campus alerts and the
 * unread e-mail count. The app does not call any mark-read endpoint (read state is kept on the device), so each event
 * carries its read flag in the data ("IsRead"); tests can change it with markRead/markAllRead.
 *
 * Caller identity: a request is accepted when any header carries a mobile-feed token issued by MobileFeedStub
 * ("Bearer " prefix optional), or when it has a non-blank Authorization header and an "employeeId" header naming a
 * known person. Otherwise 401 {"error":"unauthorized","message":"…"}.
 *
 * JSON shapes:
 *  GET /mobile-ext/notifications?startIndex=a&endIndex=b  (b inclusive: 0..20, then 21..30, 31..40 …; newest first)
 *    GetAllNotificationListbean {"events":[{"MyId","notificationId","eventDateTime":"2025-01-31T14:05:09.123Z",
 *      "eventTypeId","eventSourceId":"canvas"|"courseroom","longCourseId","tag","status","templateId","categoryId",
 *      "employeeId","IsRead":"Read"|"Unread",
 *      "eventRequest":{"employeeId","eventGuId","eventTypeId","eventSourceId","longCourseId","eventDateTime",
 *        "notificationData":{"course_id","long_course_id","courseStartDate","courseEndDate","item_type","item_id",
 *          "item_name","forum_id","thread_id","reply_id","posted_employee_id","employee_role","forum_description",
 *          "forum_title","thread_poster_name","canvas_course_id","course_catalog","discussion_topics_id","message_id",
 *          "topic_id","topic_title","parent_id"},
 *        "mobileAppData":{"faculty_name","student_name","poster_name","value"}}}]}
 *    templateId = categoryId ∈ canvas_announcement, canvas_message, canvas_grade, canvas_reply_post,
 *      courseroom_announcement, courseroom_grade, courseroom_attempt, courseroom_message, courseroom_reply_post
 *      (the matching Airship templates are served by AirshipRestStub). course_catalog = "<catalogNumber>_<section>".
 *      canvas_* events tell of what CanvasStub holds (it is registered first): canvas_course_id = the Canvas course id
 *      of the section's SIS id, and the ids of an announcement (discussion_topics_id), an assignment (item_id), a
 *      conversation of the recipient (message_id) or a reply to the recipient's entry (topic_id, parent_id = the
 *      recipient's entry, reply_id); where Canvas has no such course or item the event is the courseroom_* one.
 *      courseroom_attempt (faculty only) carries canvas_course_id = the section's long course id, which the app's
 *      list shows as its << course_id >>.
 *  GET /mobile-ext/notifications/mobile-alert?messageType=MOBILE_ALERT&messageStatus=CURRENT
 *    CampusAlertBean {"eventMessage":[EventMessage {"messageId","messageType","messageStatus":"CURRENT"|"UPCOMING"|
 *      "EXPIRED","title","message","severity","startDate","endDate","linkUrl"}]}   (status computed from the window)
 *  GET /mobile-ext/learner/emaildetails
 *    EmailCountBean {"unreadCount":3,"loginUrl":"https://mail.school.example/owa/?login_hint=…",
 *      "serverName":"mail.school.example","trackingId":"<random>"}
 */
package stubserver;

import static stubserver.StandInKit.blank;
import static stubserver.StandInKit.date;
import static stubserver.StandInKit.daysFromNow;
import static stubserver.StandInKit.iso;
import static stubserver.StandInKit.obj;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MuleStub {
    private static final class Event {
        final long id;
        final String employeeId;
        final String templateId;
        final double daysAgo;
        final MobileFeedStub.Section section;
        final Map<String, Object> notificationData;
        final Map<String, Object> mobileAppData;
        boolean read;

        Event(long id, String employeeId, String templateId, double daysAgo, MobileFeedStub.Section section,
              Map<String, Object> notificationData, Map<String, Object> mobileAppData, boolean read) {
            this.id = id;
            this.employeeId = employeeId;
            this.templateId = templateId;
            this.daysAgo = daysAgo;
            this.section = section;
            this.notificationData = notificationData;
            this.mobileAppData = mobileAppData;
            this.read = read;
        }
    }

    private static final class Alert {
        final String id;
        final String title;
        final String message;
        final String severity;
        final double startDays;
        final double endDays;

        Alert(String id, String title, String message, String severity, double startDays, double endDays) {
            this.id = id;
            this.title = title;
            this.message = message;
            this.severity = severity;
            this.startDays = startDays;
            this.endDays = endDays;
        }

        String status() {
            if (daysFromNow(startDays).isAfter(java.time.Instant.now())) return "UPCOMING";
            if (!daysFromNow(endDays).isAfter(java.time.Instant.now())) return "EXPIRED";
            return "CURRENT";
        }
    }

    private static final Object LOCK = new Object();
    private static final List<Event> EVENTS = new ArrayList<>();
    private static final List<Alert> ALERTS = new ArrayList<>();
    private static final Map<String, int[]> MAILBOX = new LinkedHashMap<>(); // employeeId → {total, unread}
    private static long nextId = 880001;

    static {
        reset();
    }

    private MuleStub() {}

    static void register(Router router) {
        reset();
        router.on("GET", "/mobile-ext/notifications", MuleStub::notifications);
        router.on("GET", "/mobile-ext/notifications/mobile-alert", MuleStub::alerts);
        router.on("GET", "/mobile-ext/learner/emaildetails", MuleStub::emailDetails);
    }

    // ---- test hooks -------------------------------------------------------------------------------------------

    public static void reset() {
        synchronized (LOCK) {
            EVENTS.clear();
            ALERTS.clear();
            MAILBOX.clear();
            nextId = 880001;
            seed();
        }
    }

    public static void markRead(long notificationId) {
        synchronized (LOCK) {
            for (Event event : EVENTS) if (event.id == notificationId) event.read = true;
        }
    }

    public static void markAllRead(String employeeId) {
        synchronized (LOCK) {
            for (Event event : EVENTS) if (event.employeeId.equals(employeeId)) event.read = true;
        }
    }

    public static void setUnreadEmailCount(String employeeId, int unread) {
        synchronized (LOCK) {
            int[] box = MAILBOX.computeIfAbsent(employeeId, k -> new int[2]);
            box[1] = Math.max(0, unread);
            box[0] = Math.max(box[0], box[1]);
        }
    }

    /** Adds a campus alert shown from startDays to endDays (days from now; negative = past). */
    public static void addAlert(String title, String message, double startDays, double endDays) {
        synchronized (LOCK) {
            ALERTS.add(new Alert("alert-" + (ALERTS.size() + 1), title, message, "INFO", startDays, endDays));
        }
    }

    // ---- handlers ------------------------------------------------------------------------------------------

    private static Object notifications(Router.Request request) {
        MobileFeedStub.Person person = caller(request);
        if (person == null) return unauthorized();
        int start;
        int end;
        try {
            start = StandInKit.intParam(request, "startIndex", 0);
            end = StandInKit.intParam(request, "endIndex", start + 9);
        } catch (NumberFormatException e) {
            return Router.Reply.json(400, obj("error", "bad_request", "message", "startIndex and endIndex must be integers"));
        }
        if (start < 0 || end < 0) {
            return Router.Reply.json(400, obj("error", "bad_request", "message", "startIndex and endIndex must not be negative"));
        }
        List<Object> page = new ArrayList<>();
        synchronized (LOCK) {
            List<Event> mine = new ArrayList<>();
            for (Event event : EVENTS) if (event.employeeId.equals(person.employeeId)) mine.add(event);
            mine.sort(Comparator.comparingDouble((Event e) -> e.daysAgo).thenComparing(e -> -e.id));
            for (int i = start; i <= end && i < mine.size(); i++) page.add(eventJson(mine.get(i)));
        }
        return obj("events", page);
    }

    private static Object alerts(Router.Request request) {
        if (caller(request) == null) return unauthorized();
        String type = request.param("messageType");
        String status = request.param("messageStatus");
        List<Object> out = new ArrayList<>();
        synchronized (LOCK) {
            for (Alert alert : ALERTS) {
                if (!blank(type) && !"MOBILE_ALERT".equalsIgnoreCase(type)) continue;
                if (!blank(status) && !alert.status().equalsIgnoreCase(status)) continue;
                out.add(obj(
                        "messageId", alert.id,
                        "messageType", "MOBILE_ALERT",
                        "messageStatus", alert.status(),
                        "title", alert.title,
                        "message", alert.message,
                        "severity", alert.severity,
                        "startDate", iso(daysFromNow(alert.startDays)),
                        "endDate", iso(daysFromNow(alert.endDays)),
                        "linkUrl", "https://status.school.example/alerts/" + alert.id));
            }
        }
        return obj("eventMessage", out);
    }

    private static Object emailDetails(Router.Request request) {
        MobileFeedStub.Person person = caller(request);
        if (person == null) return unauthorized();
        int unread;
        synchronized (LOCK) {
            unread = MAILBOX.getOrDefault(person.employeeId, new int[2])[1];
        }
        return obj(
                "unreadCount", unread,
                "loginUrl", "https://mail.school.example/owa/?login_hint=" + StandInKit.enc(person.email),
                "serverName", "mail.school.example",
                "trackingId", UUID.randomUUID().toString());
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    /** The caller: a mobile-feed token in any header, else a known employeeId header with an Authorization header. */
    private static MobileFeedStub.Person caller(Router.Request request) {
        for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
            for (String value : header.getValue()) {
                if (value == null) continue;
                String candidate = value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7) : value;
                String employeeId = MobileFeedStub.employeeIdForToken(candidate);
                if (employeeId != null) return MobileFeedStub.personByEmployeeId(employeeId);
            }
        }
        if (blank(request.header("Authorization"))) return null;
        return MobileFeedStub.personByEmployeeId(request.header("employeeId"));
    }

    private static Router.Reply unauthorized() {
        return Router.Reply.json(401, obj("error", "unauthorized",
                "message", "A valid Authorization header (or mobile-feed token) and employeeId are required."));
    }

    private static Map<String, Object> eventJson(Event event) {
        String when = iso(daysFromNow(-event.daysAgo));
        String source = event.templateId.startsWith("canvas") ? "canvas" : "courseroom";
        String type = event.templateId.substring(event.templateId.indexOf('_') + 1).toUpperCase();
        String longCourseId = event.section.courseIdentifier;
        Map<String, Object> request = obj(
                "employeeId", event.employeeId,
                "eventGuId", new UUID(event.id, event.id * 31).toString(),
                "eventTypeId", type,
                "eventSourceId", source,
                "longCourseId", longCourseId,
                "eventDateTime", when,
                "notificationData", event.notificationData,
                "mobileAppData", event.mobileAppData);
        return obj(
                "MyId", event.id,
                "notificationId", event.id,
                "eventDateTime", when,
                "eventTypeId", type,
                "eventSourceId", source,
                "longCourseId", longCourseId,
                "tag", event.templateId,
                "status", "DELIVERED",
                "templateId", event.templateId,
                "categoryId", event.templateId,
                "employeeId", event.employeeId,
                "IsRead", event.read ? "Read" : "Unread",
                "eventRequest", request);
    }

    private static void add(MobileFeedStub.Person recipient, MobileFeedStub.Section section, String templateId,
                            double daysAgo, boolean read) {
        long id = nextId++;
        MobileFeedStub.Person instructor = MobileFeedStub.personByEmployeeId(section.instructorEmployeeId);
        String facultyName = instructor == null ? "Instructor" : instructor.fullName();
        Map<String, Object> data = obj(
                "course_id", section.catalogNumber,
                "long_course_id", section.courseIdentifier,
                "courseStartDate", date(section.start()),
                "courseEndDate", date(section.end()),
                "course_catalog", section.catalogNumber + "_" + section.section);
        Map<String, Object> app = obj("faculty_name", facultyName);
        long n = id % 1000;
        if (templateId.startsWith("canvas_") && !canvasData(templateId, section, recipient, n, data, app)) {
            templateId = "courseroom_" + templateId.substring(7);
        }
        switch (templateId) {
            case "courseroom_announcement":
                data.put("discussion_topics_id", String.valueOf(7000 + n));
                data.put("topic_title", "Week " + (1 + n % 10) + " announcement");
                break;
            case "courseroom_grade":
                data.put("item_type", "assignment");
                data.put("item_id", String.valueOf(6000 + n));
                data.put("item_name", "Assessment " + (1 + n % 5));
                app.put("value", (80 + n % 20) + "/100");
                break;
            case "courseroom_attempt": {
                MobileFeedStub.Person student = learnerIn(section, n);
                data.put("item_type", "assessment");
                data.put("item_id", String.valueOf(6000 + n));
                data.put("item_name", "Assessment " + (1 + n % 5));
                data.put("canvas_course_id", section.courseIdentifier);
                data.put("posted_employee_id", student == null ? "" : student.employeeId);
                app.put("student_name", student == null ? "A learner" : student.fullName());
                break;
            }
            case "courseroom_message":
                MobileFeedStub.Person sender = recipient.isFaculty() ? learnerIn(section, n) : instructor;
                data.put("message_id", String.valueOf(9000 + n));
                data.put("posted_employee_id", sender == null ? "" : sender.employeeId);
                data.put("employee_role", sender != null && sender.isFaculty() ? "faculty" : "learner");
                app.put("poster_name", sender == null ? facultyName : sender.fullName());
                break;
            case "courseroom_reply_post": {
                MobileFeedStub.Person poster = recipient.isFaculty() ? learnerIn(section, n) : instructor;
                String posterName = poster == null ? "Classmate" : poster.fullName();
                data.put("forum_id", String.valueOf(4000 + n % 7));
                data.put("forum_title", "Unit " + (1 + n % 7) + " Discussion");
                data.put("forum_description", "Discuss the readings of unit " + (1 + n % 7) + ".");
                data.put("thread_id", String.valueOf(5000 + n));
                data.put("thread_poster_name", recipient.fullName());
                data.put("topic_id", String.valueOf(7100 + n % 7));
                data.put("topic_title", "Unit " + (1 + n % 7) + " Discussion");
                data.put("reply_id", String.valueOf(8000 + n));
                data.put("parent_id", String.valueOf(8000 + n - 1));
                data.put("posted_employee_id", poster == null ? "" : poster.employeeId);
                data.put("employee_role", poster != null && poster.isFaculty() ? "faculty" : "learner");
                app.put("poster_name", posterName);
                break;
            }
            default:
                break;
        }
        EVENTS.add(new Event(id, recipient.employeeId, templateId, daysAgo, section, data, app, read));
    }

    /**
     * Fills the Canvas part of a canvas_* event from CanvasStub's data: the course of the section's SIS id and the
     * n-th (cycling) item of the template's kind that the recipient sees. False when Canvas has none.
     */
    private static boolean canvasData(String templateId, MobileFeedStub.Section section, MobileFeedStub.Person recipient,
                                      long n, Map<String, Object> data, Map<String, Object> app) {
        synchronized (CanvasStub.LOCK) {
            CanvasStub.M course = CanvasStub.one("courses", "sis_course_id", section.courseIdentifier);
            if (course == null || recipient.canvasUserId == null) return false;
            String context = "course_" + course.id();
            String me = recipient.canvasUserId;
            List<CanvasStub.M> items = new ArrayList<>();
            switch (templateId) {
                case "canvas_announcement":
                    for (CanvasStub.M t : CanvasStub.where("topics", "context", context)) {
                        if (t.b("announcement") && !t.b("deleted")) items.add(t);
                    }
                    break;
                case "canvas_grade":
                    items.addAll(CanvasStub.where("assignments", "course_id", course.id()));
                    break;
                case "canvas_message":
                    for (CanvasStub.M cv : CanvasStub.where("convs", "context", context)) {
                        if (CanvasStub.parts(cv).contains(Integer.valueOf(me))) items.add(cv);
                    }
                    break;
                case "canvas_reply_post":
                    for (CanvasStub.M t : CanvasStub.where("topics", "context", context)) {
                        if (t.b("announcement") || t.b("deleted")) continue;
                        for (CanvasStub.M e : CanvasStub.where("entries", "topic_id", t.id())) {
                            CanvasStub.M parent = e.get("parent_id") == null ? null : CanvasStub.one("entries", "id", e.get("parent_id"));
                            if (parent != null && CanvasStub.eq(parent.get("user_id"), me) && !CanvasStub.eq(e.get("user_id"), me)
                                    && !e.b("deleted")) {
                                items.add(e);
                            }
                        }
                    }
                    break;
                default:
                    return false;
            }
            if (items.isEmpty()) return false;
            CanvasStub.M item = items.get((int) (n % items.size()));
            data.put("canvas_course_id", String.valueOf(course.id()));
            switch (templateId) {
                case "canvas_announcement":
                    data.put("discussion_topics_id", String.valueOf(item.id()));
                    data.put("topic_title", item.s("title"));
                    break;
                case "canvas_grade":
                    data.put("item_type", "assignment");
                    data.put("item_id", String.valueOf(item.id()));
                    data.put("item_name", item.s("name"));
                    app.put("value", (80 + n % 20) + "/100");
                    break;
                case "canvas_message": {
                    Object sender = null;
                    for (Object part : CanvasStub.parts(item)) if (!CanvasStub.eq(part, me) && sender == null) sender = part;
                    CanvasStub.M user = CanvasStub.one("users", "id", sender);
                    data.put("message_id", String.valueOf(item.id()));
                    data.put("posted_employee_id", user == null ? "" : user.s("sis_user_id"));
                    data.put("employee_role", CanvasStub.one("enrollments", "course_id", course.id(), "user_id", sender,
                            "type", "TeacherEnrollment") != null ? "faculty" : "learner");
                    app.put("poster_name", user == null ? "Classmate" : user.s("name"));
                    break;
                }
                default: {
                    CanvasStub.M topic = CanvasStub.one("topics", "id", item.get("topic_id"));
                    CanvasStub.M user = CanvasStub.one("users", "id", item.get("user_id"));
                    data.put("topic_id", String.valueOf(topic.id()));
                    data.put("topic_title", topic.s("title"));
                    data.put("parent_id", String.valueOf(item.get("parent_id")));
                    data.put("reply_id", String.valueOf(item.id()));
                    data.put("thread_poster_name", recipient.fullName());
                    data.put("posted_employee_id", user == null ? "" : user.s("sis_user_id"));
                    data.put("employee_role", CanvasStub.one("enrollments", "course_id", course.id(), "user_id", item.get("user_id"),
                            "type", "TeacherEnrollment") != null ? "faculty" : "learner");
                    app.put("poster_name", user == null ? "Classmate" : user.s("name"));
                    break;
                }
            }
            return true;
        }
    }

    /** A learner enrolled in the section (the n-th one, cycling), or null when there is none. */
    private static MobileFeedStub.Person learnerIn(MobileFeedStub.Section section, long n) {
        List<MobileFeedStub.Person> learners = new ArrayList<>();
        for (MobileFeedStub.Person person : MobileFeedStub.people()) {
            if (!person.isFaculty() && MobileFeedStub.sectionsOf(person.employeeId).contains(section)) learners.add(person);
        }
        return learners.isEmpty() ? null : learners.get((int) (n % learners.size()));
    }

    private static void seed() {
        String[] learnerTemplates = {"canvas_announcement", "canvas_grade", "canvas_message", "canvas_reply_post",
                "courseroom_announcement", "courseroom_grade", "courseroom_message", "courseroom_reply_post"};
        for (MobileFeedStub.Person person : MobileFeedStub.people()) {
            List<MobileFeedStub.Section> sections = MobileFeedStub.sectionsOf(person.employeeId);
            if (sections.isEmpty()) continue;
            int count = person.username.equals("learner1") ? 26 : person.isFaculty() ? 12 : 8;
            for (int i = 0; i < count; i++) {
                MobileFeedStub.Section section = sections.get(i % sections.size());
                String template = person.isFaculty() && i % 3 == 0 ? "courseroom_attempt"
                        : learnerTemplates[i % learnerTemplates.length];
                double daysAgo = 0.2 + i * 6.5; // newest first, spread over ~170 days
                add(person, section, template, daysAgo, i >= 4);
            }
        }
        MAILBOX.put("1000101", new int[] {14, 3});
        MAILBOX.put("1000102", new int[] {5, 0});
        MAILBOX.put("2000201", new int[] {40, 12});
        MAILBOX.put("2000202", new int[] {9, 1});
        ALERTS.add(new Alert("alert-1", "Scheduled maintenance",
                "The learning platform will be unavailable Sunday from 1 a.m. to 5 a.m. CT.", "INFO", -1, 3));
        ALERTS.add(new Alert("alert-2", "Weather closure",
                "Campus offices are closed today; online courses continue as scheduled.", "WARNING", -0.5, 0.5));
        ALERTS.add(new Alert("alert-3", "Registration opens soon",
                "Registration for the next quarter opens next week.", "INFO", 5, 20));
        ALERTS.add(new Alert("alert-4", "Email outage resolved",
                "Email delivery has been restored.", "INFO", -10, -8));
    }
}
