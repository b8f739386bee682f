/*
 * Stand-in for the two sign-in servers the app talks to besides mobile-feed:
 *
 * 1. Canvas OAuth2 (/login/oauth2/*). The people and passwords are MobileFeedStub's directory; each person has a
 *    Canvas user id (learner1 5101, learner2 5102, faculty1 5201, faculty2 5202).
 *    GET  /login/oauth2/auth?client_id&response_type=code&redirect_uri[&state]
 *         → when someone has signed in (mobile-feed login or the Ping flow below) a tiny HTML page that redirects
 *           (meta refresh + script + link) to redirect_uri?[state=…&]code=… (code last: the app splits on "code=");
 *           otherwise an HTML sign-in form that POSTs username/password back to /login/oauth2/auth.
 *    POST /login/oauth2/token (query or form) grant_type=authorization_code&code=… (single use) or
 *         grant_type=refresh_token&refresh_token=… → CanvasAccessTokenBean
 *         {"access_token":"…","token_type":"Bearer","user":{"id":5101,"name":"Jordan Rivera"},
 *          "refresh_token":"…","expires_in":3600}
 *         (snake_case Canvas keys: the bean needs @SerializedName("access_token") etc. for accessToken,
 *          refreshToken, expiresIn; user.id is a JSON number). Errors: 400 {"error":"invalid_grant"|
 *          "unsupported_grant_type"|"invalid_request","error_description":"…"}. client_id/secret/redirect_uri are
 *          not checked (the app sends inconsistent values).
 *    DELETE /login/oauth2/token (access_token query or Bearer) → 200 {} and the access and refresh token are
 *         revoked; unknown token → 401 {"errors":[{"message":"Invalid access token."}]}.
 *    For CanvasStub/tests: issueCanvasToken(userId), isCanvasTokenValid(token), canvasUserIdForToken(token),
 *    expireCanvasTokens().
 *
 * 2. Ping SSO (PingFederate authentication API), plain:
 *    GET  /as/authorization.oauth2?response_type&client_id&redirect_uri&scope&response_mode → PingSSOFlowIdBean
 *         {"id":"<flowId>","pluginTypeId":"…","status":"USERNAME_PASSWORD_REQUIRED","showRememberMyUsername":false,
 *          …,"_links":{"self":{"href":…},"checkUsernamePassword":{"href":…}}}
 *    POST /pf-ws/authn/flows/{flowId}?action=checkUsernamePassword, body {"username":…,"password":…} (any keys
 *         containing "user"/"pass"; a JSON-quoted string body is unwrapped) → PingSSOAuthCodeBean
 *         {"id":flowId,"status":"COMPLETED","authorizeResponse":{"code":"…"},"_links":{"self":{"href":…}}};
 *         wrong credentials → 400 {"code":"VALIDATION_ERROR","details":[{"code":"CREDENTIAL_VALIDATION_FAILED",…}]};
 *         unknown flow → 404 {"code":"RESOURCE_NOT_FOUND"}.
 *    POST /as/token.oauth2?grant_type=authorization_code&code&redirect_uri, Authorization: Basic id:secret (the
 *         client id must match the one that started the flow; the secret is not checked) → PingAccessTokenBean
 *         {"access_token":"…","refresh_token":"…","token_type":"Bearer","expires_in":7200}
 *         (the app only null-checks it); bad code → 400 {"error":"invalid_grant"}, no Basic auth → 401
 *         {"error":"invalid_client"}. grant_type=refresh_token is also accepted.
 */
package stubserver;

import static stubserver.StandInKit.blank;
import static stubserver.StandInKit.html;
import static stubserver.StandInKit.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the Canvas and Ping sign-in endpoints from in-memory maps guarded by one lock, using
 * MobileFeedStub's directory for people and passwords. Unlike the real servers, Canvas codes and
 * refresh tokens and Ping flows, codes and refresh tokens never lapse on their own: they last
 * until they are used, revoked or reset. Ping access tokens are not recorded at all.
 */
public final class AuthStub {
    private static final long CANVAS_TOKEN_SECONDS = 3600;
    private static final long PING_TOKEN_SECONDS = 7200;

