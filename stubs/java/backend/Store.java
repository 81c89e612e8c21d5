// Part of the stand-in for the app's REST server (backend.BackendServer): its in-memory state.
package backend;

import backend.BackendServer.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** In-memory state of the backend stand-in: accounts, sessions, wallets, codes and view counts. */
final class Store {
    static final class User {
        String uid;
        String name;
        String email;
        String password;
        String person = "";
        String profile = "";
        String referralId;
        String fromReferralId = "";
        int balance;
        int spins;
        String spinDay = "";
        String taskSpinDay = "";
        final Set<String> promos = new HashSet<>();
        final Set<String> offers = new HashSet<>();
        JsonArray history = new JsonArray();
    }

    private final JsonObject seed;
    private final List<String> outbox;
    private final Random rnd = new SecureRandom();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> stories;
    private int nextUid = 1000;

    Store(JsonObject seed, List<String> outbox) {
        this.seed = seed;
        this.outbox = outbox;
        this.stories = Json.byId(seed.getAsJsonArray("stories"));
        for (Map.Entry<String, JsonObject> e : stories.entrySet()) {
            views.put(e.getKey(), e.getValue().get("views").getAsInt());
        }
    }

    static JsonObject reply(int code, String message, int balance) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("balance", balance);
        return o;
    }

    private int setting(String key) {
        return seed.getAsJsonObject("wallet").get(key).getAsInt();
    }

    User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---- content

    JsonArray stories(String cat, boolean trending, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : stories.values()) {
            if (cat == null || cat.equals(s.get("cat").getAsString())) {
                list.add(s);
            }
        }
        if (trending) {
            list.sort((a, b) -> views.get(b.get("id").getAsString()) - views.get(a.get("id").getAsString()));
        } else {
            list.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        }
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, list.size()); i++) {
            JsonObject s = list.get(i).deepCopy();
            s.remove("cat");
            s.addProperty("views", String.valueOf(views.get(s.get("id").getAsString())));
            out.add(s);
        }
        return out;
    }

    private static final int PAGE_SIZE = 5;

    JsonObject view(String id) {
        if (!views.containsKey(id)) {
            return reply(0, "No such story", 0);
        }
        views.put(id, views.get(id) + 1);
        return reply(1, "View counted", 0);
    }

    // ---- accounts

    JsonObject signup(JsonObject d, byte[] picture, String base) {
        String email = Json.str(d, "email");
        String password = Json.str(d, "password");
        String name = Json.str(d, "name");
        if (email == null || !email.contains("@") || password == null || password.length() < 5 || name == null || name.isEmpty()) {
            return reply(0, "Name, a valid email and a password of 5 or more characters are required", 0);
        }
        if (usersByEmail.containsKey(email.toLowerCase())) {
            return reply(0, "This email is already registered", 0);
        }
        User u = create(name, email);
        u.password = password;
        if (picture != null && picture.length > 0) {
            uploads.put("profile/" + u.uid + ".png", picture);
            u.profile = base + "images/profile/" + u.uid + ".png";
        }
        return reply(201, "Account created, please login", u.balance);
    }

    private User create(String name, String email) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.name = name;
        u.email = email;
        u.referralId = "R" + u.uid + Json.random(rnd, "ABCDEFGHJKLMNPQRSTUVWXYZ", 4);
        u.balance = setting("signupBonus");
        usersByEmail.put(email.toLowerCase(), u);
        return u;
    }

    JsonObject login(JsonObject d) {
        String email = Json.str(d, "email");
        User u = email == null ? null : usersByEmail.get(email.toLowerCase());
        if ("gl".equals(Json.str(d, "type"))) {
            String person = Json.str(d, "person");
            if (email == null || !email.contains("@")) {
                return loginError("Google account email is missing");
            }
            if (u == null) {
                u = create(email.substring(0, email.indexOf('@')), email);
                u.person = person == null ? "" : person;
            } else if (!u.person.isEmpty() && person != null && !person.isEmpty() && !person.equals(u.person)) {
                return loginError("This Google account does not match");
            }
        } else {
            String password = Json.str(d, "password");
            if (u == null || u.password == null || !u.password.equals(password)) {
                return loginError("Wrong email or password");
            }
        }
        // The token field is the session token followed by the JSON's "token" text, both Base64'd
        // twice; the app removes that text to get the session token it sends as Bearer.
        String session = Json.random(rnd, "abcdefghijkmnopqrstuvwxyz0123456789", 32);
        String salt = Json.random(rnd, "ABCDEFGHJKLMNPQRSTUVWXYZ", 12);
        sessions.put(session, u);
        JsonObject data = new JsonObject();
        data.addProperty("uid", u.uid);
        data.addProperty("name", u.name);
        data.addProperty("email", u.email);
        data.addProperty("personud", u.person);
        data.addProperty("profile", u.profile);
        data.addProperty("refferal_id", u.referralId);
        data.addProperty("from_refferal_id", u.fromReferralId);
        data.addProperty("balance", u.balance);
        data.addProperty("token", salt);
        JsonObject o = new JsonObject();
        o.addProperty("status", 201);
        o.addProperty("message", "Welcome " + u.name);
        o.addProperty("data", Json.b64twice(data.toString()));
        o.addProperty("token", Json.b64twice(session + salt));
        return o;
    }

    private static JsonObject loginError(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        return o;
    }

    JsonObject resetPassword(String email) {
        User u = email == null ? null : usersByEmail.get(email.trim().toLowerCase());
        if (u == null || u.password == null) {
            return reply(0, "No email account is registered with this email", 0);
        }
        String otp = String.format("%06d", rnd.nextInt(1000000));
        otps.put(u.email.toLowerCase(), otp);
        verified.remove(u.email.toLowerCase());
        String mail = "To: " + u.email + "\nSubject: Password reset\n\nYour one-time password is " + otp + ".";
        outbox.add(mail);
        System.out.println("[backend mail] " + mail.replace("\n", " | "));
        return reply(201, "Otp sent to your email", 0);
    }

    JsonObject verifyOtp(String email, String otp) {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (otp == null || !otp.trim().equals(otps.get(key))) {
            return reply(0, "Invalid OTP", 0);
        }
        otps.remove(key);
        verified.add(key);
        return reply(201, "OTP verified", 0);
    }

    JsonObject updatePassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (!verified.contains(key)) {
            return reply(0, "Verify the OTP first", 0);
        }
        if (password == null || password.trim().length() < 5) {
            return reply(0, "Password must have 5 or more characters", 0);
        }
        verified.remove(key);
        usersByEmail.get(key).password = password.trim();
        return reply(201, "Password updated", 0);
    }

    // ---- wallet

    private int spinsLeft(User u) {
        if (!Json.today().equals(u.spinDay)) {
            u.spinDay = Json.today();
            u.spins = setting("dailySpins");
        }
        return u.spins;
    }

    JsonObject spinStatus(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("spinCount", String.valueOf(spinsLeft(u)));
        o.addProperty("adsEnabled", seed.getAsJsonObject("wallet").get("adsEnabled").getAsBoolean());
        return o;
    }

    /**
     * Spends one spin and credits the won coins; with no spin left, a completed task ("task":
     * "yes") gives one more spin a day. Null when neither is left.
     */
    JsonObject creditSpin(User u, JsonObject d) {
        boolean taskSpin = spinsLeft(u) == 0;
        if (taskSpin && (!"yes".equals(Json.str(d, "task")) || Json.today().equals(u.taskSpinDay))) {
            return null;
        }
        String won = Json.str(d, "coins");
        int coins = 0;
        try {
            coins = won == null ? 0 : Integer.parseInt(won);
        } catch (NumberFormatException ignored) {
        }
        if (taskSpin) {
            u.taskSpinDay = Json.today();
        } else {
            u.spins--;
        }
        u.balance += Math.max(0, Math.min(coins, setting("maxSpinCoins")));
        return spinStatus(u);
    }

    JsonObject redeem(User u, JsonObject d) {
        String id = Json.str(d, "rewardId");
        String input = Json.str(d, "input");
        JsonObject reward = id == null ? null : Json.byId(seed.getAsJsonArray("rewards")).get(id);
        if (reward == null) {
            return reply(0, "No such reward", u.balance);
        }
        if (input == null || input.isEmpty()) {
            return reply(0, reward.get("inputHint").getAsString(), u.balance);
        }
        int price = reward.get("coins").getAsInt();
        if (u.balance < price) {
            return reply(0, "Not enough coins", u.balance);
        }
        u.balance -= price;
        JsonObject item = new JsonObject();
        item.addProperty("title", reward.get("title").getAsString());
        item.addProperty("currency", price + " coins");
        item.addProperty("description", "Pending: " + input);
        item.addProperty("date", Json.now());
        JsonArray history = new JsonArray();
        history.add(item);
        history.addAll(u.history);
        u.history = history;
        return reply(1, "Redeem request received", u.balance);
    }

    JsonObject promo(User u, JsonObject d) {
        String code = Json.str(d, "code");
        JsonElement coins = code == null ? null : seed.getAsJsonObject("promoCodes").get(code.toUpperCase());
        if (coins == null) {
            return reply(0, "Invalid promo code", u.balance);
        }
        if (!u.promos.add(code.toUpperCase())) {
            return reply(0, "Promo code already used", u.balance);
        }
        u.balance += coins.getAsInt();
        return reply(1, coins.getAsInt() + " coins added", u.balance);
    }

    JsonObject refer(User u, JsonObject d) {
        String code = Json.str(d, "code");
        User owner = null;
        for (User x : usersByEmail.values()) {
            if (x.referralId.equalsIgnoreCase(String.valueOf(code))) {
                owner = x;
            }
        }
        if (owner == null) {
            return reply(0, "Invalid referral code", u.balance);
        }
        if (owner == u) {
            return reply(0, "You cannot use your own referral code", u.balance);
        }
        if (!u.fromReferralId.isEmpty()) {
            return reply(0, "A referral code was already used", u.balance);
        }
        int bonus = setting("referBonus");
        u.fromReferralId = owner.referralId;
        u.balance += bonus;
        owner.balance += bonus;
        return reply(1, bonus + " coins added", u.balance);
    }

    JsonObject submitOffer(User u, String id, byte[] screenshot) {
        JsonObject offer = id == null ? null : Json.byId(seed.getAsJsonArray("offers")).get(id);
        if (offer == null) {
            return reply(0, "No such offer", u.balance);
        }
        if (screenshot == null || screenshot.length == 0) {
            return reply(0, "Please attach the offer screenshot", u.balance);
        }
        if (!u.offers.add(id)) {
            return reply(0, "This offer was already submitted", u.balance);
        }
        uploads.put("offers/" + u.uid + "-" + id + ".png", screenshot);
        u.balance += offer.get("coins").getAsInt();
        return reply(1, offer.get("coins").getAsInt() + " coins added", u.balance);
    }
}
