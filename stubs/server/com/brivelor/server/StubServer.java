/*
 * Serves the app's REST calls over HTTPS from memory. handle reads the JSON body, and route picks
 * a method by "METHOD path", splitting off any segment after a slash as a page number or page id.
 * JSON answers are maps holding a status and a message, written out by Gson. Requests and the test
 * methods are synchronized on the one instance, so users, sessions, matches and pictures change
 * under a single lock. Calls other than login and cms_page need a token whose session names a
 * user; most calls also need that session verified and the user not deleted. Match calls need the
 * match_id of a match the user is in. Times come from the system clock, so invitations,
 * attendance, rating and the match lists open and close as wall time passes each match's start and
 * end. Calls named in mFailing still run but are answered with HTTP 500.
 */
package com.brivelor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's REST server, which can't be had here: the JDK's HttpsServer and Gson,
 * state in memory, on 127.0.0.1:3010 (api.example and app-server.example reach it through the
 * hosts file beside it, -Djdk.net.hosts.file=stubs/server/hosts; its TLS key is made by
 * build/stub-tls.sh). Its rules follow how the app reads each answer.
 *
 * For tests (all on the one instance; times are epoch milliseconds, the server's clock is
 * System.currentTimeMillis(), the same clock the app's screens read):
 *   StubServer s = StubServer.start();        in-process, idempotent
 *   s.reset();                                clears every user, session, match and message
 *   String id = s.addUser(phone, name);       a signed-up user with a profile ("+91..." phone)
 *   String token = s.signIn(id);              a verified session token for that user
 *   s.codeFor(phone);                         the one-time code waiting for that phone (no answer carries it)
 *   s.user(id), s.userByPhone(phone)          the stored User (public m-fields)
 *   String m = s.addMatch(ownerId, start, end, captainA, captainB, playerIds...);
 *   s.accept(m, userId); s.match(m); s.setMatchTimes(m, start, end);
 *   s.picture(url)                            the bytes served at a profile_pic address
 *   s.mContacts                               contact_us messages kept
 *   s.mBatingStyles, s.mBowlingStyles         the style lists get_style serves (reset refills them)
 *   s.mFailing.add("POST check_match")        that call answered with HTTP 500 (reset clears it)
 */
public class StubServer {

    static final int PORT = 3010;
    static final String PICS = "https://api.example:3010/pics/";
    static final long MIN15 = 15 * 60000L, MIN30 = 30 * 60000L, HOURS3 = 3 * 3600000L, CODE_LIFE = 10 * 60000L;
    static final List<String> BATING = Arrays.asList("Right hand batsman", "Left hand batsman");
    static final List<String> BOWLING = Arrays.asList("Right arm fast", "Right arm medium", "Right arm off spin",
            "Right arm leg spin", "Left arm fast", "Left arm medium", "Left arm orthodox spin", "Left arm wrist spin",
            "Does not bowl");
    static final Set<String> MATCH_CALLS = new HashSet<>(Arrays.asList("POST match_accept", "POST decline_request",
            "POST cancel_match", "PUT add_players", "POST get_players", "POST team_sheet", "POST check_attendance_window",
            "PUT match_attendance", "PUT skip_attendance", "PUT rate_performance", "PUT skip_ratin_pod",
            "PUT nominate_pod", "POST get_pod"));

    private static StubServer sInstance;

    public final Map<String, User> mUsers = new LinkedHashMap<>();
    public final Map<String, Match> mMatches = new LinkedHashMap<>();
    public final List<Map<String, String>> mContacts = new ArrayList<>();
    public final List<String> mBatingStyles = new ArrayList<>(BATING), mBowlingStyles = new ArrayList<>(BOWLING);
    public final Set<String> mFailing = new HashSet<>();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, byte[]> mPics = new HashMap<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextId;

    public static class User {
        public String mId, mPhone, mName = "", mBatingStyle = "", mBowlingStyle = "", mPic = "";
        public String mDeviceId, mDeviceToken, mCode, mPendingToken, mNewPhone, mNewPhoneCode;
        public long mCodeAt;
        public int mCallRequests;
        public boolean mProfileCreated, mPushOn = true, mDeleted;
        public boolean mTutorialUnseen; // a profile made, the tutorial not yet seen
        public final Set<String> mFriends = new LinkedHashSet<>();
    }

    /** One user's place in a match: status 0 invited, 1 accepted, 2 declined; team 0 (A), 1 (B) or -1. */
    public static class Part {
        public int mStatus, mTeam = -1;
        public boolean mPresent;
    }

    public static class Match {
        public String mId, mOwnerId, mVenue = "", mInfo = "", mTimeZone;
        public long mStart, mEnd;
        public boolean mCancelled;
        public final String[] mCaptains = new String[2];
        public final boolean[] mAttendanceDone = new boolean[2];
        public final Map<String, Part> mParts = new LinkedHashMap<>();
        public final Map<String, Map<String, Float>> mRatings = new HashMap<>(); // rater -> (rated -> rating)
        public final Set<String> mRatingSkipped = new HashSet<>();
        public final Map<String, String> mVotes = new LinkedHashMap<>(); // voter -> nominee
        public final Set<String> mVoteSkipped = new HashSet<>();
    }

    private static class Session {
        String mUserId;
        boolean mVerified;
    }

    public static synchronized StubServer start() throws IOException, NoSuchAlgorithmException {
        if (sInstance == null) {
            StubServer server = new StubServer();
            // Where a hosts file is given, listen on the address that it gives api.example.
            String host = System.getProperty("jdk.net.hosts.file") == null ? "127.0.0.1" : "api.example";
            HttpsServer http = HttpsServer.create(new InetSocketAddress(host, PORT), 0);
            // HTTPS with the key store that the JVM is given (javax.net.ssl.keyStore, see pom.xml).
            http.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            sInstance = server;
        }
        return sInstance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Server stand-in listening on https://127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    // ---- API for tests ----

    public synchronized void reset() {
        mUsers.clear();
        mMatches.clear();
        mContacts.clear();
        mSessions.clear();
        mPics.clear();
        mFailing.clear();
        mBatingStyles.clear();
        mBatingStyles.addAll(BATING);
        mBowlingStyles.clear();
        mBowlingStyles.addAll(BOWLING);
    }

    public synchronized String addUser(String phone, String name) {
        User u = newUser(phone);
        u.mName = name;
        u.mBatingStyle = BATING.get(0);
        u.mBowlingStyle = BOWLING.get(0);
        u.mProfileCreated = true;
        return u.mId;
    }

    public synchronized String signIn(String userId) {
        return newSession(mUsers.get(userId), true);
    }

    public synchronized String codeFor(String phone) {
        for (User u : mUsers.values()) {
            if (phone.equals(u.mNewPhone)) return u.mNewPhoneCode;
            if (phone.equals(u.mPhone) && u.mCode != null) return u.mCode;
        }
        return null;
    }

    public synchronized User user(String id) {
        return mUsers.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : mUsers.values()) if (u.mPhone.equals(phone(phone))) return u;
        return null;
    }

    public synchronized String addMatch(String ownerId, long start, long end, String captainA, String captainB, String... players) {
        return newMatch(mUsers.get(ownerId), start, end, "Venue", "", null, new String[]{captainA, captainB}, Arrays.asList(players)).mId;
    }

    public synchronized void accept(String matchId, String userId) {
        Match m = mMatches.get(matchId);
        m.mParts.get(userId).mStatus = 1;
        assignTeam(m, userId);
    }

    public synchronized Match match(String id) {
        return mMatches.get(id);
    }

    public synchronized void setMatchTimes(String matchId, long start, long end) {
        mMatches.get(matchId).mStart = start;
        mMatches.get(matchId).mEnd = end;
    }

    public synchronized byte[] picture(String url) {
        return url.startsWith(PICS) ? mPics.get(url.substring(PICS.length())) : null;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (path.startsWith("pics/")) {
            out = mPics.get(path.substring(5));
            type = "image/jpeg";
            if (out == null) {
                code = 404;
                out = new byte[0];
            }
        } else {
            Object answer;
            try {
                String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
                JsonObject in = text.isEmpty() ? new JsonObject() : mGson.fromJson(text, JsonObject.class);
                answer = route(ex.getRequestMethod() + " " + path, ex.getRequestHeaders().getFirst("token"), in);
                if (answer == null) {
                    code = 404;
                    answer = answer(0, "Not found");
                }
            } catch (RuntimeException e) {
                code = 400;
                answer = answer(0, "Bad request: " + e.getMessage());
            }
            if (mFailing.contains(ex.getRequestMethod() + " " + path)) code = 500;
            out = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private Object route(String call, String token, JsonObject in) {
        String arg = null;
        int slash = call.indexOf('/');
        if (slash > 0) {
            arg = call.substring(slash + 1);
            call = call.substring(0, slash);
        }
        switch (call) {
            case "POST login":
                return login(in);
            case "GET cms_page":
                return page("cms", arg);
        }
        Session s = token == null ? null : mSessions.get(token);
        User u = s == null ? null : mUsers.get(s.mUserId);
        if (u == null) return answer(101, "Your session has expired. Please log in again.");
        switch (call) {
            case "PUT otp_verification":
                return verify(s, u, in);
            case "PUT resend_otp":
                return resendOtp(u, in);
            case "POST get_call":
                return getCall(u, in);
            case "PUT restore_user":
                return restore(s, u, in);
        }
        if (!s.mVerified || u.mDeleted) return answer(101, "Your session has expired. Please log in again.");
        switch (call) {
            case "PUT change_phone":
                return changePhone(u, in);
            case "DELETE delete_account":
                u.mDeleted = true;
                dropSessions(u);
                return answer(1, "Your account has been deleted");
            case "PUT push_notification": {
                int on = num(in, "push_notification", -1);
                if (on != 0 && on != 1) return answer(0, "Choose on or off");
                u.mPushOn = on == 1;
                return answer(1, on == 1 ? "Notifications are on" : "Notifications are off", "push_notification", String.valueOf(on));
            }
            case "PUT update_token": {
                String deviceToken = str(in, "device_token");
                if (deviceToken == null || deviceToken.isEmpty()) return answer(0, "No device token sent");
                u.mDeviceToken = deviceToken;
                return answer(1, "Device token updated");
            }
            case "GET profile":
                return answer(1, "Profile", "data", profile(u));
            case "PUT profile":
                return saveProfile(u, in);
            case "GET get_style":
                return answer(1, "Styles", "data", obj("bating_style", mBatingStyles, "bowling_style", mBowlingStyles));
            case "PUT remove_pic":
                if (u.mPic.isEmpty()) return answer(0, "There is no picture to remove");
                mPics.remove(u.mPic.substring(PICS.length()));
                u.mPic = "";
                return answer(1, "Your picture was removed");
            case "PUT sync_friends":
                return syncFriends(u, in);
            case "GET get_friends":
                return answer(1, "Friends", "data", page(friendRows(u, null), arg));
            case "POST get_preferred_freiend": {
                Match m = matchFor(u, in);
                return m == null ? answer(0, "Match not found") : answer(1, "Friends", "data", friendRows(u, m));
            }
            case "POST check_match":
                return checkMatch(u, in, false);
            case "POST create_match":
                return checkMatch(u, in, true);
            case "GET upcoming_match":
            case "GET completed_match":
                return matchList(u, call.startsWith("GET up"), arg);
            case "POST contact_us":
                return contactUs(u, in);
            case "GET faqs":
                return arg == null ? faqs() : page("faqs", arg);
        }
        Match m = matchFor(u, in);
        if (m == null) return MATCH_CALLS.contains(call) ? answer(0, "Match not found") : null;
        if (m.mCancelled) return answer(0, "This match was cancelled");
        switch (call) {
            case "POST match_accept":
            case "POST decline_request":
                return answerInvite(m, u, call.endsWith("accept"));
            case "POST cancel_match":
                if (!m.mOwnerId.equals(u.mId)) return answer(0, "Only the match owner can cancel it");
                if (now() > m.mStart - MIN15) return answer(0, "A match can't be cancelled within 15 minutes of its start");
                m.mCancelled = true;
                return answer(1, "The match was cancelled");
            case "PUT add_players":
                return addPlayers(m, u, in);
            case "POST get_players":
                return answer(1, "Players", "data", players(m), "match_details", details(m));
            case "POST team_sheet":
                if (now() < m.mStart - MIN15) return answer(601, "The team sheet opens 15 minutes before the start");
                return answer(1, "Team sheet", "data", obj("team_a", team(m, 0), "team_b", team(m, 1)), "match_details", details(m));
            case "POST check_attendance_window":
                // Only whether it has opened: the app itself tells a captain from a player, and a
                // closed window from the match's status, in the team sheet that follows.
                if (m.mParts.get(u.mId).mStatus != 1) return answer(0, "Only the players of this match can mark attendance");
                if (now() < m.mEnd + MIN15) return answer(0, "Attendance opens 15 minutes after the match ends");
                return answer(1, "Mark the attendance of your team");
            case "PUT match_attendance":
            case "PUT skip_attendance":
                return attendance(m, u, in, call.endsWith("match_attendance"));
            case "PUT rate_performance":
                return rate(m, u, in);
            case "PUT skip_ratin_pod":
                return skipRatePod(m, u, in);
            case "PUT nominate_pod":
                return vote(m, u, in);
            case "POST get_pod":
                return pod(m);
        }
        return null;
    }

    // ---- account ----

    private Object login(JsonObject in) {
        String phone = phone(str(in, "phone"));
        if (!phone.matches("\\+\\d{6,15}")) return answer(0, "Enter a valid phone number");
        User u = userByPhone(phone);
        if (u == null) u = newUser(phone);
        u.mDeviceId = str(in, "device_id");
        u.mDeviceToken = str(in, "device_token");
        if (u.mCode != null && now() - u.mCodeAt < CODE_LIFE && mSessions.containsKey(u.mPendingToken)) {
            return answer(3, "A verification code was already sent to this number", "data", account(u, null, u.mPendingToken));
        }
        u.mCode = newCode();
        u.mCodeAt = now();
        u.mPendingToken = newSession(u, false);
        return answer(1, "A verification code was sent to " + phone, "data", account(u, null, u.mPendingToken));
    }

    private Object verify(Session s, User u, JsonObject in) {
        String code = str(in, "verification_code");
        if (num(in, "change_phone", 0) == 1) {
            if (!s.mVerified || u.mDeleted) return answer(101, "Your session has expired. Please log in again.");
            if (u.mNewPhone == null || !u.mNewPhoneCode.equalsIgnoreCase(code)) return answer(0, "The code is not correct");
            u.mPhone = u.mNewPhone;
            u.mNewPhone = u.mNewPhoneCode = null;
            return answer(1, "Your mobile number has been changed");
        }
        if (u.mCode == null || !u.mCode.equalsIgnoreCase(code)) return answer(0, "The code is not correct");
        u.mCode = null;
        s.mVerified = true;
        if (u.mDeleted) return answer(2, "This account was deleted. Do you want to restore it?");
        return answer(1, "Your number is verified");
    }

    private Object resendOtp(User u, JsonObject in) {
        if (!u.mPhone.equals(phone(str(in, "phone")))) return answer(0, "This number does not match your account");
        u.mCode = newCode();
        u.mCodeAt = now();
        return answer(1, "A new code was sent to " + u.mPhone, "data", obj());
    }

    private Object getCall(User u, JsonObject in) {
        if (!u.mId.equals(str(in, "_id"))) return answer(0, "Unknown user");
        int check = num(in, "phone_check", 0);
        if (check == 1 ? u.mCode == null : check != 2 || u.mNewPhoneCode == null) {
            return answer(0, "No code is waiting to be verified");
        }
        u.mCallRequests++;
        return answer(1, "You will get a call with your code shortly");
    }

    private Object restore(Session s, User u, JsonObject in) {
        if (!s.mVerified || !u.mDeleted) return answer(0, "This account is not waiting to be restored");
        int restore = num(in, "restore", 0);
        u.mDeviceToken = str(in, "device_token");
        if (restore == 1) {
            u.mDeleted = false;
            return answer(1, "Your account has been restored", "data", account(u, null, null));
        } else if (restore == 2) {
            u.mDeleted = u.mProfileCreated = false;
            u.mName = u.mBatingStyle = u.mBowlingStyle = "";
            removePic(u);
            u.mPushOn = true;
            u.mFriends.clear();
            dropSessions(u);
            return answer(2, "Your old account was removed. Make a new profile.", "data", account(u, null, newSession(u, true)));
        }
        return answer(0, "Choose to restore the account or to start afresh");
    }

    private Object changePhone(User u, JsonObject in) {
        String newPhone = phone(str(in, "new_phone"));
        if (!u.mPhone.equals(phone(str(in, "current_phone")))) return answer(0, "The current number does not match your account");
        if (!newPhone.matches("\\+\\d{6,15}")) return answer(0, "Enter a valid new number");
        if (userByPhone(newPhone) != null) return answer(0, "This number is already registered");
        u.mNewPhone = newPhone;
        u.mNewPhoneCode = newCode();
        return answer(1, "A verification code was sent to " + newPhone, "data", obj("_id", u.mId));
    }

    private Map<String, Object> account(User u, String code, String token) {
        return obj("_id", u.mId, "phone", u.mPhone, "token", token, "verification_code", code,
                "is_tutorial_seen", u.mProfileCreated && !u.mTutorialUnseen ? 1 : 0, "profile_created", u.mProfileCreated ? 1 : 0,
                "push_notification", u.mPushOn ? 1 : 0, "is_deleted", u.mDeleted ? 1 : 0);
    }

    // ---- profile and friends ----

    private Object saveProfile(User u, JsonObject in) {
        List<Map<String, Object>> errors = new ArrayList<>();
        String name = str(in, "name") == null ? "" : str(in, "name").trim();
        if (name.length() < 2) errors.add(obj("msg", "The name needs at least 2 letters", "param", "name"));
        String bat = style(mBatingStyles, str(in, "bating_style"), u.mBatingStyle);
        if (bat == null) errors.add(obj("msg", "Unknown batting style", "param", "bating_style"));
        String bowl = style(mBowlingStyles, str(in, "bowling_style"), u.mBowlingStyle);
        if (bowl == null) errors.add(obj("msg", "Unknown bowling style", "param", "bowling_style"));
        String pic = str(in, "profile_pic");
        byte[] image = null;
        if (pic != null && !pic.startsWith("http")) {
            try {
                image = Base64.getMimeDecoder().decode(pic);
            } catch (IllegalArgumentException e) {
                errors.add(obj("msg", "The picture could not be read", "param", "profile_pic"));
            }
        }
        if (!errors.isEmpty()) return answer(0, (String) errors.get(0).get("msg"), "errors", errors);
        u.mName = name;
        u.mBatingStyle = bat;
        u.mBowlingStyle = bowl;
        if (image != null && image.length > 0) {
            removePic(u);
            String file = u.mId + "-" + (++mNextId) + ".jpg";
            mPics.put(file, image);
            u.mPic = PICS + file;
        }
        u.mProfileCreated = true;
        return answer(1, "Your profile was saved");
    }

    private static String style(List<String> styles, String sent, String current) {
        if (sent == null) return current;
        for (String style : styles) if (style.equalsIgnoreCase(sent.trim())) return style;
        return null;
    }

    private void removePic(User u) {
        if (!u.mPic.isEmpty()) mPics.remove(u.mPic.substring(PICS.length()));
        u.mPic = "";
    }

    private Map<String, Object> profile(User u) {
        Map<String, Object> data = row(u);
        int friends = 0, pending = 0;
        for (String id : u.mFriends) if (!mUsers.get(id).mDeleted) friends++;
        for (Match m : myMatches(u)) if (m.mParts.get(u.mId).mStatus == 0 && now() < m.mStart) pending++;
        data.put("friends_count", friends);
        data.put("pending_match_count", pending);
        return data;
    }

    /** A user as FriendData / Player: the profile and the counts worked out from the matches. */
    private Map<String, Object> row(User u) {
        int days = 0, pods = 0, ratings = 0;
        float sum = 0;
        for (Match m : mMatches.values()) {
            if (m.mCancelled) continue;
            Part p = m.mParts.get(u.mId);
            if (p != null && p.mPresent) days++;
            List<String> tally = tally(m);
            if (now() >= m.mEnd + HOURS3 && !tally.isEmpty() && tally.get(0).equals(u.mId)) pods++;
            for (Map<String, Float> given : m.mRatings.values()) {
                Float rating = given.get(u.mId);
                if (rating != null) {
                    sum += rating;
                    ratings++;
                }
            }
        }
        float avg = ratings == 0 ? 0f : Math.round(sum / ratings * 10) / 10f;
        return obj("_id", u.mId, "name", u.mName, "phone", u.mPhone, "profile_pic", u.mPic, "bating_style", u.mBatingStyle,
                "bowling_style", u.mBowlingStyle, "avg_rating", avg, "match_days", days, "points", days * 10 + pods * 50,
                "player_of_day", pods, "playing", 0, "action_status", 0);
    }

    private Object syncFriends(User u, JsonObject in) {
        List<String> phones = list(in, "phones");
        if (phones == null) return answer(0, "No phone numbers sent");
        int before = u.mFriends.size();
        for (String phone : phones) {
            String digits = phone.replaceAll("\\D", "").replaceFirst("^0+", "");
            if (digits.length() < 7) continue;
            for (User other : mUsers.values()) {
                if (other != u && !other.mDeleted && other.mProfileCreated && other.mPhone.endsWith(digits)) u.mFriends.add(other.mId);
            }
        }
        int found = u.mFriends.size() - before;
        return found > 0 ? answer(1, found + " new friends found") : answer(3, "Your contacts are already synced");
    }

    /** The user's friends by name; with a match, those in it are marked playing (1). */
    private List<Map<String, Object>> friendRows(User u, Match m) {
        List<User> friends = new ArrayList<>();
        for (String id : u.mFriends) if (!mUsers.get(id).mDeleted) friends.add(mUsers.get(id));
        friends.sort((a, b) -> a.mName.compareToIgnoreCase(b.mName));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User f : friends) {
            Map<String, Object> row = row(f);
            Part p = m == null ? null : m.mParts.get(f.mId);
            if (p != null && p.mStatus != 2) {
                row.put("playing", 1);
                row.put("action_status", 1);
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- matches ----

    private Object checkMatch(User u, JsonObject in, boolean create) {
        long start = time(str(in, "start_time")), end = time(str(in, "end_time"));
        if (start < 0 || end < 0) return answer(0, "Give a valid start and end time");
        if (end <= start) return answer(0, "The end time must be after the start time");
        if (start - now() < MIN15) return answer(0, "A match must start at least 15 minutes from now");
        Match near = null;
        for (Match m : myMatches(u)) {
            if (m.mStart < end && start < m.mEnd) return answer(2, "You already have a match at " + m.mVenue + " at that time");
            if (m.mStart < end + HOURS3 && start < m.mEnd + HOURS3) near = m;
        }
        if (!create) {
            return near != null ? answer(4, "You have another match at " + near.mVenue + " within 3 hours of this one. Schedule it anyway?")
                    : answer(1, "The time is free");
        }
        String venue = str(in, "venue");
        if (venue == null || venue.trim().isEmpty()) return answer(0, "Enter a venue");
        List<String> captains = new ArrayList<>();
        JsonArray sent = in.has("captains") && in.get("captains").isJsonArray() ? in.getAsJsonArray("captains") : new JsonArray();
        for (JsonElement c : sent) captains.add(c.isJsonObject() ? str(c.getAsJsonObject(), "captain_id") : null);
        if (captains.size() != 2 || !known(captains) || captains.get(0).equals(captains.get(1))) return answer(0, "Choose two different captains");
        List<String> players = list(in, "team_players");
        if (players == null) players = new ArrayList<>();
        if (!known(players)) return answer(0, "Unknown player");
        Set<String> everyone = new LinkedHashSet<>(players);
        everyone.addAll(captains);
        everyone.add(u.mId);
        if (everyone.size() > 22) return answer(0, "A match can have at most 22 players");
        Match m = newMatch(u, start, end, venue.trim(), str(in, "additional_info"), str(in, "time_zone"), captains.toArray(new String[2]), players);
        return answer(1, "Match created and " + (m.mParts.size() - 1) + " players invited");
    }

    private Match newMatch(User owner, long start, long end, String venue, String info, String timeZone, String[] captains, List<String> players) {
        Match m = new Match();
        m.mId = "m" + (++mNextId);
        m.mOwnerId = owner.mId;
        m.mStart = start;
        m.mEnd = end;
        m.mVenue = venue;
        m.mInfo = info == null ? "" : info;
        m.mTimeZone = timeZone;
        m.mParts.put(owner.mId, new Part());
        for (int i = 0; i < 2; i++) {
            m.mCaptains[i] = captains[i];
            m.mParts.putIfAbsent(captains[i], new Part());
            m.mParts.get(captains[i]).mTeam = i;
        }
        for (String id : players) m.mParts.putIfAbsent(id, new Part());
        m.mParts.get(owner.mId).mStatus = 1;
        assignTeam(m, owner.mId);
        mMatches.put(m.mId, m);
        return m;
    }

    /** A player (not a captain) joins the team with fewer players, team A on a tie. */
    private void assignTeam(Match m, String userId) {
        if (captainIndex(m, userId) >= 0) return;
        int[] sizes = new int[2];
        for (Map.Entry<String, Part> e : m.mParts.entrySet()) {
            if (e.getValue().mStatus == 1 && e.getValue().mTeam >= 0 && captainIndex(m, e.getKey()) < 0) sizes[e.getValue().mTeam]++;
        }
        m.mParts.get(userId).mTeam = sizes[1] < sizes[0] ? 1 : 0;
    }

    private static int captainIndex(Match m, String userId) {
        return userId.equals(m.mCaptains[0]) ? 0 : userId.equals(m.mCaptains[1]) ? 1 : -1;
    }

    private boolean known(List<String> ids) {
        for (String id : ids) if (id == null || !mUsers.containsKey(id) || mUsers.get(id).mDeleted) return false;
        return true;
    }

    /** The matches the user is in and hasn't declined, cancelled ones left out. */
    private List<Match> myMatches(User u) {
        List<Match> list = new ArrayList<>();
        for (Match m : mMatches.values()) {
            Part p = m.mParts.get(u.mId);
            if (!m.mCancelled && p != null && p.mStatus != 2) list.add(m);
        }
        return list;
    }

    private Match matchFor(User u, JsonObject in) {
        Match m = mMatches.get(String.valueOf(str(in, "match_id")));
        return m != null && m.mParts.containsKey(u.mId) ? m : null;
    }

    /** Upcoming: until 3 h after the end, soonest first. Completed: accepted and past that, latest first. */
    private Object matchList(User u, boolean upcoming, String pageNo) {
        List<Match> list = new ArrayList<>();
        for (Match m : myMatches(u)) {
            boolean open = now() < m.mEnd + HOURS3;
            if (upcoming ? open : !open && m.mParts.get(u.mId).mStatus == 1) list.add(m);
        }
        list.sort((a, b) -> upcoming ? Long.compare(a.mStart, b.mStart) : Long.compare(b.mEnd, a.mEnd));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Match m : list) {
            boolean owner = m.mOwnerId.equals(u.mId), captain = captainIndex(m, u.mId) >= 0;
            Map<String, Object> row = obj("match_id", m.mId, "owner_id", owner(m), "captains", captains(m), "venue", m.mVenue,
                    "additional_info", m.mInfo, "start_time", format(m.mStart), "end_time", format(m.mEnd));
            if (upcoming) {
                row.put("type", owner ? (captain ? 4 : 3) : (captain ? 2 : 1));
                row.put("status", owner ? 0 : m.mParts.get(u.mId).mStatus);
                row.put("total_invited_count", players(m).size());
                row.put("extra_event", 0);
            }
            rows.add(row);
        }
        return answer(1, "Matches", "data", page(rows, pageNo));
    }

    private Object answerInvite(Match m, User u, boolean accept) {
        Part p = m.mParts.get(u.mId);
        if (p.mStatus == 1) return answer(0, "You have already accepted this match");
        if (p.mStatus == 2) return answer(0, "You have already declined this match");
        if (now() > m.mStart - MIN15) return answer(0, "Invitations close 15 minutes before the start");
        p.mStatus = accept ? 1 : 2;
        if (accept) assignTeam(m, u.mId);
        return answer(1, accept ? "You are in the match" : "You declined the match");
    }

    private Object addPlayers(Match m, User u, JsonObject in) {
        if (!m.mOwnerId.equals(u.mId)) return answer(0, "Only the match owner can add players");
        if (now() > m.mStart - MIN15) return answer(0, "Players can be added until 15 minutes before the start");
        List<String> ids = list(in, "team_players");
        if (ids == null || !known(ids)) return answer(0, "Unknown player");
        Set<String> added = new LinkedHashSet<>();
        for (String id : ids) if (!m.mParts.containsKey(id) || m.mParts.get(id).mStatus == 2) added.add(id);
        if (added.isEmpty()) return answer(0, "Choose at least one new player");
        if (players(m).size() + added.size() > 22) return answer(0, "A match can have at most 22 players");
        for (String id : added) m.mParts.put(id, new Part());
        return answer(1, added.size() + " players invited");
    }

    /** Everyone who hasn't declined; once the match has ended, those who accepted. */
    private List<Map<String, Object>> players(Match m) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Part> e : m.mParts.entrySet()) {
            int status = e.getValue().mStatus;
            if (status == 1 || status == 0 && now() < m.mEnd) {
                Map<String, Object> row = row(mUsers.get(e.getKey()));
                row.put("action_status", status);
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> team(Match m, int index) {
        String captain = m.mCaptains[index];
        List<Map<String, Object>> players = new ArrayList<>();
        for (Map.Entry<String, Part> e : m.mParts.entrySet()) {
            Part p = e.getValue();
            if (p.mStatus == 1 && p.mTeam == index && captainIndex(m, e.getKey()) < 0) players.add(row(mUsers.get(e.getKey())));
        }
        return obj("captain", m.mParts.get(captain).mStatus == 1 ? row(mUsers.get(captain)) : null, "players", players);
    }

    private Map<String, Object> details(Match m) {
        return obj("owner_id", owner(m), "captains", captains(m), "venue", m.mVenue, "additional_info", m.mInfo,
                "start_time", format(m.mStart), "end_time", format(m.mEnd), "status", now() > m.mEnd + HOURS3 ? 1 : 0);
    }

    private Map<String, Object> owner(Match m) {
        return obj("_id", m.mOwnerId, "name", mUsers.get(m.mOwnerId).mName);
    }

    private List<Map<String, Object>> captains(Match m) {
        return Arrays.asList(obj("_id", m.mCaptains[0], "name", mUsers.get(m.mCaptains[0]).mName),
                obj("_id", m.mCaptains[1], "name", mUsers.get(m.mCaptains[1]).mName));
    }

    // ---- after a match ----

    private String attendanceError(Match m, User u) {
        int team = captainIndex(m, u.mId);
        if (team < 0 || m.mParts.get(u.mId).mStatus != 1) return "Only a captain can mark attendance";
        if (now() < m.mEnd + MIN15) return "Attendance opens 15 minutes after the match ends";
        if (now() > m.mEnd + MIN30) return "The attendance window has closed";
        return null;
    }

    private Object attendance(Match m, User u, JsonObject in, boolean mark) {
        String error = attendanceError(m, u);
        if (error != null) return answer(0, error);
        int team = captainIndex(m, u.mId);
        if (m.mAttendanceDone[team]) return answer(mark ? 2 : 0, "The attendance of your team was already marked");
        if (!mark) {
            m.mAttendanceDone[team] = true;
            return answer(1, "Attendance skipped");
        }
        List<String> ids = list(in, "player_ids");
        if (ids == null) return answer(0, "No players sent");
        for (String id : ids) {
            Part p = m.mParts.get(id);
            if (p == null || p.mStatus != 1 || p.mTeam != team || captainIndex(m, id) >= 0) return answer(0, "A player sent is not in your team");
        }
        for (String id : ids) m.mParts.get(id).mPresent = true;
        m.mParts.get(u.mId).mPresent = true;
        m.mAttendanceDone[team] = true;
        return answer(1, "Attendance marked for " + ids.size() + " players");
    }

    /** Rating and the vote are open from 30 minutes to 3 hours after the end, to those who accepted. */
    private String ratingError(Match m, User u) {
        if (m.mParts.get(u.mId).mStatus != 1) return "Only the players of this match can rate and vote";
        if (now() < m.mEnd + MIN30) return "Rating opens 30 minutes after the match ends";
        if (now() > m.mEnd + HOURS3) return "The rating window has closed";
        return null;
    }

    private boolean isPlayer(Match m, String id, User u) {
        Part p = id == null ? null : m.mParts.get(id);
        return p != null && p.mStatus == 1 && !id.equals(u.mId);
    }

    private Object rate(Match m, User u, JsonObject in) {
        String error = ratingError(m, u);
        if (error != null) return answer(0, error);
        if (m.mRatings.containsKey(u.mId) || m.mRatingSkipped.contains(u.mId)) return answer(2, "You have already rated this match");
        JsonArray rates = in.has("rate") && in.get("rate").isJsonArray() ? in.getAsJsonArray("rate") : new JsonArray();
        Map<String, Float> given = new HashMap<>();
        for (JsonElement e : rates) {
            String to = e.isJsonObject() ? str(e.getAsJsonObject(), "rate_to") : null;
            float rating;
            try {
                rating = Float.parseFloat(String.valueOf(str(e.getAsJsonObject(), "rating")));
            } catch (RuntimeException ex) {
                rating = -1;
            }
            if (!isPlayer(m, to, u) || rating <= 0 || rating > 5) return answer(0, "Give each player of the match a rating from 0.5 to 5");
            given.put(to, rating);
        }
        if (given.isEmpty()) return answer(0, "Rate at least one player");
        m.mRatings.put(u.mId, given);
        return answer(1, "Thanks, your ratings were saved");
    }

    private Object skipRatePod(Match m, User u, JsonObject in) {
        String error = ratingError(m, u);
        if (error != null) return answer(0, error);
        int type = num(in, "type", 0);
        if (type == 1) {
            if (m.mRatings.containsKey(u.mId) || !m.mRatingSkipped.add(u.mId)) return answer(0, "You have already rated this match");
        } else if (type == 2) {
            if (m.mVotes.containsKey(u.mId) || !m.mVoteSkipped.add(u.mId)) return answer(0, "You have already voted");
        } else {
            return answer(0, "Unknown type");
        }
        return answer(1, "Skipped");
    }

    private Object vote(Match m, User u, JsonObject in) {
        String error = ratingError(m, u);
        if (error != null) return answer(0, error);
        JsonObject pod = in.has("player_of_day") && in.get("player_of_day").isJsonObject() ? in.getAsJsonObject("player_of_day") : new JsonObject();
        if (!u.mId.equals(str(pod, "nominate_by"))) return answer(0, "A vote can only come from the signed-in player");
        String to = str(pod, "nominate_to");
        if (!isPlayer(m, to, u)) return answer(0, "Choose another player of this match");
        if (m.mVotes.containsKey(u.mId) || m.mVoteSkipped.contains(u.mId)) return answer(2, "You have already voted");
        m.mVotes.put(u.mId, to);
        return answer(1, "Your vote was counted");
    }

    /** Nominees by votes, most first; a tie goes to the one voted for first. */
    private static List<String> tally(Match m) {
        final Map<String, Integer> counts = new LinkedHashMap<>();
        for (String to : m.mVotes.values()) counts.put(to, counts.containsKey(to) ? counts.get(to) + 1 : 1);
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        return ids;
    }

    private Object pod(Match m) {
        if (now() < m.mEnd) return answer(0, "The match has not ended yet");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : tally(m)) {
            Map<String, Object> row = row(mUsers.get(id));
            rows.add(obj("player_id", id, "name", row.get("name"), "profile_pic", row.get("profile_pic"), "avg_rating", row.get("avg_rating")));
        }
        if (rows.isEmpty()) return answer(0, "Nobody voted for a player of the day in this match");
        return answer(1, "Player of the day", "data", rows, "match_data", details(m));
    }

    // ---- pages ----

    private Object contactUs(User u, JsonObject in) {
        String name = str(in, "name"), email = str(in, "email"), message = str(in, "message");
        if (name == null || name.trim().isEmpty() || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || message == null || message.trim().isEmpty()) {
            return answer(0, "Give your name, a valid email address and a message");
        }
        Map<String, String> kept = new LinkedHashMap<>();
        kept.put("user_id", u.mId);
        kept.put("name", name.trim());
        kept.put("email", email.trim());
        kept.put("message", message.trim());
        mContacts.add(kept);
        return answer(1, "Thanks, we received your message");
    }

    private JsonObject pages() {
        try {
            return mGson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/pages.json")), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/pages.json can't be read: " + e.getMessage());
        }
    }

    private Object faqs() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : pages().getAsJsonArray("faqs")) rows.add(obj("_id", str(e.getAsJsonObject(), "_id"), "heading", str(e.getAsJsonObject(), "heading")));
        return answer(1, "FAQs", "data", rows);
    }

    private Object page(String kind, String id) {
        JsonObject pages = pages();
        String text = null;
        if (kind.equals("cms")) {
            text = id == null ? null : str(pages.getAsJsonObject("cms"), id);
        } else {
            for (JsonElement e : pages.getAsJsonArray("faqs")) {
                if (String.valueOf(id).equals(str(e.getAsJsonObject(), "_id"))) text = str(e.getAsJsonObject(), "description");
            }
        }
        return text == null ? answer(0, "Page not found") : answer(1, "Page", "data", obj("description", text));
    }

    // ---- helpers ----

    private User newUser(String phone) {
        User u = new User();
        u.mId = "u" + (++mNextId);
        u.mPhone = phone(phone);
        mUsers.put(u.mId, u);
        return u;
    }

    private String newSession(User u, boolean verified) {
        Session s = new Session();
        s.mUserId = u.mId;
        s.mVerified = verified;
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, s);
        return token;
    }

    private void dropSessions(User u) {
        for (Iterator<Session> it = mSessions.values().iterator(); it.hasNext(); ) {
            if (it.next().mUserId.equals(u.mId)) it.remove();
        }
    }

    private String newCode() {
        return String.format(Locale.US, "%04d", mRandom.nextInt(10000));
    }

    private static String phone(String sent) {
        return sent == null ? "" : sent.replaceAll("[\\s()-]", "");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static SimpleDateFormat utc() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    private static String format(long time) {
        return utc().format(new Date(time));
    }

    private static long time(String text) {
        try {
            return text == null ? -1 : utc().parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Ten rows a page, pages from 1. */
    private static <T> List<T> page(List<T> rows, String pageNo) {
        int page = Math.max(1, Integer.parseInt(pageNo == null ? "1" : pageNo));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in == null ? null : in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject in, String key, int fallback) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static List<String> list(JsonObject in, String key) {
        if (!in.has(key) || !in.get(key).isJsonArray()) return null;
        List<String> values = new ArrayList<>();
        for (JsonElement e : in.getAsJsonArray(key)) values.add(e.isJsonNull() ? null : e.getAsString());
        return values;
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, Object> answer(int status, String message, Object... pairs) {
        Map<String, Object> map = obj("status", status, "message", message);
        map.putAll(obj(pairs));
        return map;
    }
}
