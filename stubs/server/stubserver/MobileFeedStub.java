/*
 * Stand-in for the "mobile-feed" app backend (paths /mobile-feed/...): sign-in (login, refresh, logout), learner
 * profile and profile picture, campus news, course enrolments, instructors and the app version. It also holds the
 * people directory that the other stand-ins (Ping SSO, Canvas OAuth, Mule, Airship) sign in against.
 * All requests are form posts (application/x-www-form-urlencoded); answers are single-line JSON (the app's
 * EncodingInterceptor joins lines). Tokens are random and remembered; data endpoints answer 401 to an unknown token.
 *
 * JSON shapes (keys = the Kotlin property names the callers read; the beans are missing from the first commit):
 *  LoginResponse (login.feed, refresh.feed, refreshToken.feed):
 *    success {"authData":{"token":"…","refreshToken":"…","employeeId":{"value":"1000101"}}}
 *    failure (HTTP 200, so the app reaches onLoginSuccess/showLoginError with the message)
 *            {"errorData":{"message":"…","code":"INVALID_CREDENTIALS"}}        (ErrorData: message, details, code)
 *  LearnerInformationBean (LearnerProfileView.feed?action=learnerinfo):
 *    {"authData":{"employeeId":{"value":"1000101"}},
 *     "profileLearnerData":{"profile":{"employeeId","firstName","lastName","city","state","emailAddress","aboutMe"},
 *                           "demographicInfo":{"demographicInfo":{"emailAddress":[{"type":"Learner","address":"…"}]}}}}
 *    unknown empId → {"errorData":{"message":"…","code":"PROFILE_NOT_FOUND"}}
 *  CampusNewsBean (news.feed): {"newsData":{"newsItems":[{"itemId","title","description","link","category",
 *                                "itemPublishDate":<epoch millis, number>}]}}           (newest first, last 122 days)
 *  CourseListBean (newcourseroom.feed, action=currentCourses → newCourseroomData.currentCourseEnrollments,
 *                  action=previousCourses → newCourseroomData.courseEnrollments; both lists of CurrentCourseEnrollment):
 *    {"newCourseroomData":{"currentCourseEnrollments":[{"courseIdentifier":"NURS4010_010234_1_1252_1_01",
 *       "courseSection":{"section":"010234","startDate":"2025-01-06","endDate":"2025-03-30",
 *         "course":{"title":"…","catalogNumber":"NURS4010","courseModel":"GuidedPath|GuidedPath2|FlexPath|FlexPath2"},
 *         "instructor":{"employeeId","fullName","firstName","lastName","emailAddress"}}}]}}
 *    ("instructor" only when includeinstructorprofile=true; unknown action → errorData)
 *  InstructorsBean (instructor.feed?courseId=…&courseId=…):
 *    {"instructorsData":{"<courseIdentifier>":[{"employeeId","fullName","firstName","lastName","emailAddress"}]}}
 *    (courses not found are left out; none found → errorData)
 *  AppVersion(Rewrite).run: the plain string "6.8.4" (text/plain; settable with setAppVersion).
 *  logout.feed: {"status":"signedOut"|"notSignedIn"}, always 200 (the app reads the status only); ends every
 *    token and refresh token of that person.
 *  profile/pic.run (form post with token, or GET by employeeId as image views load it): a plain PNG placeholder,
 *    one solid square in a colour of the person's own.
 *
 * Seeded people (password "Passw0rd!" for all): learner1 (Jordan Rivera, 1000101, learner), learner2 (Sam Patel,
 * 1000102, learner), faculty1 (Morgan Lee, 2000201, faculty), faculty2 (Taylor Brooks, 2000202, faculty).
 */
package stubserver;

