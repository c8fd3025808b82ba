// Part of the backend replacement (the app's own server can't be had here): the shared per-user
// state, keyed by the token header. Request handling holds this object's lock; tests read it through
// Backend.state(). VIP is plain state: no route or data sets User.vip (only code, e.g. a test).
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class State {

    public static final class User {
        public final String userKey;
        /** A tourist login: a real user of kind guest, until a phone or a third-party login takes it over. */
        public boolean guest;
        public String deviceId = "", mobile = "", userName = "", headImg = "", wechatOpenid = "", qqOpenid = "";
        /** 3 while account deletion is asked for (user/userCancel type 1), 0 otherwise. */
        public int status;
        /** Never set by any route: orders stay unpaid. */
        public boolean vip;
        public String vipStart = "", vipEnd = "";
        /** "" until the user picks one, so the app asks for it. */
        public String carType = "", cityId = "010", cityName = "北京", errorBookStatus = "1";
        public final Map<String, Book> books = new HashMap<>();
        /** Newest last. */
        public final List<Order> orders = new ArrayList<>();

        User(String userKey, boolean guest) {
            this.userKey = userKey;
            this.guest = guest;
        }

        /** This user's answers, marks, papers and scores for one (kmType, carType) bank. */
        public Book book(int km, String car) {
            return books.computeIfAbsent(km + "-" + car, k -> new Book());
        }
    }

    public static final class Book {
        /** grade -> last practice answer; correct holds the grades whose last answer was right. */
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        public final Set<Integer> correct = new HashSet<>();
        /** Last grade reported by reportGrade (0: none yet). */
        public int progress;
        /** grade -> mark, oldest first. */
        public final Map<Integer, Mark> errors = new LinkedHashMap<>(), favourites = new LinkedHashMap<>();
        /** Open mock and real exam papers (null: none). */
        public Paper moni, real;
        /** Submitted papers, oldest first. */
        public final List<Score> scores = new ArrayList<>();
    }

    public static final class Mark {
        public final int gradeType;
        /** The wrong answer given (error book), "" for favourites. */
        public final String answer;
        public final LocalDate day = LocalDate.now();

        Mark(int gradeType, String answer) {
            this.gradeType = gradeType;
            this.answer = answer;
        }
    }

    public static final class Paper {
        public final List<Integer> grades;
        public final Map<Integer, String> answers = new HashMap<>();
        public final long start = System.currentTimeMillis();

        Paper(List<Integer> grades) {
            this.grades = grades;
        }
    }

    /** Serialised as the app's ranking row. */
    public static final class Score {
        public final int fraction;
        public final String duration, createTime;
        public final int qualified;
        public final boolean real;

        public Score(int fraction, String duration, boolean real) {
            this.fraction = fraction;
            this.duration = duration;
            this.createTime = now("yyyy-MM-dd HH:mm");
            this.qualified = fraction >= 90 ? 1 : 0;
            this.real = real;
        }
    }

    /** Serialised as the app's BaseOrderBean (drivingPayStauts sic); "0" = unpaid, and it stays so. */
    public static final class Order {
        public String id, userKey, drivingOrder, drivingOrderName, drivingPayType, drivingPayMoney,
                drivingPayStauts = "0", drivingPayTime, vipType, vipTypeName, appChannel;
    }

    public static final class Feedback {
        public final String userKey, feedback, mobilePhone, pkg, time = now("yyyy-MM-dd HH:mm:ss");

        Feedback(String userKey, String feedback, String mobilePhone, String pkg) {
            this.userKey = userKey;
            this.feedback = feedback;
            this.mobilePhone = mobilePhone;
            this.pkg = pkg;
        }
    }

    /** A call of the ad server's follow/req|res|show|click; reqData is kept as sent (encrypted). */
    public static final class Track {
        public final String kind, reqData;
        public final long time = System.currentTimeMillis();

        Track(String kind, String reqData) {
            this.kind = kind;
            this.reqData = reqData;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Ad tracking calls in arrival order. */
    public final List<Track> tracking = Collections.synchronizedList(new ArrayList<>());
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Article id -> views counted by consultReport. */
    final Map<String, Integer> views = new HashMap<>();
    final Random random = new Random();
    private int nextUser = 10001, nextOrder = 1;

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (!u.mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The last code sent to this phone by user/sendCode (null: none pending). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized User newUser(boolean guest) {
        User u = new User("U" + nextUser++, guest);
        users.add(u);
        return u;
    }

    /** A new token for the user. */
    synchronized String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    synchronized int nextOrderId() {
        return nextOrder++;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