    private static final class CanvasToken {
        final String userId;
        final String refreshToken;
        Instant expiresAt;

        CanvasToken(String userId, String refreshToken, Instant expiresAt) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final class PingFlow {
        final String clientId;
        final String redirectUri;
        String status = "USERNAME_PASSWORD_REQUIRED";
        String employeeId;

        PingFlow(String clientId, String redirectUri) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, String> CANVAS_CODES = new LinkedHashMap<>(); // code → Canvas user id
    private static final Map<String, CanvasToken> CANVAS_TOKENS = new LinkedHashMap<>(); // access token → token
    private static final Map<String, String> CANVAS_REFRESH = new LinkedHashMap<>(); // refresh token → user id
    private static final Map<String, PingFlow> PING_FLOWS = new LinkedHashMap<>();
    private static final Map<String, PingFlow> PING_CODES = new LinkedHashMap<>(); // code → completed flow
    private static final Map<String, String> PING_REFRESH = new LinkedHashMap<>(); // refresh token → client id

    private AuthStub() {}

    static void register(Router router) {
        reset();
        router.on("GET", "/login/oauth2/auth", AuthStub::canvasAuthorize);
        router.on("POST", "/login/oauth2/auth", AuthStub::canvasSignInForm);
        router.on("POST", "/login/oauth2/token", AuthStub::canvasToken);
        router.on("DELETE", "/login/oauth2/token", AuthStub::canvasRevoke);
        router.on("GET", "/login/oauth2/deny", request -> StandInKit.htmlPage(200, "Access denied",
                "<p>You denied the app access to Canvas.</p>"));
        router.on("GET", "/as/authorization.oauth2", AuthStub::pingStartFlow);
        router.on("POST", "/pf-ws/authn/flows/{flowId}", AuthStub::pingCheckPassword);
        router.on("GET", "/pf-ws/authn/flows/{flowId}", AuthStub::pingFlowState);
        router.on("POST", "/as/token.oauth2", AuthStub::pingToken);
    }

    // ---- API for CanvasStub and tests ----------------------------------------------------------------------

    public static void reset() {
        synchronized (LOCK) {
            CANVAS_CODES.clear();
            CANVAS_TOKENS.clear();
            CANVAS_REFRESH.clear();
            PING_FLOWS.clear();
            PING_CODES.clear();
            PING_REFRESH.clear();
        }
    }

    /** Issues a Canvas access token (with a refresh token) for a Canvas user id and returns the access token. */
    public static String issueCanvasToken(String userId) {
        synchronized (LOCK) {
            String access = StandInKit.token(32);
            String refresh = StandInKit.token(32);
            CANVAS_TOKENS.put(access, new CanvasToken(userId, refresh, Instant.now().plusSeconds(CANVAS_TOKEN_SECONDS)));
            CANVAS_REFRESH.put(refresh, userId);
            return access;
        }
    }

    /** True when the token was issued here, is not revoked and has not expired. */
    public static boolean isCanvasTokenValid(String token) {
        return canvasUserIdForToken(token) != null;
    }

    /** The Canvas user id of a valid access token, or null. */
    public static String canvasUserIdForToken(String token) {
        if (blank(token)) return null;
        synchronized (LOCK) {
            CanvasToken entry = CANVAS_TOKENS.get(token.trim());
            if (entry == null || !entry.expiresAt.isAfter(Instant.now())) return null;
            return entry.userId;
        }
    }

    /** Makes every issued Canvas access token expired (refresh tokens keep working). */
    public static void expireCanvasTokens() {
        synchronized (LOCK) {
            Instant past = Instant.now().minusSeconds(1);
            for (CanvasToken entry : CANVAS_TOKENS.values()) entry.expiresAt = past;
        }
    }

    // ---- Canvas OAuth --------------------------------------------------------------------------------------

    private static Object canvasAuthorize(Router.Request request) {
        Router.Reply invalid = checkAuthorizeRequest(request);
        if (invalid != null) return invalid;
        // Whether to skip the form depends on whoever last signed in anywhere through
        // MobileFeedStub. Real Canvas ties this to the browser's own session cookie, so any client
        // here is treated as already signed in once one person has signed in.
        MobileFeedStub.Person person = MobileFeedStub.lastSignedIn();
        if (person == null) return signInForm(request, null);
        return redirectWithCode(request, person);
    }

    private static Object canvasSignInForm(Router.Request request) {
        Router.Reply invalid = checkAuthorizeRequest(request);
        if (invalid != null) return invalid;
        MobileFeedStub.Person person = MobileFeedStub.checkPassword(request.param("username"), request.param("password"));
        if (person == null) return signInForm(request, "Invalid username or password.");
        MobileFeedStub.noteSignIn(person.employeeId);
        return redirectWithCode(request, person);
    }

    private static Router.Reply checkAuthorizeRequest(Router.Request request) {
        // This checks only that the values are present. Real Canvas also rejects a client_id that
        // is not registered, or a redirect_uri that does not match the one registered for that
        // client.
        if (blank(request.param("client_id")) || blank(request.param("redirect_uri"))) {
            return StandInKit.htmlPage(400, "Invalid request", "<p>client_id and redirect_uri are required.</p>");
        }
        if (!"code".equals(request.param("response_type"))) {
            return StandInKit.htmlPage(400, "Invalid request", "<p>response_type must be code.</p>");
        }
        return null;
    }

    private static Router.Reply signInForm(Router.Request request, String problem) {
        StringBuilder form = new StringBuilder("<h1>Canvas sign-in</h1>");
        if (problem != null) form.append("<p id=\"error\">").append(html(problem)).append("</p>");
        form.append("<form method=\"post\" action=\"/login/oauth2/auth\">");
        for (String name : new String[] {"client_id", "response_type", "redirect_uri", "state"}) {
            String value = request.param(name);
            if (value != null) {
                form.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(html(value)).append("\">");
            }
        }
        form.append("<label>Username <input name=\"username\"></label>")
                .append("<label>Password <input name=\"password\" type=\"password\"></label>")
                .append("<button type=\"submit\">Sign in</button></form>");
        return StandInKit.htmlPage(problem == null ? 200 : 401, "Canvas sign-in", form.toString());
    }

    private static Router.Reply redirectWithCode(Router.Request request, MobileFeedStub.Person person) {
        String code = StandInKit.token(24);
        synchronized (LOCK) {
            CANVAS_CODES.put(code, person.canvasUserId);
        }
        String redirect = request.param("redirect_uri");
        String state = request.param("state");
        String target = redirect + (redirect.contains("?") ? "&" : "?")
                + (blank(state) ? "" : "state=" + StandInKit.enc(state) + "&") + "code=" + code;
        String body = "<p>Signed in as " + html(person.fullName()) + ".</p><p><a id=\"continue\" href=\"" + html(target)
                + "\">Continue</a></p><script>window.location.replace(" + Router.GSON.toJson(target) + ");</script>";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                + html(target) + "\"><title>Redirecting</title></head><body>" + body + "</body></html>";
        return new Router.Reply(200, page, "text/html; charset=utf-8");
    }

    private static Object canvasToken(Router.Request request) {
        String grant = request.param("grant_type");
        if ("authorization_code".equals(grant)) {
            String code = request.param("code");
            String userId;
            synchronized (LOCK) {
                userId = blank(code) ? null : CANVAS_CODES.remove(code.trim());
            }
            if (userId == null) return oauthError(400, "invalid_grant", "authorization_code not found");
            String access = issueCanvasToken(userId);
            return canvasTokenAnswer(access);
        }
        if ("refresh_token".equals(grant)) {
            String refresh = request.param("refresh_token");
            String userId;
            synchronized (LOCK) {
                userId = blank(refresh) ? null : CANVAS_REFRESH.get(refresh.trim());
                if (userId != null) {
                    String access = StandInKit.token(32);
                    CANVAS_TOKENS.put(access, new CanvasToken(userId, refresh.trim(),
                            Instant.now().plusSeconds(CANVAS_TOKEN_SECONDS)));
                    return canvasTokenAnswer(access);
                }
            }
            return oauthError(400, "invalid_grant", "refresh_token not found");
        }
        if (blank(grant)) return oauthError(400, "invalid_request", "grant_type is required");
        return oauthError(400, "unsupported_grant_type", "unsupported grant_type " + grant);
    }

    private static Map<String, Object> canvasTokenAnswer(String access) {
        CanvasToken entry;
        synchronized (LOCK) {
            entry = CANVAS_TOKENS.get(access);
        }
        MobileFeedStub.Person person = MobileFeedStub.personByCanvasUserId(entry.userId);
        Object id = entry.userId.matches("\\d{1,15}") ? (Object) Long.valueOf(entry.userId) : entry.userId;
        return obj(
                "access_token", access,
                "token_type", "Bearer",
                "user", obj("id", id, "name", person == null ? "Canvas User " + entry.userId : person.fullName()),
                "refresh_token", entry.refreshToken,
                "expires_in", CANVAS_TOKEN_SECONDS);
    }

    private static Object canvasRevoke(Router.Request request) {
        String token = request.bearer();
        synchronized (LOCK) {
            CanvasToken entry = blank(token) ? null : CANVAS_TOKENS.get(token.trim());
            if (entry == null || !entry.expiresAt.isAfter(Instant.now())) {
                if (entry != null) CANVAS_TOKENS.remove(token.trim());
                return Router.Reply.json(401, obj("errors", List.of(obj("message", "Invalid access token."))));
            }
            CANVAS_TOKENS.values().removeIf(other -> other.refreshToken.equals(entry.refreshToken));
            CANVAS_REFRESH.remove(entry.refreshToken);
        }
        return obj();
    }

    // ---- Ping SSO -----------------------------------------------------------------------------------------

    private static Object pingStartFlow(Router.Request request) {
        String clientId = request.param("client_id");
        if (blank(clientId) || blank(request.param("response_type"))) {
            return Router.Reply.json(400, obj("code", "invalid_request",
                    "message", "client_id and response_type are required"));
        }
        String flowId = StandInKit.token(12);
        synchronized (LOCK) {
            PING_FLOWS.put(flowId, new PingFlow(clientId, request.param("redirect_uri")));
        }
        return flowJson(request, flowId, "USERNAME_PASSWORD_REQUIRED");
    }

    private static Object pingFlowState(Router.Request request) {
        String flowId = request.path("flowId");
        PingFlow flow;
        synchronized (LOCK) {
            flow = PING_FLOWS.get(flowId);
        }
        if (flow == null) return flowNotFound(flowId);
        return flowJson(request, flowId, flow.status);
    }

    private static Object pingCheckPassword(Router.Request request) {
        String flowId = request.path("flowId");
        String action = request.param("action");
        String contentType = String.valueOf(request.header("Content-Type"));
        // Real PingFederate also requires an X-XSRF-Header header on these POSTs. This stub never
        // reads it, so requests without it still succeed.
        if (!"checkUsernamePassword".equals(action) && !contentType.contains("checkUsernamePassword")) {
            return Router.Reply.json(400, obj("code", "INVALID_ACTION", "message", "Unsupported action " + action));
        }
        PingFlow flow;
        synchronized (LOCK) {
            flow = PING_FLOWS.get(flowId);
        }
        if (flow == null) return flowNotFound(flowId);
        if (!"USERNAME_PASSWORD_REQUIRED".equals(flow.status)) {
            return Router.Reply.json(400, obj("id", flowId, "code", "REQUEST_FAILED",
                    "message", "The flow is " + flow.status + "."));
        }
        String[] credentials = credentials(request.bodyText());
        MobileFeedStub.Person person = credentials == null ? null
                : MobileFeedStub.checkPassword(credentials[0], credentials[1]);
        if (person == null) {
            return Router.Reply.json(400, obj(
                    "id", flowId,
                    "code", "VALIDATION_ERROR",
                    "message", "One or more validation errors occurred.",
                    "details", List.of(obj(
                            "code", "CREDENTIAL_VALIDATION_FAILED",
                            "message", "Authentication failed",
                            "userMessage", "We didn't recognize the username or password you entered. Please try again."))));
        }
        String code = StandInKit.token(24);
        synchronized (LOCK) {
            flow.status = "COMPLETED";
            flow.employeeId = person.employeeId;
            PING_CODES.put(code, flow);
        }
        MobileFeedStub.noteSignIn(person.employeeId);
        return obj(
                "id", flowId,
                "pluginTypeId", "stand-in-html-form",
                "status", "COMPLETED",
                "authorizeResponse", obj("code", code),
                "_links", obj("self", obj("href", StandInKit.root(request) + "/pf-ws/authn/flows/" + flowId)));
    }

    private static Object pingToken(Router.Request request) {
        String[] client = StandInKit.basic(request.header("Authorization"));
        if (client == null || blank(client[0])) {
            return oauthError(401, "invalid_client", "HTTP Basic client authentication is required");
        }
        String grant = request.param("grant_type");
        if ("authorization_code".equals(grant)) {
            String code = request.param("code");
            PingFlow flow;
            synchronized (LOCK) {
                flow = blank(code) ? null : PING_CODES.get(code.trim());
                // The redirect_uri sent here is never compared with the one the flow stored when
                // it started. A real OAuth2 server requires the two to match before it exchanges a
                // code.
                if (flow != null && flow.clientId.equals(client[0])) PING_CODES.remove(code.trim());
            }
            if (flow == null) return oauthError(400, "invalid_grant", "Authorization code is invalid or expired.");
            if (!flow.clientId.equals(client[0])) {
                return oauthError(400, "invalid_grant", "Authorization code was issued to another client.");
            }
            return pingTokenAnswer(client[0]);
        }
        if ("refresh_token".equals(grant)) {
            String refresh = request.param("refresh_token");
            boolean known;
            synchronized (LOCK) {
                known = !blank(refresh) && client[0].equals(PING_REFRESH.get(refresh.trim()));
            }
            if (!known) return oauthError(400, "invalid_grant", "Refresh token is invalid.");
            return pingTokenAnswer(client[0]);
        }
        return oauthError(400, "unsupported_grant_type", "unsupported grant_type " + grant);
    }

    private static Map<String, Object> pingTokenAnswer(String clientId) {
        String refresh = StandInKit.token(32);
        synchronized (LOCK) {
            PING_REFRESH.put(refresh, clientId);
        }
        return obj(
                "access_token", StandInKit.token(32),
                "refresh_token", refresh,
                "token_type", "Bearer",
                "expires_in", PING_TOKEN_SECONDS);
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static Map<String, Object> flowJson(Router.Request request, String flowId, String status) {
        String self = StandInKit.root(request) + "/pf-ws/authn/flows/" + flowId;
        Map<String, Object> links = obj("self", obj("href", self));
        if ("USERNAME_PASSWORD_REQUIRED".equals(status)) links.put("checkUsernamePassword", obj("href", self));
        return obj(
                "id", flowId,
                "pluginTypeId", "stand-in-html-form",
                "status", status,
                "showRememberMyUsername", false,
                "showThisIsMyDevice", false,
                "thisIsMyDeviceSelected", false,
                "showCaptcha", false,
                "rememberMyUsernameSelected", false,
                "_links", links);
    }

    private static Router.Reply flowNotFound(String flowId) {
        return Router.Reply.json(404, obj("code", "RESOURCE_NOT_FOUND", "message", "No flow " + flowId));
    }

    private static Router.Reply oauthError(int status, String error, String description) {
        return Router.Reply.json(status, obj("error", error, "error_description", description));
    }

    /** {username, password} from a JSON body (possibly sent as a JSON-quoted string), or null. */
    private static String[] credentials(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = JsonParser.parseString(element.getAsString());
            }
            if (!element.isJsonObject()) return null;
            JsonObject object = element.getAsJsonObject();
            String user = null;
            String pass = null;
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) continue;
                String key = entry.getKey().toLowerCase();
                if (key.contains("user") && user == null) user = entry.getValue().getAsString();
                else if (key.contains("pass") && pass == null) pass = entry.getValue().getAsString();
            }
            return user == null || pass == null ? null : new String[] {user, pass};
        } catch (RuntimeException e) {
            return null;
        }
    }
}