import static stubserver.StandInKit.blank;
import static stubserver.StandInKit.date;
import static stubserver.StandInKit.daysFromNow;
import static stubserver.StandInKit.list;
import static stubserver.StandInKit.obj;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MobileFeedStub {
    public static final String DEFAULT_APP_VERSION = "6.8.4";

    /** One person of the directory (learner or faculty). */
    static final class Person {
        final String username;
        final String password;
        final String employeeId;
        final String firstName;
        final String lastName;
        final String role; // "learner" or "faculty"
        final String email;
        final String emailType; // demographic e-mail type: "Learner" makes the app treat the user as a learner
        final String city;
        final String state;
        final String aboutMe;
        final String canvasUserId;

        Person(String username, String password, String employeeId, String firstName, String lastName, String role,
               String email, String emailType, String city, String state, String aboutMe, String canvasUserId) {
            this.username = username;
            this.password = password;
            this.employeeId = employeeId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.role = role;
            this.email = email;
            this.emailType = emailType;
            this.city = city;
            this.state = state;
            this.aboutMe = aboutMe;
            this.canvasUserId = canvasUserId;
        }

        String fullName() { return firstName + " " + lastName; }

        boolean isFaculty() { return "faculty".equals(role); }
    }

    /** One course section; dates are kept relative to today so "current" stays current. */
    static final class Section {
        final String courseIdentifier;
        final String catalogNumber;
        final String title;
        final String courseModel;
        final String section;
        final String instructorEmployeeId;
        final double startDays; // days from now (negative = past)
        final double endDays;

        Section(String courseIdentifier, String catalogNumber, String title, String courseModel, String section,
                String instructorEmployeeId, double startDays, double endDays) {
            this.courseIdentifier = courseIdentifier;
            this.catalogNumber = catalogNumber;
            this.title = title;
            this.courseModel = courseModel;
            this.section = section;
            this.instructorEmployeeId = instructorEmployeeId;
            this.startDays = startDays;
            this.endDays = endDays;
        }

        Instant start() { return daysFromNow(startDays); }

        Instant end() { return daysFromNow(endDays); }

        boolean isCurrent() { return !end().isBefore(Instant.now()); }
    }

    private static final class NewsItem {
        final String itemId;
        final String title;
        final String description;
        final String link;
        final String category;
        final double daysAgo;

        NewsItem(String itemId, String title, String description, String link, String category, double daysAgo) {
            this.itemId = itemId;
            this.title = title;
            this.description = description;
            this.link = link;
            this.category = category;
            this.daysAgo = daysAgo;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Person> PEOPLE = new LinkedHashMap<>(); // by lower-case username
    private static final Map<String, Section> SECTIONS = new LinkedHashMap<>(); // by courseIdentifier
    private static final Map<String, List<String>> ENROLMENTS = new LinkedHashMap<>(); // employeeId → sections
    private static final List<NewsItem> NEWS = new ArrayList<>();
    private static final Map<String, String> TOKENS = new LinkedHashMap<>(); // token → employeeId
    private static final Map<String, String> REFRESH_TOKENS = new LinkedHashMap<>(); // refresh token → employeeId
    private static volatile String appVersion = DEFAULT_APP_VERSION;
    private static volatile String lastSignedIn; // employeeId of the latest successful sign-in (any stand-in)

    static {
        reset();
    }

    private MobileFeedStub() {}

    static void register(Router router) {
        reset();
        router.on("POST", "/mobile-feed/json/login.feed", MobileFeedStub::login);
        router.on("POST", "/login.feed", MobileFeedStub::login); // AppClient.loginRefresh (relative path)
        router.on("POST", "/mobile-feed/json/refresh.feed", MobileFeedStub::refresh);
        router.on("POST", "/refreshToken.feed", MobileFeedStub::refresh); // AppClient.pingRefreshTokenOauthBackground
        router.on("POST", "/mobile-feed/json/refreshToken.feed", MobileFeedStub::refresh);
        router.on("POST", "/mobile-feed/json/logout.feed", MobileFeedStub::logout);
        router.on("POST", "/mobile-feed/json/LearnerProfileView.feed", MobileFeedStub::learnerInfo);
        router.on("POST", "/mobile-feed/profile/pic.run", MobileFeedStub::profilePicture);
        router.on("GET", "/mobile-feed/profile/pic.run", MobileFeedStub::profilePicture); // image views load it by address
        router.on("POST", "/mobile-feed/json/instructor.feed", MobileFeedStub::instructors);
        router.on("POST", "/mobile-feed/json/news.feed", MobileFeedStub::news);
        router.on("POST", "/mobile-feed/json/newcourseroom.feed", MobileFeedStub::courses);
        for (String method : new String[] {"POST", "GET"}) {
            router.on(method, "/mobile-feed/public/AppVersionRewrite.run", request -> Router.Reply.text(200, appVersion));
            router.on(method, "/mobile-feed/public/AppVersion.run", request -> Router.Reply.text(200, appVersion));
        }
    }

    // ---- test hooks -------------------------------------------------------------------------------------------

    /** Restores the seeded people, courses and news and forgets every token. */
    public static void reset() {
        synchronized (LOCK) {
            PEOPLE.clear();
            SECTIONS.clear();
            ENROLMENTS.clear();
            NEWS.clear();
            TOKENS.clear();
            REFRESH_TOKENS.clear();
            appVersion = DEFAULT_APP_VERSION;
            lastSignedIn = null;
            seed();
        }
    }

    /** The version string the AppVersion endpoints answer (default "6.8.4"; the app flags an update above it). */
    public static void setAppVersion(String version) {
        appVersion = version == null ? DEFAULT_APP_VERSION : version;
    }

    public static String appVersion() {
        return appVersion;
    }

    /** Forgets every issued mobile-feed token (refresh tokens stay valid), so data calls answer 401. */
    public static void expireTokens() {
        synchronized (LOCK) {
            TOKENS.clear();
        }
    }

    /** Adds a news item published the given number of days ago (e.g. > 122 to check the app's filter). */
    public static void addNewsItem(String title, String description, double daysAgo) {
        synchronized (LOCK) {
            NEWS.add(new NewsItem("news-" + (NEWS.size() + 1), title, description,
                    "https://news.school.example/articles/" + (NEWS.size() + 1), "Campus", daysAgo));
        }
    }

    // ---- directory used by the other stand-ins -------------------------------------------------------------

    static Person personByUsername(String username) {
        if (username == null) return null;
        synchronized (LOCK) {
            return PEOPLE.get(username.trim().toLowerCase(Locale.ROOT));
        }
    }

    static Person personByEmployeeId(String employeeId) {
        if (employeeId == null) return null;
        synchronized (LOCK) {
            for (Person person : PEOPLE.values()) if (person.employeeId.equals(employeeId.trim())) return person;
            return null;
        }
    }

    static Person personByCanvasUserId(String canvasUserId) {
        if (canvasUserId == null) return null;
        synchronized (LOCK) {
            for (Person person : PEOPLE.values()) if (person.canvasUserId.equals(canvasUserId)) return person;
            return null;
        }
    }

    static Collection<Person> people() {
        synchronized (LOCK) {
            return new ArrayList<>(PEOPLE.values());
        }
    }

    /** The person whose username and password match, or null. */
    static Person checkPassword(String username, String password) {
        Person person = personByUsername(username);
        return person != null && person.password.equals(password) ? person : null;
    }

    /** The employee id a mobile-feed token belongs to, or null when the token is unknown. */
    static String employeeIdForToken(String token) {
        if (blank(token)) return null;
        synchronized (LOCK) {
            return TOKENS.get(token.trim());
        }
    }

    static void noteSignIn(String employeeId) {
        lastSignedIn = employeeId;
    }

    /** The person who signed in last (mobile-feed login or Ping flow) and has not logged out, or null. */
    static Person lastSignedIn() {
        return personByEmployeeId(lastSignedIn);
    }

    /** The sections a person is enrolled in (learner) or teaches (faculty). */
    static List<Section> sectionsOf(String employeeId) {
        synchronized (LOCK) {
            List<Section> out = new ArrayList<>();
            for (String id : ENROLMENTS.getOrDefault(employeeId, List.of())) {
                Section section = SECTIONS.get(id);
                if (section != null) out.add(section);
            }
            for (Section section : SECTIONS.values()) {
                if (employeeId.equals(section.instructorEmployeeId) && !out.contains(section)) out.add(section);
            }
            return out;
        }
    }

    // ---- handlers ------------------------------------------------------------------------------------------

    private static Object login(Router.Request request) {
        String username = request.param("username");
        String password = request.param("password");
        if (blank(username) || blank(password)) {
            return error("Please enter your username and password.", "MISSING_CREDENTIALS");
        }
        Person person = checkPassword(username, password);
        if (person == null) {
            return error("The username or password you entered is incorrect. Please try again.", "INVALID_CREDENTIALS");
        }
        String token;
        String refreshToken;
        synchronized (LOCK) {
            token = StandInKit.token(24);
            refreshToken = StandInKit.token(32);
            TOKENS.put(token, person.employeeId);
            REFRESH_TOKENS.put(refreshToken, person.employeeId);
        }
        noteSignIn(person.employeeId);
        return authAnswer(token, refreshToken, person);
    }

    private static Object refresh(Router.Request request) {
        String refreshToken = request.param("refreshToken");
        Person person;
        String token;
        synchronized (LOCK) {
            String employeeId = blank(refreshToken) ? null : REFRESH_TOKENS.get(refreshToken.trim());
            person = employeeId == null ? null : personByEmployeeId(employeeId);
            if (person == null) {
                return error("Your session has expired. Please sign in again.", "INVALID_REFRESH_TOKEN");
            }
            token = StandInKit.token(24);
            TOKENS.put(token, person.employeeId);
        }
        noteSignIn(person.employeeId);
        return authAnswer(token, refreshToken.trim(), person);
    }

    private static Object logout(Router.Request request) {
        String token = request.param("token");
        String employeeId;
        synchronized (LOCK) {
            employeeId = blank(token) ? null : TOKENS.remove(token.trim());
            if (employeeId != null) {
                TOKENS.values().removeIf(employeeId::equals);
                REFRESH_TOKENS.values().removeIf(employeeId::equals);
            }
        }
        if (employeeId != null && employeeId.equals(lastSignedIn)) lastSignedIn = null;
        return obj("status", employeeId == null ? "notSignedIn" : "signedOut");
    }

    private static Object learnerInfo(Router.Request request) {
        Person owner = tokenOwner(request);
        if (owner == null) return unauthorized();
        String empId = request.param("empId");
        Person person = blank(empId) ? owner : personByEmployeeId(empId);
        if (person == null) {
            return error("No learner profile was found for employee id " + empId.trim() + ".", "PROFILE_NOT_FOUND");
        }
        Map<String, Object> profile = obj(
                "employeeId", person.employeeId,
                "firstName", person.firstName,
                "lastName", person.lastName,
                "city", person.city,
                "state", person.state,
                "emailAddress", person.email,
                "aboutMe", person.aboutMe);
        List<Object> emails = list(obj("type", person.emailType, "address", person.email));
        return obj(
                "authData", obj("employeeId", obj("value", owner.employeeId)),
                "profileLearnerData", obj(
                        "profile", profile,
                        "demographicInfo", obj("demographicInfo", obj("emailAddress", emails))));
    }

    private static Object profilePicture(Router.Request request) throws java.io.IOException {
        Person owner = tokenOwner(request);
        // The app's form post carries its token; an image view loads the picture by its address alone (GET).
        if (owner == null && request.method.equals("POST")) return unauthorized();
        String employeeId = request.param("employeeId");
        Person person = blank(employeeId) ? owner : personByEmployeeId(employeeId);
        if (person == null) {
            return Router.Reply.json(404, obj("errorData", obj("message", "No picture for employee id " + employeeId,
                    "code", "PICTURE_NOT_FOUND")));
        }
        return StandInKit.placeholderPng(person.employeeId);
    }

    private static Object instructors(Router.Request request) {
        Person owner = tokenOwner(request);
        if (owner == null) return unauthorized();
        List<String> courseIds = request.params("courseId");
        if (courseIds.isEmpty()) return error("At least one courseId is required.", "MISSING_COURSE_ID");
        Map<String, Object> byCourse = new LinkedHashMap<>();
        for (String courseId : courseIds) {
            Section section;
            synchronized (LOCK) {
                section = SECTIONS.get(courseId.trim());
            }
            if (section == null) continue;
            Person instructor = personByEmployeeId(section.instructorEmployeeId);
            if (instructor != null) byCourse.put(section.courseIdentifier, list(instructorJson(instructor)));
        }
        if (byCourse.isEmpty()) return error("No instructors were found for the requested courses.", "NOT_FOUND");
        return obj("instructorsData", byCourse);
    }

    private static Object news(Router.Request request) {
        Person owner = tokenOwner(request);
        if (owner == null) return unauthorized();
        List<NewsItem> items;
        synchronized (LOCK) {
            items = new ArrayList<>(NEWS);
        }
        items.sort(Comparator.comparingDouble(item -> item.daysAgo));
        List<Object> out = new ArrayList<>();
        for (NewsItem item : items) {
            out.add(obj(
                    "itemId", item.itemId,
                    "title", item.title,
                    "description", item.description,
                    "link", item.link,
                    "category", item.category,
                    "itemPublishDate", daysFromNow(-item.daysAgo).toEpochMilli()));
        }
        return obj("newsData", obj("newsItems", out));
    }

    private static Object courses(Router.Request request) {
        Person owner = tokenOwner(request);
        if (owner == null) return unauthorized();
        String action = request.param("action");
        boolean current;
        if ("currentCourses".equalsIgnoreCase(String.valueOf(action))) current = true;
        else if ("previousCourses".equalsIgnoreCase(String.valueOf(action))) current = false;
        else return error("Unknown action " + action + "; expected currentCourses or previousCourses.", "BAD_ACTION");
        boolean withInstructor = "true".equalsIgnoreCase(request.param("includeinstructorprofile"));
        List<Object> enrolments = new ArrayList<>();
        List<Section> sections = sectionsOf(owner.employeeId);
        sections.sort(Comparator.comparingDouble((Section s) -> s.startDays).reversed());
        for (Section section : sections) {
            if (section.isCurrent() != current) continue;
            Map<String, Object> courseSection = obj(
                    "section", section.section,
                    "startDate", date(section.start()),
                    "endDate", date(section.end()),
                    "course", obj(
                            "title", section.title,
                            "catalogNumber", section.catalogNumber,
                            "courseModel", section.courseModel));
            Person instructor = personByEmployeeId(section.instructorEmployeeId);
            if (withInstructor && instructor != null) courseSection.put("instructor", instructorJson(instructor));
            enrolments.add(obj("courseIdentifier", section.courseIdentifier, "courseSection", courseSection));
        }
        return obj("newCourseroomData", obj(current ? "currentCourseEnrollments" : "courseEnrollments", enrolments));
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static Person tokenOwner(Router.Request request) {
        return personByEmployeeId(employeeIdForToken(request.param("token")));
    }

    private static Map<String, Object> authAnswer(String token, String refreshToken, Person person) {
        return obj("authData", obj(
                "token", token,
                "refreshToken", refreshToken,
                "employeeId", obj("value", person.employeeId)));
    }

    private static Map<String, Object> error(String message, String code) {
        return obj("errorData", obj("message", message, "code", code));
    }

    private static Router.Reply unauthorized() {
        return Router.Reply.json(401, obj("errorData", obj(
                "message", "Your session is not valid. Please sign in again.", "code", "INVALID_TOKEN")));
    }

    private static Map<String, Object> instructorJson(Person instructor) {
        return obj(
                "employeeId", instructor.employeeId,
                "fullName", instructor.fullName(),
                "firstName", instructor.firstName,
                "lastName", instructor.lastName,
                "emailAddress", instructor.email);
    }

    private static void addPerson(Person person) {
        PEOPLE.put(person.username.toLowerCase(Locale.ROOT), person);
    }

    private static void addSection(Section section) {
        SECTIONS.put(section.courseIdentifier, section);
    }

    private static void seed() {
        addPerson(new Person("learner1", "Passw0rd!", "1000101", "Jordan", "Rivera", "learner",
                "jordan.rivera@learner.school.example", "Learner", "Minneapolis", "MN",
                "<p>RN working toward a BSN. I enjoy trail running.</p>", "5101"));
        addPerson(new Person("learner2", "Passw0rd!", "1000102", "Sam", "Patel", "learner",
                "sam.patel@learner.school.example", "Learner", "Austin", "TX",
                "<p>Project manager studying business.</p>", "5102"));
        addPerson(new Person("faculty1", "Passw0rd!", "2000201", "Morgan", "Lee", "faculty",
                "morgan.lee@school.example", "Faculty", "Chicago", "IL",
                "<p>Nursing faculty; clinical background in critical care.</p>", "5201"));
        addPerson(new Person("faculty2", "Passw0rd!", "2000202", "Taylor", "Brooks", "faculty",
                "taylor.brooks@school.example", "Faculty", "Denver", "CO",
                "<p>Psychology faculty.</p>", "5202"));

        addSection(new Section("NURS4010_010234_1_1252_1_01", "NURS4010", "Evidence-Based Nursing Practice",
                "GuidedPath", "010234", "2000201", -35, 49));
        addSection(new Section("PSYC5002_010777_1_1252_1_01", "PSYC5002", "Foundations of Psychology",
                "FlexPath", "010777", "2000202", -20, 70));
        addSection(new Section("NURS4020_010456_1_1252_1_01", "NURS4020", "Community Health Nursing",
                "GuidedPath2", "010456", "2000201", -10, 80));
        addSection(new Section("BUS3004_009812_1_1243_1_01", "BUS3004", "Business Communication",
                "GuidedPath", "009812", "2000201", -160, -60));
        addSection(new Section("MBA6008_009955_1_1243_1_01", "MBA6008", "Strategic Leadership",
                "FlexPath2", "009955", "2000202", -200, -95));

        ENROLMENTS.put("1000101", new ArrayList<>(List.of(
                "NURS4010_010234_1_1252_1_01", "PSYC5002_010777_1_1252_1_01", "BUS3004_009812_1_1243_1_01")));
        ENROLMENTS.put("1000102", new ArrayList<>(List.of(
                "NURS4010_010234_1_1252_1_01", "NURS4020_010456_1_1252_1_01", "MBA6008_009955_1_1243_1_01")));

        NEWS.add(new NewsItem("news-1", "Library extends weekend hours",
                "<p>The online library chat is now staffed on Saturdays and Sundays from 9 a.m. to 5 p.m. CT.</p>",
                "https://news.school.example/articles/1", "Campus", 1.5));
        NEWS.add(new NewsItem("news-2", "Spring career fair registration open",
                "<p>Meet employers in the virtual career fair. Registration closes two days before the event.</p>",
                "https://news.school.example/articles/2", "Careers", 9));
        NEWS.add(new NewsItem("news-3", "New writing center workshops",
                "<p>Weekly APA and scholarly-writing workshops start this month.</p>",
                "https://news.school.example/articles/3", "Academics", 33));
        NEWS.add(new NewsItem("news-4", "Scholarship application deadline",
                "<p>Applications for the summer scholarship cycle are due at the end of the month.</p>",
                "https://news.school.example/articles/4", "Finances", 71));
        NEWS.add(new NewsItem("news-5", "Commencement recap",
                "<p>Photos and speeches from the winter commencement ceremony.</p>",
                "https://news.school.example/articles/5", "Campus", 118));
    }
}
